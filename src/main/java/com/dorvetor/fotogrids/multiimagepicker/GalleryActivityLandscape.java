/*
 * Landscape picker screen built on a vertical ListView and a GalleryPickerLandscape, which is
 * always constructed with its landscape flag true. onCreate reads the multi_selection, max,
 * category_index and position extras, puts the category index into the hint text and gives the
 * picker that index as both its initial and current category. With multi-selection off, the
 * selection bar and hint are hidden. onResume empties the picker's selection, setSelectedCount
 * updates the count label, and back finishes the activity.
 */
package com.dorvetor.fotogrids.multiimagepicker;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dorvetor.photogridbuilder.ApplicationController;
import com.dorvetor.photogridbuilder.R;

import unnamed.AnalyticsTracker;
import unnamed.GalleryPickerLandscape;
import unnamed.PickerState;
import unnamed.ScreenViewHitBuilder;

public class GalleryActivityLandscape extends Activity {
    private GalleryPickerLandscape pickerController;

    private ListView listView;

    private LinearLayout imageContainer;

    private LinearLayout selectionBar;

    private TextView countText;

    private TextView hintText;

    private int maxCount;

    /**
     * Starts at 3, the same default used when the intent carries no category_index.
     */
    private int categoryIndex = 3;
    private int position = 0;
    private static int counter = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.活動_picker_landscape);
        this.listView = ((ListView)findViewById(R.id.hlistview));
        this.imageContainer = ((LinearLayout)findViewById(R.id.imageContainer));
        this.selectionBar = ((LinearLayout)findViewById(R.id.selectionBar));
        this.hintText = ((TextView)findViewById(R.id.hintText));
        this.countText = ((TextView)findViewById(R.id.countText));

        boolean bool = getIntent().getBooleanExtra("multi_selection", false);
        this.maxCount = getIntent().getIntExtra("max", 3);
        this.categoryIndex = getIntent().getIntExtra("category_index", 3);
        this.position = getIntent().getIntExtra("position", 0);
        // The hint resource is formatted with the category index, so an index of 2 fills its
        // placeholder with 2.
        this.hintText.setText(getString(R.string.landscape_hint, new Object[] { Integer.valueOf(this.categoryIndex) }));
        // The last argument is a constant true, unlike the portrait screen, which passes the
        // intent's orientation flag.
        this.pickerController = new GalleryPickerLandscape(this, this.imageContainer, this.listView, this.selectionBar, this.maxCount, true);
        this.pickerController.multiSelection = bool;
        if (bool == false)
        {
            // Single-selection mode removes the bar and hint from the layout entirely, not just
            // from view.
            findViewById(R.id.selectionBar).setVisibility(View.GONE);
            this.hintText.setVisibility(View.GONE);
        }
        GalleryPickerLandscape landscapePicker = this.pickerController;
        // Both category fields start from the same intent value before any user action.
        landscapePicker.initialCategoryIndex = this.categoryIndex;
        landscapePicker.categoryIndex = this.categoryIndex;
        counter = 0;

        // Get tracker.
        AnalyticsTracker t = ((ApplicationController) getApplication()).getTracker();
        // Set screen name.
        t.set("&cd", "GalleryActivityLandscape");

        // Send a screen view.
        t.send(new ScreenViewHitBuilder().build());

    }

    public final void setSelectedCount(int count)
    {
        // Skips the update when the count view is null, so a call made before onCreate has bound
        // it does nothing; otherwise 1 or less gets the singular label and 2 or more the plural.
        if (this.countText != null)
            if (count <= 1)
                this.countText.setText(String.valueOf(count) + " " + getString(R.string.item_selected));
            else
                this.countText.setText(String.valueOf(count) + " " + getString(R.string.items_selected));
    }

    @Override
    protected void onResume()
    {

        // Sets the shared mode flag and clears the picker's selected items and views on every
        // resume, so a returning user starts with nothing selected.
        PickerState.mode = 111;
        GalleryPickerLandscape picker = this.pickerController;
        if (picker.selectedItems != null)
            picker.selectedItems.clear();
        if (picker.selectedContainer != null)
            picker.selectedContainer.removeAllViews();
        super.onResume();
    }

    public void onClickCloseHint(View v)
    {
        // INVISIBLE hides the hint but keeps its space, unlike the GONE used when multi-selection
        // is off.
        this.hintText.setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // 4 is KeyEvent.KEYCODE_BACK; the event is consumed after finishing.
        if (keyCode == 4) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
