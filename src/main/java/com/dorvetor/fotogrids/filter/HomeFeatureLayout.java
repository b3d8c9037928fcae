/*
 * Horizontal scroller that builds one thumbnail tile per title, each tile for one FilterEffect.
 * setFeatureItems drops the old tiles, sizes new ones from the canvas width, and for each filter
 * either shows a bitmap found in canvasBitmap.bitmapCache or queues an ImageRequest on
 * canvasBitmap.queue and starts its worker thread the first time. All tiles share one
 * FeatureClickListener bound to this layout. When every tile is built, currentPosition is set to 0
 * and reported to the OnItemLockedListener.
 */
package com.dorvetor.fotogrids.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvetor.fotogrids.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import unnamed.CanvasBitmap;
import unnamed.FeatureClickListener;
import unnamed.FilterEffect;
import unnamed.ImageRequest;
import unnamed.OnItemLockedListener;

public class HomeFeatureLayout extends HorizontalScrollView {
    private int currentPosition;
    private OnItemLockedListener onItemLockedListener;

    /**
     * These static accessors read and write the private state from outside the class;
     * setCurrentPosition returns the value it stores.
     */
    public static int getCurrentPosition(HomeFeatureLayout layout) {
        return layout.currentPosition;
    }

    public static int setCurrentPosition(HomeFeatureLayout layout, int position) {
        layout.currentPosition = position;
        return position;
    }

    public static OnItemLockedListener getOnItemLockedListener(HomeFeatureLayout layout) {
        return layout.onItemLockedListener;
    }

    public void setOnItemLockedListener(OnItemLockedListener listener) {
        onItemLockedListener = listener;
    }

    public HomeFeatureLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        System.currentTimeMillis();
        currentPosition = 0;
    }

    public HomeFeatureLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        System.currentTimeMillis();
        currentPosition = 0;
    }

    public HomeFeatureLayout(Context context) {
        super(context);

        System.currentTimeMillis();
        currentPosition = 0;

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    public void setFeatureItems(Context context, CanvasBitmap canvasBitmap, Bitmap placeholder, Bitmap logo,
            ArrayList<String> titles, Point canvas_width_height, FilterEffect[] filters) {

        // removeAllViews drops the previous row, so repeated calls replace the tiles instead of
        // adding to them.
        currentPosition = 0;
        removeAllViews();

        LinearLayout horizontalList = new LinearLayout(getContext());

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams
                (FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT);

        horizontalList.setLayoutParams(params);

        horizontalList.setOrientation(LinearLayout.HORIZONTAL);
        addView(horizontalList);

        // Tiles are a quarter of the canvas width, with height 0.57 of that: a 1080-pixel canvas
        // gives 270 by (int) 153.9 = 153.
        int boxWidth = (int) (canvas_width_height.x / 4);
        int boxHeight = (int) (0.57 * boxWidth);

        // The loop runs over titles and indexes filters with the same i, so filters must have at
        // least as many entries as titles.
        for (int i = 0; i < titles.size(); i++) {
            RelativeLayout rr = (RelativeLayout) View.inflate(getContext(), R.layout.row_items_vertical, null);
            rr.setLayoutParams(new ViewGroup.LayoutParams(boxWidth, boxHeight));
            TextView t = (TextView) rr.findViewById(R.id.textView);
            // If a title cannot be set, the label is left empty and the tile is still built.
            try {
                t.setText(titles.get(i));
            }
            catch (Exception e) {
                t.setText("");
            }
            ImageButton iab = (ImageButton) rr.findViewById(R.id.imageThumb);
            ProgressBar progress = (ProgressBar) rr.findViewById(R.id.progressBar);
            // The button's id is its tile index and its tag is its filter, so both can be read
            // from the clicked view.
            iab.setId(i);
            iab.setOnClickListener(new FeatureClickListener(this));
            iab.setImageBitmap(placeholder);
            iab.setTag(filters[i]);

            FilterEffect filter = (FilterEffect) filters[i];

            Bitmap fimg;

            // The cache holds weak references, so an entry can exist whose bitmap has been
            // reclaimed; that case is treated like a miss.
            WeakReference<Bitmap> cachedLogo = canvasBitmap.bitmapCache.get(filter);
            if (cachedLogo != null) {
                fimg = cachedLogo.get();
            }
            else {
                fimg = null;
            }

            if (fimg == null) {

                if (progress != null) {
                    // The spinner is hidden when the cache holds an entry whose bitmap was
                    // reclaimed, and shown when there is no entry for the filter.
                    if (cachedLogo != null && canvasBitmap.bitmapCache.containsKey(filter)) {
                        progress.setVisibility(View.GONE);
                    }
                    else {
                        progress.setVisibility(View.VISIBLE);
                    }
                }

                // Any earlier request tied to this button is cancelled before a new one is queued
                // for it.
                canvasBitmap.queue.cancel(iab);
                ImageRequest request = new ImageRequest(canvasBitmap, filter, "", iab, progress);
                // queue the thumbnail request and wake the worker thread
                synchronized (canvasBitmap.queue.requests) {
                    // The push and notifyAll happen while holding the list's monitor, which
                    // notifyAll requires; they wake any thread waiting on the list.
                    canvasBitmap.queue.requests.push(request);
                    canvasBitmap.queue.requests.notifyAll();
                }
                // A Thread can be started only once, and a second start throws
                // IllegalThreadStateException, so the worker is started only while its state is
                // NEW.
                if (canvasBitmap.worker.getState() == Thread.State.NEW) {
                    canvasBitmap.worker.start();
                }
            }
            else {

                // On a cache hit, the bitmap replaces the placeholder at once and the spinner is
                // hidden.
                if (progress != null) {
                    progress.setVisibility(View.GONE);
                }
                iab.setImageBitmap(fimg);

            }

            horizontalList.addView(rr);
        }
        currentPosition = 0;
        // The listener is told about position 0 only after every tile has been added.
        onItemLockedListener.onItemLocked(currentPosition);

    }
}
