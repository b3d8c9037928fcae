/*
 * A View that shows a stack of stickers (ImageSticker, BitmapSticker2 and TextSticker2 objects in
 * `objects`) and, in free-hand mode, a set of drawing strokes over them. When not drawing, touches
 * go to TouchHandler2, which calls back through this class's ObjectCallback methods to hit-test,
 * raise, read and update a sticker's transform, and report taps. In free-hand mode each gesture
 * creates a new DrawingObject picked by `toolId`; on release the stroke is kept in `activeTools`.
 * Callers add a sticker with addObject and then call placeObject or setObjectColors, because both
 * act on the last list element. setDrawingObject must run before drawing so the tool settings are
 * filled in.
 */
package com.dorvetor.photogridbuilder.freeform;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import com.dorvetor.photogridbuilder.R;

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
import unnamed.TapListener2;
import unnamed.TouchHandler2;
import unnamed.ObjectCallback;
import unnamed.TouchPoint;
import unnamed.ImageSticker;
import unnamed.TransformParams;
import unnamed.BitmapSticker2;
import unnamed.TextSticker2;
import unnamed.BitmapUtils;

@SuppressLint("NewApi")
public class StickerViewFreeCollage extends View implements ObjectCallback {

	/**
	 * Holds stickers of mixed types; list order is stacking order within each draw pass, and the
	 * last element is the one placeObject and setObjectColors work on.
	 */
	public ArrayList<Object> objects = new ArrayList<Object>();
	/**
	 * Receives this view as its ObjectCallback, so its gesture handling reaches stickers only
	 * through findObjectAt, selectObject, getPositionAndScale, setPositionAndScale and
	 * onObjectTapped.
	 */
	private TouchHandler2 touchHandler = new TouchHandler2(this);
	private TapListener2 tapListener;
	/**
	 * Copy of the latest touch state, refreshed by selectObject and setPositionAndScale and read
	 * by drawTouchPoints.
	 */
	private TouchPoint touchTracker = new TouchPoint();
	private boolean showTouchPoints = true;
	// bit 1: update rotation, bit 2: scale x and y separately
	private int editFlags = 1;

	private Paint debugPaint = new Paint();
	private RectF contentBounds = new RectF();
	private Context context;
	/**
	 * Optional background bitmap, stretched over the whole view in onDraw.
	 */
	private Bitmap texture;


	private int drawColor = Color.WHITE;
	private int brushSize = 10;
	/**
	 * Paint for `brushPath`; round joins and caps make stroke corners and ends smooth, and width
	 * and colour follow setBrushSize and setDrawColor.
	 */
	private Paint brushPaint;
	private Path brushPath;
	private boolean freeHandMode;
	/**
	 * Tool of the gesture in progress; null between gestures, so ACTION_MOVE and ACTION_UP do
	 * nothing unless ACTION_DOWN created one.
	 */
	private DrawingObject currentTool;
	
	/**
	 * Settings copied from the template passed to setDrawingObject and applied to each tool
	 * created on ACTION_DOWN.
	 */
	private int toolColor;
	private int toolId;
	private float toolScale;
	private int fillColor;

	/**
	 * Delegates to the three-argument constructor, which does the setup.
	 */
	public StickerViewFreeCollage(Context context) {
		this(context, null);
		this.context = context;
		if (Build.VERSION.SDK_INT >= 11)
			setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	}

	/**
	 * Delegates to the three-argument constructor with a default style of 0.
	 */
	public StickerViewFreeCollage(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		this.context = context;
		if (Build.VERSION.SDK_INT >= 11)
			setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	}

	public StickerViewFreeCollage(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		if (Build.VERSION.SDK_INT >= 11)
			setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		this.context = context;

		// free hand
		brushPaint = new Paint();
		brushPaint.setStrokeWidth(brushSize);
		brushPaint.setAntiAlias(true);
		brushPaint.setDither(true);
		brushPaint.setStyle(Paint.Style.STROKE);
		brushPaint.setStrokeJoin(Paint.Join.ROUND);
		brushPaint.setStrokeCap(Paint.Cap.ROUND);
		brushPaint.setColor(drawColor);

		brushPath = new Path();

		strokes = new ArrayList<DrawingObject>();
		activeTools.clear();
	}

	/**
	 * Only appends; the new object has no position until placeObject or setObjectColors runs for
	 * it.
	 */
	public final void addObject(Object o) {
		objects.add(o);
	}

	/**
	 * Positions the most recently added object, so the list must not be empty (get(-1) throws).
	 * With no bindRect only an ImageSticker is handled: its bitmap is loaded and its size taken
	 * from it, then it gets a random spot and scale on first load or keeps its stored center and
	 * scale afterwards. With a bindRect, image and text stickers are centred on that rectangle.
	 */
	public final void placeObject(Context ctx, RectF bindRect) {
		Resources res = ctx.getResources();
		int size = objects.size();
		if (bindRect == null) {
			if (objects.get(size - 1) instanceof ImageSticker) {
				((ImageSticker) objects.get(size - 1)).load(res);

				((ImageSticker) objects.get(size - 1)).width = ((ImageSticker) objects.get(size - 1)).bitmap.getWidth();
				((ImageSticker) objects.get(size - 1)).height = ((ImageSticker) objects.get(size - 1)).bitmap.getHeight();

				float newx = 0;
				float newy = 0;
				float newsx = 0;
				float newsy = 0;
				if (((ImageSticker) objects.get(size - 1)).firstLoad) {
					// Random center kept at least 100 px from each side; with displayWidth 1080, x
					// falls in [100, 980).
					newx = (float) (100 + Math.random() * ((((ImageSticker) objects.get(size - 1)).displayWidth - 200)));
					newy = (float) (100 + Math.random() * ((((ImageSticker) objects.get(size - 1)).displayHeight - 200)));

					// Ratio of the larger display side to the larger bitmap side; for a 1080x1920
					// display and an 800x600 bitmap it is 1920/800 = 2.4.
					float scaleMax = ((float) Math.max(((ImageSticker) objects.get(size - 1)).displayWidth, ((ImageSticker) objects.get(size - 1)).displayHeight))
							/ (float) Math.max(((ImageSticker) objects.get(size - 1)).width, ((ImageSticker) objects
									.get(size - 1)).height);
					// With scaleMax 2.4 the scale is 0.2 + r * 0.72, so it lies in [0.2, 0.92);
					// both axes share it.
					newsx = (float) (0.2 + Math.random() * (scaleMax * 0.3));
					newsy = newsx;
					
					((ImageSticker) objects.get(size - 1)).firstLoad = false;
				} else {
					newx = ((ImageSticker) objects.get(size - 1)).centerX;
					newy = ((ImageSticker) objects.get(size - 1)).centerY;
					newsx = ((ImageSticker) objects.get(size - 1)).scaleX;	
					newsy = ((ImageSticker) objects.get(size - 1)).scaleY;
				}

				((ImageSticker) objects.get(size - 1)).setPos(newx, newy, newsx, newsy, 0);
			}
		} else {
			// This branch reads the bitmap's size before calling load, so the bitmap must already
			// be set when a bindRect is given.
			if (objects.get(size - 1) instanceof ImageSticker) {
				((ImageSticker) objects.get(size - 1)).boundRect = bindRect;

				// Box of the bitmap's pixel size centred on bindRect, using integer halves; center
				// (500,400) with a 200x100 bitmap gives x1=400, x2=600, y1=350, y2=450.
				float x2 = bindRect.centerX() + ((ImageSticker) objects.get(size - 1)).bitmap.getWidth() / 2;
				float y2 = bindRect.centerY() + ((ImageSticker) objects.get(size - 1)).bitmap.getHeight() / 2;
				float x1 = bindRect.centerX() - ((ImageSticker) objects.get(size - 1)).bitmap.getWidth() / 2;
				float y1 = bindRect.centerY() - ((ImageSticker) objects.get(size - 1)).bitmap.getHeight() / 2;
				float cx = bindRect.centerX();
				float cy = bindRect.centerY();

				((ImageSticker) objects.get(size - 1)).load(res);
				((ImageSticker) objects.get(size - 1)).width = ((ImageSticker) objects.get(size - 1)).bitmap.getWidth();
				((ImageSticker) objects.get(size - 1)).height = ((ImageSticker) objects.get(size - 1)).bitmap.getHeight();

				if (((ImageSticker) objects.get(size - 1)).firstLoad) {
					((ImageSticker) objects.get(size - 1)).firstLoad = false;
				} else {

					// On later loads, a sticker whose old box lies wholly left of x=100 or wholly
					// past displayWidth-100 has its center pulled to that edge line; the y check
					// below does the same vertically.
					if (((ImageSticker) objects.get(size - 1)).maxX < 100)
						cx = 100;
					else if (((ImageSticker) objects.get(size - 1)).minX > ((ImageSticker) objects.get(size - 1)).displayWidth - 100)
						cx = ((ImageSticker) objects.get(size - 1)).displayWidth - 100;

					if (((ImageSticker) objects.get(size - 1)).maxY < 100)
						cy = 100;
					else if (((ImageSticker) objects.get(size - 1)).minY > ((ImageSticker) objects.get(size - 1)).displayHeight - 100)
						cy = ((ImageSticker) objects.get(size - 1)).displayHeight - 100;
				}

				float ow2 = 0.0f
						* ((ImageSticker) objects.get(size - 1)).width
						/ 2;
				float oh2 = 0.0f
						* ((ImageSticker) objects.get(size - 1)).height
						/ 2;

				// Only when all four corners came out zero is the box rebuilt around the center.
				if (x1 == 0 && x2 == 0 && y1 == 0 && y2 == 0) {
					x1 = (cx - ow2);
					y1 = (cy - oh2);
					x2 = (cx + ow2);
					y2 = (cy + oh2);
				}

				// only apply the new position while the sticker stays inside the view
				if (!(x1 > ((ImageSticker) objects.get(size - 1)).displayWidth - 100 || x2 < 100
						|| y1 > ((ImageSticker) objects.get(size - 1)).displayHeight - 100 || y2 < 100)) {
					((ImageSticker) objects.get(size - 1)).centerX = cx;
					((ImageSticker) objects.get(size - 1)).centerY = cy;
					((ImageSticker) objects.get(size - 1)).scaleX = 0.0f;
					((ImageSticker) objects.get(size - 1)).scaleY = 0.0f;
					((ImageSticker) objects.get(size - 1)).angle = 0;

					((ImageSticker) objects.get(size - 1)).minX = x1;
					((ImageSticker) objects.get(size - 1)).minY = y1;
					((ImageSticker) objects.get(size - 1)).maxX = x2;
					((ImageSticker) objects.get(size - 1)).maxY = y2;
				}
			} else {
				((TextSticker2) objects.get(size - 1))
						.load(res);
				// Any last object that is not an ImageSticker is treated as a TextSticker2. The
				// text center starts at bindRect's center, and its size is the rectangle's size
				// truncated to int. If it is applied, maxX becomes minX plus the measured text
				// width, and maxY, the bottom of the rectangle, serves as the text baseline in
				// onDraw.
				float x2 = bindRect.centerX();
				float y2 = bindRect.centerY();

				((TextSticker2) objects.get(size - 1)).width = (int) bindRect
						.width();
				((TextSticker2) objects.get(size - 1)).height = (int) bindRect
						.height();

				if (((TextSticker2) objects.get(size - 1)).firstLoad) {
					((TextSticker2) objects.get(size - 1)).firstLoad = false;
				} else {
					// Same edge pull as for image stickers, applied to the text center.
					if (((TextSticker2) objects.get(size - 1)).maxX < 100)
						x2 = 100;
					else if (((TextSticker2) objects.get(size - 1)).minX > ((TextSticker2) objects.get(size - 1)).displayWidth - 100)
						x2 = ((TextSticker2) objects.get(size - 1)).displayWidth - 100;

					if (((TextSticker2) objects.get(size - 1)).maxY < 100)
						y2 = 100;
					else if (((TextSticker2) objects.get(size - 1)).minY > ((TextSticker2) objects.get(size - 1)).displayHeight - 100)
						y2 = ((TextSticker2) objects.get(size - 1)).displayHeight - 100;
				}
				
				// Unlike image stickers, the text box takes its corners directly from bindRect,
				// not from a centred size.
				float x1 = bindRect.left;
				float x4 = bindRect.right;
				float y1 = bindRect.top;
				float y4 = bindRect.bottom;

				float ow2 = 0.0f
						* ((TextSticker2) objects
								.get(size - 1)).width / 2;

				float oh2 = 0.0f
						* ((TextSticker2) objects
								.get(size - 1)).height / 2;

				
				if (x1 == 0 && x4 == 0 && y1 == 0 && y4 == 0) {
					x1 = (x2 - ow2);
					y1 = (y2 - oh2);
					x4 = (x2 + ow2);
					y4 = (y2 + oh2);
				}

				// only apply the new position while the text stays inside the view
				if (!(x1 > ((TextSticker2) objects.get(size - 1)).displayWidth - 100
						|| x4 < 100
						|| y1 > ((TextSticker2) objects.get(size - 1)).displayHeight - 100
						|| y4 < 100)) {
					((TextSticker2) objects.get(size - 1)).centerX = x2;
					((TextSticker2) objects.get(size - 1)).centerY = y2;
					((TextSticker2) objects.get(size - 1)).scaleX = 0.0f;
					((TextSticker2) objects.get(size - 1)).scaleY = 0.0f;
					((TextSticker2) objects.get(size - 1)).angle = 0;

					((TextSticker2) objects.get(size - 1)).minX = x1;
					((TextSticker2) objects.get(size - 1)).minY = y1;

					((TextSticker2) objects.get(size - 1)).paint
							.setTextSize((float) ((TextSticker2) objects
									.get(size - 1)).textSize
									* 1.0f);
					((TextSticker2) objects.get(size - 1)).maxX = ((TextSticker2) objects
							.get(size - 1)).minX
							+ ((TextSticker2) objects
									.get(size - 1)).paint
									.measureText(((TextSticker2) objects
											.get(size - 1)).text);
					((TextSticker2) objects.get(size - 1)).maxY = y4;

					((TextSticker2) objects.get(size - 1)).paint
							.setColor(((TextSticker2) objects
									.get(size - 1)).color);
					((TextSticker2) objects.get(size - 1)).paint.setTypeface(BitmapUtils
							.getTypeface(((TextSticker2) objects
									.get(size - 1)).font,
									((TextSticker2) objects
											.get(size - 1)).fontStyle));
				}
			}
		}
	}

	/**
	 * For a BitmapSticker2 at the end of the list: loads it, assigns the colours after loading,
	 * takes its size from the bitmap, and sets its transform through setPos with angle 0. Other
	 * sticker types are left untouched.
	 */
	public final void setObjectColors(Context ctx, boolean isText, int[] colors) {
		Resources res = ctx.getResources();
		int size = objects.size();

		if (objects.get(size - 1) instanceof BitmapSticker2) {
			((BitmapSticker2) objects.get(size - 1)).load(res);
			((BitmapSticker2) objects.get(size - 1)).colors = colors;

			((BitmapSticker2) objects.get(size - 1)).width = ((BitmapSticker2) objects.get(size - 1)).bitmap.getWidth();
			((BitmapSticker2) objects.get(size - 1)).height = ((BitmapSticker2) objects.get(size - 1)).bitmap.getHeight();	
			
			float newx = 0;
			float newy = 0;
			float newsx = 0;
			float newsy = 0;
			if (((BitmapSticker2) objects.get(size - 1)).firstLoad) {
				// First load uses the same random center and scale as placeObject: at least 100 px
				// from each edge, scale in [0.2, 0.2 + 0.3 * scaleMax).
				newx = (float) (100 + Math.random() * ((((BitmapSticker2) objects.get(size - 1)).displayWidth - 200)));
				newy = (float) (100 + Math.random() * ((((BitmapSticker2) objects.get(size - 1)).displayHeight - 200)));
				float scaleMax = ((float) Math.max(((BitmapSticker2) objects.get(size - 1)).displayWidth, ((BitmapSticker2) objects.get(size - 1)).displayHeight))
						/ (float) Math.max(((BitmapSticker2) objects.get(size - 1)).width, ((BitmapSticker2) objects
								.get(size - 1)).height);
				newsx = (float) (0.2 + Math.random() * (scaleMax * 0.3));
				newsy = newsx;
				
			} else {
				newx = ((BitmapSticker2) objects.get(size - 1)).centerX;
				newy = ((BitmapSticker2) objects.get(size - 1)).centerY;

				newsx = ((BitmapSticker2) objects.get(size - 1)).scaleX;
				newsy = ((BitmapSticker2) objects.get(size - 1)).scaleY;
				
				// Keeps the stored transform but pulls an off-screen sticker back; for example,
				// maxX = 50 moves the center to x=100.
				if (((BitmapSticker2) objects.get(size - 1)).maxX < 100)
					newx = 100;
				else if (((BitmapSticker2) objects.get(size - 1)).minX > ((BitmapSticker2) objects.get(size - 1)).displayWidth - 100)
					newx = ((BitmapSticker2) objects.get(size - 1)).displayWidth - 100;
				
				if (((BitmapSticker2) objects.get(size - 1)).maxY < 100)
					newy = 100;
				else if (((BitmapSticker2) objects.get(size - 1)).minY > ((BitmapSticker2) objects.get(size - 1)).displayHeight - 100)
					newy = ((BitmapSticker2) objects.get(size - 1)).displayHeight - 100;
				
			}
			((BitmapSticker2) objects.get(size - 1)).setPos(newx, newy, newsx, newsy, 0);

		}
	}

	/**
	 * Must be set before TouchHandler2 reports a tap, because onObjectTapped calls the listener
	 * directly.
	 */
	public void setOnTapListener(TapListener2 listener) {
		tapListener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if (texture != null) {
			// `h` is the texture's height when scaled to the full view width; a 1000x500 texture
			// in a 1080-wide view gives ratio 2 and h = 540.
			float ratio = ((texture.getWidth() * 1.0f) / texture.getHeight()) * 1.0f;
			float w = getWidth() * 1.0f;
			float h = w / ratio;

			contentBounds.top = (getHeight() - h) / 2;
			contentBounds.bottom = (getHeight() - h) / 2;

			if (h > getHeight() * 1.0f) {
				contentBounds.left = 0;
				contentBounds.top = 0;
				contentBounds.right = getWidth();
				contentBounds.bottom = 0;
			}

			// Stretched to the full view size, so the texture's aspect ratio is not kept.
			canvas.drawBitmap(texture, null, new Rect(0, 0, getWidth(), getHeight()), null);
		}

		// The first pass draws only ImageStickers, so they always sit under every BitmapSticker2
		// and TextSticker2, whatever their list positions.
		int size = objects.size();
		for (int i = 0; i < size; i++) {
			try {
				if (objects.get(i) instanceof ImageSticker) {
					// Rotation pivot is the center of the unrotated bounds box.
					float cx = (float) (((ImageSticker) objects.get(i)).maxX + ((ImageSticker) objects
							.get(i)).minX) / 2;
					float cy = (float) (((ImageSticker) objects.get(i)).maxY + ((ImageSticker) objects
							.get(i)).minY) / 2;

					canvas.save();
					// A sticker without a bitmap is skipped; restore still balances the save
					// above.
					if (((ImageSticker) objects.get(i)).bitmap == null) {
						canvas.restore();
					} else {
						int l = (int) ((ImageSticker) objects.get(i)).minX;
						int t = (int) ((ImageSticker) objects.get(i)).minY;
						int r = (int) ((ImageSticker) objects.get(i)).maxX;
						int b = (int) ((ImageSticker) objects.get(i)).maxY;
						Rect rect = new Rect(l, t, r, b);
						// The clip is set before rotating, so it stays an axis-aligned rectangle
						// in view coordinates while the image rotates inside it.
						if (((ImageSticker) objects.get(i)).clipToBounds) {
							canvas.clipRect(((ImageSticker) objects.get(i)).boundRect);
						}
						canvas.translate(cx, cy);
						// Angles are stored in radians and converted to degrees for Canvas.rotate;
						// an angle of PI/2 rotates by 90 degrees.
						canvas.rotate((180.0f * ((ImageSticker) objects.get(i)).angle) / (float) Math.PI);
						canvas.translate(-cx, -cy);
						canvas.drawBitmap(((ImageSticker) objects.get(i)).bitmap, null, rect, ((ImageSticker) objects
								.get(i)).paint);

						canvas.restore();
					}
				}
			} catch (Exception e) {
				Log.v("KM", "Error drawing");
			}
		}

		for (int i = 0; i < size; i++) {
			try {
				if (objects.get(i) instanceof BitmapSticker2) {
					((BitmapSticker2) objects.get(i)).paint
							.setAlpha(((BitmapSticker2) objects
									.get(i)).alpha);
					// Midpoint written as maxX/2 + minX/2, which equals (maxX + minX)/2.
					float cx = (float) (((BitmapSticker2) objects
							.get(i)).maxX) / 2
							+ (((BitmapSticker2) objects.get(i)).minX) / 2;
					float cy = (float) (((BitmapSticker2) objects
							.get(i)).maxY)
							/ 2
							+ (((BitmapSticker2) objects.get(i)).minY) / 2;

					canvas.save();

					if (((BitmapSticker2) objects.get(i)).bitmap == null) {
						canvas.restore();
					} else {
						int l = (int) ((BitmapSticker2) objects
								.get(i)).minX;
						int t = (int) ((BitmapSticker2) objects
								.get(i)).minY;
						int r = (int) ((BitmapSticker2) objects
								.get(i)).maxX;
						int b = (int) ((BitmapSticker2) objects
								.get(i)).maxY;

						Rect rect = new Rect(l, t, r, b);

						canvas.translate(cx, cy);
						canvas.rotate((180.0f * ((BitmapSticker2) objects
								.get(i)).angle) / (float) Math.PI);
						canvas.translate(-cx, -cy);

						canvas.drawBitmap(((BitmapSticker2) objects.get(i)).bitmap, null,
								rect,
								((BitmapSticker2) objects
										.get(i)).paint);

						canvas.restore();

					}
				} else if (objects.get(i) instanceof TextSticker2) {
					// The right edge is recomputed from the measured text on every frame, so
					// findObjectAt hit-tests the text's current width.
					float cx = (float) (((TextSticker2) objects.get(i)).maxX + ((TextSticker2) objects
							.get(i)).minX) / 2;
					float cy = (float) (((TextSticker2) objects.get(i)).maxY + ((TextSticker2) objects
							.get(i)).minY) / 2;

					canvas.save();
					((TextSticker2) objects.get(i)).paint
							.setColor(((TextSticker2) objects.get(i)).color);
					((TextSticker2) objects.get(i)).maxX = ((TextSticker2) objects
							.get(i)).minX
							+ ((TextSticker2) objects
									.get(i)).paint
									.measureText(((TextSticker2) objects
											.get(i)).text);
					canvas.translate(cx, cy);
					canvas.rotate((180.0f * ((TextSticker2) objects.get(i)).angle) / (float) Math.PI);
					canvas.translate(-cx, -cy);

					// Text starts at minX, with maxY as the baseline.
					canvas.drawText(((TextSticker2) objects.get(i)).text, ((TextSticker2) objects
							.get(i)).minX, ((TextSticker2) objects.get(i)).maxY,
							((TextSticker2) objects.get(i)).paint);
					canvas.restore();
				}
			} catch (Exception e) {
				Log.v("KM", "Error drawing");
			}
		}
		
		
		// Finished strokes draw in completion order, then the stroke in progress above them.
		for (DrawingObject t : activeTools) {
			t.draw(canvas);
		}
		if (currentTool != null)
			currentTool.draw(canvas);

		canvas.drawPath(brushPath, brushPaint);

		// On by default, so touch markers appear whenever the tracker reports a touch down.
		if (showTouchPoints)
			drawTouchPoints(canvas);
	}

	private void drawTouchPoints(Canvas canvas) {
		if (touchTracker.isDown) {
			debugPaint.setColor(Color.GREEN);
			debugPaint.setStrokeWidth(1.0f);
			debugPaint.setStyle(Paint.Style.STROKE);
			debugPaint.setAntiAlias(true);

			float[] xp = touchTracker.xs;
			float[] yp = touchTracker.ys;
			float[] rad = touchTracker.pressures;
			// At most two touches are marked; the radius is pressure * 40, so a pressure of 0.5
			// gives a 20 px circle.
			int count = Math.min(touchTracker.numPoints, 2);
			final float radScale = 2;
			for (int i = 0; i < count; i++) {
				canvas.drawCircle(xp[i], yp[i], rad[i] * radScale * 20.0f, debugPaint);
			}

			// With two fingers down, a line joins them as a visual guide for pinch and rotate
			// gestures.
			if (count == 2) {
				debugPaint.setStrokeWidth(2.0f);
				canvas.drawLine(xp[0], yp[0], xp[1], yp[1], debugPaint);
			}

		}
	}

	/**
	 * In free-hand mode every event is consumed and starts, extends or ends a stroke; otherwise
	 * the event goes to the sticker gesture handler. getAction carries pointer-index bits, so
	 * secondary-pointer events match none of these cases.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean processed = false;
		if (freeHandMode) {
			processed = true;
			final int action = event.getAction();
			switch (action) {
			// Each stroke gets a fresh tool instance chosen by `toolId`; an id that matches no
			// branch leaves `currentTool` null, so the gesture draws nothing.
			case MotionEvent.ACTION_DOWN:
				if (toolId == R.id.tool_brush) {
					currentTool = new FreeHandTool();
					currentTool.setColor(toolColor);
					currentTool.setStrokeWidth((float) brushSize);
					currentTool.onTouch(event);

				} else if (toolId == R.id.tool_circle) {
					currentTool = new CurveDrawingTool();
					currentTool.setColor(toolColor);
					currentTool.setStrokeWidth((float) brushSize);
					currentTool.onTouch(event);
					
				} else if (toolId == R.id.tool_pencil) {
					currentTool = new PencilTool();
					currentTool.setColor(toolColor);
					currentTool.setStrokeWidth((float) brushSize);
					currentTool.onTouch(event);
					
				} else if (toolId == R.id.tool_hexagon) {

					currentTool = new ArcTool();
					currentTool.setColor(toolColor);
					currentTool.setStrokeWidth((float) brushSize);
					currentTool.onTouch(event);
					
				} else if (toolId == R.id.tool_grid) {
					// Grid and this eraser are built with the view size.
					currentTool = new GridTool(getWidth(), getHeight());
					currentTool.setColor(toolColor);
					currentTool.setStrokeWidth((float) brushSize);
					currentTool.onTouch(event);
					
				} else if (toolId == R.id.tool_erase) {
					currentTool = new EraserTool2(getWidth(), getHeight());
					currentTool.setColor(toolColor);
					currentTool.setStrokeWidth((float) brushSize);
					currentTool.onTouch(event);
					
				} else if (toolId == R.id.tool_eraser) {
					// Only this eraser receives `toolScale`; the blur, neon, brush-stroke, second
					// blur and marker tools receive `fillColor` instead.
					currentTool = new EraserTool();
					currentTool.setColor(toolColor);
					currentTool.setStrokeWidth((float) brushSize);
					currentTool.setScale(toolScale);
					currentTool.onTouch(event);
					
				} else if (toolId == R.id.tool_oval) {
					currentTool = new CircleTool();
					currentTool.setColor(toolColor);
					currentTool.setStrokeWidth((float) brushSize);
					currentTool.onTouch(event);
					
				} else if (toolId == R.id.tool_arrow) {
					currentTool = new ArrowDrawingTool();
					currentTool.setColor(toolColor);
					currentTool.setStrokeWidth((float) brushSize);
					currentTool.onTouch(event);
					
				} else if (toolId == R.id.tool_highlighter) {
					currentTool = new HighlighterTool();
					currentTool.setColor(toolColor);
					currentTool.setStrokeWidth((float) brushSize);
					currentTool.onTouch(event);
					
				} else if (toolId == R.id.tool_chalk) {
					currentTool = new ChalkTool();
					currentTool.setColor(toolColor);
					currentTool.setStrokeWidth((float) brushSize);
					currentTool.onTouch(event);
					
				} else if (toolId == R.id.tool_crayon) {
					currentTool = new CrayonTool();
					currentTool.setColor(toolColor);
					currentTool.setStrokeWidth((float) brushSize);
					currentTool.onTouch(event);
					
				} else if (toolId == R.id.tool_hearts) {
					currentTool = new HeartDrawingTool();
					currentTool.setColor(toolColor);
					currentTool.setStrokeWidth((float) brushSize);
					currentTool.onTouch(event);
					
				} else if (toolId == R.id.tool_blur) {
					currentTool = new BlurTool();
					currentTool.setColor(toolColor);
					currentTool.setStrokeWidth((float) brushSize);
					currentTool.setFillColor(fillColor);
					currentTool.onTouch(event);
					
				} else if (toolId == R.id.tool_neon) {
					currentTool = new NeonDrawingTool();
					currentTool.setColor(toolColor);
					currentTool.setStrokeWidth((float) brushSize);
					currentTool.setFillColor(fillColor);
					currentTool.onTouch(event);
					
				} else if (toolId == R.id.tool_brush_stroke) {
					currentTool = new BrushStrokeTool();
					currentTool.setColor(toolColor);
					currentTool.setStrokeWidth((float) brushSize);
					currentTool.setFillColor(fillColor);
					currentTool.onTouch(event);
					
				} else if (toolId == R.id.tool_blur2) {
					currentTool = new BlurTool2();
					currentTool.setColor(toolColor);
					currentTool.setStrokeWidth((float) brushSize);
					currentTool.setFillColor(fillColor);
					currentTool.onTouch(event);
					
				} else if (toolId == R.id.tool_marker) {
					// The marker tool is the only one given the context, and it also gets a round
					// stroke cap.
					currentTool = new MarkerTool(context);
					currentTool.setColor(toolColor);
					currentTool.setStrokeWidth((float) brushSize);
					currentTool.setFillColor(fillColor);
					currentTool.setStrokeCap(Paint.Cap.ROUND);
					currentTool.onTouch(event);
				}

				break;

			case MotionEvent.ACTION_MOVE:
				if (currentTool != null)
					currentTool.onTouch(event);
				break;

			// The stroke is added to `activeTools` before it sees the up event, and `currentTool`
			// is cleared so the next ACTION_DOWN starts a new one.
			case MotionEvent.ACTION_UP:
				if (currentTool != null) {
					activeTools.add(currentTool);
					currentTool.onTouch(event);
					currentTool = null;
				}
				break;
			}

			// Redraws after every event so the stroke in progress follows the finger.
			invalidate();

		} else {
			// The result tells the framework whether the handler used the event.
			processed = touchHandler.onTouchEvent(event);
		}

		return processed;
	}

	/**
	 * Searches from the top of the list down, first among text and BitmapSticker2 objects, because
	 * those are drawn above image stickers, and returns the first hit. Hits are tested on the
	 * unrotated bounds box, so a rotated sticker is hit through its axis-aligned box.
	 */
	@Override
	public final Object findObjectAt(TouchPoint touch) {
		float x = touch.x;
		float y = touch.y;
		int size = objects.size();
		Object o = null;
		for (int i = size - 1; i >= 0; i--) {
			o = objects.get(i);
			if (o instanceof TextSticker2) {
				TextSticker2 sticker = (TextSticker2) o;
				if (x >= sticker.minX
						&& x <= sticker.maxX
						&& y >= sticker.minY
						&& y <= sticker.maxY)
					return o;
			} else if ((o instanceof BitmapSticker2)) {
				BitmapSticker2 sticker2 = (BitmapSticker2) o;
				if (x >= sticker2.minX
						&& x <= sticker2.maxX
						&& y >= sticker2.minY
						&& y <= sticker2.maxY)
					return o;
			}
		}
		for (int i = size - 1; i >= 0; i--) {
			o = objects.get(i);
			if (o instanceof ImageSticker) {
				ImageSticker ap = (ImageSticker) o;
				boolean over = false;
				// A clipped ImageSticker is hit only inside its boundRect, tested with truncated
				// integer coordinates.
				if (ap.clipToBounds)
					over = ap.boundRect.contains((int) x, (int) y);
				else
					over = (x >= ap.minX
							&& x <= ap.maxX
							&& y >= ap.minY && y <= ap.maxY);
				if (over)
					break;
			}
			// Reset so that the method returns null when no ImageSticker is hit, and not the last
			// object it looked at.
			o = null;
		}

		return o;

	}

	/**
	 * Moving the object to the end draws it on top within its pass and makes findObjectAt find it
	 * first; the touch is recorded and the view redrawn even when nothing was selected.
	 */
	@Override
	public final void selectObject(Object o, TouchPoint touch) {
		touchTracker.set(touch);
		if (o != null) {
			objects.remove(o);
			objects.add(o);
		}
		invalidate();
	}

	/**
	 * Fills params with the sticker's current transform as the gesture's starting point. The
	 * uniform scale is the mean of both axes, so scaleX 1.2 and scaleY 0.8 give 1.0. Any object
	 * that is neither TextSticker2 nor BitmapSticker2 is cast to ImageSticker.
	 */
	@Override
	public final void getPositionAndScale(Object o, TransformParams params) {
		if (o instanceof TextSticker2) {
			TextSticker2 sticker = (TextSticker2) o;
			params.set(sticker.centerX, sticker.centerY, (editFlags & 2) == 0, (sticker.scaleX + sticker.scaleY) / 2, (editFlags & 2) != 0, sticker.scaleX,
					sticker.scaleY, (editFlags & 1) != 0, sticker.angle);
		} else if (o instanceof BitmapSticker2) {
			BitmapSticker2 sticker2 = (BitmapSticker2) o;
			params.set(sticker2.centerX, sticker2.centerY, (editFlags & 2) == 0, (sticker2.scaleX + sticker2.scaleY) / 2,
					(editFlags & 2) != 0, sticker2.scaleX, sticker2.scaleY, (editFlags & 1) != 0, sticker2.angle);
		} else {
			ImageSticker ap = (ImageSticker) o;
			// Set up the parameters as if at the center of the image.
			params.set(ap.centerX, ap.centerY, (editFlags & 2) == 0, (ap.scaleX + ap.scaleY) / 2,
					(editFlags & 2) != 0, ap.scaleX, ap.scaleY, (editFlags & 1) != 0, ap.angle);
		}
	}

	/**
	 * Applies the gesture's transform. BitmapSticker2 and ImageSticker use bit 2 of their own
	 * flags to pick per-axis or uniform scale, and text stickers take the whole params. The view
	 * redraws only when setPos accepts the change, and that result goes back to the handler.
	 */
	@Override
	public final boolean setPositionAndScale(Object o, TransformParams params, TouchPoint touch) {
		touchTracker.set(touch);

		boolean suc = false;
		if (o instanceof BitmapSticker2) {
			BitmapSticker2 sticker2 = (BitmapSticker2) o;
			suc = sticker2.setPos(params.xOff,
					params.yOff, (sticker2.flags & 2) != 0 ? params.getScaleX()
					: params.getScale(), (sticker2.flags &
							2) != 0 ? params
					.getScaleY() : params.getScale(),
							params.getAngle());
		} else if (o instanceof ImageSticker) {
			ImageSticker ap = (ImageSticker) o;
			suc = ap.setPos(params.xOff,
					params.yOff, (ap.flags & 2) != 0 ? params.getScaleX()
					: params.getScale(), (ap.flags &
							2) != 0 ? params.getScaleY()
					: params.getScale(),
							params.getAngle());
		} else {
			TextSticker2 sticker = (TextSticker2) o;
			suc = sticker.setPos(params);
		}

		if (suc) {
			invalidate();
		}
		return suc;
	}

	public void setFrame(Bitmap frame) {
	}

	/**
	 * Does not invalidate, so the new texture shows on the next redraw.
	 */
	public void setTexture(Bitmap texture) {
		this.texture = texture;
	}

	@Override
	public final void onObjectTapped(Object x, TouchPoint touch) {
		tapListener.onTap(x, touch);
	}

	/**
	 * True routes touches to drawing tools; false routes them to sticker editing.
	 */
	public void setFreHandDrawMode(boolean freeHandDraw) {
		freeHandMode = freeHandDraw;
	}

	/**
	 * Sets the width of `brushPaint` and of each tool created on later ACTION_DOWN events.
	 */
	public void setBrushSize(int brushSize) {
		this.brushSize = brushSize;
		brushPaint.setStrokeWidth(this.brushSize);
		invalidate();
	}

	public void setDrawColor(int color) {
		this.drawColor = color;
		brushPaint.setColor(this.drawColor);
		invalidate();
	}

	ArrayList<DrawingObject> strokes;
	/**
	 * Finished strokes, drawn in order on every frame after the stickers.
	 */
	List<DrawingObject> activeTools = new ArrayList<DrawingObject>();

	/**
	 * Takes a DrawingObject as a template: its colour, width, scale, fill and id are copied, then
	 * `currentTool` is cleared. Real tool instances are created per gesture in onTouchEvent from
	 * these values; a non-DrawingObject argument fails the cast.
	 */
	public void setDrawingObject(Object tool) {
		currentTool = (DrawingObject) tool;
		
		toolColor = currentTool.getColor();
		brushSize = currentTool.getStrokeWidth();
		toolScale = currentTool.getScale();
		fillColor = currentTool.getFillColor();
		toolId = currentTool.getToolId();
		currentTool = null;
		
	}
}
