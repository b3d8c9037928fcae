/*
 * Shows an image picker screen whose orientation is fixed from the "islandscape" extra. onCreate
 * binds the layout's horizontal list, image container, selection bar and text views, then hands
 * them with the "max" limit to a GalleryPicker that drives selection. Intent extras also choose
 * multi-selection and a filmstrip hint; with multi-selection off, the selection bar and hint are
 * hidden. setSelectedCount refreshes the count label, onResume empties the picker's selection each
 * time the screen returns, and the back key finishes the activity.
 */
package com.dorvetor.fotogrids.multiimagepicker;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvetor.photogridbuilder.ApplicationController;
import com.dorvetor.photogridbuilder.R;

import it.sephiroth.android.library.widget.HListView;

import unnamed.AnalyticsTracker;
import unnamed.GalleryPicker;
import unnamed.PickerState;
import unnamed.ScreenViewHitBuilder;

public class GalleryActivity extends Activity {
    private GalleryPicker pickerController;

    private HListView listView;

    private LinearLayout imageContainer;

    private LinearLayout selectionBar;

    private TextView countText;

    private TextView hintText;

    private int maxCount;

    private static int counter = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // A missing extra reads as false, so the screen is locked to portrait unless the caller
        // asks for landscape.
        boolean islandscape = getIntent().getBooleanExtra("islandscape", false);

        if(islandscape)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        else
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.活動_picker);
        this.listView = ((HListView)findViewById(R.id.hlistview));
        this.imageContainer = ((LinearLayout)findViewById(R.id.imageContainer));
        this.selectionBar = ((LinearLayout)findViewById(R.id.selectionBar));
        this.hintText = ((TextView)findViewById(R.id.hintText));
        this.countText = ((TextView)findViewById(R.id.countText));

        boolean bool = getIntent().getBooleanExtra("multi_selection", false);
        // Defaults to 3 when the caller sends no limit, and this value becomes the picker's
        // maximum.
        this.maxCount = getIntent().getIntExtra("max", 3);
        getIntent().getIntExtra("category_index", 3);
        boolean isFilmstrip = getIntent().getBooleanExtra("film_strip", false);
        if(isFilmstrip){
            hintText.setText(getString(R.string.filmstrip_hint));
        }
        // The picker takes the views bound above, so they must be found first; multiSelection is
        // assigned only after construction.
        this.pickerController = new GalleryPicker(this, this.imageContainer, this.listView, this.selectionBar, this.maxCount, islandscape);
        this.pickerController.multiSelection = bool;
        if (bool == false)
        {
            // 8 is View.GONE, so in single-selection mode the bar and hint take no layout space.
            findViewById(R.id.selectionBar).setVisibility(8);
            this.hintText.setVisibility(8);
        }
        counter = 0;

        // Get tracker.
        AnalyticsTracker t = ((ApplicationController) getApplication()).getTracker();
        // Set screen name.
        t.set("&cd", "GalleryActivity");
        // Send a screen view.
        t.send(new ScreenViewHitBuilder().build());

    }

    public final void setSelectedCount(int imageCount)
    {
        // 0 and 1 use the singular label and 2 or more the plural, so 3 gives "3 " followed by the
        // items_selected string.
        if (imageCount <= 1)
            this.countText.setText(String.valueOf(imageCount) + " " + getString(R.string.item_selected).toString());
        else
            this.countText.setText(String.valueOf(imageCount) + " " + getString(R.string.items_selected).toString());
    }

    @Override
    protected void onResume()
    {

        // Sets the shared PickerState.mode flag, then clears the picker's selected items and their
        // views, so the screen comes back with an empty selection; the null checks skip
        // collections the picker has not created.
        PickerState.mode = 111;
        GalleryPicker picker = this.pickerController;
        if (picker.selectedItems != null)
            picker.selectedItems.clear();
        if (picker.selectedContainer != null)
            picker.selectedContainer.removeAllViews();
        super.onResume();
    }

    public void onClickCloseHint(View v) {
        this.hintText.setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // 4 is KeyEvent.KEYCODE_BACK: back closes the activity and returns true so the event goes
        // no further.
        if (keyCode == 4) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
