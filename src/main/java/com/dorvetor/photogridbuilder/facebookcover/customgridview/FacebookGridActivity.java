/*
 * Shows a grid of frames: onCreate inflates the layout, builds a FrameGridAdapter over the fixed
 * array of IDs below and attaches it to the GridView, while the back key just finishes the
 * activity.
 */
package com.dorvetor.photogridbuilder.facebookcover.customgridview;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.GridView;

import unnamed.FrameGridAdapter;

public class FacebookGridActivity extends Activity {
    
    private GridView gridView;
    private FrameGridAdapter adapter;
    private int[] frameIds = new int[] { 2131165368, 2131165369, 2131165370, 2131165371, 2131165372, 2131165373, 2131165374, 2131165375, 2131165376 };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427392);
        this.gridView = (GridView)findViewById(2131230927);
        this.adapter = new FrameGridAdapter(this, this.frameIds);
        this.gridView.setAdapter(this.adapter);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity and consumes the key; every other key goes to the default
        // handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
