/*
 * Displays an image scaled to fit inside this view, with tappable buttons, sticker and shape
 * items, border outlines and finger-drawn strokes layered over it. onDraw clips to the fitted
 * image rectangle and then paints these layers in a fixed order. Touches follow one of two routes.
 * In freehand mode, each gesture builds a DrawingObject chosen by toolId and commits it on
 * ACTION_UP. Otherwise, a press on a visible button goes to buttonListener and every other event
 * goes to touchHandler, with the ItemContainer methods finding, raising and repositioning items in
 * the shared items list. Tool settings come from setDrawingObject, and both listeners must be set
 * before taps arrive.
 */
package com.dorvetor.photogridbuilder.pipblur;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import com.dorvetor.photogridbuilder.R;

import unnamed.ArcTool;
import unnamed.ArrowDrawingTool;
import unnamed.BlurTool;
import unnamed.BlurTool2;
import unnamed.BrushStrokeTool;
import unnamed.ButtonListener;
import unnamed.ChalkTool;
import unnamed.CircleTool;
import unnamed.CrayonTool;
import unnamed.CurveDrawingTool;
import unnamed.DrawingObject;
import unnamed.EraserTool;
import unnamed.EraserTool2;
import unnamed.FreeHandTool;
import unnamed.GridTool;
import unnamed.HeartDrawingTool;
import unnamed.HighlighterTool;
import unnamed.ItemContainer;
import unnamed.ItemPainter;
import unnamed.GestureState;
import unnamed.MarkerTool;
import unnamed.NeonDrawingTool;
import unnamed.PathStore;
import unnamed.PencilTool;
import unnamed.ShapeItem;
import unnamed.StickerButton;
import unnamed.StickerItem2;
import unnamed.TapListener;
import unnamed.TouchHandler;

@SuppressLint({ "NewApi" })
public class PIPBlurView  extends View implements ItemContainer{
	 
	// Holds StickerItem2 and ShapeItem entries; list order sets draw order within each onDraw pass
	// and hit priority, since getItemAt scans from the end and selectItem moves picked items
	// there.
	ArrayList<Object> items = new ArrayList<Object>(); 
	private Context context;
	Bitmap buttonBitmap;
    // Built with this view as its container; it receives every non-freehand event that does not
    // land on a visible button.
    private TouchHandler touchHandler = new TouchHandler(this);
	// Tool id, colour, alpha and blur strength are copied in setDrawingObject and applied to each
	// new DrawingObject on ACTION_DOWN.
	private int toolId;
	private int drawingColor;
	private int drawAlpha;
 
	private float blurStrength;
     private TapListener tapListener;
    private ButtonListener buttonListener;
    // The stroke in progress between ACTION_DOWN and ACTION_UP; it is drawn every frame after
    // completedDrawings.
    private DrawingObject currentDrawing;
    // Chooses which branch of onTouchEvent handles input.
    private boolean freHandDrawMode;
     
    // Copied from selectItem and setItemPosition; drawGuides reads its points and pressures.
    private GestureState gestureState  = new GestureState();
   
    private boolean drawGuides = true;
    // Bit value 2 switches getItemPosition from the averaged-scale flag to the separate
    // scaleX/scaleY flag, and bit value 1 sets the angle flag; the default 1 gives averaged scale
    // with the angle flag on.
    private int drawMode=1;
    private Paint guidePaint = new Paint();
 
    
    private Bitmap texture;
    Bitmap frameBitmap;
    
    // Only left and top are read as the fitted image's origin; its width and height come from the
    // scaled sizes computed in onDraw.
    public RectF bounds = new RectF();
    public ArrayList<StickerButton> buttons = new ArrayList<StickerButton>();
    // Stops onDraw from building buttons again on every frame; rebuildButtons sets it after
    // replacing the list.
    private boolean buttonsInitialized=false;
    
    // Finished strokes, drawn every frame in the order they were added.
    List<DrawingObject> completedDrawings = new ArrayList<DrawingObject>();
    private int drawColor = 0xFFFFFFFF;
    private int brushSize=10;
    private Paint brushPaint;
    private Path brushPath;
	ArrayList<DrawingObject> pendingDrawings;
	private int borderSize = 5;
	private int borderColor = 0xFFFFFFFF;
	private Paint borderPaint;
	// Outlines stroked with borderPaint between the under-border and over-border sticker passes.
	private List<Path> pathList;
	int selectedIndex;
	// Positions for buttons; StickerButton indices reported to the listener are these positions
	// plus one.
	private ArrayList<PointF> buttonPoints = new ArrayList<PointF>();
	
    
	// Does not redraw; the new bitmap appears on the next onDraw.
	public void setTexture(Bitmap bitmap) {
		texture=bitmap;
	}


	public void setFrame(Bitmap bitmap) {
	}
 
	
	
    // Takes effect from the next touch event.
    public void setFreHandDrawMode(boolean b) {
		freHandDrawMode=b;	
		
	}
    
    // Updates both the width used for new tool strokes and brushPaint; brushPaint exists from
    // construction, so this may be called any time after.
    public void setBrushSize(int size)
    {
    	brushSize=size;
	    brushPaint.setStrokeWidth(brushSize);
	    invalidate();
    }
    
    public void setDrawColor(int color){
    	drawColor=color;
    	brushPaint.setColor(drawColor);
    	invalidate();
    }
    
    // The argument must be a DrawingObject or the cast throws; only its settings are kept, because
    // currentDrawing is cleared at the end, so the object itself is neither drawn nor fed touches.
    public void setDrawingObject(Object obj){
    	DrawingObject drawObj=(DrawingObject)obj;
    	currentDrawing=drawObj;
    	drawingColor=currentDrawing.getColor();
    	brushSize=currentDrawing.getStrokeWidth();
    	blurStrength=currentDrawing.getBlurStrength();
    	drawAlpha=currentDrawing.getAlpha();
    	toolId=currentDrawing.getToolId();
				
    	currentDrawing=null;
    }
    
    public void setPathList(List<Path> list){
    	
    	pathList=list;
    	// The list must be non-null, since its size is read here; it is stored by reference, so
    	// later edits to it show on the next redraw.
    	Log.v("blurview", ""+list.size());
    	invalidate();
    }
    
    
    
    // Applies to every path in pathList.
    public void setBorderColor(int color){
    	borderPaint.setColor(color);
    	invalidate();
    }
    
    public void setBorderSize(int size){
    	borderPaint.setStrokeWidth(size);
    	invalidate();
    }
    
    // Replaces all buttons, dropping any hidden flags, with one per point indexed j+1, so three
    // points give indices 1, 2, 3. The new buttons are built into a separate list first, and the
    // contents are then swapped into the same public buttons object.
    public final void rebuildButtons(int i) {
    	selectedIndex=i;
    	List<StickerButton> newButtons= new ArrayList<StickerButton>();
		 if(buttonPoints!=null){
	        for (int  j=0; j < buttonPoints.size(); j++) {
	            StickerButton b = new StickerButton(buttonBitmap, buttonPoints.get(j).x, buttonPoints.get(j).y);
	            b.index = (j+1);
                buttonPoints.size();	           
             
	            newButtons.add(b);
	        }
		 }
	        buttons.clear();
	        buttons.addAll(newButtons);
	        buttonsInitialized=true;
	        invalidate();
	        
	  
	}
    
    // Stored by reference; once buttons are built, onDraw does not rebuild them, so call
    // rebuildButtons to apply new points.
    public void setAddButtonList(ArrayList<PointF> addButtonList) {

    	buttonPoints=addButtonList;

        invalidate();
    }
    
	  // i is a zero-based position in buttons, not the 1-based index. Each shared path becomes a
	  // Region clipped to its bounds truncated to ints, for example 10.7..50.9 becomes 10..50. The
	  // first path containing the button's truncated x,y is returned; null if i is out of range or
	  // no path contains it.
	  public final Path findPathAt(int i) {
	        if (buttons == null || buttons.size() <= i)
	            return null;
	        StickerButton b = buttons.get(i);
	        for ( int j=0; j < PathStore.paths.size(); j++) {
	        	Region r = new Region();
	        	RectF bounds=new RectF();
	        	PathStore.paths.get(j).computeBounds(bounds, true);
	            r.setPath(PathStore.paths.get(j), new Region((int)bounds.left,(int)bounds.top, (int)bounds.right,(int)bounds.bottom));
	            if (r.contains((int)b.x,(int) b.y))
	                return PathStore.paths.get(j);
	        }

	        return null;
	    }
	  
    // Both shorter constructors chain to the three-argument one, which does all paint and list
    // setup.
    public PIPBlurView(Context context) {
        this(context, null);
        this.context=context;
    	// Forces software rendering for this view on API 11 and later.
    	if (Build.VERSION.SDK_INT >= 11) {
           setLayerType(View.LAYER_TYPE_SOFTWARE, null);
           }
    }
 
    public PIPBlurView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context=context;
    	if (Build.VERSION.SDK_INT >= 11) {
           setLayerType(View.LAYER_TYPE_SOFTWARE, null);
           }
    }
 
    public PIPBlurView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
         
        this.context=context;
        
        brushPaint = new Paint();
        brushPaint.setStrokeWidth(brushSize);
        brushPaint.setAntiAlias(true); 
        brushPaint.setDither(true);
        // Round joins and caps make brushPath strokes smooth at corners and ends.
        brushPaint. setStyle(Paint.Style. STROKE);
        brushPaint.setStrokeJoin(Paint.Join. ROUND);
        brushPaint.setStrokeCap(Paint.Cap. ROUND);
        brushPaint.setColor(drawColor);
        brushPath = new Path();
        pendingDrawings = new ArrayList<DrawingObject>();
        
        borderPaint = new Paint();
        // Starts at 5 px wide and white until setBorderSize or setBorderColor change it.
        borderPaint.setStrokeWidth(borderSize);
        borderPaint.setStyle (Paint. Style. STROKE);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeCap (Paint.Cap. SQUARE); 
        borderPaint.setAntiAlias( true);
        borderPaint.setDither( true); 
        
        pathList = new ArrayList<Path>();
        
    	if (Build.VERSION.SDK_INT >= 11) {
           setLayerType(View.LAYER_TYPE_SOFTWARE, null);
           }
    }
 
    // Appends on top without redrawing; applyEffect and applyValues act on the last entry, so call
    // them after this.
    public final void addItem(Object item) {
        items.add(item);
    }
    
    // Acts only on the most recently added item; an empty list throws because index n-1 is -1. A
    // null newItemBounds only loads a sticker's resources. Bounds with a path place a sticker
    // inside the path, but a shape only in the bounds. Bounds alone call placeIn. A last item that
    // is not a sticker is cast to ShapeItem.
    public final void applyEffect(Context context2, RectF newItemBounds, Path newItemPath) {
  
    	Resources resources2=context2.getResources();
	  
	    int n = items.size();
	    if (newItemBounds == null )
	    {
	    	 if(items.get(n-1) instanceof StickerItem2)
	    		 ((StickerItem2)items.get(n-1)).loadResources(resources2);
	       
	    }else if(newItemPath!=null){
              if(items.get(n-1) instanceof StickerItem2)
            	  ((StickerItem2)items.get(n-1)).placeInPath(resources2,newItemBounds,newItemPath);
              else
           	   ((ShapeItem)items.get(n-1)).placeIn(resources2,newItemBounds);
 
	    }
	
	    else {
	        if(items.get(n-1) instanceof StickerItem2)
        	  ((StickerItem2)items.get(n-1)).placeIn(resources2,newItemBounds);
            else
         	   ((ShapeItem)items.get(n-1)).placeIn(resources2,newItemBounds);
	    	
	    }
	 
 
	}
    
    // Passes the int array to the last item's applyValues only when that item is a sticker; shapes
    // are left unchanged.
    public final void applyValues(Context context2, boolean newItemBounds, int[] newItemPath) {
        Resources resources2=context2.getResources();
  	  
	    int n = items.size();
	    if(items.get(n-1) instanceof StickerItem2)
	    	((StickerItem2)items.get(n-1)).applyValues(resources2,newItemPath);
		
   
}
    
	 public void setOnTapListener(TapListener listener) {
	        this.tapListener = listener;
	    } 
    
    // Layer order, bottom to top: image, buttons, under-border stickers, border paths, onTop or
    // overBorder stickers, completed strokes, current stroke, brushPath, guides.
    @Override
    protected void onDraw(Canvas canvas) {
    	super.onDraw(canvas);	
    	
    	if(frameBitmap!=null&&texture!=null){
    	    
			int w=texture.getWidth();
			int h=texture.getHeight();
			
			float ratio=(float)w/(float)h;
		
			float scaledheight=getWidth()*1.0f/ratio;
			float scaledwidth=getWidth();
			
			bounds.top=(getHeight()-scaledheight)/2.0f;
			bounds.bottom=(getHeight()-scaledheight)/2.0f;
			
			if(scaledheight>getHeight()*1.0f){
				scaledheight=getHeight();
				scaledwidth=(getHeight()*1.0f)*ratio;
				
				bounds.left= (getWidth()-scaledwidth)/2.0f;
				bounds.right= (getWidth()-scaledwidth)/2.0f;;
				bounds.top=0;
				bounds.bottom=0;
				
				
			}
			
			RectF bounds=new RectF();
			bounds.left=this.bounds.left;
			bounds.right=this.bounds.right;
			bounds.top=this.bounds.top;
			bounds.bottom=this.bounds.bottom;	
			
			 Rect tRect = new Rect((int)bounds.left, (int)bounds.top, (int)(scaledwidth+bounds.left), (int)(scaledheight+bounds.top));
			
    	}

    	int n = items.size();
    	
    	// Fits the frame's aspect ratio to the view width, or to the height if that is too tall.
    	// In a 1080x1920 view, a 1000x500 frame (ratio 2) is 540 tall, top (1920-540)/2 = 690,
    	// giving rect 0,690,1080,1230. A 500x1000 frame needs 2160 > 1920, so it becomes 960x1920
    	// with left 60.
    	if(frameBitmap!=null){
    	    
			int w=frameBitmap.getWidth();
			int h=frameBitmap.getHeight();
			// Reset so the width-fit case starts at x 0 rather than a previous frame's offset.
			bounds.left=0;
			bounds.right=0;
			
			float ratio=(float)w/(float)h;
		
			float scaledheight=getWidth()*1.0f/ratio;
			float scaledwidth=getWidth();
			
			bounds.top=(getHeight()-scaledheight)/2.0f;
			bounds.bottom=(getHeight()-scaledheight)/2.0f;
			
			if(scaledheight>getHeight()*1.0f){
				scaledheight=getHeight();
				scaledwidth=(getHeight()*1.0f)*ratio;
				
				bounds.left= (getWidth()-scaledwidth)/2.0f;
				bounds.right= (getWidth()-scaledwidth)/2.0f;;
				bounds.top=0;
				bounds.bottom=0;
				
				
			}

    		
			RectF bounds=new RectF();
			bounds.left=this.bounds.left;
			bounds.right=this.bounds.right;
			bounds.top=this.bounds.top;
			bounds.bottom=this.bounds.bottom;	
			
			 // Right and bottom are the origin plus the scaled size; the texture is stretched into
			 // this rectangle, whose ratio comes from frameBitmap.
			 Rect tRect = new Rect((int)bounds.left, (int)bounds.top, (int)(scaledwidth+bounds.left), (int)(scaledheight+bounds.top));
			 // The clip stays for the rest of onDraw, so every later layer, strokes included, is
			 // cut to the image rectangle.
			 canvas.clipRect(tRect);
			 
			 if(texture!=null)
				 canvas.drawBitmap(texture, null, tRect, null);
			 
			 // buttonsHidden hides every button without touching each one's hidden flag.
			 if(!buttonsHidden){
	    	
	    	    // Buttons are built lazily on the first frame that has buttonPoints.
	    	    if (!buttonsInitialized) {
	    	        if(buttonPoints!=null){
	    	        for (int i = 0; i < buttonPoints.size(); i++) {
	    	            StickerButton b = new StickerButton(buttonBitmap, buttonPoints.get(i).x, buttonPoints.get(i).y);
	    	            b.index = (i+1);
                        buttonPoints.size();
	    	         
	    	            buttons.add(b);
	    	        }
	    	        buttonsInitialized=true;
	    	        }
	    	     
	    	       
	    	    }

		    	for(int i = 0; i < buttons.size(); i++){
		    		if(!buttons.get(i).hidden)
		    		   buttons.get(i).draw(canvas);
		    	
		    	}
	    	    
			 }
    	}
	 
    	
    	// First sticker pass: only stickers flagged underBorder, so the border paths cover them.
    	for(int i=0; i<n;i++){
    	
    		if(items.get(i) instanceof StickerItem2)
    		if(((StickerItem2)items.get(i)).underBorder)
    		((StickerItem2)items.get(i)).draw(canvas);
    	}
    	 	
    	 if(pathList!=null){
    		 
    		 for(int i=0; i<pathList.size(); i++)
    		 {
    		 canvas.drawPath(pathList.get(i), borderPaint);
    		 }

    		 
    	 }
    	
    	// Second pass draws onTop stickers, then overBorder ones above the borders; a sticker
    	// flagged both underBorder and overBorder is drawn in both passes.
    	for(int i=0; i<n;i++){
    	
    		if(items.get(i) instanceof StickerItem2)
    		if(((StickerItem2)items.get(i)).onTop)
    		((StickerItem2)items.get(i)).draw(canvas);
    		else
    		if(((StickerItem2)items.get(i)).overBorder)
    		((StickerItem2)items.get(i)).draw(canvas);
    	}
    

        for (DrawingObject obj : completedDrawings) {
            obj.draw(canvas);
        }
 
        if (currentDrawing != null)
       {
    	  
            currentDrawing.draw(canvas);
            

       }
        canvas.drawPath(brushPath, brushPaint);

        // Markers appear only while gestureState reports a touch down.
        if (drawGuides)
            drawGuides(canvas);
 
	}
    
    public boolean buttonsHidden = false;
    // Draws at most two touch points; radius is 40 times pressure, so pressure 0.5 gives a 20 px
    // circle, plus a connecting line when two points are present.
    private void drawGuides(Canvas canvas) {
       
        if (gestureState.isDown) {
            guidePaint.setColor(0xFF00FF00);
            guidePaint.setStrokeWidth(1);
            guidePaint.setStyle(Paint.Style.STROKE);
            guidePaint.setAntiAlias(true);
 
            float[] x = gestureState.xs;
            float[] y = gestureState.ys;
            float[] mf = gestureState.pressures;
            int mN = Math.min(gestureState.numPoints, 2);
            for (int i = 0; i < mN; ++i) {
                canvas.drawCircle(x[i], y[i], (20 * mf[i]) * 2, guidePaint);
            }
            if (mN == 2) {
                guidePaint.setStrokeWidth(2);
                canvas.drawLine(x[0], y[0], x[1], y[1], guidePaint);
            }
        }
    }
   
    
    // Returns true for every freehand event and redraws after each one. getAction keeps
    // pointer-index bits, so secondary-finger events match no case here. An unknown toolId creates
    // nothing, leaving moves and ups with no stroke. ACTION_CANCEL matches no case, so an
    // interrupted stroke stays in currentDrawing until the next ACTION_DOWN.
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        
        if(freHandDrawMode==true)
        {
            switch (ev.getAction()) {
        	case MotionEvent.ACTION_DOWN:
        		if (toolId==R.id.item_free_hand) {
    				currentDrawing = new FreeHandTool();
    				currentDrawing.setColor(drawingColor);
    				currentDrawing.setStrokeWidth(brushSize);
    				currentDrawing.handleTouch(ev);

    			}
        		
        		else if (toolId == R.id.item_curve) {
    				currentDrawing = new CurveDrawingTool();
    				currentDrawing.setColor(drawingColor);
    				currentDrawing.setStrokeWidth(brushSize);
    				currentDrawing.handleTouch(ev);

    			} else
        		
    			if (toolId == R.id.item_pencil) {
    				currentDrawing = new PencilTool();
    				currentDrawing.setColor(drawingColor);
    				currentDrawing.setStrokeWidth(brushSize);
    				currentDrawing.handleTouch(ev);

    			} else if (toolId == R.id.item_arc) {
    				currentDrawing = new ArcTool();
    				currentDrawing.setColor(drawingColor);
    				currentDrawing.setStrokeWidth(brushSize);
    				currentDrawing.handleTouch(ev);

    			} else if (toolId == R.id.item_grid) {
    				// Grid and this eraser are sized to the view at the moment the stroke starts.
    				currentDrawing = new GridTool(getWidth(),getHeight());
    				currentDrawing.setColor(drawingColor);
    				currentDrawing.setStrokeWidth(brushSize);
    				currentDrawing.handleTouch(ev);

    			} else if (toolId == R.id.item_eraser) {
    				currentDrawing = new EraserTool2(getWidth(),getHeight());
    				currentDrawing.setColor(drawingColor);
    				currentDrawing.setStrokeWidth(brushSize);
    				currentDrawing.handleTouch(ev);
    			}
    			
    			else if (toolId == R.id.item_eraser1) {
    				// Only this eraser takes blurStrength; the blur, neon, brushstroke and marker
    				// tools take drawAlpha instead.
    				currentDrawing = new EraserTool();
    				currentDrawing.setColor(drawingColor);
    				currentDrawing.setStrokeWidth(brushSize);
    				currentDrawing.setBlurStrength(blurStrength);
    				currentDrawing.handleTouch(ev);

    			}
    			
    			else if (toolId == R.id.item_circle) {
    				currentDrawing = new CircleTool();
    				currentDrawing.setColor(drawingColor);
    				currentDrawing.setStrokeWidth(brushSize);
    				currentDrawing.handleTouch(ev);

    			}
    			
    			else if (toolId == R.id.item_arrow) {
    				currentDrawing = new ArrowDrawingTool();
    				currentDrawing.setColor(drawingColor);
    				currentDrawing.setStrokeWidth(brushSize);
    				currentDrawing.handleTouch(ev);

    			}
    			
    			 else if (toolId == R.id.item_highlighter) {
    				 currentDrawing = new HighlighterTool();
    				 currentDrawing.setColor(drawingColor);
    				 currentDrawing.setStrokeWidth(brushSize);
    				 currentDrawing.handleTouch(ev);

    			 }
    			 else if (toolId == R.id.item_chalk) {
    				 currentDrawing = new ChalkTool();
    				 currentDrawing.setColor(drawingColor);
    				 currentDrawing.setStrokeWidth(brushSize);
    				 currentDrawing.handleTouch(ev);

    			 }
    			
    			 else if (toolId == R.id.item_crayon) {
    				 currentDrawing = new CrayonTool();
    				 currentDrawing.setColor(drawingColor);
    				 currentDrawing.setStrokeWidth(brushSize);
    				 currentDrawing.handleTouch(ev);

    			 }
    			else if (toolId == R.id.item_heart) {
    				 currentDrawing = new HeartDrawingTool();
    				 currentDrawing.setColor(drawingColor);
    	    		 currentDrawing.setStrokeWidth(brushSize);
    	    		 currentDrawing.handleTouch(ev);

    	        
    	         }
    			 else if (toolId == R.id.item_blur) {
    				 currentDrawing = new BlurTool();
    				 currentDrawing.setColor(drawingColor);
    	    		 currentDrawing.setStrokeWidth(brushSize);    
    	    		 currentDrawing.setAlpha(drawAlpha);
    	    		 currentDrawing.handleTouch(ev);

    	        
    	         }
    			 else if (toolId == R.id.item_neon) {
    				 currentDrawing = new NeonDrawingTool();
    				 currentDrawing.setColor(drawingColor);
    	    		 currentDrawing.setStrokeWidth(brushSize);   
    	    		 currentDrawing.setAlpha(drawAlpha);
    	    		 currentDrawing.handleTouch(ev);

    	        
    	         }
    			 
    			 else if (toolId == R.id.item_brushstroke) {
    				 currentDrawing = new BrushStrokeTool();
    				 currentDrawing.setColor(drawingColor);
    	    		 currentDrawing.setStrokeWidth(brushSize);    
    	    		 currentDrawing.setAlpha(drawAlpha);
    	    		 currentDrawing.handleTouch(ev);

    	        
    	         }
    			 
    			 
    			 else if (toolId == R.id.item_blur1) {
    				 currentDrawing = new BlurTool2();
    				 currentDrawing.setColor(drawingColor);
    	    		 currentDrawing.setStrokeWidth(brushSize);   
    	    		 currentDrawing.setAlpha(drawAlpha);
    	    		 currentDrawing.handleTouch(ev);

    	        
    	         }
    			 
    			 else if (toolId == R.id.item_marker) {
    				 // The marker needs the view's context and is set to a round cap.
    				 currentDrawing = new MarkerTool(context);
    				 currentDrawing.setColor(drawingColor);
    	    		 currentDrawing.setStrokeWidth(brushSize);   
    	    		 currentDrawing.setAlpha(drawAlpha);
    	    		 currentDrawing.setStrokeCap(Paint.Cap.ROUND);
    	    		 currentDrawing.handleTouch(ev);

    	        
    	         }
       		 
       		 break;
       		 
       	 case MotionEvent.ACTION_MOVE:
   		 
       		 if(currentDrawing!=null)
       		 {
       			 currentDrawing.handleTouch(ev);

         	 }
   		 
   		 break;
   		 
       	 case MotionEvent.ACTION_UP:

       		if (currentDrawing != null) {
       			 // The stroke is added before its final handleTouch; the list holds the same
       			 // object, so the lifting point still ends up in the drawn stroke.
       			 completedDrawings.add(currentDrawing);
       			 currentDrawing.handleTouch(ev);
       			 currentDrawing = null;

       		 }
       		 
       		 
       		 	break;
		}
            
            invalidate();
            
            
        }
        
        else
        {
        	if(ev.getAction()==MotionEvent.ACTION_DOWN)
        	{
        		// Buttons are hit-tested in view coordinates. A hit consumes the event and
        		// skips touchHandler. buttonListener must be set before any button can be tapped.
        		float xx=ev.getX();
                float yy=ev.getY();
        		// Buttons are checked in list order and the first visible hit wins; the listener
        		// gets its 1-based index.
        		for(int i=0; i<buttons.size(); i++)
        		{
        			StickerButton sb=buttons.get(i);

	            	if(sb!=null){
	            	if(sb.contains(xx,yy) && !sb.hidden)
	            	{
	            		buttonListener.onButtonClick(sb.index);
	            		
	            		return true;
	            	}
	            	}
        		
        			
        			
        		}
            }
		
        
        	// Non-button events return whatever touchHandler reports as handled.
        	boolean r = touchHandler.onTouchEvent(ev);
            return r;
        
        }
       
        return true;
    }   
    
    @Override
    public final Object getItemAt(GestureState state) {
        int n = items.size();
        float x = state.x;
        float y = state.y;
        // Shapes are hit-tested first, then stickers on top, then the remaining stickers.
        for (int dex=n-1; dex >= 0; --dex) {
            Object item = items.get(dex);
            if (item instanceof ShapeItem) {
                if (((ShapeItem)item).contains(x, y)) {
                   return item;
                }
            }
        }
        
        for (int dex=n-1; dex >= 0; --dex) {
            Object item = items.get(dex);
            if (item instanceof StickerItem2) {
                if (((StickerItem2)item).onTop && ((StickerItem2)item).contains(x, y)) {
                   return item;
                }
            }
        }
        
        
        for (int dex=n-1; dex >= 0; --dex) {
            Object item = items.get(dex);
            if (item instanceof StickerItem2) {
                if (!((StickerItem2)item).onTop && ((StickerItem2)item).contains(x, y)) {
                   return item;
                }
            }
        }
        
        
        
        return null;
    }
 
    @Override
    public final void selectItem(Object item, GestureState state) {
        // A null item still updates the guides and triggers a redraw.
        gestureState.set(state);
        if (item != null) {
            // Raise to top.
            items.remove(item);
            // Moving the item to the end puts it last within its draw pass and first in getItemAt.
            items.add(item);
        }
        invalidate();
    }
 
    @Override
    public final void onItemTapped(Object item, GestureState gestureState) {
       
        // setOnTapListener must have been called first, since the listener is used without a null
        // check.
        tapListener.onTap(item, gestureState);
        
    }
    
    @Override
    public final void getItemPosition(Object item, ItemPainter p) {
        // drawMode bits choose which transform components the painter may change.
        if (item instanceof ShapeItem) {
            ShapeItem tri = (ShapeItem) item;
            // Scale passed is the mean of scaleX and scaleY, for example 2 and 1 give 1.5; with
            // drawMode 1 the three flags are true, false, true.
            p.set(tri.centerX, tri.centerY, (drawMode & 2) == 0, (tri.scaleX+ tri.scaleY)/2.0f, (drawMode & 2) != 0, tri.scaleX, tri.scaleY, (drawMode & 1) != 0, tri.angle);
        } else if (item instanceof StickerItem2) {
        	StickerItem2 rect = (StickerItem2) item;
            p.set(rect.centerX, rect.centerY, (drawMode & 2) == 0, (rect.scaleX+ rect.scaleY)/2.0f, (drawMode & 2) != 0, rect.scaleX, rect.scaleY, (drawMode & 1) != 0, rect.angle);
        }else
        {
        	StickerItem2 rect = (StickerItem2) item;
            p.set(rect.centerX, rect.centerY, (drawMode & 2) == 0, (rect.scaleX+ rect.scaleY)/2.0f, (drawMode & 2) != 0, rect.scaleX, rect.scaleY, (drawMode & 1) != 0, rect.angle);    
        }
    }
 
    @Override
    public final boolean setItemPosition(Object item, ItemPainter p, GestureState gestureState) {
        // Copied so drawGuides follows the moving fingers.
        this.gestureState.set(gestureState);
        boolean dirty = false;
        
        // Any item that is not a sticker is cast to ShapeItem; the view redraws only when the item
        // reports a change.
        if(item instanceof StickerItem2)
        	dirty = ((StickerItem2)item).setPosition(p);
        else
        dirty = ((ShapeItem)item).setPosition(p);	
        
        if (dirty) {
            invalidate();
        }
        return dirty;
    }

	public void setOnButtonClickListener(ButtonListener listener) 
	{
		
		buttonListener=listener;
		
	}


	public final void removeItem(Object item) {
		
		// Removes the first equal entry; nothing happens if the item is absent.
		items.remove(item);
		invalidate();
	}


	// index is the zero-based position in buttons, so hideButton(0) hides the button reported as
	// 1; indices past the end are ignored. It does not redraw, and rebuildButtons clears the flag.
	public final void hideButton(int index ) {
		
		if(buttons.size()>index)
		buttons.get(index).hidden=true;
	}
}
