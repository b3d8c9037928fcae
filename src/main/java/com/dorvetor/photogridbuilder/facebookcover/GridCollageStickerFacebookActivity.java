/*
 * Runs an editor for a wide cover image built from sticker layers, text images and freehand
 * drawings, all held by one StickerView. onCreate finds the sticker view, then initViews wires the
 * remaining views, builds the texture list and records the screen size; those fields must exist
 * before any click or sticker callback arrives. Toolbar clicks in onClick show one panel at a time
 * and reset the tool icons, and onBackPressed closes them one per press before leaving. Stickers
 * come from resources, from the text art activity's result, or from cached bitmaps named in a
 * result. Public static accessors give code outside the class access to private state.
 */
package com.dorvetor.photogridbuilder.facebookcover;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.dorvetor.fotogrids.filter.HomeFeatureLayout;
import com.dorvetor.photogridbuilder.TextArtActivity_New;
import com.dorvetor.photogridbuilder.facebookcover.view.StickerView;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import unnamed.AdBanner;
import unnamed.AdCallback;
import unnamed.AppConfig;
import unnamed.BackgroundAnimListener;
import unnamed.BitmapCache;
import unnamed.CanvasBitmap;
import unnamed.CancelClickListener;
import unnamed.ClickBinder;
import unnamed.ClickConfig;
import unnamed.ConfirmClickListener;
import unnamed.DrawSettings;
import unnamed.DrawingObject;
import unnamed.EffectsAnimListener;
import unnamed.FilterCallback;
import unnamed.FilterEffect;
import unnamed.FilterItemClickListener;
import unnamed.FilterLabelBuilder;
import unnamed.FilterListener;
import unnamed.FilterLoadTask;
import unnamed.FilterPanelHelper;
import unnamed.FilterPresets;
import unnamed.FontLoader;
import unnamed.FontNameList;
import unnamed.ItemLockedListener;
import unnamed.AdjustAnimListener;
import unnamed.LayoutListener;
import unnamed.OpacitySeekListener;
import unnamed.PanelListener;
import unnamed.ProgressSeekListener;
import unnamed.SaveTask;
import unnamed.SizeSeekListener;
import unnamed.StickerHelper;
import unnamed.StickerItem;
import unnamed.StickerLayer;
import unnamed.StickerListener;
import unnamed.StoragePaths;
import unnamed.TouchEvent;

public class GridCollageStickerFacebookActivity extends Activity implements View.OnClickListener, StickerListener, FilterListener, ItemLockedListener, PanelListener {
   /**
    * Static, so every instance shares it; each initViews call assigns it again and creates the
    * directory when it is missing.
    */
   private static File saveDir;
   private String lastPath;
   /**
    * Taken from the "position" intent extra, and 0 when that extra is absent.
    */
   private int startPosition;
   private ProgressDialog savingDialog;
   private LinearLayout brushSizePanel;
   private View effectView;
   /**
    * The displayed size of the sticker view, set by layoutSticker and read through the static
    * getters.
    */
   private float stickerHeight;
   private float stickerWidth;
   private Bitmap sourceBitmap;
   private Point screenSize;
   private HomeFeatureLayout featureLayout;
   private SeekBar progressSeekBar;
   private SeekBar opacitySeekBar;
   private SeekBar sizeSeekBar;
   /**
    * Set when a StickerItem is selected or touched and cleared when the selection is anything
    * else; a result for request 200 may replace its bitmap.
    */
   private StickerItem selectedSticker;
   private StickerView stickerView;
   private Bitmap thumbBitmap;
   private View effectPanel;
   private View stickerPanel;
   private ImageView stickerButtonIcon;
   /**
    * Stays null until onDrawingObjectSet receives a non-null object; it is handed to each new
    * AdBanner.
    */
   private DrawSettings drawingParams;
   /**
    * Non-null only while the panel opened from the tool button is up; both onClick and
    * onBackPressed dismiss it and set it back to null.
    */
   private AdBanner adManager;
   private LinearLayout filterContainer;
   private File outputFile;
   private File tempFile;
   private FilterEffect selectedFilter;
   private ImageView toolIconOne;
   private ImageView toolIconTwo;
   private ImageView toolIconThree;
   /**
    * Chooses which stored color key applyColorPreference reads: "color_2" when true, "color_1"
    * when false.
    */
   private boolean useSecondColor;
   private RelativeLayout stickerContainer;
   private View adjustPanel;
   private View drawPanel;
   /**
    * Read from the "arrayImage" intent extra; onCreate calls size() on it at once, so callers must
    * supply that extra.
    */
   private List<String> imagePaths;
   private StickerHelper stickerHelper;
   /**
    * Passed to FilterLabelBuilder each time the background panel opens.
    */
   private int imageCount;
   private DrawingObject drawingObject;
   /**
    * Both layers are rebuilt on every sticker touch: the main one at screen size around the
    * touched sticker's bitmap, the thumbnail one at 100x100.
    */
   private CanvasBitmap mainLayer;
   private CanvasBitmap thumbLayer;
   private View backgroundPanel;
   private LinearLayout subPanel;
   private LinearLayout effectsPanel;
   /**
    * Picks the 300x300 target size over half the screen size for a result with request code 200.
    */
   private boolean useDefaultSize = true;
   /**
    * Cleared before it is filled in initViews, so running that method again does not duplicate
    * entries.
    */
   private ArrayList<String> colorNames = new ArrayList<>();
   /**
    * Keeps a second confirm dialog from opening while one is already up; onBackPressed and
    * resetDialogFlag clear it.
    */
   private boolean dialogShown = false;

   // Crops the bitmap to the bounding box of its non-transparent pixels.
   public static Bitmap trimTransparent(GridCollageStickerFacebookActivity activity, Bitmap bitmap) {
      // Bounds start inverted, with left at the full width and right at 0, so the first qualifying
      // pixel sets all four. If no pixel qualifies they stay inverted, the width comes out
      // not positive and the input is returned.
      int left = bitmap.getWidth();
      int top = bitmap.getHeight();
      int right = 0;
      int bottom = 0;
      // Scans column by column and calls getPixel on every pixel, so the cost grows with width
      // times height.
      for (int x = 0; x < bitmap.getWidth(); x++) {
         for (int y = 0; y < bitmap.getHeight(); y++) {
            // Any nonzero ARGB value qualifies, so a pixel that is fully transparent but has color
            // bits set still widens the box; only the value 0 is skipped.
            if (bitmap.getPixel(x, y) != 0) {
               if (top > y) {
                  top = y;
               }
               // Keeps the largest qualifying row seen, the same rule as the right edge uses for
               // columns.
               bottom = bottom < y ? y : bottom;
               if (left > x) {
                  left = x;
               }
               if (right < x) {
                  right = x;
               }
            }
         }
      }
      int width = right - left + 1;
      int height = bottom - top + 1;
      // Example: qualifying pixels spanning x 10..20 and y 5..9 give a crop at (10,5) of size
      // 11x5. A single qualifying pixel gives a 1x1 crop.
      return width > 0 && height > 0 ? Bitmap.createBitmap(bitmap, left, top, width, height) : bitmap;
   }

   /**
    * These static accessors and setters let code outside the class reach private fields of a given
    * instance.
    */
   public static StickerView getStickerView(GridCollageStickerFacebookActivity activity) {
      return activity.stickerView;
   }

   /**
    * Returns the file it assigns, so a caller can set and use it in one expression.
    */
   public static File setOutputFile(GridCollageStickerFacebookActivity activity, File file) {
      activity.outputFile = file;
      return file;
   }

   /**
    * Ends the activity in either branch.
    */
   public static void finishActivity(GridCollageStickerFacebookActivity activity, float x, float y) {
      if (activity.imagePaths != null && activity.imagePaths.size() > 0) {
         new StringBuilder("index").append(activity.startPosition);
         activity.finish();
      } else {
         activity.finish();
      }
   }

   // Fits the sticker view to the 851x315 cover ratio, centered in the available area.
   public static void layoutSticker(GridCollageStickerFacebookActivity activity, float oldWidth, float oldHeight, float width, float height) {
      RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) activity.stickerView.getLayoutParams();
      // Example: in a 1080x600 area the height-based width is about 1621, which exceeds 1080, so
      // the width becomes 1080 and the height about 399.7.
      activity.stickerWidth = 851.0F / 315.0F * height;
      activity.stickerHeight = height;
      if (activity.stickerWidth > width) {
         activity.stickerWidth = width;
         activity.stickerHeight = 315.0F / 851.0F * width;
      }

      // The cast applies to the difference before the division by 2, so the division is on
      // integers: with the example above, (int) 200.3 is 200 and the top and bottom margins become
      // 100.
      layoutParams.leftMargin = (int) (width - activity.stickerWidth) / 2;
      layoutParams.topMargin = (int) (height - activity.stickerHeight) / 2;
      layoutParams.rightMargin = (int) (width - activity.stickerWidth) / 2;
      layoutParams.bottomMargin = (int) (height - activity.stickerHeight) / 2;
      layoutParams.width = (int) activity.stickerWidth;
      layoutParams.height = (int) activity.stickerHeight;
      activity.stickerView.setLayoutParams(layoutParams);
   }

   /**
    * Ends the activity when the sticker view holds at least one sticker, and requests a redraw
    * either way.
    */
   public static void refreshStickers(GridCollageStickerFacebookActivity activity, int index, float x, float y) {
      List<?> stickers = activity.stickerView.stickers;
      if (stickers != null && stickers.size() > 0) {
         new StringBuilder("index").append(stickers.size());
         activity.finish();
      }

      activity.stickerView.invalidate();
   }

   /**
    * Hides the view and all its descendants through the recursive hideView.
    */
   public static void hideViewTree(GridCollageStickerFacebookActivity activity, View view) {
      activity.hideView(view);
   }

   /**
    * Clears dialogShown so the next touch on a non-sticker object can open the confirm dialog
    * again; it returns false whatever the argument.
    */
   public static boolean resetDialogFlag(GridCollageStickerFacebookActivity activity, boolean value) {
      activity.dialogShown = false;
      return false;
   }

   public static float getStickerWidth(GridCollageStickerFacebookActivity activity) {
      return activity.stickerWidth;
   }

   public static File setTempFile(GridCollageStickerFacebookActivity activity, File file) {
      activity.tempFile = file;
      return file;
   }

   public static float getStickerHeight(GridCollageStickerFacebookActivity activity) {
      return activity.stickerHeight;
   }

   public static StickerItem getSelectedSticker(GridCollageStickerFacebookActivity activity) {
      return activity.selectedSticker;
   }

   public static LinearLayout getFilterContainer(GridCollageStickerFacebookActivity activity) {
      return activity.filterContainer;
   }

   public static View getAdjustPanel(GridCollageStickerFacebookActivity activity) {
      return activity.adjustPanel;
   }

   public static LinearLayout getEffectsPanel(GridCollageStickerFacebookActivity activity) {
      return activity.effectsPanel;
   }

   public static File getOutputFile(GridCollageStickerFacebookActivity activity) {
      return activity.outputFile;
   }

   public static ProgressDialog getSavingDialog(GridCollageStickerFacebookActivity activity) {
      return activity.savingDialog;
   }

   public static File getTempFile(GridCollageStickerFacebookActivity activity) {
      return activity.tempFile;
   }

   public static View getBackgroundPanel(GridCollageStickerFacebookActivity activity) {
      return activity.backgroundPanel;
   }

   public static RelativeLayout getStickerContainer(GridCollageStickerFacebookActivity activity) {
      return activity.stickerContainer;
   }

   public static Bitmap getSourceBitmap(GridCollageStickerFacebookActivity activity) {
      return activity.sourceBitmap;
   }

   public static CanvasBitmap getMainLayer(GridCollageStickerFacebookActivity activity) {
      return activity.mainLayer;
   }

   public static FilterEffect getSelectedFilter(GridCollageStickerFacebookActivity activity) {
      return activity.selectedFilter;
   }

   @Override
   protected void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // The layout must be set before any findViewById call below, or each lookup would return
      // null.
      this.setContentView(2131427402);
      WindowManager windowManager = (WindowManager) this.getSystemService("window");
      DisplayMetrics metrics = new DisplayMetrics();
      windowManager.getDefaultDisplay().getMetrics(metrics);
      int widthPixels = metrics.widthPixels;
      int heightPixels = metrics.heightPixels;
      // The sticker view must be found before initViews, which sets its draw color straight away.
      this.stickerView = (StickerView) this.findViewById(2131230931);
      this.initViews();
      this.stickerHelper = new StickerHelper();
      this.imagePaths = this.getIntent().getStringArrayListExtra("arrayImage");
      // getStringArrayListExtra returns null when the extra is absent, so this line needs the
      // caller to pass "arrayImage".
      this.imageCount = this.imagePaths.size();
      this.startPosition = this.getIntent().getIntExtra("position", 0);
      // A global layout listener runs after the view has been measured and laid out, the first
      // moment its real size is known.
      this.stickerView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this));
      this.stickerView.setOnLongClickListener(this);
      this.progressSeekBar = (SeekBar) this.findViewById(2131231197);
      this.progressSeekBar.setOnSeekBarChangeListener(new ProgressSeekListener(this));
      this.opacitySeekBar = (SeekBar) this.findViewById(2131231198);
      this.opacitySeekBar.setOnSeekBarChangeListener(new OpacitySeekListener(this));
      this.sizeSeekBar = (SeekBar) this.findViewById(2131231199);
      this.sizeSeekBar.setOnSeekBarChangeListener(new SizeSeekListener(this));
      this.stickerPanel = this.findViewById(2131231223);
      this.stickerButtonIcon = (ImageView) this.findViewById(2131230993);
      ClickBinder.bind(this, this.findViewById(2131231077), this, ClickConfig.DEFAULT);
   }

   private void initViews() {
      // Uses the stored "color_1" value; -1, which is opaque white as an ARGB int, is the default
      // when nothing is stored.
      this.stickerView.setDrawColor(PreferenceManager.getDefaultSharedPreferences(this).getInt("color_1", -1));
      this.effectsPanel = (LinearLayout) this.findViewById(2131230805);
      this.backgroundPanel = this.findViewById(2131230930);
      this.effectPanel = this.findViewById(2131231314);
      // Not cancelable, so the user cannot dismiss it by touch or back press; other code reaches
      // it through getSavingDialog.
      this.savingDialog = new ProgressDialog(this);
      this.savingDialog.setMessage("Saving Image...");
      this.savingDialog.setCancelable(false);
      saveDir = new File(StoragePaths.SAVE_DIR);
      if (!saveDir.exists()) {
         saveDir.mkdirs();
      }

      File tempDir = new File(StoragePaths.TEMP_DIR);
      if (!tempDir.exists()) {
         tempDir.mkdirs();
      }

      this.toolIconTwo = (ImageView) this.findViewById(2131230982);
      this.toolIconThree = (ImageView) this.findViewById(2131230994);
      this.toolIconOne = (ImageView) this.findViewById(2131231001);
      this.adjustPanel = this.findViewById(2131231236);
      // filterContainer must be assigned before populateFilterList, which adds one item into it
      // per texture.
      this.filterContainer = (LinearLayout) this.findViewById(2131230875);
      this.populateFilterList();
      // 8 is View.GONE, so the adjust panel starts hidden and takes no space; later 0 means
      // VISIBLE and 4 means INVISIBLE.
      this.adjustPanel.setVisibility(8);
      this.toolIconThree.setImageResource(2131165424);
      this.subPanel = (LinearLayout) this.findViewById(2131231063);
      this.drawPanel = this.findViewById(2131231065);
      this.brushSizePanel = (LinearLayout) this.findViewById(2131231200);
      // Used later to bound sticker bitmap loads and as the half-screen target size in
      // onActivityResult.
      this.screenSize = getDisplaySize(((WindowManager) this.getSystemService("window")).getDefaultDisplay());
      this.colorNames.clear();
      String[] colorArray = this.getResources().getStringArray(2130837512);
      this.getResources().getStringArray(2130837513);
      for (String name : colorArray) {
         this.colorNames.add(name);
      }

      ArrayList<String> extraNames = new ArrayList<>();
      String[] extraArray = this.getResources().getStringArray(2130837511);
      for (String name : extraArray) {
         extraNames.add(name);
      }

      float density = this.getResources().getDisplayMetrics().density;
   }

   @Override
   public final void onStickerSelected(Object object) {
      this.stickerView.deselectAll();
      if (object instanceof StickerItem) {
         this.selectedSticker = (StickerItem) object;
      } else {
         this.selectedSticker = null;
      }

      if (this.selectedSticker != null) {
         ((StickerItem) object).selected = true;
         this.progressSeekBar.setProgress((int) this.selectedSticker.progress);
      } else {
         this.progressSeekBar.setProgress(this.stickerView.cornerAngle);
         this.stickerView.setResizeMode(false);
         this.effectPanel.setVisibility(8);
      }

      this.stickerView.invalidate();
   }

   @Override
   public final void onStickerTouched(Object object, TouchEvent event) {
      if (object instanceof StickerItem) {
         this.selectedSticker = (StickerItem) object;
         this.progressSeekBar.setProgress((int) this.selectedSticker.progress);
         this.sourceBitmap = FontLoader.loadBitmap(this.getBaseContext(), this.selectedSticker.imagePath, this.screenSize.x / 2, this.screenSize.y / 2);
         this.drawPanel.setVisibility(8);
         this.adjustPanel.setVisibility(8);
         this.backgroundPanel.setVisibility(8);
         this.effectsPanel.setVisibility(8);
         this.effectPanel.setVisibility(0);
         this.effectsPanel.setVisibility(8);
         this.featureLayout = (HomeFeatureLayout) this.findViewById(2131231178);
         this.featureLayout.setOnItemLockedListener(this);
         // New layers replace the previous ones on each touch; the main layer shares the loaded
         // bitmap rather than copying its pixels.
         this.mainLayer = new CanvasBitmap(this.getApplicationContext(), 0, this.screenSize.x, this.screenSize.y);
         this.thumbLayer = new CanvasBitmap(this.getApplicationContext(), 0, 100, 100);
         this.mainLayer.bitmap = this.sourceBitmap;
         this.thumbLayer.reset();
         ArrayList<String> names = new ArrayList<>();
         // A fresh list of names is built on every touch from the fixed name array.
         for (String name : FontNameList.NAMES) {
            names.add(name);
         }

         // extractThumbnail scales the source and crops it to the center, so a 400x200 image keeps
         // its middle 200x200 area scaled down to 100x100.
         this.thumbBitmap = ThumbnailUtils.extractThumbnail(this.sourceBitmap, 100, 100);
         this.thumbLayer.bitmap = this.thumbBitmap;
         this.featureLayout.setFeatureItems(this.getApplicationContext(), this.thumbLayer, this.thumbBitmap, this.loadDefaultBitmap(2131166029, false), names, this.screenSize, FilterPresets.PRESETS);
      } else if (!this.dialogShown) {
         // Set before the dialog is built, so a second touch arriving during setup cannot open
         // another.
         this.dialogShown = true;
         AlertDialog.Builder builder = new AlertDialog.Builder(this);
         View dialogView = this.getLayoutInflater().inflate(2131427423, null, false);
         builder.setView(dialogView);
         Button confirmButton = (Button) dialogView.findViewById(2131230829);
         Button cancelButton = (Button) dialogView.findViewById(2131230828);
         AlertDialog dialog = builder.create();
         dialog.show();
         // The touched object goes to the confirm listener; both listeners receive the dialog so
         // they can close it.
         confirmButton.setOnClickListener(new ConfirmClickListener(this, object, dialog));
         cancelButton.setOnClickListener(new CancelClickListener(this, dialog));
      }
   }

   /**
    * Decodes without density scaling and in RGB_565, which uses two bytes per pixel and keeps no
    * alpha. Any exception during decoding is swallowed, and the method then returns null.
    */
   private Bitmap loadDefaultBitmap(int resId, boolean scaled) {
      Bitmap bitmap = null;
      try {
         BitmapFactory.Options options = new BitmapFactory.Options();
         options.inDither = true;
         options.inPreferredConfig = Bitmap.Config.RGB_565;
         options.inScaled = false;
         bitmap = BitmapFactory.decodeResource(this.getResources(), 2131166029, options);
      } catch (Exception e) {
      }

      return bitmap;
   }

   @Override
   public void onClick(View view) {
      switch (view.getId()) {
      // Opens the text art activity in landscape mode with a random texture; the resulting image
      // comes back through onActivityResult with request code 1001.
      case 2131230974: {
         this.drawPanel.setVisibility(8);
         this.adjustPanel.setVisibility(8);
         this.backgroundPanel.setVisibility(8);
         this.effectsPanel.setVisibility(8);
         this.stickerView.setFreHandDrawMode(false);
         this.stickerPanel.setVisibility(8);
         this.stickerButtonIcon.setImageResource(2131165421);
         this.toolIconTwo.setImageResource(2131165385);
         this.toolIconThree.setImageResource(2131165424);
         this.toolIconOne.setImageResource(2131165337);
         Intent intent = new Intent(this, TextArtActivity_New.class);
         intent.putExtra("isLandscapeMode", true);
         intent.putExtra("IS_LIST_ITEM_SELECTED", false);
         int[] textures = AppConfig.TEXTURES;
         // nextInt(length) returns an index from 0 to length - 1, so the texture array must not be
         // empty.
         intent.putExtra("selectedTextureResId", textures[new Random().nextInt(textures.length)]);
         this.startActivityForResult(intent, 1001);
         break;
      }
      // Toggles the brush size panel between VISIBLE and INVISIBLE, which keeps its space in the
      // layout.
      case 2131230976:
         this.stickerView.setFreHandDrawMode(true);
         if (this.brushSizePanel.isShown()) {
            this.brushSizePanel.setVisibility(4);
            break;
         }
         this.brushSizePanel.setVisibility(0);
         break;
      case 2131230979:
         this.stickerView.setFreHandDrawMode(true);
         this.brushSizePanel.setVisibility(4);
         this.useSecondColor = false;
         this.applyColorPreference();
         break;
      // Leaving draw mode swaps the draw panel for the sub panel, but only when the draw panel is
      // showing.
      case 2131230981:
         this.stickerView.setFreHandDrawMode(false);
         this.brushSizePanel.setVisibility(4);
         if (this.drawPanel.isShown()) {
            this.subPanel.setVisibility(0);
            this.drawPanel.setVisibility(8);
         }

         this.toolIconTwo.setImageResource(2131165385);
         this.toolIconThree.setImageResource(2131165424);
         this.toolIconOne.setImageResource(2131165337);
         break;
      // Toggles the drawing settings panel. When it is showing, it is dismissed, its view is
      // removed from the container and the reference is dropped, so the next press builds a new
      // one; otherwise one is built, added to the container and shown.
      case 2131230982:
         this.adjustPanel.setVisibility(8);
         this.backgroundPanel.setVisibility(8);
         this.effectsPanel.setVisibility(8);
         this.stickerPanel.setVisibility(8);
         this.stickerButtonIcon.setImageResource(2131165421);
         this.toolIconTwo.setImageResource(2131165386);
         this.toolIconThree.setImageResource(2131165424);
         this.toolIconOne.setImageResource(2131165337);
         if (this.adManager != null && AdBanner.isShowing()) {
            this.adManager.dismiss();
            this.stickerContainer.removeView(this.effectView);
            this.stickerContainer.setClickable(false);
            this.adManager = null;
         } else {
            // A new AdBanner is built on each opening with the current drawingParams, which stays
            // null until onDrawingObjectSet has run.
            this.adManager = new AdBanner(this, FontLoader.getBrushSettings(this), true, new AdCallback(this), this, this.drawingParams);
            this.effectView = this.adManager.contentView;
            // stickerContainer is first looked up here, so the close branch above and
            // onBackPressed can only reach it after this branch has run once.
            this.stickerContainer = (RelativeLayout) this.findViewById(2131230867);
            this.stickerContainer.addView(this.effectView);
            this.adManager.show();
            this.stickerContainer.setClickable(true);
         }

         this.stickerView.setFreHandDrawMode(true);
         break;
      // Undo moves the newest drawing onto completedDrawings, which works as a redo stack.
      // Example: drawings [a, b] become [a] with completedDrawings [b]; the redo case below moves
      // b back.
      case 2131230989: {
         this.stickerView.setFreHandDrawMode(true);
         StickerView drawView = this.stickerView;
         if (drawView.drawings.size() > 0) {
            drawView.completedDrawings.add(drawView.drawings.remove(drawView.drawings.size() - 1));
            drawView.invalidate();
         }

         this.brushSizePanel.setVisibility(4);
         break;
      }
      // Saves only when the view holds at least one sticker. Freehand mode is turned off first,
      // the view is drawn at its current size into an ARGB_8888 bitmap, and SaveTask handles it.
      // The break then skips the toast below, which only appears when there are no stickers.
      case 2131230990:
         this.drawPanel.setVisibility(8);
         this.adjustPanel.setVisibility(8);
         this.backgroundPanel.setVisibility(8);
         this.effectsPanel.setVisibility(8);
         this.stickerPanel.setVisibility(8);
         this.stickerButtonIcon.setImageResource(2131165421);
         this.toolIconTwo.setImageResource(2131165385);
         this.toolIconThree.setImageResource(2131165424);
         this.toolIconOne.setImageResource(2131165337);
         if (this.stickerView.stickers.size() > 0) {
            this.stickerView.setFreHandDrawMode(false);
            Bitmap bitmap = Bitmap.createBitmap(this.stickerView.getWidth(), this.stickerView.getHeight(), Bitmap.Config.ARGB_8888);
            this.stickerView.draw(new Canvas(bitmap));
            try {
               if (false) {
                  throw new FileNotFoundException();
               }
               new SaveTask(this, bitmap).execute(new Void[0]);
               break;
            } catch (FileNotFoundException e) {
               Toast.makeText(this, 2131558587, 1).show();
               break;
            }
         }
         Toast.makeText(this, this.getString(2131558673), 1).show();
         break;
      // Toggles the sticker panel; opening it also hides the effects, adjust and draw panels and
      // plays an animation on it.
      case 2131230993:
         this.stickerView.setFreHandDrawMode(false);
         if (this.stickerPanel.isShown()) {
            this.stickerPanel.setVisibility(8);
            AnimationUtils.loadAnimation(this.getApplicationContext(), 2130771995);
            this.toolIconTwo.setImageResource(2131165385);
            this.toolIconThree.setImageResource(2131165424);
            this.stickerButtonIcon.setImageResource(2131165421);
            this.toolIconOne.setImageResource(2131165337);
            break;
         }
         this.effectsPanel.setVisibility(8);
         this.adjustPanel.setVisibility(8);
         this.drawPanel.setVisibility(8);
         this.stickerPanel.setVisibility(0);
         this.stickerPanel.startAnimation(AnimationUtils.loadAnimation(this.getApplicationContext(), 2130771980));
         this.toolIconTwo.setImageResource(2131165385);
         this.toolIconThree.setImageResource(2131165424);
         this.stickerButtonIcon.setImageResource(2131165422);
         this.toolIconOne.setImageResource(2131165337);
         break;
      // Toggles the adjust panel. Closing plays an animation handled by AdjustAnimListener;
      // opening first makes every texture item in the container visible, recursively, then shows
      // the panel.
      case 2131230994:
         this.stickerView.setFreHandDrawMode(false);
         this.drawPanel.setVisibility(8);
         this.backgroundPanel.setVisibility(8);
         this.effectsPanel.setVisibility(8);
         this.stickerPanel.setVisibility(8);
         this.stickerButtonIcon.setImageResource(2131165421);
         if (this.adjustPanel.isShown()) {
            Animation animation = AnimationUtils.loadAnimation(this.getApplicationContext(), 2130771991);
            animation.setAnimationListener(new AdjustAnimListener(this));
            this.adjustPanel.startAnimation(animation);
            this.toolIconTwo.setImageResource(2131165385);
            this.toolIconThree.setImageResource(2131165424);
            this.toolIconOne.setImageResource(2131165337);
            this.stickerButtonIcon.setImageResource(2131165421);
            break;
         }
         this.adjustPanel.startAnimation(AnimationUtils.loadAnimation(this.getApplicationContext(), 2130771987));
         this.showView(this.filterContainer);
         this.adjustPanel.setVisibility(0);
         this.toolIconTwo.setImageResource(2131165385);
         this.toolIconThree.setImageResource(2131165425);
         this.toolIconOne.setImageResource(2131165337);
         break;
      // Redo is the reverse of undo: the newest entry on completedDrawings goes back onto drawings
      // and the view redraws.
      case 2131230997: {
         this.stickerView.setFreHandDrawMode(true);
         StickerView drawView = this.stickerView;
         if (drawView.completedDrawings.size() > 0) {
            drawView.drawings.add(drawView.completedDrawings.remove(drawView.completedDrawings.size() - 1));
            drawView.invalidate();
         }

         this.brushSizePanel.setVisibility(4);
         break;
      }
      // Any animation still running on the background panel is cleared before it is toggled. Each
      // opening fills the panel's list again through FilterPanelHelper, with labels built from
      // imageCount.
      case 2131230998:
         this.stickerView.setFreHandDrawMode(false);
         this.backgroundPanel.clearAnimation();
         this.adjustPanel.setVisibility(8);
         this.drawPanel.setVisibility(8);
         this.effectsPanel.setVisibility(8);
         this.stickerPanel.setVisibility(8);
         this.stickerButtonIcon.setImageResource(2131165421);
         if (this.backgroundPanel.isShown()) {
            Animation animation = AnimationUtils.loadAnimation(this.getApplicationContext(), 2130771991);
            animation.setAnimationListener(new BackgroundAnimListener(this));
            this.backgroundPanel.startAnimation(animation);
            this.toolIconTwo.setImageResource(2131165385);
            this.toolIconThree.setImageResource(2131165424);
            this.toolIconOne.setImageResource(2131165337);
            this.stickerButtonIcon.setImageResource(2131165421);
            break;
         }
         this.toolIconTwo.setImageResource(2131165385);
         this.toolIconThree.setImageResource(2131165424);
         this.toolIconOne.setImageResource(2131165337);
         FilterPanelHelper.populate(this, (LinearLayout) this.findViewById(2131231073), new FilterCallback(this), FilterLabelBuilder.build(this.imageCount));
         this.backgroundPanel.startAnimation(AnimationUtils.loadAnimation(this.getApplicationContext(), 2130771987));
         this.backgroundPanel.setVisibility(0);
         break;
      // Toggles the effects panel; closing plays an animation handled by EffectsAnimListener.
      case 2131231001:
         this.drawPanel.setVisibility(8);
         this.adjustPanel.setVisibility(8);
         this.stickerView.setFreHandDrawMode(false);
         this.stickerPanel.setVisibility(8);
         this.stickerButtonIcon.setImageResource(2131165421);
         this.toolIconTwo.setImageResource(2131165385);
         this.toolIconThree.setImageResource(2131165424);
         this.toolIconOne.setImageResource(2131165338);
         this.backgroundPanel.setVisibility(8);
         if (this.effectsPanel.isShown()) {
            Animation animation = AnimationUtils.loadAnimation(this.getApplicationContext(), 2130771991);
            animation.setAnimationListener(new EffectsAnimListener(this));
            this.effectsPanel.startAnimation(animation);
            this.toolIconTwo.setImageResource(2131165385);
            this.toolIconThree.setImageResource(2131165424);
            this.toolIconOne.setImageResource(2131165337);
            this.stickerButtonIcon.setImageResource(2131165421);
            break;
         }
         this.toolIconTwo.setImageResource(2131165385);
         this.toolIconThree.setImageResource(2131165424);
         this.toolIconOne.setImageResource(2131165338);
         this.effectsPanel.startAnimation(AnimationUtils.loadAnimation(this.getApplicationContext(), 2130771987));
         this.effectsPanel.setVisibility(0);
         break;
      // Selects the second stored color and leaves freehand mode.
      case 2131231264:
         this.stickerView.setFreHandDrawMode(false);
         this.useSecondColor = true;
         this.applyColorPreference();
         break;
      default:
         break;
      }
   }

   private void applyColorPreference() {
      SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
      if (this.useSecondColor) {
         preferences.getInt("color_2", -1);
      } else {
         preferences.getInt("color_1", -1);
      }
   }

   private void populateFilterList() {
      // Adds one clickable item per texture, each showing that texture as its background.
      LayoutInflater inflater = (LayoutInflater) this.getSystemService("layout_inflater");

      for (int index = 0; index < AppConfig.TEXTURES.length; ++index) {
         RelativeLayout itemLayout = (RelativeLayout) inflater.inflate(2131427408, null);
         // Item ids start at 1000, so the item for texture index 3 gets id 1003.
         itemLayout.setId(index + 1000);
         itemLayout.setOnClickListener(new FilterItemClickListener(this));
         ((ImageView) itemLayout.findViewById(2131230977)).setBackgroundResource(AppConfig.TEXTURES[index]);
         this.filterContainer.addView(itemLayout);
      }
   }

   @Deprecated
   @SuppressLint({"NewApi"})
   private static Point getDisplaySize(Display display) {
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
      this.dialogShown = false;
      this.stickerView.setFreHandDrawMode(false);
      this.toolIconTwo.setImageResource(2131165385);
      this.toolIconThree.setImageResource(2131165424);
      this.toolIconOne.setImageResource(2131165337);
      this.stickerView.setFreHandDrawMode(false);
      if (this.drawPanel.isShown()) {
         this.drawPanel.setVisibility(8);
      } else if (this.adjustPanel.isShown()) {
         this.adjustPanel.setVisibility(8);
      } else if (this.backgroundPanel.isShown()) {
         this.backgroundPanel.setVisibility(8);
      } else if (this.effectsPanel.isShown()) {
         this.effectsPanel.setVisibility(8);
      } else if (this.adManager != null && AdBanner.isShowing()) {
         this.adManager.dismiss();
         this.stickerContainer.removeView(this.effectView);
         this.stickerContainer.setClickable(false);
         this.adManager = null;
      } else {
         this.deleteRecursively(new File(StoragePaths.TEMP_DIR));
         this.finish();
      }
   }

   /**
    * Deletes children first, because File.delete only removes a directory once it is empty; the
    * result of each delete is not checked.
    */
   private void deleteRecursively(File file) {
      if (file.isDirectory()) {
         File[] children = file.listFiles();
         for (File child : children) {
            this.deleteRecursively(child);
         }
      }

      file.delete();
   }

   @Override
   public final void onStickerResource(int resId) {
      this.stickerView.addLayer(new StickerLayer(BitmapFactory.decodeResource(this.getResources(), resId), this.getResources()));
      this.stickerView.resizeLastLayer(this, true, new int[]{this.stickerView.getWidth() / 2, this.stickerView.getHeight() / 2});
      this.stickerView.invalidate();
   }

   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      if (resultCode == -1) {
         switch (requestCode) {
         case 200: {
            Bundle extras;
            boolean bitmapChanged;
            if (data != null && (extras = data.getExtras()) != null) {
               // With no intent or no extras, the image is treated as changed.
               bitmapChanged = extras.getBoolean("bitmapchanged");
            } else {
               bitmapChanged = true;
            }

            if (!bitmapChanged) {
               Log.w("KM", "User did not modify the image, but just clicked on 'Done' button");
            }

            int targetWidth;
            int targetHeight;
            if (this.useDefaultSize) {
               targetWidth = 300;
               targetHeight = 300;
            } else {
               targetWidth = this.screenSize.x / 2;
               targetHeight = this.screenSize.y / 2;
            }

            if (this.useDefaultSize) {
               Bitmap bitmap = FontLoader.loadBitmap((Context) this, (String) null, targetWidth, targetHeight);
               // Compares each sticker in the view with the selected one using equals; a match
               // gets the new bitmap and its path cleared.
               for (Object sticker : this.stickerView.stickers) {
                  if (sticker.equals(this.selectedSticker)) {
                     this.selectedSticker.bitmap = bitmap;
                     this.selectedSticker.imagePath = null;
                  }
               }
               return;
            }

            this.stickerView.invalidate();
            this.lastPath = null;
         }
         // falls through
         case 1001: {
            Log.e("robin", "REQUEST_ADD_TEXT ");
            if (resultCode == -1 && data != null) {
               String textImagePath = data.getStringExtra("textimgurl");
               if (textImagePath != null) {
                  // Decodes the image file named by the "textimgurl" extra and adds it as a layer
                  // centered in the view.
                  this.stickerView.addLayer(new StickerLayer(BitmapFactory.decodeFile(textImagePath), this.getResources()));
                  this.stickerView.resizeLastLayer(this, true, new int[]{this.stickerView.getWidth() / 2, this.stickerView.getHeight() / 2});
                  this.stickerView.invalidate();
               }
            }
            break;
         }
         case 1002:
            break;
         default:
            return;
         }

         // Each path is looked up in the shared bitmap cache; paths with no cached bitmap are
         // skipped, and one redraw follows the whole batch.
         ArrayList<String> stickerPaths = data != null ? data.getStringArrayListExtra("StickerpathList") : null;
         if (stickerPaths != null) {
            for (int index = 0; index < stickerPaths.size(); index++) {
               Bitmap bitmap = BitmapCache.getInstance().get(stickerPaths.get(index));
               if (bitmap != null) {
                  this.stickerView.addLayer(new StickerLayer(bitmap, this.getResources()));
                  this.stickerView.resizeLastLayer(this, true, new int[]{this.stickerView.getWidth() / 2, this.stickerView.getHeight() / 2});
               }
            }
            this.stickerView.invalidate();
         }
      }
   }

   @Override
   public final void onFilterSelected(int index) {
      this.selectedFilter = FilterPresets.PRESETS[index];
      new FilterLoadTask(this).execute(new Void[0]);
   }

   /**
    * Swaps the single-effect panel back for the effects panel.
    */
   public void onClickEffectDone(View view) {
      this.effectsPanel.setVisibility(0);
      this.effectPanel.setVisibility(8);
   }

   @Override
   public final void onDrawingObjectSet(Object object) {
      if (object != null) {
         this.stickerView.setDrawingObject(object);
         this.drawingObject = (DrawingObject) object;
         int color = this.drawingObject.getColor();
         int alpha = this.drawingObject.getAlpha();
         int strokeWidth = (int) this.drawingObject.getStrokeWidth();
         int style = this.drawingObject.getStyle();
         int type = this.drawingObject.getType();
         this.drawingParams = new DrawSettings();
         this.drawingParams.color = color;
         this.drawingParams.alpha = alpha;
         this.drawingParams.strokeWidth = strokeWidth;
         this.drawingParams.style = style;
         this.drawingParams.type = type;
      }
   }

   /**
    * Sets GONE on every descendant as well as on the view itself, so each child's own flag changes
    * too; showView undoes this the same way.
    */
   private void hideView(View view) {
      if (view instanceof ViewGroup) {
         int childCount = ((ViewGroup) view).getChildCount();
         for (int index = 0; index < childCount; ++index) {
            this.hideView(((ViewGroup) view).getChildAt(index));
         }

         view.setVisibility(8);
      } else {
         view.setVisibility(8);
      }
   }

   /**
    * Makes the view and every descendant VISIBLE, depth first, so children hidden one by one by
    * hideView appear again.
    */
   private void showView(View view) {
      if (view instanceof ViewGroup) {
         int childCount = ((ViewGroup) view).getChildCount();
         for (int index = 0; index < childCount; ++index) {
            this.showView(((ViewGroup) view).getChildAt(index));
         }

         view.setVisibility(0);
      } else {
         view.setVisibility(0);
      }
   }
}
