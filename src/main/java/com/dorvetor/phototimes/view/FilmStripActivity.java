/*
 * Lays out images from the "arrayImage" path list as a horizontal or vertical film strip inside
 * FilmStripView. Users can switch drawing modes, add sticker or text overlays, and save the
 * rendered strip. The static FilmStripView.currentMode picks the direction: 22 uses
 * FrameLayoutHelper.createHorizontalFrame and 21 uses createVerticalFrame. The save button repeats
 * the same mode test and cell-size rule to size its output bitmap. Layout needs the view's
 * measured size, so onCreate attaches a LayoutListener instead of arranging frames itself. Static
 * accessors expose the saving dialog, the view, a timestamped PNG name and arrangeFrames to other
 * classes.
 */
package com.dorvetor.phototimes.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.dorvetor.fotogrids.view.ControlPoint;

import java.io.File;
import java.io.FileNotFoundException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.AppConfig;
import unnamed.BitmapCache;
import unnamed.FrameLayer;
import unnamed.FrameLayoutHelper;
import unnamed.ImageLoader;
import unnamed.LayoutListener;
import unnamed.ReloadTask;
import unnamed.SaveImageTask;
import unnamed.ShapeLayer;
import unnamed.ViewConstants;
import unnamed.Frame;

public class FilmStripActivity extends Activity implements View.OnClickListener {
    private static File saveDirectory;
    public FilmStripView filmStripView;
    private FrameLayoutHelper layoutHelper;
    private ImageView modeIcon,toggleIcon;
    private ArrayList<String> imagePaths;
    private ProgressDialog savingDialog;
    private String pendingImagePath;
    private View bottomPanel;
    /**
     * Starts true and selects the fixed 300 by 300 target size in onActivityResult; when false,
     * half the screen size is used instead.
     */
    private boolean fixedSize = true;
    /**
     * Read only in onActivityResult when fixedSize is false.
     */
    private Point screenSize;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.film_strip);
        if (getIntent() != null) {
        	// Stays null when the extra is missing; arrangeFrames then closes the activity.
        	imagePaths = getIntent().getStringArrayListExtra("arrayImage");
        }
        
        modeIcon = (ImageView) findViewById(R.id.mode_grid);
        toggleIcon = (ImageView) findViewById(R.id._approve);
        filmStripView = (FilmStripView) findViewById(R.id.film_view);
        // currentMode is static, so the view starts in whatever mode was last stored there.
        filmStripView.setCurrentMode(FilmStripView.currentMode);
        savingDialog = new ProgressDialog(this);
        savingDialog.setMessage("Saving Image...");
        // The dialog cannot be dismissed by the user; the code that shows it must also dismiss it.
        savingDialog.setCancelable(false);
        bottomPanel = findViewById(R.id.setting);
        saveDirectory = new File(AppConfig.rootDirectory);

        if (!saveDirectory.exists()) {
            saveDirectory.mkdirs();
        }
        File directory = new File(AppConfig.saveDirectoryPath);
        if (!directory.exists()) {
            directory.mkdirs();
        }
        // getScreenSize falls back to older Display getters on devices without getSize.
        screenSize = getScreenSize(((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay());
        layoutHelper = new FrameLayoutHelper();
        // Views have no measured size during onCreate, so framing waits for a global layout pass.
        filmStripView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this));
    }

    public void arrangeFrames(float width, float height) {
        if (imagePaths != null && imagePaths.size() > 0) {
            Frame layout;
            int modSize;
            Point scrollPoint = new Point();
            // Horizontal cells are 365 px unless the images would not fill the view. Example: 4
            // images, view width 1080: 4*365=1460 is not below 1080, so modSize stays 365 and the
            // scroll extent is 1460-1080+40=420 wide and 365 high.
            if (FilmStripView.currentMode == 22) {
            	
                modSize = 365;
                if (imagePaths.size() * modSize < filmStripView.getWidth()) {
                    modSize = filmStripView.getWidth() / 3;
                }
                scrollPoint.x = (((imagePaths.size() * modSize) - filmStripView.getWidth()) + 40);
                scrollPoint.y = modSize;
            } else if (FilmStripView.currentMode == 21) {
                // Vertical cells are a third of the view height. Example: height 1500 and 5 images
                // give a cell of 500 and a scroll extent of 2500-1500+40=1040.
                scrollPoint.x = filmStripView.getHeight() / 3;
                scrollPoint.y = ((imagePaths.size() * (filmStripView.getHeight() / 3)) - filmStripView.getHeight()) + 40;
            }
            filmStripView.setScrollDimension(scrollPoint);
            // Any mode other than 21 or 22 leaves layout null, which closes the activity.
            layout = null;
            if (FilmStripView.currentMode == 22) {
            	
                layout = FrameLayoutHelper.createHorizontalFrame(width, height, imagePaths.size());
            } else if (FilmStripView.currentMode == 21) {
                layout = FrameLayoutHelper.createVerticalFrame(width, height, imagePaths.size());
            }
            if (layout == null || layout.cells.size() <= 0) {
                finish();
            } else {
                // FrameLayoutHelper.layout places the cells within width by height at offset 0,0.
                addFrames(imagePaths, FrameLayoutHelper.layout(layout, width, height, 0.0f, 0.0f));
            }
        } else {
            finish();
        }
    }

    /**
     * Makes one FrameLayer per image, stopping at whichever of paths or cells runs out first; the
     * rest are ignored.
     */
    private void addFrames(ArrayList<String> paths, Frame frame) {
        Bitmap bitmap = null;
        FrameLayer frameLayer = null;
        List<List<ControlPoint>> list = frame.cells;
        filmStripView.setFrameRect(frame.rect);
        for (int i = 0; i < paths.size() && i < list.size(); i++) {
            // Each image is loaded with a requested size of 500 by 500.
            bitmap = ImageLoader.load(this, (String) paths.get(i), 500, 500);
            frameLayer = new FrameLayer(bitmap, getResources());
            getResources();
            List<ControlPoint> corners = list.get(i);
            // Corners come in the order top-left, top-right, bottom-right, bottom-left. The bounds
            // take left from top-left x, top from top-right y, right from bottom-right x and
            // bottom from bottom-left y, so each cell is handled as an axis-aligned rectangle.
            frameLayer.topLeft = (ControlPoint) corners.get(0);
            frameLayer.topRight = (ControlPoint) corners.get(1);
            frameLayer.bottomRight = (ControlPoint) corners.get(2);
            frameLayer.bottomLeft = (ControlPoint) corners.get(3);
            frameLayer.bounds = new RectF(frameLayer.topLeft.x, frameLayer.topRight.y, frameLayer.bottomRight.x, frameLayer.bottomLeft.y);
            frameLayer.clipPath = new Path();
            // A zero corner radius makes this a plain rectangular clip.
            frameLayer.clipPath.addRoundRect(frameLayer.bounds, 0.0f, 0.0f, Path.Direction.CW);
            frameLayer.fillPaint = new Paint();
            // -1 is opaque white, 0xFFFFFFFF.
            frameLayer.fillPaint.setColor(-1);
            frameLayer.strokePaint = new Paint();
            frameLayer.strokePaint.setStyle(Paint.Style.STROKE);
            frameLayer.strokePaint.setStrokeWidth(frameLayer.strokeWidth);
            frameLayer.strokePaint.setColor(-1);
            // Called after the bounds, clip and paints are set, since all of them are assigned
            // just above.
            frameLayer.prepare();
            paths.get(i);
            filmStripView.stripLayers.add(frameLayer);
            FilmStripView filmStripView = this.filmStripView;
            float centerX = frameLayer.getCenterX();
            float centerY = frameLayer.getCenterY();
            Resources resources2 = getResources();
            int size = filmStripView.stripLayers.size();
            // Scale the image so that it fills the frame cell
            if (filmStripView.stripLayers.get(size - 1) instanceof FrameLayer) {
                RectF rectF = ((FrameLayer) filmStripView.stripLayers.get(size - 1)).bounds;
                float height = (float) ((FrameLayer) filmStripView.stripLayers.get(size - 1)).bitmap.getHeight();
                // The scale first matches the cell width; if the scaled height is still short, it
                // switches to matching height, so the image covers the cell. Example: a 200x400
                // cell with a 500x500 bitmap gives 0.4, height 200 < 400, so 400/500=0.8 is used.
                float width = rectF.width() / ((float) ((FrameLayer) filmStripView.stripLayers.get(size - 1)).bitmap.getWidth());
                if ((((float) ((FrameLayer) filmStripView.stripLayers.get(size - 1)).bitmap.getHeight()) * width) < rectF.height()) {
                    width = rectF.height() / height;
                }
                ((FrameLayer) filmStripView.stripLayers.get(size - 1)).scale(resources2, centerX, centerY, width);
            }
        }
    }

    @Override
    public void onClick(View v) {
    	Bitmap bitmap = null;;
        switch (v.getId()) {
            case R.id.save:
            	// Saving needs at least one layer. The output size repeats the cell arithmetic
            	// from arrangeFrames for the current mode.
            	if (filmStripView.stripLayers.size() > 0) {
                if (FilmStripView.currentMode == 21) {
                    int modSize = filmStripView.getHeight() / 3;
                    // Example: a 1080x1500 view gives modSize 500, so 5 images give a bitmap of
                    // (1080-500)/2+500+40=830 by 500*5+40=2540.
                    bitmap = Bitmap.createBitmap((((filmStripView.getWidth() - modSize) / 2) + modSize) + 40, (modSize * imagePaths.size()) + 40, Bitmap.Config.ARGB_8888);
                } else if (FilmStripView.currentMode == 22) {
                    int modSize = 365;
                    if (imagePaths.size() * modSize < filmStripView.getWidth()) {
                        modSize = filmStripView.getWidth() / 3;
                    }
                    // Width is one cell per image plus 40; height is the cell centred in the view
                    // height plus 40.
                    bitmap = Bitmap.createBitmap((imagePaths.size() * modSize) + 40, ((((filmStripView.getHeight() - modSize) / 2) + modSize) + 40), Bitmap.Config.ARGB_8888);
                }
                // The view draws itself into the new bitmap, which is then passed to
                // SaveImageTask.
                filmStripView.draw(new Canvas(bitmap));
                try {
                	if (false) {
                        throw (FileNotFoundException) null;
                    }
                    new SaveImageTask(this, bitmap).execute(new Void[0]);
                    return;
                } catch (FileNotFoundException e) {
                    Toast.makeText(this, R.string.error_writing_file, Toast.LENGTH_LONG).show();
                    return;
                }
            } else {
                Toast.makeText(this, getString(R.string.no_frame_selected), Toast.LENGTH_LONG).show();
            }
            	return;
            case R.id.mode_grid:
                // Edit mode is always switched on here; the icon then follows editMode, and the
                // settings panel is hidden.
                filmStripView.setmIsEditMode(true);
                modeIcon.setImageResource(R.drawable.ic_grid_off_white_24dp);
                if (filmStripView.editMode) {
                    modeIcon.setImageResource(R.drawable.ic_grid_off_white_24dp);
                } else {
                    modeIcon.setImageResource(R.drawable.ic_grid_white_24dp);
                }
                bottomPanel.setVisibility(View.GONE);
                toggleIcon.setImageResource(R.drawable._approve);
                return;
            case R.id._approve:
                // The same button toggles the settings panel, and its icon shows which action
                // comes next.
                if (bottomPanel.isShown()) {
                    bottomPanel.setVisibility(View.GONE);
                    toggleIcon.setImageResource(R.drawable._approve);
                    return;
                }
                toggleIcon.setImageResource(R.drawable.ic_close_white_36dp);
                bottomPanel.setVisibility(View.VISIBLE);
                return;
            case R.id.neon:
                // ViewConstants.mode is a static shared value; invalidate schedules a redraw so
                // the new mode can take effect.
                ViewConstants.mode = 333;
                filmStripView.invalidate();
                bottomPanel.setVisibility(View.GONE);
                toggleIcon.setImageResource(R.drawable._approve);
                return;
            case R.id.filter:
                ViewConstants.mode = 222;
                filmStripView.invalidate();
                bottomPanel.setVisibility(View.GONE);
                toggleIcon.setImageResource(R.drawable._approve);
                return;
            case R.id.dark:
                ViewConstants.mode = 111;
                filmStripView.invalidate();
                bottomPanel.setVisibility(View.GONE);
                toggleIcon.setImageResource(R.drawable._approve);
                return;
            case R.id.paostick:
                bottomPanel.setVisibility(View.GONE);
                toggleIcon.setImageResource(R.drawable._approve);
                // ReloadTask receives this activity; the panel is closed first.
                new ReloadTask(this).execute(new Void[0]);
                return;
            default:
            	return;
        }
    }

    @Deprecated
    @SuppressLint({"NewApi"})
    private static Point getScreenSize(Display display) {
        Point point = new Point();
        try {
            display.getSize(point);
        } catch (NoSuchMethodError e) {
            point.x = display.getWidth();
            point.y = display.getHeight();
        }
        return point;
    }

    @Override
    public void onBackPressed() {
        // The first back press only closes an open settings panel; a second one deletes the save
        // folder and exits.
        if (bottomPanel.isShown()) {
            bottomPanel.setVisibility(View.GONE);
            toggleIcon.setImageResource(R.drawable._approve);
            return;
        }
        // Removes the whole AppConfig.saveDirectoryPath folder, which onCreate recreates if it is
        // missing.
        deleteRecursively(new File(AppConfig.saveDirectoryPath));
        finish();
    }

    private void deleteRecursively(File directory) {
        // Children are deleted before their parent, because File.delete does not remove a
        // non-empty directory.
        if (directory.isDirectory()) {
            for (File child : directory.listFiles()) {
                deleteRecursively(child);
            }
        }
        directory.delete();
    }

    public static String createFileName(FilmStripActivity stripActivity) {
        // Uses local time as yyyyMMddHHmmss plus ".png", so two calls within the same second give
        // the same name.
        return new StringBuilder(String.valueOf(new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()))).append(".png").toString();
    }

    public static ProgressDialog getSavingDialog(FilmStripActivity stripActivity) {
        return stripActivity.savingDialog;
    }

    public static FilmStripView getFilmStripView(FilmStripActivity stripActivity) {
        return stripActivity.filmStripView;
    }

    public static void arrangeFramesFor(FilmStripActivity stripActivity, float width, float height) {
        stripActivity.arrangeFrames(width, height);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	int w;
        int h;
        // Only OK results are handled; request codes other than 131, 142 and 200 return before the
        // shared tail below.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 131: {
                    // Paths whose bitmap is no longer in BitmapCache are skipped.
                    ArrayList<String> stickerPaths = data.getStringArrayListExtra("StickerpathList");
                    if (stickerPaths != null) {
                        for (int i = 0; i < stickerPaths.size(); i++) {
                            Bitmap bitmap = BitmapCache.getInstance().get((String) stickerPaths.get(i));
                            if (bitmap != null) {
                                filmStripView.addOverlay(new ShapeLayer(bitmap, getResources()));
                                // The offset centres the overlay. Example: a 1080x1500 view and a
                                // 200x100 bitmap give {440, 700}.
                                filmStripView.scaleLastOverlay(this, true, new int[]{(filmStripView.getWidth() / 2) - (bitmap.getWidth() / 2), (filmStripView.getHeight() / 2) - (bitmap.getHeight() / 2)});
                            }
                        }
                        filmStripView.invalidate();
                    }
                }
                // falls through
                case 142:
                    // Reached for request 142, and also after 131 through the fall-through; the
                    // image at "textimgurl" is decoded straight from disk.
                    if (resultCode == Activity.RESULT_OK && data != null) {
                        String textImagePath = data.getStringExtra("textimgurl");
                        if (textImagePath != null) {
                            Bitmap bitmap = BitmapFactory.decodeFile(textImagePath);
                            if (bitmap != null) {
                                filmStripView.addOverlay(new ShapeLayer(bitmap, getResources()));
                                filmStripView.scaleLastOverlay(this, true, new int[]{(filmStripView.getWidth() / 2) - (bitmap.getWidth() / 2), (filmStripView.getHeight() / 2) - (bitmap.getHeight() / 2)});
                                filmStripView.invalidate();
                            }
                        }
                    }
                    break;
                // Request 200 has no handling of its own and goes straight to the shared tail.
                case 200:
                    break;
                default:
                	return;
            }
            Bitmap bitmap;
            if (data != null) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    extras.getBoolean("bitmapchanged");
                }
            }
            // Example for the non-fixed branch: a 1080x1920 screen gives a target of 540 by 960.
            if (fixedSize) {
                w = 300;
                h = 300;
            } else {
                w = screenSize.x / 2;
                h = screenSize.y / 2;
            }
            if (fixedSize) {
                bitmap = ImageLoader.load(this, null, w, h);
                for (Object layer : filmStripView.stripLayers) {
                    if (layer.equals(null)) {
                        ((ShapeLayer) null).bitmap = bitmap;
                    }
                }
            } else {
                filmStripView.invalidate();
                pendingImagePath = null;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // These bitmaps are static and outlive the activity, so they are freed here and nulled so
        // nothing draws a recycled bitmap.
        if (FilmStripView.rotatedBitmap != null) {
            FilmStripView.rotatedBitmap.recycle();
            FilmStripView.rotatedBitmap = null;
        }
        if (FilmStripView.stripBitmap != null) {
            FilmStripView.stripBitmap.recycle();
            FilmStripView.stripBitmap = null;
        }
        // System.gc only asks for a collection; it does not force one.
        System.gc();
        super.onDestroy();
    }

	// Crops the bitmap to the bounds of its non-transparent pixels
	public static Bitmap cropToContent(FilmStripActivity mFrameActivity, Bitmap bitmap) {
		// The bounds start inverted (top at the height, left at the width, bottom and right at 0),
		// so the first content pixel pulls all four in.
		int top = bitmap.getHeight();
		int left = bitmap.getWidth();
		int bottom = 0;
		int right = 0;
		for (int x = 0; x < bitmap.getWidth(); x++) {
			for (int y = 0; y < bitmap.getHeight(); y++) {
				// A pixel counts as content whenever its packed ARGB int is non-zero, so a fully
				// transparent pixel with colour bits set still counts.
				if (bitmap.getPixel(x, y) != 0) {
					top = top > y ? y : top;
					bottom = bottom < y ? y : bottom;
					left = left > x ? x : left;
					right = right < x ? x : right;
				}
			}
		}
		
		// Example: content only at x 10..19 and y 5..7 gives a 10 by 3 crop. An all-zero bitmap
		// leaves right=0 and left=width, so newWidth is at most 0 and the original bitmap is
		// returned unchanged.
		int newWidth = right - left + 1;
		int newHeight = bottom - top + 1;
		if (newWidth > 0 && newHeight > 0) {
			bitmap = Bitmap.createBitmap(bitmap, left, top, newWidth, newHeight);
		}
		return bitmap;
	}

}
