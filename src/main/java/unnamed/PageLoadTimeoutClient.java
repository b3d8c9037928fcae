/*
 * Watches one WebView navigation at a time. onPageStarted arms a main-looper timer and resets the
 * hasError and isFinished flags. A main-frame onReceivedError, onPageFinished or the timer then
 * reports the outcome. The flags are shared by the three callbacks and the timeout runnable, so
 * the finish callback and the timeout are suppressed once an error or finish has been recorded.
 * startTimer arms the same timer with the same reset, for callers that start it outside
 * onPageStarted.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Web page load timeout watchdog for a WebView. Runs a timer (given in
 * seconds) tied to the page navigation lifecycle (onPageStarted /
 * onPageFinished / onReceivedError). Reports "timeout" or the web error code
 * to the error callback, or calls the finished callback once the page has
 * loaded.
 */
public final class PageLoadTimeoutClient extends WebViewClient {

    public final Function1<String, Unit> errorCallback;

    public final Function0<Unit> finishedCallback;

    public final long timeoutMillis;

    public final Handler handler;

    public final Runnable timeoutRunnable;

    public boolean isFinished;

    public boolean hasError;

    public PageLoadTimeoutClient(float timeoutSeconds,
                                 Function1<String, Unit> callbackError,
                                 Function0<Unit> callbackFinished) {
        super();
        this.errorCallback = callbackError;
        this.finishedCallback = callbackFinished;
        // Seconds are scaled and then truncated to whole milliseconds. For example, 2.5f gives
        // 2500 ms, while 0.0005f gives 0 and makes the timeout post with no delay.
        this.timeoutMillis = (long) (timeoutSeconds * 1000L);
        // Using the main looper means the timeout runnable runs on the UI thread, the same thread
        // WebViewClient callbacks normally arrive on.
        this.handler = new Handler(Looper.getMainLooper());
        this.timeoutRunnable = () -> {
            // A timer that fires after a finish or error has been recorded does nothing, so only a
            // navigation still pending reports "timeout".
            if (!this.hasError && !this.isFinished) {
                this.errorCallback.invoke("timeout");
            }
        };
    }

    /**
     * Restarts (or starts) the watchdog timer.
     */
    public final void startTimer() {
        this.hasError   = false;
        this.isFinished = false;
        // Removing before posting keeps at most one pending timeout, so a restart replaces the old
        // deadline instead of adding a second one.
        this.handler.removeCallbacks(this.timeoutRunnable);
        this.handler.postDelayed(this.timeoutRunnable, this.timeoutMillis);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // This guard makes repeated onPageFinished calls report only once, and suppresses the
        // finish callback after an error.
        if (!this.hasError && !this.isFinished) {
            this.isFinished = true;
            this.handler.removeCallbacks(this.timeoutRunnable);
            this.finishedCallback.invoke();
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        this.hasError   = false;
        this.isFinished = false;
        this.handler.removeCallbacks(this.timeoutRunnable);
        this.handler.postDelayed(this.timeoutRunnable, this.timeoutMillis);
    }

    @Override
    public void onReceivedError(
        WebView view,
        WebResourceRequest request,
        WebResourceError error) {

        // Errors on subresources such as images or scripts are ignored. A null request is treated
        // as the main frame.
        if (request != null && !request.isForMainFrame()) {
            return;
        }
        this.hasError   = true;
        this.isFinished = true;
        this.handler.removeCallbacks(this.timeoutRunnable);
        // Produces messages such as "web_error:-2". A null error yields "web_error:null". No flag
        // check precedes this, so an error still reports even after a finish.
        this.errorCallback.invoke(
            "web_error:"
            + (error == null ? null : Integer.valueOf(error.getErrorCode()))
        );
    }
}
