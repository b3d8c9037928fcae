/*
 * Composes a photo collage on one Android view: a centered background bitmap, grid blocks
 * (StickerItem) that can be resized by their corners or dropped on each other to swap pictures,
 * floating label and bitmap stickers, and finger-drawn strokes from a family of drawing tools. A
 * touch goes down one of three paths. With free-hand mode on, it feeds the current drawing tool.
 * Otherwise it drives corner resizing and drop swapping, and anything left over goes to the
 * GestureHandler built with this view as its StickerListener, whose callbacks find, render and
 * transform the touched sticker. onDraw stacks a clipped texture, content scaled by scaleFactor,
 * unscaled strokes and selection handles. setDrawingObject must run before drawing to choose the
 * tool, and setOnLongClickListener before any press.
 */
package com.dorvetor.fotogrids.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.dorvetor.fotogrids.R;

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
import unnamed.GestureHandler;
import unnamed.StickerListener;
import unnamed.StickerSelection;
import unnamed.StickerItem;
import unnamed.BitmapSticker;
import unnamed.StickerRenderer;
import unnamed.LongClickListener;
import unnamed.LabelSticker;

@SuppressLint("NewApi") public class StickerView
    extends View
    implements StickerListener
{
	private Context context;
	private Bitmap bitmap;
	private BitmapDrawable texture;
	/**
	 * Grid blocks, drawn in list order so later blocks paint over earlier ones; findStickerAt
	 * searches them from the end so the topmost wins.
	 */
	public ArrayList<StickerItem> stickerItems;
	/**
	 * Floating stickers: onDraw treats each entry that is not a LabelSticker as a BitmapSticker.
	 */
	public ArrayList<Object> stickerObjects;
	private ArrayList<Object> layers;
	private GestureHandler gestureHandler;
	private LongClickListener longClickListener;
	/**
	 * Copy of the latest selection from the gesture callbacks; its touch points are drawn as
	 * handles while hasSelection is set.
	 */
	private StickerSelection selection;
	/**
	 * Block last moved through transformSticker; on ACTION_UP its picture is swapped with the
	 * block under the finger.
	 */
	private StickerItem pendingItem;
	private boolean showHandles;
	/**
	 * Bit 1 feeds the handle flag and bit 2 the rect and keep-scale flags in renderSticker.
	 */
	private int renderFlags;
	private Paint handlePaint;
	/**
	 * Corner grabbed on ACTION_DOWN; resize moves shift it by the finger delta.
	 */
	private ControlPoint activeControlPoint;
	/**
	 * Previous finger position, used to turn each ACTION_MOVE into a delta for the grabbed corner.
	 */
	private int lastX;
	private int lastY;
	/**
	 * Block last pressed or long-pressed; only its four corners are hit-tested for resizing.
	 */
	private StickerItem selectedItem;
	private boolean resizeMode;
	public ArrayList<DrawingObject> drawingHistory;

	/**
	 * Last padding applied; setBlockPadding shifts blocks only by the difference from it.
	 */
	public int blockPadding;
	public int cornerAngle;
	/**
	 * Finished strokes, redrawn in order each frame above the scaled content.
	 */
	public List<DrawingObject> completedDrawings;
	private DrawingObject currentDrawing;
	private boolean freeHandMode;
	private Path path;
	/**
	 * Resource id naming the chosen tool, copied by setDrawingObject and matched on ACTION_DOWN.
	 */
	private int drawingType;
	private int drawColor;
	private Paint drawPaint;
	private int brushSize;

	/**
	 * Tool parameters taken from the template in setDrawingObject and handed to each new tool.
	 */
	private int drawingIntensity;
	private int drawingColor;
	private float drawingValue;

	/**
	 * Everything onDraw paints is clipped to this rect, texture included.
	 */
	private RectF frameClipRect;
	/**
	 * Smallest width and height a block may reach during corner resizing.
	 */
	private float minWidth;
	private float minHeight;
	/**
	 * Zoom applied around the view center to the background, blocks and stickers, but not to
	 * strokes or handles.
	 */
	private float scaleFactor;

	// ============================================================================================
	//                                     CONSTRUCTORS
	// ============================================================================================

	public StickerView(Context context)
	{
		// Chains to the two-argument constructor, which chains to the three-argument one where all
		// fields are set; only this form also sets a black background.
		this(context, (AttributeSet) null);
		this.context = context;
		// setLayerType exists only from API 11, hence the version check, repeated in each
		// constructor.
		if (Build.VERSION.SDK_INT >= 11) {
			setLayerType(View.LAYER_TYPE_SOFTWARE, (Paint) null);
		}
		setBackgroundColor(Color.BLACK);
	}

	public StickerView(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
		this.context = context;
		if (Build.VERSION.SDK_INT >= 11) {
			setLayerType(View.LAYER_TYPE_SOFTWARE, (Paint) null);
		}
	}

	public StickerView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);

		this.stickerItems = new ArrayList<StickerItem>();
		this.stickerObjects = new ArrayList<Object>();
		this.layers = new ArrayList<Object>();
		this.gestureHandler = new GestureHandler(this);
		this.selection = new StickerSelection();
		this.showHandles = true;
		// With only bit 1 set, renderSticker passes keepScale true, drawRect false and drawHandle
		// true.
		this.renderFlags = 1;
		this.handlePaint = new Paint();
		this.resizeMode = false;
		this.drawingHistory = new ArrayList<DrawingObject>();

		this.completedDrawings = new ArrayList<DrawingObject>();
		this.path = new Path();
		this.drawColor = 0xffffffff;
		this.brushSize = 10;

		this.frameClipRect = new RectF();
		this.minWidth = 50f;
		this.minHeight = 50f;
		this.scaleFactor = 1.0f;

		this.context = context;

		if (Build.VERSION.SDK_INT >= 11) {
			setLayerType(View.LAYER_TYPE_SOFTWARE, (Paint) null);
		}

		// Round joins and caps give the path stroke rounded ends and corners.
		drawPaint = new Paint();
		drawPaint.setStrokeWidth(brushSize);
		drawPaint.setAntiAlias(true);
		drawPaint.setDither(true);
		drawPaint.setStyle(Paint.Style.STROKE);
		drawPaint.setStrokeJoin(Paint.Join.ROUND);
		drawPaint.setStrokeCap(Paint.Cap.ROUND);
		drawPaint.setColor(drawColor);
	}

	public final void addObject(Object object)
	{
		this.stickerObjects.add(object);
	}

	public final void addStickerItem(StickerItem stickerItem)
	{
		this.stickerItems.add(stickerItem);
	}

	/**
	 * Scales the bitmap to cover its block: start with the width ratio, and if that leaves the
	 * picture shorter than the box, use the height ratio. Example: bounds 100x200 with a 100x100
	 * bitmap gives ratio 1, height 100 < 200, so the scale becomes 2. It then marks the item dirty
	 * and places it at the bounds' center.
	 */
	private static void fitItem(Resources resources, StickerItem stickerItem)
	{
		RectF rectF = stickerItem.bounds;
		float imgWidth = (float) stickerItem.bitmap.getWidth();
		float imgHeight = (float) stickerItem.bitmap.getHeight();
		float width = rectF.width() / imgWidth;
		float height = rectF.height();
		if ((imgHeight * width) < height) {
			width = rectF.height() / imgHeight;
		}
		stickerItem.dirty = true;
		stickerItem.place(resources, rectF.centerX(), rectF.centerY(), width);
	}

	public final void clearItemSelection()
	{
		Iterator<StickerItem> iterator = this.stickerItems.iterator();
		while (iterator.hasNext())
			iterator.next().selected = false;
	}

	/**
	 * Same cover scale as fitItem, but places the last block at the given left and top.
	 * stickerItems must not be empty.
	 */
	public final void placeLastItem(Context context, float left, float top)
	{
		Resources resources = context.getResources();
		int size = this.stickerItems.size();
		if (this.stickerItems.get(size - 1) instanceof StickerItem) {
			RectF rectF = this.stickerItems.get(size - 1).bounds;

			float imgWidth = this.stickerItems.get(size - 1).bitmap.getWidth();
			float imgHeight = this.stickerItems.get(size - 1).bitmap.getHeight();

			float width = rectF.width() / imgWidth;
			float height = rectF.height();

			if ((imgHeight * width) < height) {
				width = rectF.height() / imgHeight;
			}

			this.stickerItems.get(size - 1).place(resources, left, top, width);

		}
	}

	/**
	 * Places the last floating sticker at location[0], location[1] with scale 1; stickerObjects
	 * must not be empty and location needs two entries.
	 */
	public final void placeLastBitmapSticker(Context context, boolean isSticker, int[] location)
	{
		Resources resources = context.getResources();
		int size = this.stickerObjects.size();
		if (this.stickerObjects.get(size - 1) instanceof BitmapSticker) {
			((BitmapSticker) this.stickerObjects.get(size - 1)).place(resources, location[0], location[1], 1.0f);
		}
	}

	/**
	 * Feeds the renderer the sticker's position, mean of its two scales, per-axis scales and
	 * angle. keepScale and drawRect are always opposite. Example: flags 1 give true, false, true;
	 * flags 3 give false, true, true.
	 */
	@Override
	public final void renderSticker(Object object, StickerRenderer stickerRenderer)
	{
		boolean keepScale = (this.renderFlags & 2) == 0;
		boolean drawRect = (this.renderFlags & 2) != 0;
		boolean drawHandle = (this.renderFlags & 1) != 0;

		if (object instanceof LabelSticker) {
			LabelSticker label = (LabelSticker) object;
			stickerRenderer.render(label.x, label.y, keepScale, (label.scaleX + label.scaleY) / 2.0f, drawRect, label.scaleX,
					label.scaleY, drawHandle, label.rotation);
		}
		else if (object instanceof BitmapSticker) {
			BitmapSticker bitmapSticker = (BitmapSticker) object;
			stickerRenderer.render(bitmapSticker.getX(), bitmapSticker.getY(), keepScale,
					(bitmapSticker.getPivotStart() + bitmapSticker.getPivotEnd()) / 2.0f, drawRect,
					bitmapSticker.getPivotStart(), bitmapSticker.getPivotEnd(), drawHandle, bitmapSticker.getAngle());
		}
		else if (object instanceof StickerItem) {
			StickerItem stickerItem = (StickerItem) object;
			stickerRenderer.render(stickerItem.getX(), stickerItem.getY(), keepScale,
					(stickerItem.getPivotStart() + stickerItem.getPivotEnd()) / 2.0f, drawRect,
					stickerItem.getPivotStart(), stickerItem.getPivotEnd(), drawHandle, stickerItem.getAngle());
		}
	}

	/**
	 * Copies the selection, applies the renderer's new placement to the sticker by its type, and
	 * redraws whatever the outcome.
	 */
	@Override
	public final boolean transformSticker(Object object, StickerRenderer stickerRenderer,
			StickerSelection stickerSelection)
	{
		this.selection.copyFrom(stickerSelection);
		boolean result = false;
		float width = 0;
		float height = 0;
		if (object instanceof LabelSticker) {
			LabelSticker label = (LabelSticker) object;
			float x = stickerRenderer.touchX;
			float y = stickerRenderer.touchY;
			float scaleX = stickerRenderer.getScaleX();
			float scaleY = stickerRenderer.getScaleX();
			float rotation = stickerRenderer.getRotation();
			float posX = width * scaleX;
			float posY = height * scaleY;
			float minX = x - posX;
			float minY = y - posY;
			float maxX = x + posX;
			float maxY = y + posY;
			if (!(minX > -100) && !(maxX < 100) && !(minY > -100) && !(maxY < 100)) {
				label.x = x;
				label.y = y;
				label.scaleX = scaleX;
				label.scaleY = scaleY;
				label.rotation = rotation;
				label.left = minX;
				label.top = minY;
				float changeScale = scaleX == 0 ? scaleY == 0 ? 1.0f : scaleY : scaleX;
				Paint localPaint = null;
				localPaint.setTextSize(changeScale * 0.0f);
				label.right = label.left + localPaint.measureText(null);
				label.bottom = maxY;
				result = true;
			}
			else {
				result = false;
			}
		}

		else if (object instanceof StickerItem) {
			// Remembering the block lets the next ACTION_UP swap its picture with the block it was
			// dropped on.
			this.pendingItem = (StickerItem) object;
			result = this.pendingItem.transform(stickerRenderer);
		}
		else if (object instanceof BitmapSticker) {
			BitmapSticker bitmapSticker = (BitmapSticker) object;
			result = bitmapSticker.transform(stickerRenderer);
		}

		invalidate();
		return result;
	}

	/**
	 * The previous bitmap is recycled before the new one is stored, so callers must not keep using
	 * it or pass it back in.
	 */
	public void setBitmap(Bitmap bitmap)
	{
		if (this.bitmap != null) {
			this.bitmap.recycle();
			this.bitmap = null;
			System.gc();
		}
		this.bitmap = bitmap;
		invalidate();
	}

	/**
	 * Drops the blocks and recycles the background bitmap. stickerItems becomes null only if it
	 * held items.
	 */
	@Override
	protected void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();
		if (this.stickerItems.size() > 0) {
			BitmapSticker item = this.stickerItems.get(0);
			if (item.bitmap != null) {
				item.bitmap = null;
				System.gc();
			}
			this.stickerItems.clear();
			this.stickerItems = null;
		}
		if (this.bitmap != null) {
			this.bitmap.recycle();
			this.bitmap = null;
		}
		System.gc();
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);

		// Outer save pairs with the final restore, so the frame clip covers every layer below.
		canvas.save();
		canvas.clipRect(this.frameClipRect);
		BitmapDrawable bitmapDrawable = this.texture;
		if (bitmapDrawable != null) {
			bitmapDrawable.draw(canvas);
		}
		ArrayList<StickerItem> stickerItems;
		int i;

		// Inner save scopes the zoom, which is undone before strokes and handles are drawn.
		canvas.save();

		canvas.scale(this.scaleFactor, this.scaleFactor, canvas.getWidth() / 2, canvas.getHeight() / 2);

		if (this.bitmap != null) {
			// Centers the bitmap with integer halves. Example: view 1080 wide, bitmap 800 wide
			// gives x = 540 - 400 = 140 before zoom.
			canvas.drawBitmap(this.bitmap, (getWidth() / 2 - this.bitmap.getWidth() / 2),
					(getHeight() / 2 - this.bitmap.getHeight() / 2), null);
		}

		i = 0;
		stickerItems = this.stickerItems;
		int size = stickerItems.size();
		// Blocks are painted before floating stickers, so stickers always sit on top.
		while (i < size) {
			stickerItems.get(i).draw(canvas);
			++i;
		}

		for (int index = 0; index < this.stickerObjects.size(); index++) {
			if (this.stickerObjects.get(index) instanceof LabelSticker) {
				LabelSticker label = (LabelSticker) this.stickerObjects.get(index);
				canvas.save();
				float x = (label.right + label.left) / 2f;
				float y = (label.bottom + label.top) / 2f;
				Paint paint = null;
				paint.setColor(0);
				label.right = label.left + paint.measureText(null);
				// Rotates about the label's center; rotation is in radians, so π/2 becomes 90
				// degrees.
				canvas.translate(x, y);
				canvas.rotate((label.rotation * 180) / (float) Math.PI);
				canvas.translate(-x, -y);
				canvas.drawText(null, label.left, label.bottom, paint);
				canvas.restore();
			}
			else {
				BitmapSticker bitmapSticker = (BitmapSticker) this.stickerObjects.get(index);
				bitmapSticker.draw(canvas);
			}

		}

		canvas.restore();

		// Drawn after the zoom restore, so strokes stay in view coordinates, the same ones their
		// touch events used.
		for (DrawingObject drawingObject : this.completedDrawings) {
			drawingObject.draw(canvas);
		}

		if (this.currentDrawing != null) {
			currentDrawing.draw(canvas);
		}
		canvas.drawPath(this.path, this.drawPaint);

		// Draws a circle per touch point, at most two, with radius pointRadius × 40. Example: 0.5
		// gives 20 px. A line joins the points when there are two.
		if (this.showHandles && this.selection.hasSelection) {
			this.handlePaint.setColor(0xff00ff00);
			this.handlePaint.setStrokeWidth(1.0f);
			this.handlePaint.setStyle(Paint.Style.STROKE);
			this.handlePaint.setAntiAlias(true);
			float[] pointX = this.selection.pointX;
			float[] pointY = this.selection.pointY;
			float[] pointR = this.selection.pointRadius;
			int pointCount = Math.min(this.selection.pointCount, 2);
			for (i = 0; i < pointCount; i++) {
				canvas.drawCircle(pointX[i], pointY[i], (pointR[i] * 20.0f) * 2, this.handlePaint);
			}
			if (pointCount == 2) {
				this.handlePaint.setStrokeWidth(2.0f);
				canvas.drawLine(pointX[0], pointY[0], pointX[1], pointY[1], this.handlePaint);
			}
		}
		canvas.restore();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev)
	{
		// In free-hand mode every event is consumed here and the gesture handler never sees it.
		// getAction is compared unmasked, so secondary-pointer events match no case and only
		// trigger a redraw.
		if (this.freeHandMode == true) {
			switch (ev.getAction()) {
				case MotionEvent.ACTION_DOWN:
					// Each ACTION_DOWN builds a fresh tool for drawingType with the stored color
					// and size. Some tools also take intensity or value, and the grid and finger
					// tools take the view size. An id with no match leaves currentDrawing null, so
					// later moves are ignored.
					if (this.drawingType == R.id.brush) {
						this.currentDrawing = new FreeHandTool();
						currentDrawing.setColor(drawingColor);
						currentDrawing.setSize(brushSize);
						currentDrawing.onTouch(ev);
					}
					else if (this.drawingType == R.id.line) {
						this.currentDrawing = new CurveDrawingTool();
						currentDrawing.setColor(drawingColor);
						currentDrawing.setSize(brushSize);
						currentDrawing.onTouch(ev);
					}
					else if (this.drawingType == R.id.pencil) {
						this.currentDrawing = new PencilTool();
						currentDrawing.setColor(drawingColor);
						currentDrawing.setSize(brushSize);
						currentDrawing.onTouch(ev);
					}
					else if (this.drawingType == R.id.fan) {
						this.currentDrawing = new ArcTool();
						currentDrawing.setColor(drawingColor);
						currentDrawing.setSize(brushSize);
						currentDrawing.onTouch(ev);
					}
					else if (this.drawingType == R.id.grid) {
						this.currentDrawing = new GridTool(getWidth(), getHeight());
						currentDrawing.setColor(drawingColor);
						currentDrawing.setSize(brushSize);
						currentDrawing.onTouch(ev);
					}
					else if (this.drawingType == R.id.finger) {
						this.currentDrawing = new EraserTool2(getWidth(), getHeight());
						this.currentDrawing.setColor(drawingColor);
						this.currentDrawing.setSize(brushSize);
						this.currentDrawing.onTouch(ev);
					}
					else if (this.drawingType == R.id.eraser) {
						this.currentDrawing = new EraserTool();
						currentDrawing.setColor(drawingColor);
						currentDrawing.setSize(brushSize);
						currentDrawing.setValue(drawingValue);
						currentDrawing.onTouch(ev);
					}
					else if (this.drawingType == R.id.circle) {
						this.currentDrawing = new CircleTool();
						currentDrawing.setColor(drawingColor);
						currentDrawing.setSize(brushSize);
						currentDrawing.onTouch(ev);
					}
					else if (this.drawingType == R.id.arrow) {
						this.currentDrawing = new ArrowDrawingTool();
						currentDrawing.setColor(drawingColor);
						currentDrawing.setSize(brushSize);
						currentDrawing.onTouch(ev);
					}

					else if (this.drawingType == R.id.high) {
						this.currentDrawing = new HighlighterTool();
						currentDrawing.setColor(drawingColor);
						currentDrawing.setSize(brushSize);
						currentDrawing.onTouch(ev);
					}

					else if (this.drawingType == R.id.chalk) {
						this.currentDrawing = new ChalkTool();
						currentDrawing.setColor(drawingColor);
						currentDrawing.setSize(brushSize);
						currentDrawing.onTouch(ev);
					}

					else if (this.drawingType == R.id.crayon) {
						this.currentDrawing = new CrayonTool();
						currentDrawing.setColor(drawingColor);
						currentDrawing.setSize(brushSize);
						currentDrawing.onTouch(ev);
					}

					else if (this.drawingType == R.id.curve) {
						this.currentDrawing = new HeartDrawingTool();
						currentDrawing.setColor(drawingColor);
						currentDrawing.setSize(brushSize);
						currentDrawing.onTouch(ev);
					}

					else if (this.drawingType == R.id.snow) {
						this.currentDrawing = new BlurTool();
						currentDrawing.setColor(drawingColor);
						currentDrawing.setSize(brushSize);
						currentDrawing.setIntensity(drawingIntensity);
						currentDrawing.onTouch(ev);
					}

					else if (this.drawingType == R.id.night) {
						this.currentDrawing = new NeonDrawingTool();
						currentDrawing.setColor(drawingColor);
						currentDrawing.setSize(brushSize);
						currentDrawing.setIntensity(drawingIntensity);
						currentDrawing.onTouch(ev);
					}

					else if (this.drawingType == R.id.brushes) {
						this.currentDrawing = new BrushStrokeTool();
						currentDrawing.setColor(drawingColor);
						currentDrawing.setSize(brushSize);
						currentDrawing.setIntensity(drawingIntensity);
						currentDrawing.onTouch(ev);
					}
					else if (this.drawingType == R.id.draw_others) {
						this.currentDrawing = new BlurTool2();
						currentDrawing.setColor(drawingColor);
						currentDrawing.setSize(brushSize);
						currentDrawing.setIntensity(drawingIntensity);
						currentDrawing.onTouch(ev);
					}
					else if (this.drawingType == R.id.motion_me) {
						this.currentDrawing = new MarkerTool(context);
						currentDrawing.setColor(drawingColor);
						currentDrawing.setSize(brushSize);
						currentDrawing.setIntensity(drawingIntensity);
						currentDrawing.setCap(Paint.Cap.ROUND);
						currentDrawing.onTouch(ev);
					}
					break;

				case MotionEvent.ACTION_MOVE:
					if (currentDrawing != null) {
						currentDrawing.onTouch(ev);
					}
					break;

				// The stroke joins completedDrawings before it receives its final UP event, then
				// the current slot is cleared for the next stroke.
				case MotionEvent.ACTION_UP:
					if (currentDrawing != null) {
						completedDrawings.add(currentDrawing);
						currentDrawing.onTouch(ev);
						this.currentDrawing = null;
					}
					break;
			}
			invalidate();
			return true;
		}

		else {
			// Outside free-hand mode, ACTION_DOWN tests the selected block's corners in the order
			// top-left, top-right, bottom-left, bottom-right, and the first hit wins.
			ControlPoint controlPoint = null;
			if (ev.getAction() == MotionEvent.ACTION_DOWN) {
				if (selectedItem != null) {
					if (selectedItem.topLeft.hitTest(ev.getX(), ev.getY())) {
						controlPoint = selectedItem.topLeft;
					}
					else if (selectedItem.topRight.hitTest(ev.getX(), ev.getY())) {
						controlPoint = selectedItem.topRight;
					}
					else if (selectedItem.bottomLeft.hitTest(ev.getX(), ev.getY())) {
						controlPoint = selectedItem.bottomLeft;
					}
					else if (selectedItem.bottomRight.hitTest(ev.getX(), ev.getY())) {
						controlPoint = selectedItem.bottomRight;
					}
				}

				activeControlPoint = controlPoint;
				// A corner hit enters resize mode. A miss leaves it, clears every block's selected
				// flag and reports a press on nothing, which also clears selectedItem.
				if (controlPoint != null) {
					this.resizeMode = true;
				}
				else {
					this.resizeMode = false;
					this.clearItemSelection();
					this.onItemPressed(null, null);
				}
			}
			else {
				if (ev.getAction() == MotionEvent.ACTION_UP) {
					if (this.pendingItem != null) {
						// swap bitmaps with the block the dragged item was dropped on
						StickerItem pendingItem = this.pendingItem;
						// These locals hide the lastX and lastY fields, so resize tracking is
						// untouched.
						int lastX = (int) ev.getX();
						int lastY = (int) ev.getY();
						StickerItem temp;
						for (int i = 0; i < stickerItems.size(); i++) {
							// Finds the first other block containing the drop point, swaps the two
							// bitmaps, and refits each to cover its own bounds.
							if (pendingItem == stickerItems.get(i) || !stickerItems.get(i).bounds.contains(lastX, lastY)) {
								continue;
							}
							temp = stickerItems.get(i);
							Bitmap bm = pendingItem.bitmap;
							pendingItem.bitmap = temp.bitmap;
							fitItem(this.getResources(), pendingItem);
							temp.bitmap = bm;
							fitItem(this.getResources(), temp);
							this.invalidate();
							break;
						}
					}
					// Clearing the field stops a later ACTION_UP from swapping again without a new
					// drag.
					pendingItem = null;
				}
			}

			// While resizing, events are consumed here. ACTION_UP matches no case, so resize mode
			// lasts until an ACTION_DOWN misses every corner.
			if (this.resizeMode == true) {
				switch (ev.getAction()) {
					case MotionEvent.ACTION_DOWN:
						lastX = (int) ev.getX();
						lastY = (int) ev.getY();
						break;

					case MotionEvent.ACTION_MOVE:
						boolean flag2 = false;
						// Moves the corner, then undoes the move if the block now overlaps another
						// block or is under the minimum size. Example: a 100 px wide block dragged
						// 60 px inward would be 40 px < 50, so it moves back 60 px.
						activeControlPoint.moveBy(ev.getX() - lastX, ev.getY() - lastY);
						selectedItem.refresh();

						StickerItem stickerItem = selectedItem;
						for (StickerItem item : stickerItems) {
							if ((stickerItem != item && RectF.intersects(item.bounds, stickerItem.bounds))
									|| stickerItem.bounds.width() < minWidth
									|| stickerItem.bounds.height() < minHeight) {

								flag2 = true;
								break;
							}
						}
						if (flag2 == true) {
							activeControlPoint.moveBy(-(ev.getX() - lastX), -(ev.getY() - lastY));
							selectedItem.refresh();
						}
						// Updated even after an undo, so the next delta is measured from where the
						// finger is now.
						lastX = (int) ev.getX();
						lastY = (int) ev.getY();
						break;
				}
				invalidate();
				return true;
			}
		}
		// Anything not consumed above, such as sticker moves and presses, goes to the gesture
		// handler.
		return this.gestureHandler.handle(ev);
	}

	@Override
	public final void onSelectionChanged(StickerSelection stickerSelection)
	{
		// Keeps a private copy so handle drawing does not depend on the handler's object changing
		// later.
		this.selection.copyFrom(stickerSelection);
		Log.e("lp", "selecte object");
		invalidate();
	}

	/**
	 * Searches floating stickers from last to first, then blocks from last to first, matching the
	 * draw order so the topmost hit wins. Edges count as inside. Returns null when nothing is hit.
	 */
	@Override
	public final Object findStickerAt(StickerSelection stickerSelection)
	{
		Object result = null;

		float x = stickerSelection.touchX;
		float y = stickerSelection.touchY;
		boolean contains;
		int iLabel;
		for (iLabel = stickerObjects.size() - 1; iLabel >= 0; iLabel--) {
			result = stickerObjects.get(iLabel);
			if (result instanceof LabelSticker) {
				LabelSticker label = (LabelSticker) result;
				contains = x >= label.left && x <= label.right && y >= label.top && y <= label.bottom;
				if (contains == true) {
					return result;
				}
			}
			else if (result instanceof BitmapSticker) {
				BitmapSticker bitmapSticker = (BitmapSticker) result;

				Log.e("touch x y  and sticker minx maxx miny maxy", x + " " + y + " " + bitmapSticker.minX + " "
						+ bitmapSticker.maxX + " " + bitmapSticker.minY + " " + bitmapSticker.maxY);

				contains = x >= bitmapSticker.minX && x <= bitmapSticker.maxX && y >= bitmapSticker.minY && y <= bitmapSticker.maxY;
				if (contains == true) {
					return result;
				}
			}
		}
		for (iLabel = stickerItems.size() - 1; iLabel >= 0; iLabel--) {
			result = stickerItems.get(iLabel);
			if (result instanceof StickerItem
					&& ((StickerItem) result).bounds.contains(x, y) == true) {
				return result;
			}
		}
		return null;
	}

	@Override
	public final void onItemLongPressed(Object object, StickerSelection stickerSelection)
	{
		// A long press on a block selects it for corner resizing; any other target clears the
		// selection. The listener must already be set.
		if (object instanceof StickerItem) {
			this.selectedItem = (StickerItem) object;
		}
		else {
			this.selectedItem = null;
		}
		this.longClickListener.onLongClick(object);
	}

	@Override
	public final void onItemPressed(Object object, StickerSelection stickerSelection)
	{
		if (object instanceof StickerItem) {
			this.selectedItem = (StickerItem) object;
		}
		else {
			this.selectedItem = null;
		}

		this.longClickListener.onPress(object);
	}

	/**
	 * Applies only the change in padding. Example: blockPadding 4, new padding 10, item
	 * paddingOffset 2 gives setOffset(8).
	 */
	public void setBlockPadding(int padding)
	{
		int value = padding - this.blockPadding;
		Log.e("pad", value + " " + padding + " " + this.blockPadding);
		for (int iBlock = 0; iBlock < stickerItems.size(); iBlock++) {
			if (stickerItems.get(iBlock) instanceof StickerItem) {
				int offset = stickerItems.get(iBlock).paddingOffset + value;
				stickerItems.get(iBlock).setOffset(offset);
			}
		}
		this.blockPadding = padding;
	}

	public void setLayers(ArrayList<Object> array)
	{
		this.layers = array;
	}

	public void setResizeMode(boolean resizeMode)
	{
		this.resizeMode = resizeMode;
	}

	public void setOnLongClickListener(LongClickListener listener)
	{
		this.longClickListener = listener;

	}

	public void setCornerAngle(int cornerAngle)
	{

		// Shifts each block's cornerOffset by the change in angle, through the same setOffset as
		// padding.
		int deltaAngle = cornerAngle - this.cornerAngle;

		for (int iBlock = 0; iBlock < stickerItems.size(); iBlock++) {
			if (stickerItems.get(iBlock) instanceof StickerItem) {
				int offset = stickerItems.get(iBlock).cornerOffset + deltaAngle;
				stickerItems.get(iBlock).setOffset(offset);
			}
		}
		this.cornerAngle = cornerAngle;

	}

	/**
	 * Routes later touches to the drawing tools when true, and to resize and gesture handling when
	 * false.
	 */
	public void setFreHandDrawMode(boolean freeHandMode)
	{
		this.freeHandMode = freeHandMode;
	}

	public void setTexture(Bitmap bitmap)
	{
		this.texture = new BitmapDrawable(getResources(), bitmap);
		this.texture.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
		if (this.texture != null) {
			// Bounds are the view rect shrunk by 1/scaleFactor about its center. Example: a
			// 1000x800 view at scale 2 gives 250,200 to 750,600. They depend on the current size
			// and scale, so call this after layout and after setScaleFactor.
			RectF rectF = new RectF(0f, 0f, getWidth(), getHeight());
			Matrix matrix = new Matrix();
			matrix.postScale(1.0f / this.scaleFactor, 1.0f / this.scaleFactor, rectF.centerX(), rectF.centerY());
			matrix.mapRect(rectF);
			this.texture.setBounds((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom);
		}
	}

	public void setDrawColor(int drawColor)
	{
		// Affects only the path paint. Drawing tools take drawingColor from setDrawingObject
		// instead.
		this.drawColor = drawColor;
		drawPaint.setColor(this.drawColor);
		invalidate();
	}

	public void setBrushSize(int brushSize)
	{
		// Also becomes the size given to each new drawing tool on ACTION_DOWN.
		this.brushSize = brushSize;
		drawPaint.setStrokeWidth(this.brushSize);
		invalidate();
	}

	public void setFrameClipRect(RectF rectf)
	{
		// Keeps the caller's rect itself, so later edits to it change the clip; no redraw is
		// requested.
		this.frameClipRect = rectf;
	}

	/**
	 * Uses the object only as a template: copies its color, size, value, intensity and type, then
	 * clears currentDrawing so it is neither drawn nor completed. The argument must be a
	 * DrawingObject.
	 */
	public void setDrawingObject(Object obj)
	{
		this.currentDrawing = (DrawingObject) obj;
		drawingColor = this.currentDrawing.getColor();
		brushSize = this.currentDrawing.getSize();
		drawingValue = this.currentDrawing.getValue();
		drawingIntensity = this.currentDrawing.getIntensity();
		drawingType = this.currentDrawing.getType();
		currentDrawing = null;
	}

	public void setScaleFactor(float scale)
	{
		// Neither redraws nor recomputes texture bounds; setTexture has to run again for the
		// texture to follow.
		this.scaleFactor = scale;
	}

}
