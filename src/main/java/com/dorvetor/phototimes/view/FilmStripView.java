/*
 * A custom View that draws a film strip: a centred bitmap, then the strip layers in list order,
 * then the overlays, then an optional frame outline and touch markers. It implements
 * LayerContainer, so the LayerTouchHandler and GestureHandler2 built with this view can call back
 * into hitTest, fillLayerInfo, moveLayer and applyTouchState. In edit mode, onTouchEvent sends a
 * touch that starts inside frameRect to the layer handler, shifted into scrolled content
 * coordinates, and sends other touches to the gesture detector. setFrameRect must be called before
 * touches arrive in edit mode.
 */
package com.dorvetor.phototimes.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import com.dorvetor.phototimes.R;

import unnamed.ViewConstants;
import unnamed.LayerTouchHandler;
import unnamed.LayerContainer;
import unnamed.TouchState2;
import unnamed.GestureHandler2;
import unnamed.FrameLayer;
import unnamed.ShapeLayer;
import unnamed.LayoutInfo;
import unnamed.TextLayer;

@SuppressLint("NewApi")
public class FilmStripView extends View implements LayerContainer{

	/**
	 * Holds the strip layers. onDraw casts every entry to FrameLayer, so only that type may be
	 * stored here.
	 */
	public ArrayList<Object> stripLayers = new ArrayList<Object>();
	/**
	 * Holds the overlays, drawn after and hit-tested before the strip layers. Entries that are not
	 * TextLayer are cast to ShapeLayer when drawn.
	 */
	private ArrayList<Object> overlays = new ArrayList<Object>();
	private FrameLayer selectedLayer;
	/**
	 * Remembers whether the current gesture began on the frame (TOUCH_LAYER) or elsewhere
	 * (TOUCH_BACKGROUND), so later move and up events follow the same path.
	 */
	private int touchTarget;
	private static final int TOUCH_LAYER = 39;
	private static final int TOUCH_BACKGROUND = 38; 
	private Bitmap bitmap;
	private LayerTouchHandler touchHandler = new LayerTouchHandler(this);
	private TouchState2 touchState = new TouchState2();
	private boolean showDebug = true;
	private ArrayList<Object> pendingLayers = new ArrayList<Object>();
	/**
	 * Bit flags read by fillLayerInfo. With the starting value 1, bit 1 is set and bit 2 is clear.
	 */
	private int layerFlags = 1;
	private Paint debugPaint = new Paint();
	/**
	 * The view area inside the padding, set in onSizeChanged and used as the scroll extent.
	 */
	private Rect visibleRect = new Rect();
	private GestureDetector gestureDetector;
	private GestureDetector.OnGestureListener gestureListener = new GestureHandler2(this);
	boolean editMode;
	// 21: vertical scrolling, 22: horizontal scrolling
	public static byte currentMode = 21;
	private Paint strokePaint;
	private Rect frameRect;
	public static Bitmap stripBitmap;
	public static Bitmap rotatedBitmap;
	private Point scrollDimension;

	public FilmStripView(Context context) {
		// Chains to the two-argument constructor and then to the three-argument one, so
		// setLayerType and initView also run at each level of that chain.
		this(context, null);
		if (Build.VERSION.SDK_INT >= 11) {
		    setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
		initView();
	}
	
	public FilmStripView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		if (Build.VERSION.SDK_INT >= 11) {
		    setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
		initView();
	}
	
	public FilmStripView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		if (Build.VERSION.SDK_INT >= 11) {
		    setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
		initView();
	}
	
	public static Point scrollDimensionOf(FilmStripView v) {
		// Returns null until setScrollDimension has been called on that view.
		return v.scrollDimension;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		visibleRect.set(getPaddingLeft(), getPaddingTop(),
				getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
	}

	public void setBitmap(Bitmap bitmap) {
		// Recycles the previous bitmap before storing the new one. Passing the bitmap that is
		// already held recycles it and then stores it again.
		if (this.bitmap != null) {
			this.bitmap.recycle();
			this.bitmap = null;
			System.gc();
		}
		this.bitmap = bitmap;
		invalidate();
	}

	public final void addOverlay(Object o) {
		overlays.add(o);
	}
	
	public final void scaleLastOverlay(Context ctx, boolean warpX, int[] pixel) {
		Resources res = ctx.getResources();
		// With no overlays this index is -1 and get throws, and pixel must hold at least two
		// values.
		int lastIndex = overlays.size() - 1;
		if (overlays.get(lastIndex) instanceof ShapeLayer) {
			((ShapeLayer)overlays.get(lastIndex)).a(res, pixel[0], pixel[1], 1.0f);
		}
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if (bitmap != null) {
			// Integer centring. For example, a 1080-wide view and a 500-wide bitmap give a left
			// edge of 540 - 250 = 290, and a bitmap larger than the view gets a negative offset.
			canvas.drawBitmap(bitmap, (getWidth() / 2) - (bitmap.getWidth() / 2), 
					(getHeight() / 2) - (bitmap.getHeight() / 2), null);
		}

		int layerCount = stripLayers.size();
		for (int i = 0; i < layerCount; ++i) {
			final FrameLayer layer = (FrameLayer) stripLayers.get(i);
			layer.a(canvas);
		}

		for (int i = 0; i < overlays.size(); ++i) {
			if (overlays.get(i) instanceof TextLayer) {
				final TextLayer layer = (TextLayer) overlays.get(i);
				canvas.save();
				float cx = (layer.d + layer.f) / 2.0f;
				float cy = (layer.e + layer.g) / 2.0f;
				final Paint layerPaint = null;
				layerPaint.setColor(0);
				layer.d = layer.f + layerPaint.measureText(null);
				canvas.translate(cx, cy);
				final float degrees = layer.a * 180.0f / 3.1415927f;
				canvas.rotate(degrees);
				canvas.translate(-cx, -cy);
				canvas.drawText(null, layer.f, layer.e, layerPaint);
				canvas.restore();
			}
			else {
				// Every overlay that is not a TextLayer lands here, so any other type in overlays
				// fails this cast.
				final ShapeLayer layer = (ShapeLayer)overlays.get(i);
				layer.a(canvas);
			}
		}

		// frameRect must already be set when this constant holds that value, or drawRect receives
		// null.
		if (ViewConstants.a == 222) {
			canvas.drawRect(frameRect, strokePaint);
		}

		if (showDebug && touchState.k) {
			debugPaint.setColor(Color.GREEN);
			debugPaint.setStrokeWidth(1);
			debugPaint.setStyle(Paint.Style.STROKE);
			debugPaint.setAntiAlias(true);

			final float[] x = touchState.r;
			final float[] y = touchState.t;
			final float[] s = touchState.p;

			// Draws at most two markers, each a circle with radius s[i] * 40 at (x[i], y[i]), and
			// joins them with a line when there are two.
			final int min = Math.min(touchState.m, 2);
			for (int i = 0; i < min; ++i)
				canvas.drawCircle(x[i], y[i], s[i] * 20.0f * 2.0f,
						debugPaint);

			if (min == 2) {
				debugPaint.setStrokeWidth(2);
				canvas.drawLine(x[0], y[0], x[1], y[1], debugPaint);
			}
		}
	}

	@Override
	public final Object hitTest(TouchState2 state) {
		final float x = state.q;
		final float y = state.s;

		Object hit = null;
		int layersCount = stripLayers.size();

		// Walks the overlays from last to first, so the overlay drawn on top wins. If overlays A
		// and B both contain the point, B is returned.
		for (int i = overlays.size() - 1; i >= 0; --i) {
			final Object obj = overlays.get(i);
			if (obj instanceof TextLayer) {
				final TextLayer layer = (TextLayer) obj;
				if (x >= layer.f && x <= layer.d && y >= layer.g &&
						y <= layer.e) {
					hit = overlays.get(i);
					return hit;
				}
			}
			else if (obj instanceof ShapeLayer) {
				final ShapeLayer layer = (ShapeLayer) obj;
				if (x >= layer.o && x <= layer.m && y >= layer.p &&
						y <= layer.n) {
					hit = overlays.get(i);
					return hit;
				}
			}

		}

		--layersCount;
		// Strip layers are searched only when no overlay matched, again from top to bottom. If
		// nothing matches, the result is null.
		for (int i = layersCount; i >= 0; --i) {
			Object obj = stripLayers.get(i);
			if (obj instanceof FrameLayer) {
				FrameLayer layer = (FrameLayer)obj;
				if (layer.i.contains(x, y)) {
					hit = stripLayers.get(i);
					break;
				}
			}
		}

		return hit;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		if (editMode) {
			switch (event.getAction())
			{
			case MotionEvent.ACTION_DOWN:
				// The frame test uses raw view coordinates, before the scroll offset is applied.
				if (frameRect.contains((int)event.getX(), (int) event.getY())) {
					touchTarget = TOUCH_LAYER;
					if (currentMode == 21) {
						// Shifts the event into content coordinates. For example, with scrollY
						// 300, a touch at y 100 reaches the handler as y 400, and mode 22 shifts x
						// by scrollX instead.
						event.offsetLocation(0f, (float)getScrollY());
					} else if (currentMode == 22) {
						event.offsetLocation((float)getScrollX(), 0f);
					}
					touchHandler.a(event);
					return true;
				} else {
					touchTarget = TOUCH_BACKGROUND;
					gestureDetector.onTouchEvent(event);
					return true;
				}
			case MotionEvent.ACTION_UP:
				if (touchTarget == TOUCH_LAYER) {
					if (currentMode == 21) {
						event.offsetLocation(0f, (float)getScrollY());
					} else if (currentMode == 22) {
						event.offsetLocation((float)getScrollX(), 0f);
					}
					touchHandler.a(event);
					return true;
				} else if (touchTarget == TOUCH_BACKGROUND) {
					gestureDetector.onTouchEvent(event);
				}
				touchTarget = -1;
				break;
			case MotionEvent.ACTION_MOVE:
				if (touchTarget == TOUCH_LAYER) {
					if (currentMode == 21) {
						event.offsetLocation(0f, (float)getScrollY());
					} else if (currentMode == 22) {
						event.offsetLocation((float)getScrollX(), 0);
					}
					touchHandler.a(event);
					return true;
				} else if (touchTarget == TOUCH_BACKGROUND) {
					gestureDetector.onTouchEvent(event);
				}
				break;
			}

			// Reached for background touches and unmatched actions, because the layer-targeted
			// branches return before it.
			invalidate();
		} else {
			// Outside edit mode, every event goes to the gesture detector and the frame is
			// ignored.
			gestureDetector.onTouchEvent(event);
		}
		return true;
	}

	@Override
	public final void applyTouchState(TouchState2 state) {
		// Redraws after handing the state to touchState, so the debug markers in onDraw track it.
		touchState.a(state);
		invalidate();
	}

	@Override
	public final void fillLayerInfo(Object objectLayer, LayoutInfo layerInfo) {
		if (objectLayer instanceof TextLayer) {
			final TextLayer l = (TextLayer) objectLayer;
			// Bit 2 of layerFlags picks which of the two boolean arguments is true, and bit 1 sets
			// the eighth. With layerFlags 1 this passes true, false, true, and the fourth argument
			// is the mean of the two values that follow it.
			layerInfo.a(l.b, l.c, (layerFlags & 2) == 0, (l.h + l.i) / 2.0f,
					(layerFlags & 2) != 0, l.h, l.i,
					(layerFlags & 1) != 0, l.a);
		} else if (objectLayer instanceof ShapeLayer){
			final ShapeLayer l = (ShapeLayer) objectLayer;
			layerInfo.a(l.b(), l.c(), (layerFlags & 2) == 0, (l.d() + l.e()) / 2.0f,
					(layerFlags & 2) != 0, l.d(), l.e(),
					(layerFlags & 1) != 0, l.f());
		} else if (objectLayer instanceof FrameLayer) {
			final FrameLayer l = (FrameLayer) objectLayer;
			layerInfo.a(l.b(), l.c(), (layerFlags & 2) == 0, (l.d() + l.e()) / 2.0f,
					(layerFlags & 2) != 0, l.d(), l.e(),
					(layerFlags & 1) != 0, l.f());
		}
	}

	@Override
	public final boolean moveLayer(Object layer, LayoutInfo layerInfo,
			TouchState2 state) {
		touchState.a(state);
		boolean changed = false;
		if (layer instanceof TextLayer) {
			TextLayer textLayer = (TextLayer) layer;

			final float lcx = layerInfo.h;
			final float lcy = layerInfo.i;
			final float sx = layerInfo.a();
			final float sy = layerInfo.a();
			final float rot = layerInfo.b();

			final float w2 = 0.0f * sx;
			final float h2 = 0.0f * sy;
			float l = lcx - w2;
			float t = lcy - h2;
			float r = lcx + w2;
			float b = lcy + h2;

			if (!(l > -100.0f) && !(r < 100.0f) && !(t > -100.0f) && !(b < 100.0f)) {
				textLayer.b = lcx;
				textLayer.c = lcy;
				textLayer.h = sx;
				textLayer.i = sy;

				textLayer.a = rot;
				textLayer.f = l;
				textLayer.g = t;
				final float scaleY = (sx == 0.0f) ? ((sy == 0.0f) ? 
						1.0f : sy) : sx;
				Paint layerPaint = null;
				layerPaint.setTextSize(scaleY * 0f);
					
				textLayer.d = textLayer.f + layerPaint.measureText(null);
				textLayer.e = b;
				changed = true;
			} else {
				changed = false;
			}
		}
		else if (layer instanceof FrameLayer) {
			// Remembers the moved frame layer, and that layer's own update call supplies the
			// returned changed flag.
			selectedLayer = (FrameLayer) layer;
			changed = selectedLayer.a(layerInfo);
		}
		else if (layer instanceof ShapeLayer) {
			ShapeLayer shapeLayer = (ShapeLayer) layer;
			changed = shapeLayer.a(layerInfo);
		}
		// Redraws even when nothing changed.
		invalidate();
		return changed;
	}

	public void setLayers(ArrayList<Object> arrLayers) {
		// pendingLayers keeps the caller's list itself, while stripLayers gets a copy of its
		// contents. Later edits to the caller's list therefore reach pendingLayers but not
		// stripLayers.
		pendingLayers = arrLayers;
		stripLayers.clear();
		stripLayers.addAll(arrLayers);
		invalidate();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (stripLayers.size() > 0) {
			// Only the first strip layer has its j reference cleared, and it must be a FrameLayer
			// for this cast to succeed.
			FrameLayer layer = (FrameLayer) stripLayers.get(0);
			if (layer.j != null) {
				layer.j = null;
				System.gc();
			}
			stripLayers.clear();
		}
		if (bitmap != null) {
			// After detaching, the view holds no bitmap, so setBitmap is needed again before
			// anything is drawn in the centre.
			bitmap.recycle();
			bitmap = null;
		}
		System.gc();
	}

	@Override
	protected int computeHorizontalScrollRange() {
		// A fixed content size of 4500 on both axes, whatever the layers or the bitmap contain.
		return 4500;
	}

	@Override
	protected int computeHorizontalScrollExtent() {
		return visibleRect.width();
	}

	@Override
	protected int computeHorizontalScrollOffset() {
		// Clamps a negative scroll to zero, so the scrollbar never reports an offset before the
		// start.
		return Math.max(0, getScrollX());
	}

	@Override
	protected int computeVerticalScrollRange() {
		return 4500;
	}

	@Override
	protected int computeVerticalScrollExtent() {
		return visibleRect.height();
	}

	@Override
	protected int computeVerticalScrollOffset() {
		return Math.max(0, getScrollY());
	}
	
	public void setmIsEditMode(boolean mIsEditMode)
	{
		this.editMode = !editMode;
	}
	
	public void setCurrentMode(byte mode)
	{
		currentMode = mode;
	}
	
	private void initView() {
		strokePaint = new Paint();
		strokePaint.setStrokeWidth(10);
		strokePaint.setAntiAlias(true);
		strokePaint.setDither(true);
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setColor(Color.WHITE);
		
		// Both bitmaps are static, so creating another view decodes the drawable again and
		// replaces the ones shared by every instance.
		stripBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.film_strip);
		Matrix mat = new Matrix();
		mat.postRotate(90f);
		rotatedBitmap = Bitmap.createBitmap(stripBitmap, 0, 0, stripBitmap.getWidth(), stripBitmap.getHeight(), mat, true);
		setHorizontalScrollBarEnabled(true);
		setVerticalScrollBarEnabled(false);
		// gestureListener is a field initialiser, which runs before any constructor body, so it
		// already exists here.
		gestureDetector = new GestureDetector(getContext(), gestureListener);
		setmIsEditMode(true);
	}
	
	public void setFrameRect(Rect rect) {
	    this.frameRect = rect;
	}
	
	public void setScrollDimension(Point p) {
	    this.scrollDimension = p;
	}
}
