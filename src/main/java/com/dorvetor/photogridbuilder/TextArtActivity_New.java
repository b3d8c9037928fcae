/*
 * Runs a text-art editor: the user types into an input box and a preview TextView shows the text,
 * while separate listener and adapter classes change its font, color, texture, shadow and size.
 * onCreate builds the font list, texture grid, sticker grid, swatch row and size bar, and gives
 * each listener this activity. The listeners reach private state through the static accessors at
 * the end of the class. saveArt renders the preview to a bitmap, crops it to its drawn pixels,
 * writes it to external storage and returns the path to the caller. Back returns without a file,
 * echoing the list-selection flag when it was set.
 */
package com.dorvetor.photogridbuilder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvetor.photogridbuilder.Objects.StickerView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;

import unnamed.ColorButtonClickListener;
import unnamed.ColorSwatchClickListener;
import unnamed.ColorTabClickListener;
import unnamed.EffectsButtonClickListener;
import unnamed.FontListAdapter;
import unnamed.FontLoader;
import unnamed.FontTabClickListener;
import unnamed.FontsButtonClickListener;
import unnamed.ImageLoadTask;
import unnamed.StickerAdapter;
import unnamed.StickerItemClickListener;
import unnamed.TextInputWatcher;
import unnamed.TextSizeChangeListener;
import unnamed.TextureAdapter;
import unnamed.TextureItemClickListener;
import unnamed.TextureTabClickListener;
import unnamed.TexturesButtonClickListener;

public class TextArtActivity_New extends Activity
{
    private ListView fontListView;
    private LinearLayout bottomLayout;
    private TextView fontTab;
    private TextView colorTab;
    private TextView textureTab;
    private String savedFilePath;
    private Button fontsButton;
    private Button colorButton;
    private Button texturesButton;
    private Button effectsButton;
    private InputMethodManager inputMethodManager;
    private GridView stickerGrid;
    private GridView textureGrid;
    private View textureView;
    private View textureContainer;
    /**
     * Maps font display name to font value. It is filled from FontLoader and, for an English
     * locale, extended from two string arrays paired by index.
     */
    private HashMap<String, String> fontMap;
    /**
     * Sorted names shown in the font list: only keys of fontMap with a non-empty value, minus five
     * excluded names.
     */
    private ArrayList<String> fontNames;
    private ArrayList<Integer> textureIds;
    /**
     * One flag per entry of fontNames, at the same index; onCreate raises the flag of the saved
     * font.
     */
    private boolean[] fontSelected;
    private String[] englishFontNames;
    private String[] englishFontValues;
    private int selectedFontIndex = 0;
    private boolean fontChanged;
    private TextureAdapter textureAdapter;
    private String imageUrl;
    private SeekBar sizeSeekBar;
    private boolean autoSizeText = true;
    public StickerView stickerView;

    private boolean textureChanged = false;
    /**
     * Texture drawable id from the selectedTextureResId extra; Bundle.getInt gives 0 when the
     * extra is absent.
     */
    public int textureResId;
    /**
     * Read from the intent and sent back by onClickBack as a result extra.
     */
    private boolean isListItemSelected;

    public String text;
    /**
     * Static and set in each onCreate, so it refers to the most recently created instance and is
     * null before the first one.
     */
    public static Context appContext;
    /**
     * Static like appContext, so the listener classes can reach the preview without an instance;
     * the newest activity overwrites it.
     */
    public static TextView artPreview;
    private EditText textInput;
    private View optionsPanel;
    // Shadow
    private boolean shadowEnabled = false;
    int shadowType = 0;

    /**
     * Eight preset swatch colors; setupColorSwatches places them after the picker tile, in this
     * order.
     */
    private String[] colorHexes = new String[]{
            "#f44236", "#e91d62", "#9b27b0", "#3e50b4", "#2095f2", "#019587", "#4baf4f", "#fdc006"};
    private int savedColor;
    /**
     * Color for every setShadowLayer call in applyShadow; changed through setShadowColor.
     */
    private int shadowColor = Color.GREEN;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isLandscapeMode extra picks the orientation; 0 and 1 are the landscape and portrait
        // request constants, each paired with its own layout.
        if (getIntent().getBooleanExtra("isLandscapeMode", false)) {
            setRequestedOrientation(0);
            setContentView(R.layout.activity_text_art_new_landscape);
        } else {
            setRequestedOrientation(1);
            setContentView(R.layout.activity_text_art_new);
        }
        appContext = this;

        //EditText
        this.textInput = (EditText) findViewById(R.id.et_text_guide);
        // The watcher is attached before the text is read. When the box starts empty, text stays
        // null and setPreviewText below shows no text.
        this.textInput.addTextChangedListener(new TextInputWatcher(this));
        String strText = this.textInput.getText().toString();
        if (strText != null && strText.length() > 0) {
            this.text = strText;
        }

        // The launching intent is expected to carry extras; the bundle is used without a null
        // check.
        Bundle bundle = getIntent().getExtras();
        this.textureResId = bundle.getInt("selectedTextureResId");
        this.imageUrl = bundle.getString("url");
        // The image URL is loaded in the background only when no positive texture id came in.
        if (this.textureResId <= 0 && this.imageUrl != null) {
            new ImageLoadTask(this).execute(new String[]{this.imageUrl});
        }
        this.isListItemSelected = bundle.getBoolean("IS_LIST_ITEM_SELECTED");
        this.inputMethodManager = (InputMethodManager) getBaseContext().getSystemService("input_method");

        this.fontsButton = (Button) findViewById(R.id.btn_fonts);
        this.texturesButton = (Button) findViewById(R.id.btn_textures);
        this.colorButton = (Button) findViewById(R.id.btn_color);
        this.fontListView = (ListView) findViewById(R.id.list_fonts);
        this.bottomLayout = (LinearLayout) findViewById(R.id.ll_bottom);

        artPreview = (TextView) findViewById(R.id.tv_text_art);
        this.stickerGrid = (GridView) findViewById(R.id.gv_stickers);
        
        // The preview starts in the last stored color; with no stored value, -1 is opaque white as
        // an ARGB int.
        savedColor = PreferenceManager.getDefaultSharedPreferences(this).getInt("color_2", -1);
        artPreview.setTextColor(savedColor);
        optionsPanel = findViewById(R.id.four_button_action_);

        this.effectsButton = (Button) findViewById(R.id.btn_effects);

        this.colorButton.setOnClickListener(new ColorButtonClickListener(this));
        this.fontsButton.setOnClickListener(new FontsButtonClickListener(this));
        this.texturesButton.setOnClickListener(new TexturesButtonClickListener(this));
        this.effectsButton.setOnClickListener(new EffectsButtonClickListener(this));
        
        // build the font list
        this.fontNames = new ArrayList<>();
        this.fontMap = new HashMap<>();
        this.fontMap = FontLoader.getFonts();
        // The two string arrays are merged only when the device language is en, with name i mapped
        // to value i. The values array must be at least as long as the names array.
        if (Locale.getDefault().getLanguage().equals("en")) {
            this.englishFontNames = appContext.getResources().getStringArray(R.array.fonts_1);
            this.englishFontValues = appContext.getResources().getStringArray(R.array.fonts_2);
            for (int i = 0; i < this.englishFontNames.length; i++) {
                this.fontMap.put(this.englishFontNames[i], this.englishFontValues[i]);
            }
        }
        // HashMap keys come in no set order; the sort below fixes the display order.
        for (String key : this.fontMap.keySet()) {
            // Five names are dropped, ignoring case, and so are names whose value is null or
            // empty.
            String value = (String) this.fontMap.get(key);
            // remove certain fonts
            if (key.equalsIgnoreCase("3Dumb") || key.equalsIgnoreCase("AndroidClock-Large Regular") || key.equalsIgnoreCase("MIUI EX Bold") || key.equalsIgnoreCase("MIUI EX Light") || key.equalsIgnoreCase("MIUI EX Normal")) {
                // Do not add to the font list
            } else if (!TextUtils.isEmpty(value)) {
                this.fontNames.add(key);
            }
        }
        // Natural String order is case-sensitive, so names with an uppercase initial sort before
        // lowercase ones.
        Collections.sort(this.fontNames);
        this.fontSelected = new boolean[this.fontNames.size()];
        // The saved index must be below the list size, or this write throws; the same index then
        // scrolls the list to the saved font.
        this.fontSelected[FontLoader.getSavedFontIndex(appContext)] = true;
        this.fontListView.setAdapter(new FontListAdapter(this, appContext, R.layout.item_fonts_list, this.fontNames, true));
        this.fontListView.setSelection(FontLoader.getSavedFontIndex(appContext));

        // Effects, Fonts, Textures and Color are tabs, these should show white text when active and grey text for inactive state
        this.fontsButton.setTextColor(Color.WHITE);
        this.texturesButton.setTextColor(Color.GRAY);
        this.colorButton.setTextColor(Color.GRAY);
        this.effectsButton.setTextColor(Color.GRAY);
        this.fontsButton.setBackgroundResource(R.drawable.rectangle);
        this.texturesButton.setBackgroundResource(R.drawable.transparent_background);
        this.colorButton.setBackgroundResource(R.drawable.transparent_background);
        this.effectsButton.setBackgroundResource(R.drawable.transparent_background);

        // second level tabs
        this.fontTab = (TextView) findViewById(R.id.btn_font_tab);
        this.colorTab = (TextView) findViewById(R.id.btn_color_tab);
        this.textureTab = (TextView) findViewById(R.id.btn_texture_tab);

        // textureView is null on a fresh activity, so in onCreate this block always runs. It
        // inflates the texture panel, loads set 1, attaches the adapter and inserts the panel as
        // the first child of texture_container. The -1 values are MATCH_PARENT for both sides.
        if (this.textureView == null) {
            this.textureView = ((LayoutInflater) getApplicationContext().getSystemService("layout_inflater")).inflate(R.layout.gridview_textures_option, null);
            this.textureGrid = (GridView) this.textureView.findViewById(R.id.picker_list);
            this.fontTab.setBackgroundResource(R.drawable.rectangle);
            // Must precede setupTextureGrid, which hands textureIds to the adapter.
            loadTextureSet(1);
            setupTextureGrid();
            this.textureContainer = findViewById(R.id.texture_container);
            ((ViewGroup) this.textureContainer).addView(this.textureView, 0, new ViewGroup.LayoutParams(-1, -1));
        }
        this.fontTab.setOnClickListener(new FontTabClickListener(this));
        this.colorTab.setOnClickListener(new ColorTabClickListener(this));
        this.textureTab.setOnClickListener(new TextureTabClickListener(this));
        this.stickerGrid.setAdapter(new StickerAdapter(this, this));
        this.stickerGrid.setOnItemClickListener(new StickerItemClickListener(this));
        setPreviewText();
        setupColorSwatches();
        this.sizeSeekBar = (SeekBar) findViewById(R.id.sb_text_size);
        // The bar ranges from 0 to 150 and starts at 50. The listener is attached after
        // setProgress, so it is not told about this starting value.
        this.sizeSeekBar.setMax(150);
        this.sizeSeekBar.setProgress(50);
        this.sizeSeekBar.setOnSeekBarChangeListener(new TextSizeChangeListener(this));
    }

    /**
     * Tiles the drawable across a screen-sized ARGB_8888 bitmap at 4 bytes per pixel; 1080x1920
     * needs about 8.3 million bytes. On OutOfMemoryError it shows a toast and returns null, which
     * callers must handle. resId must name a bitmap drawable, or the cast throws.
     */
    public final Bitmap createBackgroundBitmap(int resId) {
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Point screenSize = getDisplaySize(windowManager.getDefaultDisplay());
        Bitmap bitmap = null;
        Rect bgRect = new Rect(0, 0, screenSize.x, screenSize.y);
        BitmapDrawable bgDrawable = (BitmapDrawable) getResources().getDrawable(resId);
        bgDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        try {
            bitmap = Bitmap.createBitmap(bgRect.width(), bgRect.height(), Bitmap.Config.ARGB_8888);
            Canvas bgCan = new Canvas(bitmap);
            bgDrawable.setBounds(bgRect);
            bgDrawable.draw(bgCan);
        } catch (OutOfMemoryError e) {
            Toast.makeText(appContext, getString(R.string.msg_load_image_failed), Toast.LENGTH_SHORT).show();
            bitmap = null;
        }
        return bitmap;
    }

    /**
     * Uses Display.getSize where the platform has it, and falls back to getWidth and getHeight
     * when calling it throws NoSuchMethodError.
     */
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

    /**
     * Copies text into the preview and forces a redraw; the listeners call it through the static
     * setPreviewText.
     */
    private void setPreviewText() {
        artPreview.setText(this.text);
        artPreview.invalidate();
    }

    /**
     * Blank or whitespace-only text shows a toast and keeps the screen open. Otherwise the preview
     * is rendered at its laid-out size, trimmed and written under TextArt on external storage. The
     * result is returned as RESULT_OK (-1); a failed write shows its error and keeps the screen open.
     */
    public void saveArt(View view) {
        if (artPreview.getText() == null || artPreview.getText().toString().trim().length() <= 0) {
            Toast.makeText(this, getString(R.string.please_enter_some_text), 0).show();
            return;
        }
        // The size comes from the laid-out view, so the view must be measured; a zero width or
        // height makes createBitmap throw.
        Bitmap b = Bitmap.createBitmap(artPreview.getWidth(), artPreview.getHeight(), Bitmap.Config.ARGB_8888);
        artPreview.draw(new Canvas(b));
        // Cropping drops the fully transparent margin around the drawn text.
        b = cropToContent(b);
        File direct = new File(Environment.getExternalStorageDirectory().toString() + "/TextArt/");
        // If the folder cannot be made, the FileOutputStream below fails and its message is shown.
        direct.mkdirs();
        // The millisecond timestamp makes each name unique, so the delete only matters for two
        // saves within the same millisecond.
        File file = new File(direct, "MyArt_" + System.currentTimeMillis() + ".jpg");
        if (file.exists()) {
            file.delete();
        }
        try {
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality value 90 has no effect, and transparency outside the
            // text is kept.
            b.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.flush();
            out.close();
            // Set only after the stream closes without error, so the result never carries the path
            // of a failed write.
            this.savedFilePath = file.getPath();
        } catch (Exception e) {
            Toast.makeText(appContext, e.getMessage(), 1).show();
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("textimgurl", this.savedFilePath);
        setResult(-1, intent);
        finish();
    }

    /**
     * Finds the bounding box of every pixel whose ARGB value is not 0, so partly transparent
     * pixels count too. row is passed as the x coordinate and i as y, with one getPixel call per
     * pixel. Example: drawn pixels from x 10 to 50 and y 5 to 20 give left 10, top 5, width 40 and
     * height 15.
     */
    private static Bitmap cropToContent(Bitmap bitmap) {
        int top = bitmap.getHeight();
        int bottom = 0;
        int left = bitmap.getWidth();
        int right = 0;
        for (int row = 0; row < bitmap.getWidth(); row++) {
            for (int i = 0; i < bitmap.getHeight(); i++) {
                if (bitmap.getPixel(row, i) != 0) {
                    if (top > i) {
                        top = i;
                    }
                    bottom = bottom < i ? i : bottom;
                    if (left > row) {
                        left = row;
                    }
                    if (right < row) {
                        right = row;
                    }
                }
            }
        }
        int width = right - left;
        int height = bottom - top;
        // A blank bitmap leaves right at 0 and left at the full width, and a one-column or one-row
        // span gives 0; in both cases the uncropped bitmap is returned.
        if (width <= 0 || height <= 0) {
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, left, top, width, height);
    }

    /**
     * Without the list flag it finishes without setting a result. With the flag it returns
     * RESULT_CANCELED (0) carrying the flag back. view is not read, which lets onBackPressed pass
     * null.
     */
    public void onClickBack(View view) {
        if (!this.isListItemSelected) {
            finish();
        } else {
            Intent intent = new Intent();
            intent.putExtra("IS_LIST_ITEM_SELECTED", this.isListItemSelected);
            setResult(0, intent);
            finish();
        }
    }

    /**
     * Routes system back through onClickBack, so both give the same result.
     */
    @Override
    public void onBackPressed() {
        onClickBack(null);
    }

    /**
     * Replaces textureIds with a new list built from one drawable array: 1 backgrounds, 2
     * backgrounds_night, 3 backgrounds_patterns, and anything else backgrounds. An entry that is
     * not a resource reads as bg_classic_blur. The ids are then sorted numerically, so grid order
     * follows resource id rather than array order. Call setupTextureGrid afterwards so the grid
     * uses the new list.
     */
    private void loadTextureSet(int texture) {
        TypedArray imageArray = null;
        this.textureIds = new ArrayList<>();
        switch (texture) {
            case 1:
                imageArray = getResources().obtainTypedArray(R.array.backgrounds);
                break;
            case 2:
                imageArray = getResources().obtainTypedArray(R.array.backgrounds_night);
                break;
            case 3:
                imageArray = getResources().obtainTypedArray(R.array.backgrounds_patterns);
                break;
            default:
                imageArray = getResources().obtainTypedArray(R.array.backgrounds);
                break;
        }
        for (int i = 0; i < imageArray.length(); i++) {
            this.textureIds.add(Integer.valueOf(imageArray.getResourceId(i, R.drawable.bg_classic_blur)));
        }
        Collections.sort(this.textureIds);
        // The TypedArray is released only after every id has been copied out.
        imageArray.recycle();
    }

    /**
     * Builds a fresh adapter on the current textureIds and attaches a new item click listener.
     */
    private void setupTextureGrid() {
        this.textureAdapter = new TextureAdapter(this, this, this.textureIds);
        this.textureGrid.setAdapter(this.textureAdapter);
        this.textureGrid.setOnItemClickListener(new TextureItemClickListener(this));
    }

    /**
     * Decodes an image file at a power-of-two reduction sized to the screen, then rotates it
     * upright from its EXIF tag. The first pass reads only the bounds. It throws
     * FileNotFoundException when the file cannot be opened.
     */
    private Bitmap loadScaledBitmap(String filePath) throws FileNotFoundException {
        int orientation;
        Bitmap bmp;
        Display display = getWindowManager().getDefaultDisplay();
        int screenWidth = display.getWidth();
        int screenHeight = display.getHeight();
        File bitmapFile = new File(filePath);
        BitmapFactory.Options bmpFactoryOptions = new BitmapFactory.Options();
        bmpFactoryOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(new FileInputStream(bitmapFile), null, bmpFactoryOptions);
        int rotateDegrees = 0;
        try {
            // EXIF orientations 6, 3 and 8 map to rotations of 90, 180 and 270 degrees; other
            // values, or an unreadable tag, leave 0.
            orientation = new ExifInterface(filePath).getAttributeInt("Orientation", 1);
            if (orientation == 6) {
                rotateDegrees = 90;
            } else if (orientation == 3) {
                rotateDegrees = 180;
            } else if (orientation == 8) {
                rotateDegrees = 270;
            }
        } catch (IOException e) {
        }
        if (screenWidth < screenHeight) {
            screenHeight = screenWidth;
        }
        int d = 1;
        // orientation is reused here to hold the image width. screenHeight is now the shorter
        // screen side, and the sample size doubles while both halved sides stay at or above it.
        // Example: a 4000x3000 image on a 1080x1920 screen passes at 2000x1500 but not at
        // 1000x750, so inSampleSize is 2.
        orientation = bmpFactoryOptions.outWidth;
        int w = bmpFactoryOptions.outHeight;
        while (orientation / 2 >= screenHeight && w / 2 >= screenHeight) {
            orientation /= 2;
            w /= 2;
            d *= 2;
        }
        bmpFactoryOptions = new BitmapFactory.Options();
        bmpFactoryOptions.inSampleSize = d;
        bmp = BitmapFactory.decodeStream(new FileInputStream(bitmapFile), null, bmpFactoryOptions);
        // An upright image is returned as decoded; otherwise the rotated copy is returned and the
        // source bitmap is recycled.
        if (rotateDegrees == 0) {
            return bmp;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate((float) rotateDegrees);
        Bitmap rotatedBitmap = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
        bmp.recycle();
        return rotatedBitmap;
    }

    /**
     * Clears any shader on the preview paint, then sets a shadow in shadowColor by preset. 1 is a
     * small offset up and right; 2, 3 and 6 are centred glows of radius 10, 15 and 20; 4 is a
     * tight radius-2 halo; 5 is a soft shadow offset (5, 9). 0 and any other value give an offset
     * of (3, 3). The parameter hides the field of the same name.
     */
    public final void applyShadow(int shadowType) {
        artPreview.getPaint().setShader(null);
        switch (shadowType) {
            case 1:
                artPreview.setShadowLayer(1.5f, 3.0f, -3.0f, this.shadowColor);
                break;
            case 2:
                artPreview.setShadowLayer(10.0f, 0.0f, 0.0f, this.shadowColor);
                break;
            case 3:
                artPreview.setShadowLayer(15.0f, 0.0f, 0.0f, this.shadowColor);
                break;
            case 4:
                artPreview.setShadowLayer(2.0f, 0.0f, 0.0f, this.shadowColor);
                break;
            case 5:
                artPreview.setShadowLayer(7.0f, 5.0f, 9.0f, this.shadowColor);
                break;
            case 6:
                artPreview.setShadowLayer(20.0f, 0.0f, 0.0f, this.shadowColor);
                return;
            default:
                artPreview.setShadowLayer(1.5f, 3.0f, 3.0f, this.shadowColor);
                return;
        }
    }

    /**
     * Rebuilds the swatch row as nine square ImageViews: the picker tile first, then colorHexes in
     * order. The side length is a dimension resource truncated to int, with 5-pixel margins on
     * every side.
     */
    private void setupColorSwatches()
    {
        int dimensionpixelsize = (int)getResources().getDimension(0x7f06006f);
        LinearLayout linearlayout = (LinearLayout)findViewById(R.id.ll_color_options);
        if(linearlayout != null)
        {
            linearlayout.removeAllViewsInLayout();
        }
        // first entry is the color picker, the rest are preset colors
        for(int j = 0; j < colorHexes.length + 1; j++)
        {
            android.widget.LinearLayout.LayoutParams layoutparams = new android.widget.LinearLayout.LayoutParams(dimensionpixelsize, dimensionpixelsize);
            layoutparams.setMargins(5, 5, 5, 5);
            ImageView imageview = new ImageView(this);
            imageview.setLayoutParams(layoutparams);
            if(j == 0)
            {
                imageview.setImageResource(R.drawable.picker_tile);
            } else
            {
                imageview.setBackgroundColor(Color.parseColor(colorHexes[j - 1]));
            }
            // The view id equals the loop index: 0 is the picker, and id j above 0 stands for
            // colorHexes[j - 1].
            imageview.setId(j);
            imageview.setOnClickListener(new ColorSwatchClickListener(this));
            linearlayout.addView(imageview);
        }

    }

    /**
     * The static accessors below let the separate listener and adapter classes read and change
     * this activity's private state; each setter returns the value it stored.
     */
    public static int getSelectedFontIndex(TextArtActivity_New activity) {
        return activity.selectedFontIndex;
    }

    public static int setSelectedFontIndex(TextArtActivity_New activity, int index) {
        activity.selectedFontIndex = index;
        return index;
    }

    /**
     * Returns the static context, which is null until the first onCreate.
     */
    public static Context getAppContext() {
        return appContext;
    }

    public static Bitmap loadScaledBitmap(TextArtActivity_New activity, String filePath) throws FileNotFoundException {
        return activity.loadScaledBitmap(filePath);
    }

    public static boolean setFontChanged(TextArtActivity_New activity, boolean changed) {
        activity.fontChanged = true;
        return true;
    }

    public static int setShadowColor(TextArtActivity_New activity, int color) {
        activity.shadowColor = color;
        return color;
    }

    public static EditText getTextInput(TextArtActivity_New activity) {
        return activity.textInput;
    }

    public static boolean setAutoSizeText(TextArtActivity_New activity, boolean autoSize) {
        activity.autoSizeText = autoSize;
        return autoSize;
    }

    public static void setPreviewText(TextArtActivity_New activity) {
        activity.setPreviewText();
    }

    public static void loadTextureSet(TextArtActivity_New activity, int texture) {
        activity.loadTextureSet(texture);
    }

    public static boolean setTextureChanged(TextArtActivity_New activity, boolean changed) {
        activity.textureChanged = changed;
        return changed;
    }

    public static boolean setShadowEnabled(TextArtActivity_New activity, boolean enabled) {
        activity.shadowEnabled = enabled;
        return enabled;
    }

    /**
     * Returns the array itself, so changes made through it show up in later swatch rebuilds.
     */
    public static String[] getColorHexes(TextArtActivity_New activity) {
        return activity.colorHexes;
    }

    public static GridView getTextureGrid(TextArtActivity_New activity) {
        return activity.textureGrid;
    }

    public static GridView getStickerGrid(TextArtActivity_New activity) {
        return activity.stickerGrid;
    }

    public static View getOptionsPanel(TextArtActivity_New activity) {
        return activity.optionsPanel;
    }

    public static ListView getFontListView(TextArtActivity_New activity) {
        return activity.fontListView;
    }

    public static LinearLayout getBottomLayout(TextArtActivity_New activity) {
        return activity.bottomLayout;
    }

    public static Button getFontsButton(TextArtActivity_New activity) {
        return activity.fontsButton;
    }

    public static Button getTexturesButton(TextArtActivity_New activity) {
        return activity.texturesButton;
    }

    public static Button getColorButton(TextArtActivity_New activity) {
        return activity.colorButton;
    }

    public static Button getEffectsButton(TextArtActivity_New activity) {
        return activity.effectsButton;
    }

    public static InputMethodManager getInputMethodManager(TextArtActivity_New activity) {
        return activity.inputMethodManager;
    }

    /**
     * Raw types: getFontMap and getTextureIds hand out the live collections held in the fields.
     */
    public static HashMap getFontMap(TextArtActivity_New activity) {
        return activity.fontMap;
    }

    public static boolean[] getFontSelected(TextArtActivity_New activity) {
        return activity.fontSelected;
    }

    public static boolean isFontChanged(TextArtActivity_New activity) {
        return activity.fontChanged;
    }

    public static boolean isAutoSizeText(TextArtActivity_New activity) {
        return activity.autoSizeText;
    }

    public static TextView getFontTab(TextArtActivity_New activity) {
        return activity.fontTab;
    }

    public static TextView getColorTab(TextArtActivity_New activity) {
        return activity.colorTab;
    }

    public static TextView getTextureTab(TextArtActivity_New activity) {
        return activity.textureTab;
    }

    public static void setupTextureGrid(TextArtActivity_New activity) {
        activity.setupTextureGrid();
    }

    public static boolean isTextureChanged(TextArtActivity_New activity) {
        return activity.textureChanged;
    }

    public static boolean isShadowEnabled(TextArtActivity_New activity) {
        return activity.shadowEnabled;
    }

    public static ArrayList getTextureIds(TextArtActivity_New activity) {
        return activity.textureIds;
    }
}
