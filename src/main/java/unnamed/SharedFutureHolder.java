/*
 * Wraps one fetch so a later request with an equal key can reuse its future instead of fetching
 * again. findShared hands the future out only once, only before the fetch has finished, and only
 * when both keys are non-null and equal. On success fetcher.onFetched runs; a shared fetch yields
 * a CachedResult, otherwise the response is cached and the result is null. Failure also marks
 * started and rethrows. The synchronized blocks stop findShared from interleaving with completion.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class SharedFutureHolder {

    public final Request request;
    public boolean shared = false;
    public boolean started = false;
    public final ListenableFuture future;

    public SharedFutureHolder(Cache cache, Fetcher fetcher, Request request) {
        this.request = request;
        this.future = FutureUtils.catching(FutureUtils.transform(fetcher.fetch(request), response -> {
            ListenableFuture result;

            synchronized (this) {
                this.started = true;
                fetcher.onFetched(response);

                if (this.shared) {
                    result = FutureUtils.immediateFuture(new CachedResult(response, request));
                } else {
                    cache.put(request.getKey(), response);
                    result = FutureUtils.immediateFuture(null);
                }

            }

            return result;
        }, request.getExecutor()), Exception.class, throwable -> {
            synchronized (this) {
                this.started = true;
                throw throwable;
            }
        }, request.getExecutor());
    }

    public synchronized void addCallback(ResultCallback callback) {
        FutureUtils.addCallback(FutureUtils.transform(this.future, Identity.INSTANCE, request.getExecutor()), callback, request.getExecutor());
    }

    public synchronized ListenableFuture findShared(Request request) {
        if (!this.started && !this.shared && this.request.getKey() != null && request.getKey() != null && this.request.getKey().equals(request.getKey())) {
            this.shared = true;
            return this.future;
        }
        return null;
    }
}
