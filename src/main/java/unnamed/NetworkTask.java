/*
 * Holds the parameters and lifecycle state of one network request. The constructor copies the
 * values from an ho1 builder and replaces a zero timeout or zero retry count with the defaults
 * from qr0. start stores the o75 listener, gets resultCode from ih8.f and hands the task to
 * io1.e().a. fail and complete set the state and post the listener call to the executor from i01;
 * the posted job then runs finish. Once the state is CANCELLED, fail, complete, notifyStart and
 * notifyProgress do nothing.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.Future;

public class NetworkTask {

    public String url;
    public String key;
    public HashMap headers;
    public c85 listener;
    public Object body;
    public String tag;
    /**
     * An int status kept apart from the j97 state field; nothing in this class reads it.
     */
    public int status;
    public int timeout;
    public int maxRetries;
    public String cacheKey;
    public hn5 source;

    public h75 dataListener;
    public o75 progressListener;
    public long startTime;
    public long endTime;
    public j97 state;
    /**
     * Set by start and passed back to ih8.a by cancel.
     */
    public int resultCode;
    public Future future;

    public NetworkTask(ho1 builder) {
        this.url = builder.a;
        this.key = builder.b;
        this.tag = builder.c;
        this.headers = builder.i;
        this.source = builder.d;
        this.body = builder.e;
        this.timeout = builder.f;
        // Zero means unset, so a builder can never ask for a timeout of 0. The same applies to the
        // retry count below.
        if (this.timeout == 0){
            this.timeout = defaultTimeout();
        }
        this.maxRetries = builder.g;
        if (this.maxRetries == 0){
            this.maxRetries = defaultRetries();
        }
        this.cacheKey = builder.h;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Filled lazily from qr0.d().f() on the first call and kept after that. It is not
     * synchronized.
     */
    public String getCacheKey(){
        if (cacheKey == null){
            cacheKey = qr0.d().f();
        }
        return cacheKey;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setFuture(Future future) {
        this.future = future;
    }

    /**
     * Despite its name, this sets dataListener (h75), which notifyCancelled uses. progressListener
     * (o75) is set only by start.
     */
    public NetworkTask setProgressListener(h75 dataListener) {
        this.dataListener = dataListener;
        return this;
    }

    public NetworkTask setListener(c85 listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Set the status of this task.
     */
    public void setStatus(int status){
        this.status = status;
    }

    /**
     * Set the state of this task.
     */
    public void setState(j97 state){
        this.state = state;
    }

    /**
     * Set the endTime of this task.
     */
    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * Set the url of this task.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Start running this task.
     */
    public int start(o75 progressListener){
        // The listener is stored before the task is handed to io1, so a later fail or complete can
        // reach it.
        this.progressListener = progressListener;

        resultCode = ih8.f(url, key, tag);
        io1.e().a(this);

        return resultCode;
    }

    /** Cancel this task */
    public void cancel() {
        // The state is set first so that any fail, complete or notify call that comes later is
        // ignored. Future.cancel(true) interrupts the running work if it has started.
        state = j97.CANCELLED;
        if (future != null) {
            future.cancel(true);
        }
        notifyCancelled();
        ih8.a(ih8.e(key, tag), resultCode);
    }

    public final void notifyCancelled() {
        i01.b().a().b().execute(new Runnable() {
            @Override
            public void run() {
                // The null check runs on the executor thread when the job runs, so a listener
                // cleared after posting is not called.
                if (dataListener != null) {
                    dataListener.onCancel();
                }
            }
        });
    }

    /**
     * Post failed result for this task.
     */
    public void fail(ex1 fileDownloadTaskError){
        // A failure that arrives after cancel is dropped. Otherwise the listener gets the error
        // first and finish then clears the listeners, both on the executor thread.
        if (state != j97.CANCELLED){
            setState(j97.FAILED);

            ex1 finalFileDownloadTaskError = fileDownloadTaskError;
            i01.b().a().b().execute(new Runnable() {
                @Override
                public void run() {
                    if (progressListener != null){
                        progressListener.a(finalFileDownloadTaskError);
                    }
                    finish();
                }
            });
        }
    }

    /**
     * Post start result for this task.
     */
    public void notifyStart(){
        if (state != j97.CANCELLED){
            i01.b().a().b().execute(new Runnable() {
                @Override
                public void run() {
                    // No start listener is attached to this task.
                }
            });
        }
    }

    /**
     * Post progress result for this task.
     */
    public void notifyProgress(){
        if (state != j97.CANCELLED){
            i01.b().a().b().execute(new Runnable() {
                @Override
                public void run() {
                    // No progress listener is attached to this task.
                }
            });
        }
    }

    /**
     * Post complete result for this task.
     */
    public void complete(){
        // Follows the same order as fail: the state is set now, and the listener call and finish
        // run later on the executor.
        if (state != j97.CANCELLED){
            setState(j97.COMPLETED);

            i01.b().a().b().execute(new Runnable() {
                @Override
                public void run() {
                    if (progressListener != null) {
                        progressListener.b();
                    }
                    finish();
                }
            });
        }
    }

    public final void clearListeners() {
        listener = null;
        progressListener = null;
        dataListener = null;
    }

    /** Clear the listeners and unregister the task. */
    public final void finish() {
        // The listeners are cleared before the task is passed to io1.e().d, so no callback can
        // reach them afterwards.
        clearListeners();
        io1.e().d(this);
    }

    public int getMaxRetries() {
        return maxRetries;
    }

    public final int defaultRetries(){
        return qr0.d().a();
    }

    public String getKey() {
        return key;
    }

    public int getResultCode() {
        return resultCode;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getTag() {
        return tag;
    }

    public HashMap getHeaders() {
        return headers;
    }

    public c85 getListener() {
        return listener;
    }

    public hn5 getSource() {
        return source;
    }

    public int getTimeout(){
        return timeout;
    }

    public final int defaultTimeout(){
        return qr0.d().e();
    }

    /**
     * Get the current status of the task.
     */
    public int getStatus(){
        return status;
    }

    /**
     * Get the state of the task.
     */
    public j97 getState(){
        return state;
    }
}
