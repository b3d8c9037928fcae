/*
 * Hosts an image-picking screen that swaps three full-size panels inside one container view: a
 * source list, a web gallery with search, and a theme picker. Each show method inflates its panel
 * on first use and adds it at index 0 of the container. Later calls only make the panel visible
 * again, and every call hides the other two. Public static accessors let other classes read and
 * write this activity's private state, such as the photo list, the loading and pending flags and
 * the progress dialog. A chosen image goes back to the caller as a RESULT_OK intent, and the
 * activity then finishes.
 */
package com.dorvetor.photogridbuilder.freeform.webimages;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActionTextClickListener;
import unnamed.CloseButtonClickListener;
import unnamed.FirstButtonClickListener;
import unnamed.FourthButtonClickListener;
import unnamed.GalleryTextClickListener;
import unnamed.ImageSelectionListener;
import unnamed.ImageSourceList;
import unnamed.PathSelectionListener;
import unnamed.PhotoAdapter;
import unnamed.SearchEditorActionListener;
import unnamed.SecondButtonClickListener;
import unnamed.ThemeController;
import unnamed.ThirdButtonClickListener;
import unnamed.WebPhoto;
import unnamed.WebTextClickListener;

public class MainActivityTab extends Activity implements ImageSelectionListener, PathSelectionListener {
    private LinearLayout sourceList;
    private TextView headerText;
    public GridView gridView;
    private TextView webText, actionText;
    private TextView galleryText;
    private TextView emptyText;
    private TextView titleText;
    private EditText searchEdit;
    private ProgressDialog progressDialog;
    /**
     * Read from the launching intent's isCutSelected extra, and forced true when the intent's MIME
     * type contains image/.
     */
    private boolean cutSelected = false;
    private View galleryLayout, themeLayout, sourceLayout;
    private View container;
    /**
     * Starts as this activity, so onPathSelected ends in this class's own onImageSelected.
     */
    private ImageSelectionListener callback = this;
    private ImageView closeButton;
    private Button firstButton, secondButton, thirdButton, fourthButton;
    private RelativeLayout themeContainer;
    private ThemeController themeController;
    public String themeName;
    private boolean panelOpen = true;
    private boolean loading = false;
    private boolean pending = false;
    private ArrayList < WebPhoto > photos = new ArrayList < WebPhoto > ();
    public String currentPath = null;
    private String selectedUrl;
    public PhotoAdapter adapter;

    /**
     * Setter-style accessors return the value they stored, so a caller can assign and use it in
     * one expression.
     */
    public static ProgressDialog setProgressDialog(MainActivityTab mainActivityTab, ProgressDialog progressDialog) {
        mainActivityTab.progressDialog = progressDialog;
        return progressDialog;
    }

    public static String setSelectedUrl(MainActivityTab mainActivityTab, String selectedUrl) {
        mainActivityTab.selectedUrl = selectedUrl;
        return selectedUrl;
    }

    public static ArrayList setPhotos(MainActivityTab mainActivityTab, ArrayList photos) {
        mainActivityTab.photos = photos;
        return photos;
    }

    // Resets all theme buttons, then highlights the one whose id was selected.
    public static void setThemeSelection(MainActivityTab mainActivityTab, int n) {
        mainActivityTab.firstButton.setBackgroundColor(mainActivityTab.getResources().getColor(2131034296));
        mainActivityTab.secondButton.setBackgroundColor(mainActivityTab.getResources().getColor(2131034296));
        mainActivityTab.thirdButton.setBackgroundColor(mainActivityTab.getResources().getColor(2131034296));
        mainActivityTab.fourthButton.setBackgroundColor(mainActivityTab.getResources().getColor(2131034296));
        mainActivityTab.firstButton.setTextColor(mainActivityTab.getResources().getColor(2131034147));
        mainActivityTab.secondButton.setTextColor(mainActivityTab.getResources().getColor(2131034147));
        mainActivityTab.thirdButton.setTextColor(mainActivityTab.getResources().getColor(2131034147));
        mainActivityTab.fourthButton.setTextColor(mainActivityTab.getResources().getColor(2131034147));
        // Cases match the view ids that showThemePanel uses to find the four buttons; any other id
        // leaves all four in the reset state.
        switch (n) {
        case 2131230960:
            mainActivityTab.firstButton.setBackgroundResource(2131165295);
            mainActivityTab.firstButton.setTextColor(mainActivityTab.getResources().getColor(2131034147));
            Log.e("lp", "forest");
            break;
        case 2131230961:
            mainActivityTab.secondButton.setBackgroundResource(2131165295);
            mainActivityTab.secondButton.setTextColor(mainActivityTab.getResources().getColor(2131034147));
            break;
        case 2131230963:
            mainActivityTab.thirdButton.setBackgroundResource(2131165295);
            mainActivityTab.thirdButton.setTextColor(mainActivityTab.getResources().getColor(2131034147));
            break;
        case 2131230964:
            mainActivityTab.fourthButton.setBackgroundResource(2131165295);
            mainActivityTab.fourthButton.setTextColor(mainActivityTab.getResources().getColor(2131034147));
            break;
        default:
            break;
        }
    }

    public static boolean isPanelOpen(MainActivityTab mainActivityTab) {
        return mainActivityTab.panelOpen;
    }

    public static boolean setPanelOpen(MainActivityTab mainActivityTab, boolean panelOpen) {
        mainActivityTab.panelOpen = panelOpen;
        return panelOpen;
    }

    public static TextView getWebText(MainActivityTab mainActivityTab) {
        return mainActivityTab.webText;
    }

    public static boolean setLoading(MainActivityTab mainActivityTab, boolean loading) {
        mainActivityTab.loading = loading;
        return loading;
    }

    public static TextView getActionText(MainActivityTab mainActivityTab) {
        return mainActivityTab.actionText;
    }

    public static boolean setPending(MainActivityTab mainActivityTab, boolean pending) {
        mainActivityTab.pending = pending;
        return pending;
    }

    public static TextView getGalleryText(MainActivityTab mainActivityTab) {
        return mainActivityTab.galleryText;
    }

    /**
     * Gives other classes access to the private showSourcePanel.
     */
    public static void openSourcePanel(MainActivityTab mainActivityTab) {
        mainActivityTab.showSourcePanel();
    }

    public static boolean isLoading(MainActivityTab mainActivityTab) {
        return mainActivityTab.loading;
    }

    /**
     * On first call this inflates the gallery layout, finds the grid, title, empty text, search
     * field and close button, and wires the close and search-action listeners. Until then
     * gridView, searchEdit and the other gallery fields stay null.
     */
    public static void showGalleryPanel(MainActivityTab mainActivityTab) {
        if (mainActivityTab.galleryLayout == null) {
            mainActivityTab.galleryLayout = ((LayoutInflater) mainActivityTab.getApplicationContext().getSystemService("layout_inflater")).inflate(2131427395, null);
            mainActivityTab.gridView = (GridView) mainActivityTab.galleryLayout.findViewById(2131230926);
            mainActivityTab.titleText = (TextView) mainActivityTab.galleryLayout.findViewById(2131231273);
            mainActivityTab.emptyText = (TextView) mainActivityTab.galleryLayout.findViewById(2131231274);
            mainActivityTab.searchEdit = (EditText) mainActivityTab.galleryLayout.findViewById(2131231308);
            mainActivityTab.closeButton = (ImageView) mainActivityTab.galleryLayout.findViewById(2131230816);
            mainActivityTab.closeButton.setOnClickListener(new CloseButtonClickListener(mainActivityTab));
            mainActivityTab.searchEdit.setOnEditorActionListener(new SearchEditorActionListener(mainActivityTab));
            // The container is looked up again on each first inflation, and the panel is inserted
            // at index 0 with MATCH_PARENT in both directions.
            mainActivityTab.container = mainActivityTab.findViewById(2131230872);
            ((ViewGroup) mainActivityTab.container).addView(mainActivityTab.galleryLayout, 0, new ViewGroup.LayoutParams(-1, -1));
        } else {
            mainActivityTab.galleryLayout.setVisibility(0);
        }
        // GONE rather than INVISIBLE, so hidden panels take no space in the shared container.
        if (mainActivityTab.sourceLayout != null) {
            mainActivityTab.sourceLayout.setVisibility(8);
        }
        if (mainActivityTab.themeLayout != null) {
            mainActivityTab.themeLayout.setVisibility(8);
        }
    }

    public static boolean isPending(MainActivityTab mainActivityTab) {
        return mainActivityTab.pending;
    }

    /**
     * Follows the same lazy pattern as the gallery panel. The theme buttons and themeController
     * stay null until this has run once, so setThemeSelection depends on it.
     */
    public static void showThemePanel(MainActivityTab mainActivityTab) {
        if (mainActivityTab.themeLayout == null) {
            mainActivityTab.themeLayout = ((LayoutInflater) mainActivityTab.getApplicationContext().getSystemService("layout_inflater")).inflate(2131427355, null);
            mainActivityTab.themeContainer = (RelativeLayout) mainActivityTab.themeLayout.findViewById(2131231062);
            mainActivityTab.secondButton = (Button) mainActivityTab.themeLayout.findViewById(2131230961);
            mainActivityTab.firstButton = (Button) mainActivityTab.themeLayout.findViewById(2131230960);
            mainActivityTab.thirdButton = (Button) mainActivityTab.themeLayout.findViewById(2131230963);
            mainActivityTab.fourthButton = (Button) mainActivityTab.themeLayout.findViewById(2131230964);
            // The first button starts highlighted to match the forest theme loaded a few lines
            // below.
            mainActivityTab.firstButton.setBackgroundResource(2131165295);
            mainActivityTab.secondButton.setBackgroundColor(mainActivityTab.getResources().getColor(2131034296));
            mainActivityTab.thirdButton.setBackgroundColor(mainActivityTab.getResources().getColor(2131034296));
            mainActivityTab.fourthButton.setBackgroundColor(mainActivityTab.getResources().getColor(2131034296));
            mainActivityTab.firstButton.setTextColor(mainActivityTab.getResources().getColor(2131034147));
            mainActivityTab.secondButton.setTextColor(mainActivityTab.getResources().getColor(2131034147));
            mainActivityTab.thirdButton.setTextColor(mainActivityTab.getResources().getColor(2131034147));
            mainActivityTab.fourthButton.setTextColor(mainActivityTab.getResources().getColor(2131034147));
            mainActivityTab.secondButton.setOnClickListener(new SecondButtonClickListener(mainActivityTab));
            mainActivityTab.firstButton.setOnClickListener(new FirstButtonClickListener(mainActivityTab));
            mainActivityTab.thirdButton.setOnClickListener(new ThirdButtonClickListener(mainActivityTab));
            mainActivityTab.fourthButton.setOnClickListener(new FourthButtonClickListener(mainActivityTab));
            mainActivityTab.themeController = new ThemeController(mainActivityTab, mainActivityTab.themeContainer, mainActivityTab);
            // Set only on first inflation, so reopening the panel does not reset it to forest.
            mainActivityTab.themeName = "forest";
            mainActivityTab.themeController.loadTheme(mainActivityTab.themeName);
            mainActivityTab.container = mainActivityTab.findViewById(2131230872);
            ((ViewGroup) mainActivityTab.container).addView(mainActivityTab.themeLayout, 0, new ViewGroup.LayoutParams(-1, -1));
        } else {
            mainActivityTab.themeLayout.setVisibility(0);
        }
        if (mainActivityTab.sourceLayout != null) {
            mainActivityTab.sourceLayout.setVisibility(8);
        }
        if (mainActivityTab.galleryLayout != null) {
            mainActivityTab.galleryLayout.setVisibility(8);
        }
    }

    public static EditText getSearchEdit(MainActivityTab mainActivityTab) {
        return mainActivityTab.searchEdit;
    }

    public static boolean isNetworkAvailable(MainActivityTab mainActivityTab) {
        // Returns false when there is no active network at all, and true only when one exists and
        // reports connected.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) mainActivityTab.getBaseContext().getSystemService("connectivity")).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public static ThemeController getThemeController(MainActivityTab mainActivityTab) {
        return mainActivityTab.themeController;
    }

    public static ProgressDialog getProgressDialog(MainActivityTab mainActivityTab) {
        return mainActivityTab.progressDialog;
    }

    public static String getSelectedUrl(MainActivityTab mainActivityTab) {
        return mainActivityTab.selectedUrl;
    }

    public static ImageSelectionListener getCallback(MainActivityTab mainActivityTab) {
        return mainActivityTab.callback;
    }

    public static ArrayList getPhotos(MainActivityTab mainActivityTab) {
        return mainActivityTab.photos;
    }

    public static TextView getEmptyText(MainActivityTab mainActivityTab) {
        return mainActivityTab.emptyText;
    }

    public static GridView getGridView(MainActivityTab mainActivityTab) {
        return mainActivityTab.gridView;
    }

    public static TextView getTitleText(MainActivityTab mainActivityTab) {
        return mainActivityTab.titleText;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The content view must be set before showSourcePanel, because that method finds the
        // container by id inside it.
        setContentView(2131427361);
        this.cutSelected = this.getIntent().getBooleanExtra("isCutSelected", false);
        this.headerText = (TextView) this.findViewById(2131231307);
        this.webText = (TextView) this.findViewById(2131230917);
        this.actionText = (TextView) this.findViewById(2131231317);
        this.galleryText = (TextView) this.findViewById(2131231293);
        this.webText.setBackgroundResource(2131166338);
        this.showSourcePanel();
        this.webText.setOnClickListener(new WebTextClickListener(this));
        this.actionText.setOnClickListener(new ActionTextClickListener(this));
        // The gallery option is made visible and clickable only when cut mode is off at this
        // point.
        if (!this.cutSelected) {
            this.galleryText.setVisibility(0);
            this.galleryText.setOnClickListener(new GalleryTextClickListener(this));
        }
        this.headerText.setText("Select Image For Collage");
        Intent intent = this.getIntent();
        Log.e("Inside", "onCreate()");
        // indexOf accepts any type containing image/, for example image/jpeg. A match switches to
        // cut mode and replaces the header text set just above.
        if (intent != null && intent.getType() != null && intent.getType().indexOf("image/") != -1) {
            Log.e("Image", "Intent");
            this.cutSelected = true;
            this.headerText.setText(this.getString(2131558512));
        }
    }

    private void showSourcePanel() {
        if (this.sourceLayout == null) {
            this.sourceLayout = ((LayoutInflater) this.getApplicationContext().getSystemService("layout_inflater")).inflate(2131427400, null);
            this.sourceList = (LinearLayout) this.sourceLayout.findViewById(2131231054);
            this.getBaseContext();
            // The list view and this activity are handed to ImageSourceList; the created object is
            // not kept.
            new ImageSourceList(this.sourceList, this);
            this.container = this.findViewById(2131230872);
            ((ViewGroup) this.container).addView(this.sourceLayout, 0, new ViewGroup.LayoutParams(-1, -1));
        } else {
            this.sourceLayout.setVisibility(0);
        }
        if (this.galleryLayout != null) {
            this.galleryLayout.setVisibility(8);
        }
        if (this.themeLayout != null) {
            this.themeLayout.setVisibility(8);
        }
    }

    @Override
    protected void onActivityResult(int n, int n2, Intent intent) {
        // Any exception, including one from a null intent or a null path extra, is printed and
        // swallowed, leaving the activity open.
        try {
            String string;
            // Only RESULT_OK (-1) results are handled; any other result code is ignored.
            if (n2 == -1) {
                Log.e("Inside", "Set Result OK");
                Log.e("Result", "Ok");
                switch (n) {
                default:
                    break;
                case 30:
                    Log.e("Gallery path", "Inside");
                    string = intent.getStringExtra("path");
                    if (string != null) {
                        Log.e("Advanced Path", "Received");
                        Intent intent2 = new Intent();
                        File file = new File(string);
                        string = file.getAbsolutePath();
                        Object object = null;
                        // Looks up the MediaStore row whose _data column equals the absolute path,
                        // so an existing id is reused.
                        Cursor cursor = this.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] {
                                "_id",
                            },
                            "_data=? ", new String[] {
                                string,
                            },
                            null);
                        // A found row gives the images collection URI with its id appended; for id
                        // 42, /42 is added. With no row but an existing file, a new row is
                        // inserted and its returned URI is used. If neither applies, the result
                        // data is null.
                        if (cursor != null && cursor.moveToFirst()) {
                            object = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + cursor.getInt(cursor.getColumnIndex("_id")));
                        } else if (file.exists()) {
                            ContentValues contentValues = new ContentValues();
                            contentValues.put("_data", string);
                            object = this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                        }
                        // The cursor is closed on both branches, after its id has been read.
                        if (cursor != null) {
                            cursor.close();
                        }
                        intent2.setData((Uri) object);
                        this.setResult(-1, intent2);
                        this.finish();
                    }
                    break;
                // Returns a plain file URI and does not query or insert into MediaStore.
                case 300:
                    if (intent != null) {
                        Intent intent3 = new Intent();
                        intent3.setData(Uri.fromFile(new File(intent.getStringExtra("path"))));
                        this.setResult(-1, intent3);
                        this.finish();
                    }
                }
            }
            return;
        } catch (Exception exception) {
            exception.printStackTrace();
            return;
        }
    }

    @Override
    public final void onImageSelected(String string, String string2) {
        Log.e("Tab", "Rached");
        Log.e("Path", string);
        Intent intent = new Intent();
        intent.putExtra("path", string);
        // The licence extra is added only when non-null, so a call from onPathSelected yields an
        // intent holding just the path.
        if (string2 != null) {
            intent.putExtra("licence", string2);
        }
        this.setResult(-1, intent);
        this.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onPathSelected(String string) {
        this.callback.onImageSelected(string, null);
    }

    // Builds thumbnail (_q) and large (_c) Flickr URLs for each entry; returns null if any entry is malformed.
    public static ArrayList < WebPhoto > parsePhotos(JSONArray jSONArray) {
        ArrayList<WebPhoto> arrayList = new ArrayList<WebPhoto>();
        int n = 0;
        while (n < jSONArray.length()) {
            try {
                JSONObject jSONObject = jSONArray.getJSONObject(n);
                String string = "https://farm" + jSONObject.getString("farm") + ".staticflickr.com/" + jSONObject.getString("server") + "/" + jSONObject.getString("id") + "_" + jSONObject.getString("secret") + "_q.jpg";
                String string2 = "https://farm" + jSONObject.getString("farm") + ".staticflickr.com/" + jSONObject.getString("server") + "/" + jSONObject.getString("id") + "_" + jSONObject.getString("secret") + "_c.jpg";
                String string3 = jSONObject.getString("id");
                String string4 = jSONObject.getString("owner");
                // The title and the two URLs go to the constructor, while id and owner are set as
                // fields afterwards.
                WebPhoto webPhoto = new WebPhoto(jSONObject.getString("title"), string, string2);
                webPhoto.id = string3;
                webPhoto.owner = string4;
                arrayList.add(webPhoto);
            } catch (JSONException ex) {
                Log.v("KM", "Error with Photo Parse ", ex);
                // One malformed entry discards everything parsed so far, so callers get null
                // rather than a partial list. An empty array gives an empty list.
                return null;
            }
            ++n;
        }
        return arrayList;
    }
}
