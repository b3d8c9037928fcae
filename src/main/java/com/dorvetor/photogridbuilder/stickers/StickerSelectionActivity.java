/*
 * Shows the stickers of one category in a grid and returns the paths of the ones the user checks.
 * The category is named by the "filename" and "jsonPath" extras. Stickers already loaded for that
 * filename are taken from AppConfig.stickerCache, a list of maps keyed by filename. Otherwise
 * StickerDownloader fetches them, with a DetailCallback built on this activity receiving the
 * result. Static accessors expose the private toast, image options and showStickers to other
 * classes. onDoneClick reads the adapter's items and checked flags and replies with RESULT_OK and
 * a "StickerpathList" extra.
 */
package com.dorvetor.photogridbuilder.stickers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.Toast;

import java.util.ArrayList;

import unnamed.AppConfig;
import unnamed.BitmapCache;
import unnamed.DetailCallback;
import unnamed.ImageOptions;
import unnamed.ImageOptionsBuilder;
import unnamed.Sticker;
import unnamed.StickerDownloader;
import unnamed.StickerSelectionAdapter;
import unnamed.StickerSelectionClickListener;

public class StickerSelectionActivity extends Activity {

    private StickerSelectionAdapter selectionAdapter;
    /**
     * Public; within this class it is assigned only on a cache hit. A null or empty value makes
     * showStickers close the screen.
     */
    public ArrayList<Sticker> stickers;
    private GridView gridView;
    private String filename;
    private String jsonPath;
    private Toast toast;
    private StickerDownloader downloader;
    public BitmapCache stickerStore;
    private ImageOptions imageOptions;
    private boolean landscape = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The key here is "islandscape"; a missing extra means portrait.
        this.landscape = getIntent().getBooleanExtra("islandscape", false);
        if (this.landscape) {
            // 0 locks landscape and 1 locks portrait.
            setRequestedOrientation(0);
        } else {
            setRequestedOrientation(1);
        }
        setContentView(R.layout.activity_sticker_selection);
        Toast makeText = Toast.makeText(this, getString(R.string.stickers_network_error), Toast.LENGTH_LONG);
        this.toast = makeText;
        // 17 is Gravity.CENTER.
        makeText.setGravity(17, 0, 0);
        this.filename = getIntent().getStringExtra("filename");
        this.jsonPath = getIntent().getStringExtra("jsonPath");
        this.gridView = (GridView) findViewById(R.id.gridViewCategory1);
        if (this.landscape) {
            // Four columns in landscape; portrait keeps the layout's count.
            this.gridView.setNumColumns(4);
        }
        this.stickerStore = BitmapCache.getInstance();
        ImageOptionsBuilder imageOptionsBuilder = new ImageOptionsBuilder();
        imageOptionsBuilder.loadingRes = R.drawable.category_placeholder;
        imageOptionsBuilder.emptyRes = R.drawable.category_placeholder;
        imageOptionsBuilder.cacheInMemory = true;
        this.imageOptions = imageOptionsBuilder.build();
        this.downloader = new StickerDownloader();
        // The listener is attached before any adapter exists, so it is in place whichever path
        // fills the grid.
        this.gridView.setOnItemClickListener(new StickerSelectionClickListener(this));
        String file = this.filename;
        String json = this.jsonPath;
        boolean found = false;
        // A null or empty cache skips the lookup and downloads at once.
        if (AppConfig.stickerCache == null || AppConfig.stickerCache.size() <= 0) {
            downloadStickers(file, json);
            return;
        }
        // Look for stickers of this file already loaded before
        int i = 0;
        // The first map that holds the filename wins, even if its list is empty. An empty list
        // then closes the screen in showStickers.
        while (true) {
            if (i >= AppConfig.stickerCache.size()) {
                break;
            } else if (AppConfig.stickerCache.get(i).containsKey(file)) {
                this.stickers = AppConfig.stickerCache.get(i).get(file);
                found = true;
                break;
            } else {
                i++;
            }
        }
        if (found) {
            showStickers();
        } else {
            downloadStickers(file, json);
        }
    }

    public static ImageOptions getImageOptions(StickerSelectionActivity stickerSelectionActivity) {
        return stickerSelectionActivity.imageOptions;
    }

    public static Toast getToast(StickerSelectionActivity stickerSelectionActivity) {
        return stickerSelectionActivity.toast;
    }

    public static void showStickersFor(StickerSelectionActivity stickerSelectionActivity) {
        stickerSelectionActivity.showStickers();
    }

    public void onBackPress(View v) {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != 4) {
            return super.onKeyDown(keyCode, event);
        }
        finish();
        return true;
    }

    private void downloadStickers(String fileName, String jsonFile) {
        // The result arrives later through DetailCallback, not as a return value.
        this.downloader.download(this, new DetailCallback(this), fileName, jsonFile);
    }

    private void showStickers() {
        // 0 is View.VISIBLE and 4 is View.INVISIBLE.
        this.gridView.setVisibility(0);
        // Only a non-empty list gets an adapter, so onDoneClick does nothing until one exists.
        if (this.stickers != null && this.stickers.size() > 0) {
            this.selectionAdapter = new StickerSelectionAdapter(this, this, this.stickers);
            this.gridView.setAdapter(this.selectionAdapter);
        }
        if (this.stickers == null || this.stickers.size() <= 0) {
            this.gridView.setVisibility(4);
            finish();
        }
    }

    public void onDoneClick(View v) {
        // A null adapter means no stickers were ever shown, so Done is ignored.
        StickerSelectionAdapter stickerSelectionAdapter = this.selectionAdapter;
        if (stickerSelectionAdapter == null) {
            return;
        }
        ArrayList<Sticker> selectedStickers = new ArrayList<>();
        // checked is read at the same index as items, so both must have the same order and length.
        for (int i = 0; i < stickerSelectionAdapter.items.size(); i++) {
            if (stickerSelectionAdapter.checked.get(i)) {
                selectedStickers.add((Sticker) stickerSelectionAdapter.items.get(i));
            }
        }
        ArrayList<String> pathList = new ArrayList<>();
        if (selectedStickers.size() > 0) {
            for (int i = 0; i < selectedStickers.size(); i++) {
                // A path is returned only if its bitmap is already in the shared cache.
                // FilmStripActivity's request 131 handler resolves paths through that same cache.
                if (this.stickerStore.get(((Sticker) selectedStickers.get(i)).path) != null) {
                    pathList.add(((Sticker) selectedStickers.get(i)).path);
                }
            }
            // Example: three stickers checked and none cached gives null instead of an empty list.
            // StickerCategoryActivity treats a null list as a failure.
            if (pathList.size() <= 0) {
                pathList.clear();
                pathList = null;
            }
            Intent returnIntent = new Intent();
            returnIntent.putExtra("StickerpathList", pathList);
            setResult(Activity.RESULT_OK, returnIntent);
            finish();
            return;
        }
        // Nothing checked: the screen stays open and shows a hint.
        Toast.makeText(this, R.string.stickers_select_one, Toast.LENGTH_LONG).show();
    }
}
