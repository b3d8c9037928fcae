/*
 * Renders an editable photo grid and routes touches three ways. onDraw clips to frameClipRect,
 * scales by scaleFactor about the view centre, then paints the tiled texture, centred background,
 * grid blocks, layer items, finished drawings, the drawing in progress and touch guides. In
 * free-hand draw mode touches build a DrawingObject of the chosen type; in resize mode they move a
 * point on the selected block, undoing moves that overlap or shrink it; otherwise the
 * TouchController built with this view handles them, served by the TouchObjectCanvas methods
 * below. Dropping a dragged block on another swaps their bitmaps.
 */
package com.dorvetor.photogridbuilder.facebookcover.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.ArcTool;
import unnamed.ArrowDrawingTool;
import unnamed.BlurTool;
import unnamed.BlurTool2;
import unnamed.BrushStrokeTool;
import unnamed.ChalkTool;
import unnamed.CircleTool;
import unnamed.CrayonTool;
import unnamed.CurveDrawingTool;
import unnamed.DrawingObject;
import unnamed.EraserTool;
import unnamed.EraserTool2;
import unnamed.FreeHandTool;
import unnamed.GridBlock;
import unnamed.GridTool;
import unnamed.HeartDrawingTool;
import unnamed.HighlighterTool;
import unnamed.MarkerTool;
import unnamed.NeonDrawingTool;
import unnamed.OnStickerLongClickListener;
import unnamed.OverlayItem;
import unnamed.PencilTool;
import unnamed.StickerItem;
import unnamed.TouchController;
import unnamed.TouchObjectCanvas;
import unnamed.TouchPointInfo;
import unnamed.TransformState;

public class StickerView extends View implements TouchObjectCanvas {

    private Context context;
    private ArrayList<Object> layerList = new ArrayList<>();
    /**
     * Grid blocks; every entry is cast to GridBlock when drawing, resizing and deselecting, so
     * nothing else may be stored here.
     */
    public ArrayList<Object> stickers = new ArrayList<>();
    /**
     * Items drawn above the blocks; onDraw treats any entry that is not an OverlayItem as a
     * StickerItem.
     */
    public ArrayList<Object> layers = new ArrayList<>();
    private TouchController touchHandler = new TouchController(this);
    /**
     * Latest touch points, copied in by updateTouchPoints and applyTransform and read when drawing
     * the guides.
     */
    private TouchPointInfo touchState = new TouchPointInfo();
    private boolean showTouchGuides = true;
    private int lockFlags = 1;
    private Paint guidePaint = new Paint();
    /**
     * Block chosen by the last press or selection, or null; resize moves and their collision
     * checks act on it.
     */
    private GridBlock selectedSticker;
    /**
     * Last block moved through applyTransform; read and cleared on the next ACTION_UP.
     */
    private GridBlock draggedSticker;
    private OnStickerLongClickListener longClickListener;
    private Bitmap backgroundBitmap;
    private boolean resizeMode = false;
    private ControlPoint dragPoint;
    /**
     * Previous touch position, truncated to whole pixels, from which resize deltas are measured.
     */
    private int lastTouchX;
    private int lastTouchY;
    public ArrayList<DrawingObject> drawings = new ArrayList<>();
    private int drawColor = Color.WHITE;
    private int brushSize = 10;
    private int shapeId;
    /**
     * onDraw clips to this; it starts empty, so nothing is visible until setFrameClipRect supplies
     * a real area.
     */
    private RectF frameClipRect = new RectF();
    /**
     * Smallest width and height a resized block may have; a move that goes below either is
     * reverted.
     */
    private float minWidth = 50.0F;
    private float minHeight = 50.0F;
    private boolean freeHandDrawMode;
    /**
     * Chosen tool, compared against fixed IDs when a stroke starts and set through
     * setDrawingObject.
     */
    private int drawingType;
    private int colorIndex;
    private float drawingAngle;
    /**
     * Padding last applied to all blocks, kept so setBlockPadding can apply only the difference.
     */
    private int blockPadding;
    public int cornerAngle;
    /**
     * Scale applied about the view centre in onDraw; setTexture uses its inverse for the texture
     * bounds.
     */
    private float scaleFactor = 1.0F;
    /**
     * Stroke between ACTION_DOWN and ACTION_UP in draw mode, or null when none is in progress.
     */
    private DrawingObject currentDrawing;
    private BitmapDrawable textureDrawable;
    /**
     * Finished strokes, drawn in the order they were completed.
     */
    public List<DrawingObject> completedDrawings = new ArrayList();
    private Paint strokePaint = new Paint();

    public void setResizeMode(boolean resizeMode) {
        this.resizeMode = resizeMode;
    }

    /**
     * Only this constructor stores context and sets the black background; views made through the
     * two- or three-argument constructors, as layout inflation does, keep context null.
     */
    public StickerView(Context context) {
        this(context, null);
        this.context = context;
        setBackgroundColor(Color.BLACK);
    }

    public StickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Field initialisers have already run here, so the paint starts at brush size 10 and white.
     */
    public StickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        strokePaint.setStrokeWidth((float) this.brushSize);
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setColor(this.drawColor);
    }

    public void setFrameClipRect(RectF frameClipRect) {
        this.frameClipRect = frameClipRect;
    }

    /**
     * Any previous background is recycled before the new one is stored, so the old bitmap must not
     * be used again, and passing the current bitmap again would leave a recycled one in place.
     */
    public void setBitmap(Bitmap bitmap) {
        if (backgroundBitmap != null) {
            backgroundBitmap.recycle();
            backgroundBitmap = null;
            System.gc();
        }
        this.backgroundBitmap = bitmap;
        invalidate();
    }

    /**
     * Appended last, the layer is drawn above earlier ones and is the first one getObjectAt tests.
     */
    public final void addLayer(Object layer) {
        this.layers.add(layer);
    }

    /**
     * Moves only the last layer and only if it is a StickerItem, passing dimensions[0] and
     * dimensions[1] with a scale of 1; layers must not be empty, or get(-1) throws, and dimensions
     * needs two entries.
     */
    public final void resizeLastLayer(Context context, boolean resize, int[] dimensions) {
        Resources resources = context.getResources();
        int layerIndex = this.layers.size();
        if (this.layers.get(layerIndex - 1) instanceof StickerItem) {
            StickerItem layer = (StickerItem) this.layers.get(layerIndex - 1);
            layer.setPosition(resources, dimensions[0], dimensions[1], 1.0F);
        }
    }

    /**
     * Must be set before any press or selection arrives, since onObjectPressed and selectObject
     * call it without a null check.
     */
    public void setOnLongClickListener(OnStickerLongClickListener listener) {
        this.longClickListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The first save holds the unclipped state; the clip then covers everything drawn below,
        // texture included.
        canvas.save();
        canvas.clipRect(this.frameClipRect);
        Log.e("lp", "clip rect " + this.frameClipRect.bottom);
        Log.e("lp", "view height " + canvas.getHeight());
        canvas.save();
        // Scaling is about the canvas centre found with integer halves; a scaleFactor of 0.9 on a
        // 1000 by 1000 canvas shrinks everything toward (500, 500).
        canvas.scale(this.scaleFactor, this.scaleFactor, (float) (canvas.getWidth() / 2), (float) (canvas.getHeight() / 2));
        // The texture is drawn first, under everything else, and inside the scale.
        if (this.textureDrawable != null) {
            this.textureDrawable.draw(canvas);
        }

        if (this.backgroundBitmap != null) {
            // The background is centred with integer division; an 800 by 600 bitmap in a 1080 by
            // 1080 view is drawn at (140, 240).
            canvas.drawBitmap(this.backgroundBitmap, (float) (getWidth() / 2 - this.backgroundBitmap.getWidth() / 2), (float) (getHeight() / 2 - this.backgroundBitmap.getHeight() / 2), null);
        }

        // Blocks draw in list order, so later ones cover earlier ones where they overlap.
        for (int i = 0; i < this.stickers.size(); ++i) {
            ((GridBlock) this.stickers.get(i)).draw(canvas);
        }

        // Layers come after every block, so they always sit above the grid.
        int layerIndex = 0;
        while (layerIndex < this.layers.size()) {
            if (this.layers.get(layerIndex) instanceof OverlayItem) {
                ((OverlayItem) this.layers.get(layerIndex)).draw(canvas);
            } else {
                ((StickerItem) this.layers.get(layerIndex)).draw(canvas);
            }

            ++layerIndex;
        }

        // Finished drawings go in completion order, then the stroke still under the finger goes on
        // top of them.
        Iterator iterator = this.completedDrawings.iterator();
        while (iterator.hasNext()) {
            DrawingObject drawingObject = (DrawingObject) iterator.next();
            drawingObject.draw(canvas);
        }

        if (this.currentDrawing != null) {
            this.currentDrawing.draw(canvas);
        }

        // The guides are drawn inside the scaled canvas, so their positions are scaled like
        // everything else.
        if (this.showTouchGuides) {
            drawTouchGuides(canvas);
        }

        // The two restores undo the scale and then the clip, matching the two saves above.
        canvas.restore();
        canvas.restore();
    }

    /**
     * While the touch state is active, circles mark up to two touch points with radius 40 times
     * pressure (pressure 0.5 gives 20), and with two points a line joins them; further points are
     * ignored.
     */
    private void drawTouchGuides(Canvas canvas) {
        int i;
        if (this.touchState.active) {
            this.guidePaint.setColor(Color.GREEN);
            this.guidePaint.setStrokeWidth(1.0F);
            this.guidePaint.setStyle(Paint.Style.STROKE);
            this.guidePaint.setAntiAlias(true);
            float[] xs = this.touchState.xs;
            float[] ys = this.touchState.ys;
            float[] pressures = this.touchState.pressures;
            int pointCount = Math.min(this.touchState.numPoints, 2);
            for (i = 0; i < pointCount; ++i) {
                canvas.drawCircle(xs[i], ys[i], 20.0F * pressures[i] * 2.0F, this.guidePaint);
            }

            if (pointCount == 2) {
                this.guidePaint.setStrokeWidth(2.0F);
                canvas.drawLine(xs[0], ys[0], xs[1], ys[1], this.guidePaint);
            }
        }
    }

    /**
     * In free-hand draw mode every event goes to the drawing tools and is consumed; otherwise the
     * down and up handling runs first, then resize mode consumes the event or the touch controller
     * decides whether it is handled.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled;
        byte collision = 0;
        if (this.freeHandDrawMode) {
            switch (event.getAction()) {
                // Action 0 is ACTION_DOWN: a new tool of the current drawingType gets the stored
                // shapeId and brushSize and then the down event; a type that matches no branch
                // starts no new drawing.
                case 0:
                    if (this.drawingType == 2131165607) {
                        this.currentDrawing = new FreeHandTool();
                        this.currentDrawing.setShapeId(this.shapeId);
                        this.currentDrawing.setBrushSize((float) this.brushSize);
                        this.currentDrawing.onTouch(event);
                    } else if (this.drawingType == 2131165609) {
                        this.currentDrawing = new CurveDrawingTool();
                        this.currentDrawing.setShapeId(this.shapeId);
                        this.currentDrawing.setBrushSize((float) this.brushSize);
                        this.currentDrawing.onTouch(event);
                    } else if (this.drawingType == 2131165611) {
                        this.currentDrawing = new PencilTool();
                        this.currentDrawing.setShapeId(this.shapeId);
                        this.currentDrawing.setBrushSize((float) this.brushSize);
                        this.currentDrawing.onTouch(event);
                    } else if (this.drawingType == 2131165613) {
                        this.currentDrawing = new ArcTool();
                        this.currentDrawing.setShapeId(this.shapeId);
                        this.currentDrawing.setBrushSize((float) this.brushSize);
                        this.currentDrawing.onTouch(event);
                    } else if (this.drawingType == 2131165615) {
                        // GridTool, like EraserTool2 below, receives the view's width and height
                        // as they are when the stroke starts.
                        this.currentDrawing = new GridTool(this.getWidth(), this.getHeight());
                        this.currentDrawing.setShapeId(this.shapeId);
                        this.currentDrawing.setBrushSize((float) this.brushSize);
                        this.currentDrawing.onTouch(event);
                    } else if (this.drawingType == 2131165617) {
                        this.currentDrawing = new EraserTool2(this.getWidth(), this.getHeight());
                        this.currentDrawing.setShapeId(this.shapeId);
                        this.currentDrawing.setBrushSize((float) this.brushSize);
                        this.currentDrawing.onTouch(event);
                    } else if (this.drawingType == 2131165619) {
                        this.currentDrawing = new EraserTool();
                        this.currentDrawing.setShapeId(this.shapeId);
                        this.currentDrawing.setBrushSize((float) this.brushSize);
                        // EraserTool is the one tool given drawingAngle as its option; BlurTool,
                        // NeonDrawingTool, BrushStrokeTool, BlurTool2 and MarkerTool get
                        // colorIndex instead.
                        this.currentDrawing.setOption(this.drawingAngle);
                        this.currentDrawing.onTouch(event);
                    } else if (this.drawingType == 2131165621) {
                        this.currentDrawing = new CircleTool();
                        this.currentDrawing.setShapeId(this.shapeId);
                        this.currentDrawing.setBrushSize((float) this.brushSize);
                        this.currentDrawing.onTouch(event);
                    } else if (this.drawingType == 2131165623) {
                        this.currentDrawing = new ArrowDrawingTool();
                        this.currentDrawing.setShapeId(this.shapeId);
                        this.currentDrawing.setBrushSize((float) this.brushSize);
                        this.currentDrawing.onTouch(event);
                    } else if (this.drawingType == 2131165625) {
                        this.currentDrawing = new HighlighterTool();
                        this.currentDrawing.setShapeId(this.shapeId);
                        this.currentDrawing.setBrushSize((float) this.brushSize);
                        this.currentDrawing.onTouch(event);
                    } else if (this.drawingType == 2131165627) {
                        this.currentDrawing = new ChalkTool();
                        this.currentDrawing.setShapeId(this.shapeId);
                        this.currentDrawing.setBrushSize((float) this.brushSize);
                        this.currentDrawing.onTouch(event);
                    } else if (this.drawingType == 2131165629) {
                        this.currentDrawing = new CrayonTool();
                        this.currentDrawing.setShapeId(this.shapeId);
                        this.currentDrawing.setBrushSize((float) this.brushSize);
                        this.currentDrawing.onTouch(event);
                    } else if (this.drawingType == 2131165637) {
                        this.currentDrawing = new HeartDrawingTool();
                        this.currentDrawing.setShapeId(this.shapeId);
                        this.currentDrawing.setBrushSize((float) this.brushSize);
                        this.currentDrawing.onTouch(event);
                    } else if (this.drawingType == 2131165633) {
                        this.currentDrawing = new BlurTool();
                        this.currentDrawing.setShapeId(this.shapeId);
                        this.currentDrawing.setBrushSize((float) this.brushSize);
                        this.currentDrawing.setOption(this.colorIndex);
                        this.currentDrawing.onTouch(event);
                    } else if (this.drawingType == 2131165635) {
                        this.currentDrawing = new NeonDrawingTool();
                        this.currentDrawing.setShapeId(this.shapeId);
                        this.currentDrawing.setBrushSize((float) this.brushSize);
                        this.currentDrawing.setOption(this.colorIndex);
                        this.currentDrawing.onTouch(event);
                    } else if (this.drawingType == 2131165605) {
                        this.currentDrawing = new BrushStrokeTool();
                        this.currentDrawing.setShapeId(this.shapeId);
                        this.currentDrawing.setBrushSize((float) this.brushSize);
                        this.currentDrawing.setOption(this.colorIndex);
                        this.currentDrawing.onTouch(event);
                    } else if (this.drawingType == 2131165603) {
                        this.currentDrawing = new BlurTool2();
                        this.currentDrawing.setShapeId(this.shapeId);
                        this.currentDrawing.setBrushSize((float) this.brushSize);
                        this.currentDrawing.setOption(this.colorIndex);
                        this.currentDrawing.onTouch(event);
                    } else if (this.drawingType == 2131165631) {
                        // MarkerTool alone takes the context field and an explicit round stroke
                        // cap.
                        this.currentDrawing = new MarkerTool(this.context);
                        this.currentDrawing.setShapeId(this.shapeId);
                        this.currentDrawing.setBrushSize((float) this.brushSize);
                        this.currentDrawing.setOption(this.colorIndex);
                        this.currentDrawing.setStrokeCap(Paint.Cap.ROUND);
                        this.currentDrawing.onTouch(event);
                    }
                    break;
                // On ACTION_UP the drawing joins completedDrawings, still receives the up event,
                // and is then dropped as current so later moves cannot extend it.
                case 1:
                    if (this.currentDrawing != null) {
                        this.completedDrawings.add(this.currentDrawing);
                        this.currentDrawing.onTouch(event);
                        this.currentDrawing = null;
                    }
                    break;
                // ACTION_MOVE extends the drawing only while one is in progress.
                case 2:
                    if (this.currentDrawing != null) {
                        this.currentDrawing.onTouch(event);
                    }
                    break;
            }

            // Redrawing after every event shows the stroke as it grows, and returning true keeps
            // the rest of the gesture coming to this view.
            this.invalidate();
            handled = true;
        } else {
            if (event.getAction() == 0) {
                if (this.selectedSticker != null) {
                    ControlPoint corner = this.selectedSticker.topLeft;
                    event.getX();
                    event.getY();
                    corner = this.selectedSticker.topRight;
                    event.getX();
                    event.getY();
                    corner = this.selectedSticker.bottomRight;
                    event.getX();
                    event.getY();
                    corner = this.selectedSticker.bottomLeft;
                    event.getX();
                    event.getY();
                }

                this.dragPoint = null;
                if (this.dragPoint == null) {
                    this.deselectAll();
                    this.onObjectPressed(null, null);
                } else {
                    this.resizeMode = true;
                }
            } else if (event.getAction() == 1) {
                // The drop point picks the swap target: dropping at (150.7, 80.2) tests (150, 80)
                // against each other block in list order, and the first that contains it wins.
                if (this.draggedSticker != null) {
                    // Swap bitmaps with the block the dragged one was dropped on
                    GridBlock dragged = this.draggedSticker;
                    int touchX = (int) event.getX();
                    int touchY = (int) event.getY();

                    for (int index = 0; index < this.stickers.size(); ++index) {
                        if (dragged != this.stickers.get(index) && ((GridBlock) this.stickers.get(index)).bounds.contains((float) touchX, (float) touchY)) {
                            GridBlock target = (GridBlock) this.stickers.get(index);
                            Bitmap swapBitmap = dragged.bitmap;
                            dragged.bitmap = target.bitmap;
                            // fitStickerToBitmap reads each bitmap's size, so both blocks need a
                            // bitmap here; each is refitted to its own bounds after the exchange.
                            fitStickerToBitmap(this.getResources(), dragged);
                            target.bitmap = swapBitmap;
                            fitStickerToBitmap(this.getResources(), target);
                            this.invalidate();
                            break;
                        }
                    }

                    // Cleared whether or not a target was found, so a later up cannot swap with a
                    // stale block.
                    this.draggedSticker = null;
                }
            }

            // In resize mode the event is always consumed and the touch controller never sees it.
            if (this.resizeMode) {
                switch (event.getAction()) {
                    case 0:
                        // The down position is the baseline for the first move delta.
                        this.lastTouchX = (int) event.getX();
                        this.lastTouchY = (int) event.getY();
                        break;
                    case 1:
                    default:
                        break;
                    case 2:
                        if (this.dragPoint == null || this.selectedSticker == null) {
                            break;
                        }
                        // The point moves by the finger's change since the last event, and
                        // updateBounds runs so the checks below see the new bounds.
                        this.dragPoint.move(event.getX() - (float) this.lastTouchX, event.getY() - (float) this.lastTouchY);
                        this.selectedSticker.updateBounds();
                        GridBlock selected = this.selectedSticker;
                        Iterator iterator = this.stickers.iterator();

                        while (true) {
                            if (iterator.hasNext()) {
                                GridBlock other = (GridBlock) iterator.next();
                                // Because && binds tighter than ||, the move is rejected if the
                                // block now intersects any other block or is narrower than
                                // minWidth, with the height test next; these size tests sit inside
                                // the loop, so they run only when stickers has entries.
                                if (selected != other && RectF.intersects(other.bounds, selected.bounds) || (double) selected.bounds.width() < (double) this.minWidth) {
                                    collision = 1;
                                    break;
                                }

                                if ((double) selected.bounds.height() < (double) this.minHeight) {
                                    collision = 1;
                                    break;
                                }
                                continue;
                            }
                            break;
                        }

                        // Undo the move if the block overlaps another or gets too small
                        if (collision != 0) {
                            // A move of (+12, -5), for example, is undone with (-12, +5), and the
                            // bounds are recomputed again.
                            this.dragPoint.move(-(event.getX() - (float) this.lastTouchX), -(event.getY() - (float) this.lastTouchY));
                            this.selectedSticker.updateBounds();
                        }

                        // The baseline moves even after a rejected move, so finger travel that was
                        // blocked is not applied later.
                        this.lastTouchX = (int) event.getX();
                        this.lastTouchY = (int) event.getY();
                        break;
                }

                this.invalidate();
                handled = true;
            } else {
                handled = this.touchHandler.onTouchEvent(event);
            }
        }

        return handled;
    }

    /**
     * Returns the topmost object under the touch point, or null; layers are drawn above blocks, so
     * they are searched first, each list from its last entry back, the reverse of draw order.
     */
    @Override
    public final Object getObjectAt(TouchPointInfo touchPoint) {
        float x = touchPoint.x;
        float y = touchPoint.y;

        Object object;
        for (int i = this.layers.size() - 1; i >= 0; --i) {
            object = this.layers.get(i);
            if (object instanceof OverlayItem) {
                if (((OverlayItem) object).contains(x, y)) {
                    return object;
                }
            } else if (object instanceof StickerItem) {

                boolean isSelected = false;
                StickerItem layer = (StickerItem) object;
                Log.e("touch x y  and sticker minx maxx miny maxy", x + " " + y + " " + layer.minX + " " + layer.maxX + " " + layer.minY + " " + layer.maxY);
                // The StickerItem box includes its edges, so a touch exactly at maxX or maxY still
                // hits.
                if (x >= layer.minX && x <= layer.maxX && y >= layer.minY && y <= layer.maxY) {
                    isSelected = true;
                }
                if (isSelected) {
                    return object;
                }
            }
        }

        for (int i = this.stickers.size() - 1; i >= 0; --i) {
            object = this.stickers.get(i);
            // RectF.contains includes the left and top edges but not the right and bottom ones.
            if (object instanceof GridBlock && ((GridBlock) object).bounds.contains(x, y)) {
                return object;
            }
        }
        return null;
    }

    /**
     * Copies the latest touch points for the guides and redraws so they follow the finger.
     */
    @Override
    public final void updateTouchPoints(TouchPointInfo touchPoint) {
        this.touchState.set(touchPoint);
        Log.e("lp", "selecte object");
        this.invalidate();
    }

    /**
     * Fills transform from the object's centre, mean scale, per-axis scales and angle, where
     * scales of 1.2 and 0.8 give a mean of 1.0; the three flags come from lockFlags bits 2 and 1,
     * so with its value 1 they are true, false and true, and any other object type leaves
     * transform untouched.
     */
    @Override
    public final void getTransform(Object object, TransformState transform) {
        if (object instanceof OverlayItem) {
            OverlayItem item = (OverlayItem) object;
            transform.set(item.centerX, item.centerY, (this.lockFlags & 2) == 0, (item.scaleX + item.scaleY) / 2.0F, (this.lockFlags & 2) != 0, item.scaleX, item.scaleY, (this.lockFlags & 1) != 0, item.angle);
        } else if (object instanceof StickerItem) {
            StickerItem sticker = (StickerItem) object;
            transform.set(sticker.getCenterX(), sticker.getCenterY(), (this.lockFlags & 2) == 0, (sticker.getScaleX() + sticker.getScaleY()) / 2.0F, (this.lockFlags & 2) != 0, sticker.getScaleX(), sticker.getScaleY(), (this.lockFlags & 1) != 0, sticker.getAngle());
        } else if (object instanceof GridBlock) {
            GridBlock block = (GridBlock) object;
            transform.set(block.getCenterX(), block.getCenterY(), (this.lockFlags & 2) == 0, (block.getScaleX() + block.getScaleY()) / 2.0F, (this.lockFlags & 2) != 0, block.getScaleX(), block.getScaleY(), (this.lockFlags & 1) != 0, block.getAngle());
        }
    }

    /**
     * A GridBlock being moved is remembered as draggedSticker so the next ACTION_UP can swap its
     * bitmap, and a StickerItem applies the transform itself; any other object, OverlayItem
     * included, is left unchanged and false is returned, though the view still redraws.
     */
    @Override
    public final boolean applyTransform(Object object, TransformState transform, TouchPointInfo touchPoint) {
        this.touchState.set(touchPoint);
        boolean changed = false;
        if (object instanceof GridBlock) {
            this.draggedSticker = (GridBlock) object;
            changed = this.draggedSticker.setTransform(transform);
        } else if (object instanceof StickerItem) {
            changed = ((StickerItem) object).setTransform(transform);
        }

        this.invalidate();
        return changed;
    }

    /**
     * A press on nothing does nothing; a block becomes the selected block and is reported through
     * onBlockSelected, while any other object clears the selection and goes to onObjectSelected
     * with the touch point.
     */
    @Override
    public final void onObjectPressed(Object object, TouchPointInfo touchPoint) {
        if (object != null) {
            if (object instanceof GridBlock) {
                this.selectedSticker = (GridBlock) object;
                this.longClickListener.onBlockSelected(object);
            } else {
                this.selectedSticker = null;
                this.longClickListener.onObjectSelected(object, touchPoint);
            }

        }
    }

    public void setLayers(ArrayList<Object> layerList) {
        this.layerList = layerList;
    }

    /**
     * The background bitmap is recycled here, so it cannot be shown again if the view is
     * reattached, and the old stickers list is cleared before being replaced, so code still
     * holding it sees it empty.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only the first block's bitmap reference is dropped. After this, `stickers` is empty.
        if (this.stickers.size() > 0) {
            GridBlock sticker = (GridBlock) this.stickers.get(0);
            if (sticker.bitmap != null) {
                sticker.bitmap = null;
                System.gc();
            }
            this.stickers.clear();
            this.stickers = new ArrayList<>();
        }
        if (backgroundBitmap != null) {
            backgroundBitmap.recycle();
            backgroundBitmap = null;
        }
        System.gc();
    }

    /**
     * Unlike onObjectPressed, this always calls onObjectSelected, passing the block, or null for
     * anything else including a null object.
     */
    @Override
    public final void selectObject(Object object, TouchPointInfo touchPoint) {
        if (object instanceof GridBlock) {
            this.selectedSticker = (GridBlock) object;
        } else {
            this.selectedSticker = null;
        }

        this.longClickListener.onObjectSelected(this.selectedSticker, touchPoint);
    }

    /**
     * Clears the selected flag on every block; selectedSticker keeps its value and no redraw is
     * requested.
     */
    public final void deselectAll() {
        Iterator iterator = this.stickers.iterator();

        while (iterator.hasNext()) {
            GridBlock block = (GridBlock) iterator.next();
            block.selected = false;
        }

    }

    /**
     * When true, onTouchEvent sends every event to the drawing tools and skips blocks, layers and
     * resize mode.
     */
    public void setFreHandDrawMode(boolean freeHandDrawMode) {
        this.freeHandDrawMode = freeHandDrawMode;
    }

    /**
     * The bounds use the current view size and scaleFactor, so call this after layout and after
     * setScaleFactor; no redraw is requested here.
     */
    public void setTexture(Bitmap bitmap) {
        this.textureDrawable = new BitmapDrawable(this.getResources(), bitmap);
        this.textureDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        if (this.textureDrawable != null) {
            // Undo the canvas scale so the texture fills the whole view
            RectF textureBounds = new RectF(0.0F, 0.0F, (float) this.getWidth(), (float) this.getHeight());
            Matrix matrix = new Matrix();
            // Example: a 1000 by 1000 view with scaleFactor 0.5 gives bounds (-500, -500, 1500,
            // 1500), which onDraw's halving maps back onto the full view.
            matrix.postScale(1.0F / this.scaleFactor, 1.0F / this.scaleFactor, textureBounds.centerX(), textureBounds.centerY());
            matrix.mapRect(textureBounds);
            this.textureDrawable.setBounds((int) textureBounds.left, (int) textureBounds.top, (int) textureBounds.right, (int) textureBounds.bottom);
        }
    }

    /**
     * Takes effect at the next draw and leaves the texture bounds as they are until setTexture
     * runs again; no redraw is requested.
     */
    public void setScaleFactor(float scaleFactor) {
        this.scaleFactor = scaleFactor;
    }

    /**
     * Blocks shift by the change from the last value rather than being set outright: going from 4
     * to 10 adds 6 to each block's padding, and calling again with 10 adds 0.
     */
    public void setBlockPadding(int padding) {
        int delta = padding - this.blockPadding;
        Log.e("pad", delta + " " + padding + " " + this.blockPadding);

        for (int i = 0; i < this.stickers.size(); ++i) {
            if (this.stickers.get(i) instanceof GridBlock) {
                GridBlock block = (GridBlock) this.stickers.get(i);
                block.setPadding(block.padding + delta);
            }
        }

        this.blockPadding = padding;
    }

    /**
     * Works like setBlockPadding: each block's corner angle changes by the difference from the
     * stored value, so 0 to 15 adds 15.
     */
    public void setCornerAngle(int cornerAngle) {
        int delta = cornerAngle - this.cornerAngle;

        for (int i = 0; i < this.stickers.size(); ++i) {
            if (this.stickers.get(i) instanceof GridBlock) {
                GridBlock block = (GridBlock) this.stickers.get(i);
                block.setCornerAngle(block.cornerAngle + delta);
            }
        }

        this.cornerAngle = cornerAngle;
    }

    /**
     * The new size reaches only drawings started after this call, since each tool copies it on
     * ACTION_DOWN.
     */
    public void setBrushSize(int brushSize) {
        this.brushSize = brushSize;
        this.strokePaint.setStrokeWidth((float) this.brushSize);
        this.invalidate();
    }

    public void setDrawColor(int drawColor) {
        this.drawColor = drawColor;
        this.strokePaint.setColor(this.drawColor);
        this.invalidate();
    }

    // Scales the block so its bitmap covers the block's bounds
    private static void fitStickerToBitmap(Resources resources, GridBlock sticker) {
        RectF bounds = sticker.bounds;
        float bitmapHeight = (float) sticker.bitmap.getHeight();
        // The bitmap width is matched to the bounds first, and the height instead if it then falls
        // short: 300 by 200 bounds and a 600 by 300 bitmap give 0.5 and a height of 150, so the
        // scale becomes 200 / 300, about 0.667, making the bitmap 400 by 200.
        float scale = bounds.width() / (float) sticker.bitmap.getWidth();
        if (bitmapHeight * scale < bounds.height()) {
            scale = bounds.height() / bitmapHeight;
        }

        sticker.fitBitmap = true;
        sticker.setPosition(resources, bounds.centerX(), bounds.centerY(), scale);
    }

    /**
     * Copies shapeId, brushSize, drawingAngle, colorIndex and drawingType from the given
     * DrawingObject and keeps nothing else, so the next ACTION_DOWN in draw mode builds a fresh
     * tool from them; clearing currentDrawing also drops any stroke in progress, and the argument
     * must be a non-null DrawingObject.
     */
    public void setDrawingObject(Object object) {
        this.currentDrawing = (DrawingObject) object;
        this.shapeId = this.currentDrawing.getShapeId();
        this.brushSize = this.currentDrawing.getBrushSize();
        this.drawingAngle = this.currentDrawing.getDrawingAngle();
        this.colorIndex = this.currentDrawing.getColorIndex();
        this.drawingType = this.currentDrawing.getDrawingType();
        this.currentDrawing = null;
    }
}
