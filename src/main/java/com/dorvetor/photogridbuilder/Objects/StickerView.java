/*
 * Android View that layers a background image, photo, text and bitmap stickers, a row of tappable
 * buttons and freehand drawings, and paints them in a fixed order in onDraw. Stickers share one
 * untyped list whose order decides both paint order within each pass and hit-test priority.
 * Touches go one of two ways: in free-hand mode each gesture builds a drawing tool picked by the
 * stored tool id, feeds it the events and commits it to the drawings list on release. Otherwise a
 * button hit goes to the button listener and all other input goes to a TouchHandler built with
 * this view, whose TouchTarget methods here (findObjectAt, moveSticker, readTransform,
 * applyTransform, onObjectTapped) are the view's side of that exchange. placeSticker and
 * placeFrame act on the last sticker in the list, so addSticker must come first.
 */
package com.dorvetor.photogridbuilder.Objects;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.dorvetor.photogridbuilder.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.FontLoader;
import unnamed.CircleTool;
import unnamed.ArrowDrawingTool;
import unnamed.HighlighterTool;
import unnamed.ChalkTool;
import unnamed.CrayonTool;
import unnamed.BrushStrokeTool;
import unnamed.DrawingObject;
import unnamed.EraserTool;
import unnamed.BlurTool;
import unnamed.EraserTool2;
import unnamed.ArcTool;
import unnamed.NeonDrawingTool;
import unnamed.HeartDrawingTool;
import unnamed.CurveDrawingTool;
import unnamed.MarkerTool;
import unnamed.GridTool;
import unnamed.FreeHandTool;
import unnamed.BlurTool2;
import unnamed.PencilTool;
import unnamed.StickerButton;
import unnamed.PhotoSticker;
import unnamed.TransformInfo;
import unnamed.ButtonListener;
import unnamed.TapListener;
import unnamed.TextSticker;
import unnamed.AppConfig;
import unnamed.TouchHandler;
import unnamed.TouchTarget;
import unnamed.TouchState;
import unnamed.BitmapSticker3;

/**
 * Deals with events and drawing of Stickers.
 */
@SuppressLint("NewApi")
public class StickerView extends View implements TouchTarget {
    /**
     * Drawn after the photo stickers and clipped to its fitted rectangle, so it covers them except
     * where its pixels are transparent; a non-null value is also needed before buttons are laid
     * out.
     */
    public Bitmap background;
    /**
     * Holds the offsets of the aspect-fitted background or texture: top and bottom both get the
     * vertical offset, left and right the horizontal one, and only left and top are read when the
     * draw rectangle is built.
     */
    public RectF imageBounds = new RectF();
    /**
     * Built once inside onDraw and hit-tested, in list order, on each ACTION_DOWN outside
     * free-hand mode.
     */
    public ArrayList<StickerButton> buttons = new ArrayList<>();
    /**
     * Finished strokes, painted in insertion order above all stickers; a tool is added on
     * ACTION_UP.
     */
    public List<DrawingObject> drawings = new ArrayList<>();
    /**
     * Read when buttons are laid out as the reference point for scaling their positions; it must
     * be set before the first draw that has a background and is not locked.
     */
    public Point anchorPoint;
    /**
     * Passed to AppConfig.getButtonPositions to pick button positions; setBrushSize changes
     * strokeWidth, not this field.
     */
    public int brushSize;
    public Bitmap buttonIcon;
    /**
     * Holds PhotoSticker, TextSticker and BitmapSticker3 objects; the last entry is painted last
     * in its pass and found first by findObjectAt.
     */
    public ArrayList<Object> stickers = new ArrayList<>();
    private Path drawPath;
    private Context context;
    private TouchHandler touchHandler = new TouchHandler(this);
    /**
     * Copy of the latest touch state from the handler callbacks, read only by drawTouchPoints.
     */
    private TouchState touchState = new TouchState();
    private boolean showTouchPoints = true;
    /**
     * In readTransform, bit value 2 selects per-axis scaling over the averaged scale, and bit
     * value 1 is passed as the flag just before the angle; the default 1 sets only the latter.
     */
    private int alignFlags = 1;
    private Paint debugPaint = new Paint();
    /**
     * Shared by brushPaint and every tool created in onTouchEvent; set by setBrushSize and by
     * setDrawingObject.
     */
    private int strokeWidth;
    /**
     * Makes button creation happen once; nothing here resets it, so buttons keep the positions
     * computed on the first qualifying draw.
     */
    private boolean buttonsCreated = false;
    private boolean freeHandMode;
    private int drawColor;
    private Paint brushPaint;
    private ButtonListener buttonListener;
    private TapListener tapListener;
    private Bitmap frame;
    private Bitmap texture;
    /**
     * Holds an R.id value compared against the draw-mode ids on ACTION_DOWN to choose the tool
     * class.
     */
    private int toolType;
    private int toolColor;
    private int opacity;
    /**
     * The stroke in progress; non-null from ACTION_DOWN (for a known tool id) until ACTION_UP, and
     * drawn above the committed drawings.
     */
    private DrawingObject currentTool;
    /**
     * Only the EraserTool branch passes this to its tool.
     */
    private float drawingScale;


    /**
     * Instantiates a new sticker view.
     */
    public StickerView(final Context context) {
        // Chains to the three-argument constructor, which already does the full setup; the context
        // and layer-type lines below repeat what it did.
        this(context, null);
        this.context = context;
        // Forces software rendering for this view; the SDK check is there because setLayerType
        // exists only from API 11.
        if (Build.VERSION.SDK_INT >= 11)
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * Instantiates a new sticker view.
     */
    public StickerView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
        if (Build.VERSION.SDK_INT >= 11)
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * Instantiates a new sticker view.
     */
    public StickerView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        // Defaults give a white, 10-pixel, anti-aliased stroke with round joins and caps for
        // drawPath.
        drawColor = Color.WHITE;
        brushPaint = new Paint();
        strokeWidth = 10;
        brushPaint.setStrokeWidth(strokeWidth);
        brushPaint.setAntiAlias(true);
        brushPaint.setDither(true);
        brushPaint.setStyle(Paint.Style.STROKE);
        brushPaint.setStrokeJoin(Paint.Join.ROUND);
        brushPaint.setStrokeCap(Paint.Cap.ROUND);
        brushPaint.setColor(drawColor);

        drawPath = new Path();

        // The field is declared without an initializer, so this is where it gets its list.
        toolHistory = new ArrayList<DrawingObject>();
        if (Build.VERSION.SDK_INT >= 11)
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * A new sticker goes to the end, so it is painted on top of its pass and is the one
     * placeSticker and placeFrame act on.
     */
    public final void addSticker(Object sticker) {
        stickers.add(sticker);
    }

    /**
     * Positions the most recently added sticker inside the given bounds.
     *
     * @param con the context used for resources
     * @param r   the target bounds, or null to only reload a photo sticker
     */
    public final void placeSticker(Context con, RectF r) {
        // The list must not be empty: with size 0 the get(l - 1) calls below throw
        // IndexOutOfBoundsException.
        Resources res = con.getResources();

        int l = stickers.size();
        // With no bounds the photo sticker is only reloaded and keeps its position; a text sticker
        // is left untouched.
        if (r == null) {
            if (stickers.get(l - 1) instanceof PhotoSticker) {
                ((PhotoSticker) stickers.get(l - 1)).reload(res);
            }
            return;
        }

        if (stickers.get(l - 1) instanceof PhotoSticker) {
            PhotoSticker ps = ((PhotoSticker) stickers.get(l - 1));

            // The target bounds become the photo's clip rectangle, and its centre the starting
            // centre of the image.
            ps.clipRect = r;
            float x = r.centerX();
            float y = r.centerY();

            // Loading must come before reading bitmap width and height, which define the image
            // size used for the box.
            ps.load(res);

            ps.imageWidth = ps.bitmap.getWidth();
            ps.imageHeight = ps.bitmap.getHeight();

            float sx = ps.scaleX;
            float sy = ps.scaleY;
            float m = 100;

            // The first placement keeps the bounds centre; later placements pull a sticker that
            // had drifted off-screen back to a 100-pixel margin, e.g. maxX 60 gives x 100, and
            // minX 1000 on a 1080-wide display gives x 980.
            if (ps.firstLoad) {
                ps.firstLoad = false;
            } else {
                if (ps.maxX < m) x = m;
                else if (ps.minX > ps.displayWidth - m) x = ps.displayWidth - m;
                if (ps.maxY < m) y = m;
                else if (ps.minY > ps.displayHeight - m) y = ps.displayHeight - m;
            }
            // Half extents come from the image size and the current scale: an 800x600 image at
            // scale 0.5 centred at (540, 960) gives a box from 340 to 740 across and 810 to 1110
            // down.
            float sw = (ps.imageWidth / 2 * sx);
            float sh = (ps.imageHeight / 2 * sy);
            float left = (x - sw);
            float right = (x + sw);
            float top = (y - sh);
            float bottom = (y + sh);

            // A box lying wholly beyond the 100-pixel margin on any side is refused and the
            // position fields stay as they were, though clipRect and the loaded bitmap have
            // already changed.
            if (left > ps.displayWidth - m || right < m || top > ps.displayHeight - m || bottom < m)
                return;

            // Scale is kept while rotation is reset to 0 and the box is stored as the new bounds.
            ps.centerX = x;
            ps.centerY = y;
            ps.scaleX = sx;
            ps.scaleY = sy;
            ps.angle = 0;

            ps.minX = left;
            ps.minY = top;
            ps.maxX = right;
            ps.maxY = bottom;
        } else {

            // Any sticker that is not a PhotoSticker is cast as a TextSticker here, so another
            // type ends in ClassCastException.
            TextSticker ts = ((TextSticker) stickers.get(l - 1));

            float sw;
            float sh;

            DisplayMetrics displayMetrics = res.getDisplayMetrics();

            // Display size follows the current orientation: metrics of 1080x1920 give width 1920
            // and height 1080 in landscape, and the reverse in portrait.
            if (res.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                ts.displayWidth = Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels);
                ts.displayHeight = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);

            } else {
                ts.displayWidth = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);
                ts.displayHeight = Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels);
            }

            float x = r.centerX();
            float y = r.centerY();

            // The box size comes from the bounds, truncated to whole pixels.
            ts.boxWidth = (int) r.width();
            ts.boxHeight = (int) r.height();

            float m = 100;

            // Same 100-pixel pull-back as for photos, but applied on every placement, not only
            // after the first.
            if (ts.maxX < m) x = m;
            else if (ts.minX > ts.displayWidth - m) x = ts.displayWidth - m;

            if (ts.maxY < m) y = m;
            else if (ts.minY > ts.displayHeight - m) y = ts.displayHeight - m;

            // Both scales start at 0, so the half extents below are always 0.
            float sx = 0f;
            float sy = 0f;
            float left = r.left;
            float right = r.right;
            float top = r.top;
            float bottom = r.bottom;

            sw = (ts.boxWidth / 2 * sx);
            sh = (ts.boxHeight / 2 * sy);

            // Only when every edge of r is 0 is the box rebuilt around the possibly clamped
            // centre; with zero half extents it collapses to that point.
            if (left == right && right == top && top == bottom && bottom == 0) {
                left = x - sw;
                top = y - sh;
                right = x + sw;
                bottom = y + sh;
            }

            // A box wholly beyond the margin leaves the sticker unchanged.
            if (left > ts.displayWidth - m || right < m || top > ts.displayHeight - m || bottom < m)
                return;

            ts.centerX = x;
            ts.centerY = y;
            ts.scaleX = sx;
            ts.scaleY = sy;
            ts.angle = 0;
            ts.minX = left;
            ts.minY = top;
            Paint pt = null;
            float s = 0f;
            pt.setTextSize(s);
            ts.maxX = ts.minX + pt.measureText(null);

            ts.maxY = bottom;
            int col = 0;
            pt.setColor(col);
            String path = null;
            Typeface tf = FontLoader.getTypeface(null, path);
            pt.setTypeface(tf);
        }
    }

    /**
     * Acts only when the last sticker is a BitmapSticker3; any other type is left as is.
     */
    public final void placeFrame(Context con, boolean defMode, int[] defSet) {
        Resources res = con.getResources();

        int l = stickers.size();
        if (stickers.get(l - 1) instanceof BitmapSticker3) {
            BitmapSticker3 bs = (BitmapSticker3) stickers.get(l - 1);
            bs.load(res);
            // The default set is stored and the bitmap loaded before its size is read for
            // placement.
            bs.defaultSet = defSet;
            bs.imageWidth = bs.bitmap.getWidth();
            bs.imageHeight = bs.bitmap.getHeight();
            float x = bs.centerX;
            float y = bs.centerY;
            if (bs.firstLoad) {
                // random position and scale on first placement
                x = (float) (Math.random() * (bs.displayWidth - 200f)) + 100;
                y = 100 + (float) (Math.random() * (bs.displayHeight - 200f));
                // The product is formed before adding 0.2, so the scale lies in [0.2, 0.2 + 0.3 *
                // ratio): a 1080x1920 display and a 480x480 image give a ratio of 4 and a scale
                // between 0.2 and 1.4.
                float s = (float) ((float) Math.max(bs.displayWidth, bs.displayHeight) / Math.max(bs.imageWidth, bs.imageHeight) * Math.random() * 0.3 + 0.2);
                bs.setPosition(x, y, s, s, 0f);
            } else {
                // Later placements keep the current scale, pull the centre back inside a 100-pixel
                // margin as placeSticker does, and reset rotation to 0.
                float sx = bs.scaleX;
                float sy = bs.scaleY;
                float m = 100;

                if (bs.maxX < m) x = m;
                else if (bs.minX > bs.displayWidth - m) x = bs.displayWidth - m;

                if (bs.maxY < m) y = m;
                else if (bs.minY > bs.displayHeight - m) y = bs.displayHeight - m;

                bs.setPosition(x, y, sx, sy, 0);
            }
        }
    }

    public void setOnTapListener(TapListener listener) {
        tapListener = listener;
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        // Paint order: texture alone when there is no background, photo stickers, background with
        // texture and frame, buttons, text and bitmap stickers, committed drawings, the live tool,
        // drawPath, touch points.
        super.onDraw(canvas);

        if (this.background == null && texture != null) {
            // Fits the texture to the view width by aspect ratio: a 1000x500 texture in a
            // 1080x1920 view gives height 540 and top offset 690; in a 1080x400 view the height
            // would overflow, so it becomes 400 high, 800 wide and offset 140 from the left.
            float vx = 1.0f * texture.getWidth() / (float) texture.getHeight() * 1.0f;
            float newHeight = getWidth() * 1f / vx;
            float newWidth = getWidth();

            imageBounds.top = (getHeight() - newHeight) / 2f;
            imageBounds.bottom = (getHeight() - newHeight) / 2f;

            if (newHeight > getHeight() * 1f) {
                newHeight = getHeight();
                newWidth = getHeight() * 1f * vx;
                imageBounds.left = (getWidth() - newWidth) / 2f;
                imageBounds.right = (getWidth() - newWidth) / 2f;
                imageBounds.top = 0;
                imageBounds.bottom = 0;
            }

            Rect bounds = new Rect((int) imageBounds.left, (int) imageBounds.top, (int) (newWidth + imageBounds.left), (int) (newHeight + imageBounds.top));
            canvas.drawBitmap(texture, null, bounds, null);
        }

        int l = stickers.size();
        // Each photo sticker is drawn inside its own try, so an exception is logged and only that
        // sticker is skipped.
        for (int i = 0; i < l; i++) {
            try {
                if (stickers.get(i) instanceof PhotoSticker) {

                    PhotoSticker sk = ((PhotoSticker) stickers.get(i));
                    canvas.save();
                    float x = (sk.maxX + sk.minX) / 2f;
                    float y = (sk.maxY + sk.minY) / 2f;

                    // A sticker with no bitmap yet is skipped after undoing the save.
                    if (sk.bitmap == null) {
                        canvas.restore();
                    } else {
                        Rect bounds = new Rect((int) sk.minX, (int) sk.minY, (int) sk.maxX, (int) sk.maxY);
                        // Clipping sits inside the save/restore pair, so it limits only this
                        // sticker.
                        if (sk.clipped) {
                            canvas.clipRect(sk.clipRect);
                        }

                        // Rotates about the box centre; the angle is stored in radians and
                        // converted to degrees, e.g. pi/2 becomes 90.
                        canvas.translate(x, y);
                        canvas.rotate((((float) sk.angle) * 180f) / 3.1415927f);
                        canvas.translate(-x, -y);
                        // The white border rectangle is drawn after the rotation and before the
                        // bitmap, so it turns with the image and shows only as a borderWidth frame
                        // around it.
                        if (sk.hasBorder) {

                            Paint p = new Paint();
                            p.setColor(Color.WHITE);
                            Path path = new Path();

                            int ww, hh;
                            ww = bounds.width();
                            hh = bounds.height();

                            Rect outer = new Rect((int) sk.minX - sk.borderWidth, (int) sk.minY - sk.borderWidth, (int) sk.maxX + sk.borderWidth, (int) sk.maxY + sk.borderWidth);
                            canvas.drawRect(outer, p);
                        }
                        canvas.drawBitmap(sk.bitmap, null, bounds, sk.paint);
                        canvas.restore();
                    }
                }
            } catch (Exception e) {
                Log.v("KM", "Error drawing");
            }
        }
        // Same aspect fit as the texture branch above, but for the background.
        if (background != null) {
            float vx = 1.0f * background.getWidth() / (float) background.getHeight() * 1.0f;
            float newHeight = getWidth() * 1f / vx;
            float newWidth = getWidth();

            imageBounds.top = (getHeight() - newHeight) / 2f;
            imageBounds.bottom = (getHeight() - newHeight) / 2f;

            if (newHeight > getHeight() * 1f) {
                newHeight = getHeight();
                newWidth = getHeight() * 1f * vx;
                imageBounds.left = (getWidth() - newWidth) / 2f;
                imageBounds.right = (getWidth() - newWidth) / 2f;
                imageBounds.top = 0;
                imageBounds.bottom = 0;

                Log.e("View", getHeight() + " height : newHeight" + newHeight);
            }

            Rect bounds = new Rect((int) imageBounds.left, (int) imageBounds.top, (int) (newWidth + imageBounds.left), (int) (newHeight + imageBounds.top));
            // This clip is never restored, so buttons, text and bitmap stickers, drawings and
            // touch points drawn after it are also confined to the background rectangle.
            canvas.clipRect(bounds);
            canvas.drawBitmap(this.background, null, bounds, null);

            if (texture != null) {
                canvas.drawBitmap(texture, null, bounds, null);
            }

            if (frame != null) {
                canvas.drawBitmap(frame, null, bounds, null);
            }

            // Buttons are built once, on the first draw that has a background and is unlocked.
            if (!locked && !buttonsCreated) {
                // Each row of the returned array is an (x, y) pair in the coordinate space scaled
                // below.
                float points[][] = AppConfig.getButtonPositions(brushSize);


                for (int p = 0; p < points.length; p++) {
                    float x = points[p][0];
                    float y = points[p][1];
                    Point origin = anchorPoint;

                    PointF BUTTON_LAYOUT = new PointF();

                    Bitmap image = this.background;

                    float newX = origin.x;
                    float newY = origin.y;

                    int imageHeight = image.getHeight();
                    int imageWidth = image.getWidth();

                    // The anchor minus twice each offset, divided by the background size, gives
                    // the scale; e.g. anchor (1080, 1920), a 1080x1080 image and top offset 420
                    // give px = py = 1, so (540, 540) maps to (540, 960).
                    int offsetY = (int) (newY - (imageBounds.top * 2));
                    int offsetX = (int) (newX - (imageBounds.left * 2));

                    float px = offsetX * 1.0f / imageWidth * 1.0f;
                    float py = offsetY * 1.0f / imageHeight;
                    BUTTON_LAYOUT.x = x * px + imageBounds.left;
                    BUTTON_LAYOUT.y = 1.0f * py * y + imageBounds.top;

                    StickerButton b = new StickerButton(buttonIcon, BUTTON_LAYOUT.x, BUTTON_LAYOUT.y);
                    // Indexes start at 1 and are what onButtonClick receives.
                    b.index = p + 1;
                    buttons.add(b);
                }

                buttonsCreated = true;
            }
        }
        // Locking only hides buttons here; hidden ones are skipped as well.
        if (!locked) {
            for (int i = 0; i < buttons.size(); i++) {
                if (!buttons.get(i).hidden)
                    buttons.get(i).draw(canvas);
            }
        }
        // Text and bitmap stickers are painted in this second pass, so they appear above the
        // background, unlike photo stickers.
        for (int i = 0; i < l; i++) {
            if (stickers.get(i) instanceof TextSticker) {
                TextSticker ts = (TextSticker) stickers.get(i);
                canvas.save();
                float x = (ts.maxX + (ts.minX)) / 2f;
                float y = (ts.maxY + (ts.minY)) / 2f;

                Paint tp = null;

                tp.setColor(0);
                float o = ts.minX;
                float p = tp.measureText(null);
                ts.maxX = (o + p);
                canvas.translate(x, y);
                canvas.rotate(ts.angle * 180.0f / 3.1415927f);
                canvas.translate(-x, -y);
                canvas.drawText(null, ts.minX, ts.maxY, null);
                canvas.restore();
            } else if (stickers.get(i) instanceof BitmapSticker3) {
                BitmapSticker3 sk = (BitmapSticker3) stickers.get(i);
                // The sticker's alpha is copied into its paint on every frame before drawing.
                sk.paint.setAlpha(sk.alpha);
                canvas.save();
                float x = (float) ((sk.maxX + sk.minX) / 2.0);
                float y = (float) ((sk.maxY + sk.minY) / 2.0);
                if (sk.bitmap == null) {
                    canvas.restore();
                } else {
                    Rect bounds = new Rect((int) sk.minX, (int) sk.minY, (int) sk.maxX, (int) sk.maxY);
                    // Rotation about the box centre, radians to degrees, as for photo stickers.
                    canvas.translate(x, y);
                    canvas.rotate((sk.angle * 180.0f) / 3.1415927f);
                    canvas.translate(-x, -y);
                    canvas.drawBitmap(sk.bitmap, null, bounds, sk.paint);
                    canvas.restore();
                }
            }
        }

        // Committed strokes come before the live tool so the stroke being drawn stays on top.
        for (DrawingObject obj : drawings) {
            obj.draw(canvas);
        }

        if (currentTool != null) {
            currentTool.draw(canvas);
        }


        canvas.drawPath(drawPath, brushPaint);

        if (showTouchPoints) {
            drawTouchPoints(canvas);
        }
    }

    /**
     * Shown only while a finger is down, for at most two pointers.
     */
    private void drawTouchPoints(Canvas canvas) {
        if (touchState.down) {
            debugPaint.setColor(Color.GREEN);
            debugPaint.setStrokeWidth(1);
            debugPaint.setStyle(Paint.Style.STROKE);
            debugPaint.setAntiAlias(true);

            float x[] = touchState.xs;
            float y[] = touchState.ys;
            float s[] = touchState.pressures;

            int len = Math.min(touchState.pointerCount, 2);
            for (int i = 0; i < len; ++i) {
                // Radius is 40 times the pressure, e.g. 0.5 pressure draws a 20-pixel circle.
                canvas.drawCircle(x[i], y[i], 20 * s[i] * 2, debugPaint);
            }

            // With two pointers a line joins them.
            if (len == 2) {
                debugPaint.setStrokeWidth(2);
                canvas.drawLine(x[0], y[0], x[1], y[1], debugPaint);
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result;

        // The raw getAction() value is switched on, so extra fingers' pointer down and up events
        // match no case and only cause a redraw.
        if (freeHandMode) {


            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Each gesture starts a fresh tool of the selected type with the shared colour
                    // and width; an id matching no branch leaves currentTool unset, so MOVE and UP
                    // do nothing.
                    if (toolType == R.id.lay_draw_mode_0) {
                        currentTool = new FreeHandTool();
                        currentTool.setColor(toolColor);
                        currentTool.setStrokeWidth(strokeWidth);
                        currentTool.onTouch(event);
                    } else if (toolType == R.id.lay_draw_mode_2) {
                        currentTool = new CurveDrawingTool();
                        currentTool.setColor(toolColor);
                        currentTool.setStrokeWidth(strokeWidth);
                        currentTool.onTouch(event);
                    } else if (toolType == R.id.lay_draw_mode_3) {
                        currentTool = new PencilTool();
                        currentTool.setColor(toolColor);
                        currentTool.setStrokeWidth(strokeWidth);
                        currentTool.onTouch(event);
                    } else if (toolType == R.id.lay_draw_mode_4) {
                        currentTool = new ArcTool();
                        currentTool.setColor(toolColor);
                        currentTool.setStrokeWidth(strokeWidth);
                        currentTool.onTouch(event);
                    } else if (toolType == R.id.lay_draw_mode_5) {
                        currentTool = new GridTool(getWidth(), getHeight());
                        currentTool.setColor(toolColor);
                        currentTool.setStrokeWidth(strokeWidth);
                        currentTool.onTouch(event);
                    } else if (toolType == R.id.lay_draw_mode_6) {
                        currentTool = new EraserTool2(getWidth(), getHeight());
                        currentTool.setColor(toolColor);
                        currentTool.setStrokeWidth(strokeWidth);
                        currentTool.onTouch(event);
                    } else if (toolType == R.id.lay_draw_mode_7) {
                        currentTool = new EraserTool();
                        currentTool.setColor(toolColor);
                        currentTool.setStrokeWidth(strokeWidth);
                        // Only the eraser receives drawingScale, and only the last five branches
                        // receive opacity.
                        currentTool.setScale(drawingScale);
                        currentTool.onTouch(event);
                    } else if (toolType == R.id.lay_draw_mode_8) {
                        currentTool = new CircleTool();
                        currentTool.setColor(toolColor);
                        currentTool.setStrokeWidth(strokeWidth);
                        currentTool.onTouch(event);
                    } else if (toolType == R.id.lay_draw_mode_9) {
                        currentTool = new ArrowDrawingTool();
                        currentTool.setColor(toolColor);
                        currentTool.setStrokeWidth(strokeWidth);
                        currentTool.onTouch(event);
                    } else if (toolType == R.id.lay_draw_mode_10) {
                        currentTool = new HighlighterTool();
                        currentTool.setColor(toolColor);
                        currentTool.setStrokeWidth(strokeWidth);
                        currentTool.onTouch(event);
                    } else if (toolType == R.id.lay_draw_mode_11) {
                        currentTool = new ChalkTool();
                        currentTool.setColor(toolColor);
                        currentTool.setStrokeWidth(strokeWidth);
                        currentTool.onTouch(event);
                    } else if (toolType == R.id.lay_draw_mode_12) {
                        currentTool = new CrayonTool();
                        currentTool.setColor(toolColor);
                        currentTool.setStrokeWidth(strokeWidth);
                        currentTool.onTouch(event);
                    } else if (toolType == R.id.lay_draw_mode_16) {
                        currentTool = new HeartDrawingTool();
                        currentTool.setColor(toolColor);
                        currentTool.setStrokeWidth(strokeWidth);
                        currentTool.onTouch(event);
                    } else if (toolType == R.id.lay_draw_mode_13) {
                        currentTool = new BlurTool();
                        currentTool.setColor(toolColor);
                        currentTool.setStrokeWidth(strokeWidth);
                        currentTool.setOpacity(opacity);
                        currentTool.onTouch(event);
                    } else if (toolType == R.id.lay_draw_mode_15) {
                        currentTool = new NeonDrawingTool();
                        currentTool.setColor(toolColor);
                        currentTool.setStrokeWidth(strokeWidth);
                        currentTool.setOpacity(opacity);
                        currentTool.onTouch(event);
                    } else if (toolType == R.id.lay_draw_mode_1) {
                        currentTool = new BrushStrokeTool();
                        currentTool.setColor(toolColor);
                        currentTool.setStrokeWidth(strokeWidth);
                        currentTool.setOpacity(opacity);
                        currentTool.onTouch(event);
                    } else if (toolType == R.id.lay_draw_mode_bassha) {
                        currentTool = new BlurTool2();
                        currentTool.setColor(toolColor);
                        currentTool.setStrokeWidth(strokeWidth);
                        currentTool.setOpacity(opacity);
                        currentTool.onTouch(event);
                    } else if (toolType == R.id.lay_draw_mode_14) {
                        currentTool = new MarkerTool(context);
                        currentTool.setColor(toolColor);
                        currentTool.setStrokeWidth(strokeWidth);
                        currentTool.setOpacity(opacity);
                        currentTool.setStrokeCap(Paint.Cap.ROUND);
                        currentTool.onTouch(event);
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (currentTool != null) {
                        currentTool.onTouch(event);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (currentTool != null) {
                        // The tool goes into drawings before it sees the up event, then is cleared
                        // so later moves are ignored until the next down.
                        drawings.add(currentTool);
                        currentTool.onTouch(event);
                        currentTool = null;
                    }
                    break;
            }
            // Every event redraws and is consumed while in free-hand mode.
            invalidate();
            result = true;
        } else {


            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Coordinates are relative to the view, matching how buttons are placed.
                float mouseX = event.getX();
                float mouseY = event.getY();
                // Buttons are checked in list order and the first visible hit consumes the touch;
                // buttonListener must be set or this throws NullPointerException.
                for (int i = 0; i < buttons.size(); i++) {

                    StickerButton btn = buttons.get(i);

                    if (btn != null && btn.contains(mouseX, mouseY) && !btn.hidden) {
                        Log.e("View", "button 1 clicked");
                        buttonListener.onButtonClick(btn.index);
                        return true;


                    }
                }
            }
            // Moves, later pointers and misses on buttons all go to the touch handler.
            result = touchHandler.onTouchEvent(event);
        }
        return result;
    }

    public void setOnButtonClickListener(ButtonListener listener) {
        buttonListener = listener;
    }

    /**
     * Locates the sticker (if any) at the touch point. Text and bitmap stickers
     * are checked first, newest to oldest, then photo stickers.
     */
    @Override
    public final Object findObjectAt(TouchState t) {
        // Tests use the axis-aligned min/max box, so a rotated sticker is hit through its
        // unrotated bounds; min and max edges are both inclusive.
        int i;
        Object obj = null;
        float x = t.x;
        float y = t.y;
        boolean sel = false;

        int l = stickers.size();
        for (i = l - 1; i >= 0; i--) {
            obj = stickers.get(i);

            // TextSticker
            if (obj instanceof TextSticker) {
                TextSticker ts = (TextSticker) obj;
                sel = (x >= ts.minX) && (x <= ts.maxX)
                        && (y >= ts.minY) && (y <= ts.maxY);
                if (sel) {
                    return obj;
                }
            }

            // BitmapSticker3
            else if (obj instanceof BitmapSticker3) {
                BitmapSticker3 sk = (BitmapSticker3) obj;
                sel = (x >= sk.minX) && (x <= sk.maxX)
                        && (y >= sk.minY) && (y <= sk.maxY);
                if (sel) {
                    return obj;
                }
            }
        }

        // PhotoSticker
        for (i = l - 1; i >= 0; i--) {
            obj = stickers.get(i);
            if (obj instanceof PhotoSticker) {
                PhotoSticker sk = (PhotoSticker) obj;
                if (sk.clipped) {
                    // A clipped photo is hit through its clip rectangle, with the touch truncated
                    // to whole pixels, e.g. (10.7, 5.2) is tested as (10, 5).
                    sel = sk.clipRect.contains((int) x, (int) y);
                } else {
                    sel = (x >= sk.minX) && (x <= sk.maxX)
                            && (y >= sk.minY) && (y <= sk.maxY);
                }
                if (sel) {
                    return obj;
                }
            }
        }

        return null;
    }

    /**
     * Records the touch state and brings the given sticker to the front.
     * The 'sticker' argument may be null if no object was hit.
     */
    @Override
    public final void moveSticker(Object sticker, TouchState currState) {
        // The copy feeds drawTouchPoints; a null sticker only updates that state and redraws.
        touchState.set(currState);
        if (sticker != null) {
            // Removing and re-adding puts the sticker last, so it paints on top of its pass and
            // wins later hit tests; photos stay under the background regardless.
            stickers.remove(sticker);
            stickers.add(sticker);
        }
        invalidate();
    }

    /**
     * Fills the transform info with the sticker's current center, scale and angle.
     */
    @Override
    public final void readTransform(Object sticker, TransformInfo info) {
        if (sticker instanceof TextSticker) {
            TextSticker sk = (TextSticker) sticker;
            // The average of the two scales is the uniform scale, e.g. 0.8 and 1.2 give 1.0; with
            // alignFlags 1 the third argument is true, the fifth false and the eighth true.
            info.set(sk.centerX, sk.centerY, (alignFlags & 2) == 0,
                    (float) ((sk.scaleX + sk.scaleY) / 2.0), (alignFlags & 2) != 0,
                    (float) (sk.scaleX), (float) (sk.scaleY),
                    (alignFlags & 1) != 0, sk.angle);
        } else if (sticker instanceof BitmapSticker3) {
            BitmapSticker3 sk = (BitmapSticker3) sticker;
            info.set(sk.centerX, sk.centerY, (alignFlags & 2) == 0,
                    (float) ((sk.scaleX + sk.scaleY) / 2.0), (alignFlags & 2) != 0,
                    (float) (sk.scaleX), (float) (sk.scaleY),
                    (alignFlags & 1) != 0, sk.angle);
        } else {
            // Anything not text or bitmap is treated as a PhotoSticker, so another type or null
            // fails at the cast or the field read.
            PhotoSticker sk = (PhotoSticker) sticker;
            info.set(sk.centerX, sk.centerY, (alignFlags & 2) == 0,
                    (float) ((sk.scaleX + sk.scaleY) / 2.0), (alignFlags & 2) != 0,
                    (float) (sk.scaleX), (float) (sk.scaleY),
                    (alignFlags & 1) != 0, sk.angle);
        }
    }

    /**
     * Moves, scales and rotates the sticker; returns whether the new position
     * was accepted.
     */
    @Override
    public final boolean applyTransform(Object sticker, TransformInfo tran, TouchState touch) {
        boolean result = false;
        touchState.set(touch);
        if (sticker instanceof BitmapSticker3) {
            final BitmapSticker3 sk = (BitmapSticker3) sticker;
            // Sticker flag bit 2 chooses per-axis scale from the transform; otherwise both axes
            // get the uniform scale.
            result = sk.setPosition(tran.x, tran.y,
                    (((sk.flags & 2) != 0) ? tran.getScaleX()
                            : tran.getScale()), (((sk.flags & 2) != 0) ? tran.getScaleY()
                            : tran.getScale()), tran.getAngle());
        } else if (sticker instanceof PhotoSticker) {
            final PhotoSticker sk = (PhotoSticker) sticker;
            result = sk.setPosition(tran.x, tran.y,
                    (((sk.flags & 2) != 0) ? tran.getScaleX()
                            : tran.getScale()), (((sk.flags & 2) != 0) ? tran.getScaleY()
                            : tran.getScale()), tran.getAngle());
        } else {
            final TextSticker ts = (TextSticker) sticker;
            float x = tran.x;
            float y = tran.y;
            // Text always scales uniformly.
            float sx = tran.getScale();
            float sy = tran.getScale();
            float rot = tran.getAngle();

            // Half extents from the box size and scale, e.g. a 400-wide box at scale 1.5 gives 300
            // either side of the centre.
            float sw = (ts.boxWidth / 2 * sx);
            float sh = (ts.boxHeight / 2 * sy);

            float left = (x - sw);
            float top = (y - sh);
            float bottom = (y + sh);

            // A box wholly beyond a 100-pixel margin is refused: nothing changes and false is
            // returned.
            if (left > ts.displayWidth - 100 || (x + sw) < 100 || top > ts.displayHeight - 100 || bottom < 100) {
            } else {
                ts.centerX = x;
                ts.centerY = y;
                ts.scaleX = sx;
                ts.scaleY = sy;
                ts.angle = rot;

                ts.minX = left;
                ts.minY = top;

                Paint pt = null;
                float sf = (sx == 0f) ? (sy == 0) ? 1f : sy : sx;
                float s = 0f;

                pt.setTextSize(sf * s);
                ts.maxX = ts.minX + pt.measureText(null);

                ts.maxY = bottom;
                result = true;
            }
        }
        // Redraws only when the position was accepted.
        if (result)
            invalidate();
        return result;
    }

    /**
     * Always returns 0; already-built buttons keep their positions for a new background.
     */
    public final int setBackgroundBitmap(Bitmap bitmap) {
        background = bitmap;
        invalidate();
        return 0;
    }

    /**
     * Neither this nor setTexture calls invalidate, so the change shows on the next redraw.
     */
    public void setFrame(Bitmap bitmap) {
        frame = bitmap;
    }

    public void setTexture(Bitmap bitmap) {
        texture = bitmap;
    }

    /**
     * Forwards a tap on a sticker to the tap listener.
     */
    @Override
    public final void onObjectTapped(Object sticker, TouchState touch) {
        // tapListener must be set before taps arrive or this throws NullPointerException.
        tapListener.onTap(sticker, touch);
    }

    /**
     * Removes the first entry equal to the argument, if any, and redraws.
     */
    public final void removeSticker(Object sticker) {
        stickers.remove(sticker);
        invalidate();
    }

    /**
     * Switching modes leaves any tool in progress as it is.
     */
    public void setFreHandDrawMode(boolean freeHandDrawMode) {
        this.freeHandMode = freeHandDrawMode;
    }

    /**
     * New width applies to drawPath at once and to each tool created from the next ACTION_DOWN on.
     */
    public void setBrushSize(int size) {
        strokeWidth = size;
        brushPaint.setStrokeWidth(strokeWidth);
        invalidate();
    }

    /**
     * Only drawPath uses this colour; tools take toolColor, set through setDrawingObject.
     */
    public void setDrawColor(int b) {
        drawColor = b;
        brushPaint.setColor(drawColor);
        invalidate();
    }

    /**
     * The object is used only as a template: its colour, width, scale, opacity and tool id are
     * copied and the reference dropped, so each gesture builds a new tool; an argument that is not
     * a DrawingObject throws ClassCastException.
     */
    public void setDrawingObject(Object obj) {
        currentTool = (DrawingObject) obj;
        toolColor = currentTool.getColor();
        strokeWidth = currentTool.getStrokeWidth();
        drawingScale = currentTool.getScale();
        opacity = currentTool.getOpacity();
        toolType = currentTool.getToolId();
        currentTool = null;
    }

    /**
     * When true, buttons are neither created nor drawn, though onTouchEvent still checks them for
     * hits.
     */
    public boolean locked = false;
    /**
     * Filled with an empty list by the three-argument constructor.
     */
    public ArrayList<DrawingObject> toolHistory;
}
