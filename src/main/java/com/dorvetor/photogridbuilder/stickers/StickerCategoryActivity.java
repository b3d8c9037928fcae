/*
 * Shows a grid of sticker categories and passes the chosen stickers' paths back to its own caller.
 * The screen is locked to the orientation set by the caller's "is_landscape" extra. Categories
 * come from the static AppConfig.categories list when it is non-empty. Otherwise StickerDownloader
 * fetches them and reports through this activity's StickerCallback methods, where onIndexLoaded
 * stores the list and builds the grid. imageOptions and stickerStore are set only in setupGrid, so
 * getImageOptions returns null until categories exist. Without a network, a centred error toast is
 * shown and the screen closes.
 */
package com.dorvetor.photogridbuilder.stickers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.Toast;

import java.util.ArrayList;

import unnamed.AppConfig;
import unnamed.BitmapCache;
import unnamed.CategoryAdapter;
import unnamed.CategoryClickListener;
import unnamed.ImageOptions;
import unnamed.ImageOptionsBuilder;
import unnamed.Sticker;
import unnamed.StickerCallback;
import unnamed.StickerCategory;
import unnamed.StickerDownloader;

public class StickerCategoryActivity extends Activity implements StickerCallback {

    private GridView gridView;
    private Toast toast;

    /**
     * Shared instance from BitmapCache.getInstance(), assigned only once the grid is built.
     */
    public BitmapCache stickerStore;
    private CategoryAdapter categoryAdapter;
    private StickerDownloader stickerDownloader;
    private ImageOptions imageOptions;
    /**
     * Read once from the launching intent; it picks both the orientation lock and the three-column
     * grid.
     */
    private boolean landscape = false;

    public StickerCategoryActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing extra means portrait.
        this.landscape = getIntent().getBooleanExtra("is_landscape", false);
        if (this.landscape) {
            // 0 is ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE and 1 is SCREEN_ORIENTATION_PORTRAIT.
            setRequestedOrientation(0);
        } else {
            setRequestedOrientation(1);
        }
        setContentView(R.layout.activity_sticker_category);
        // One toast is reused by every failure path and is cancelled in onStop.
        this.toast = Toast.makeText(this, getString(R.string.stickers_network_error), Toast.LENGTH_LONG);
        // 17 is Gravity.CENTER.
        this.toast.setGravity(17, 0, 0);
        this.stickerDownloader = new StickerDownloader();

        // An empty cached list is treated like null and leads to a fresh download.
        if (AppConfig.categories != null && AppConfig.categories.size() > 0) {
            setupGrid();
            return;
        } else if (isNetworkAvailable()) {
            // The grid is not built here; it appears only when the downloader calls onIndexLoaded.
            stickerDownloader.download(this, this, "Index", "http://stickers.example/v1/index.json");
            return;
        } else {
            // Offline with nothing cached: the screen closes without setting a result.
            this.toast.show();
            finish();
            return;
        }
    }

    public void onBackPress(View v) {
        finish();
    }

    private boolean isNetworkAvailable() {
        // A null NetworkInfo means there is no active network.
        NetworkInfo info = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    @Override
    protected void onStop() {
        // Hides an error toast that is still queued or showing when the screen leaves view.
        this.toast.cancel();
        super.onStop();
    }

    @Override
    public final void onIndexLoaded(ArrayList<StickerCategory> stickerCategories) {
        // Stored globally, so later launches take the cached branch in onCreate.
        AppConfig.categories = stickerCategories;
        setupGrid();
    }

    public static ImageOptions getImageOptions(StickerCategoryActivity stickerCategoryActivity) {
        return stickerCategoryActivity.imageOptions;
    }

    private void setupGrid() {
        this.gridView = (GridView) findViewById(R.id.gridViewCategory1);
        this.stickerStore = BitmapCache.getInstance();
        ImageOptionsBuilder imageOptionsBuilder = new ImageOptionsBuilder();
        // The same placeholder drawable is used while loading and for empty images.
        imageOptionsBuilder.loadingRes = R.drawable.category_placeholder;
        imageOptionsBuilder.emptyRes = R.drawable.category_placeholder;
        imageOptionsBuilder.cacheInMemory = true;
        this.imageOptions = imageOptionsBuilder.build();
        if (this.landscape) {
            // In portrait, the column count comes from the layout resource.
            this.gridView.setNumColumns(3);
        }
        this.categoryAdapter = new CategoryAdapter(this, this, AppConfig.categories);
        this.gridView.setAdapter(this.categoryAdapter);
        this.gridView.setOnItemClickListener(new CategoryClickListener(this));
    }

    public static boolean isLandscape(StickerCategoryActivity categoryActivity) {
        return categoryActivity.landscape;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Only an OK result for request 1001 is handled; a cancelled child leaves this grid
            // open.
            if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
                ArrayList<String> pathlist = data.getStringArrayListExtra("StickerpathList");
                // A non-null list is forwarded unchanged under the same key.
                // StickerSelectionActivity sends null when none of the checked stickers is in the
                // bitmap cache; that case shows the error toast and closes without a result.
                if (pathlist != null) {
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("StickerpathList", pathlist);
                    setResult(Activity.RESULT_OK, returnIntent);
                    finish();
                    return;
                }
                this.toast.show();
                finish();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void onLoadFailed() {
        // A failure closes the screen only if the network is actually gone; otherwise it is
        // ignored.
        if (!isNetworkAvailable()) {
            this.toast.show();
            finish();
        }
    }

    @Override
    public final void onNetworkLost() {
        if (!isNetworkAvailable()) {
            this.toast.show();
            finish();
        }
    }

    @Override
    public final void onDetailLoaded(String url, ArrayList<Sticker> stickerList) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 4 is KeyEvent.KEYCODE_BACK; back closes the screen without a result.
        if (keyCode != 4) {
            return super.onKeyDown(keyCode, event);
        }
        finish();
        return true;
    }
}
