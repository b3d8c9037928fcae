/*
 * Each tile gets its own listener bound to its position. onTouch forwards every raw event to the
 * callback and then feeds the same event to a GestureDetector. The detector's
 * SimpleOnGestureListener turns a press, a tap-up and a long press into callbacks tagged with that
 * position.
 */
package unnamed;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener of one grid tile: passes every event on, and reports a press, a single tap and a
 * long press for the tile's position.
 */
public final class ImageTouchListener implements View.OnTouchListener {
    private final int position;
    private final Callback callback;
    private final GestureDetector detector;

    public interface Callback {
        void onTouchEvent(MotionEvent event);

        void onLongPress(int position, MotionEvent event);

        void onPressed(int position);

        void onSingleTap(int position);
    }

    public ImageTouchListener(Context context, int position, Callback callback) {
        this.position = position;
        this.callback = callback;
        this.detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // onTouch returns the detector's result, and this true on ACTION_DOWN makes the
                // view keep receiving the gesture. With false, no press, tap or long press would
                // follow.
                return true;
            }

            @Override
            public void onShowPress(MotionEvent e) {
                // Fires when the finger has stayed down briefly without moving, before a tap or a
                // long press is decided.
                ImageTouchListener.this.callback.onPressed(ImageTouchListener.this.position);
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                ImageTouchListener.this.callback.onSingleTap(ImageTouchListener.this.position);
                // Fires on the lift of a quick tap without waiting to rule out a double tap.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                ImageTouchListener.this.callback.onLongPress(ImageTouchListener.this.position, e);
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The raw event reaches the callback first, whatever the detector then makes of it.
        callback.onTouchEvent(event);
        return detector.onTouchEvent(event);
    }
}
