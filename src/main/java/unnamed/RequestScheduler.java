/*
 * Requests enter the pending map through enqueue and leave through remove, both keyed by key(name,
 * format); submit, schedule and dispatchWithDelay act only on requests still in that map. Work
 * runs on the scheduled executor: scheduleCheck arms a processQueue run only when the scheduled
 * flag was clear, and processQueue keeps picking the least-used ready request and rescheduling
 * itself until the weight limit is reached with nothing ready. The stopped flag, set by
 * cancelPending and cleared by resume, halts dispatching. pendingTask is guarded by this object's
 * monitor and the pending map by its own.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Keeps requests by name and format and dispatches them while their total weight stays under a limit.
 */
public final class RequestScheduler {

    public final AdConfig settings;
    public final ScheduledExecutorService scheduler;
    public final EventReporter reporter;
    public final SessionInfo sessionInfo;
    /**
     * Set while a processQueue chain is queued, scheduled or running; it is cleared only at the
     * end of processQueue, and cancelPending also sets it so checks are ignored while stopped.
     */
    public final AtomicBoolean scheduled;
    /**
     * When true, tryDispatch refuses and processQueue returns at once without clearing scheduled,
     * so no check runs until resume.
     */
    public final AtomicBoolean stopped;
    /**
     * Insertion-ordered, so processQueue breaks ratio ties in favour of the request enqueued
     * first; every access locks on the map itself.
     */
    public final Map pending;

    /**
     * Read and written only under this object's lock; holds the latest delayed processQueue or
     * resume task so cancelPending can cancel it.
     */
    public ScheduledFuture pendingTask;

    public RequestScheduler(AdConfig settings, ScheduledExecutorService scheduler, EventReporter reporter, SessionInfo sessionInfo) {
        this.stopped = new AtomicBoolean(false);
        this.pending = new LinkedHashMap();
        this.settings = settings;
        this.scheduler = scheduler;
        this.reporter = reporter;
        this.sessionInfo = sessionInfo;
        this.scheduled = new AtomicBoolean(false);
    }

    public final void submit(QueuedRequest request) {
        // Requests never enqueued, already removed or without a format are ignored.
        if (isNotQueued(request)) {
            return;
        }
        // With USE_IMMEDIATE on, the request is not scheduled: the scheduler is stopped and any
        // delayed run cancelled.
        if (((Boolean) SettingsManager.getInstance().get(ConfigKeys.USE_IMMEDIATE)).booleanValue()) {
            cancelPending(request);
            return;
        }
        long delay = request.getDelay();
        // A positive delay stops the scheduler now and restarts it after that many milliseconds
        // through resume; cancelPending runs first so its clearing of pendingTask cannot drop the
        // new task.
        if (delay > 0) {
            cancelPending(request);
            synchronized (this) {
                pendingTask = scheduler.schedule(this::resume, delay, TimeUnit.MILLISECONDS);
            }
            return;
        }
        schedule(request);
    }

    public final void schedule(QueuedRequest request) {
        // The int passed on is the weight reported for the request: 0, meaning no report, when its
        // count is at most 0 and it is not priority, and 1 otherwise.
        if (request.getCount() <= 0 && !request.isPriority()) {
            dispatchWithDelay(request, 0);
            return;
        }
        dispatchWithDelay(request, 1);
    }

    public final void dispatchWithDelay(QueuedRequest request, int attempts) {
        if (isNotQueued(request)) {
            return;
        }
        if (attempts > 0) {
            // Reporting runs on the executor, not on the caller's thread.
            scheduler.execute(() -> reportRequest(request, attempts));
        }
        // A successful dispatch waits DELAY_MILLIS before the next check; a refused one asks for a
        // check at once.
        if (tryDispatch(request)) {
            scheduleCheck(((Long) SettingsManager.getInstance().get(ConfigKeys.DELAY_MILLIS)).longValue());
        } else {
            scheduleCheck(0);
        }
    }

    public final boolean tryDispatch(QueuedRequest request) {
        if (stopped.get()) {
            return false;
        }
        // Only a request with a count of exactly 0 that reports ready is dispatched here;
        // processQueue selects ready requests without this count test.
        if (request.getCount() != 0 || !request.isReady()) {
            return false;
        }
        request.markDispatched();
        return true;
    }

    public final void enqueue(final String name, final AdFormat format, final QueuedRequest request) {
        Map map = this.pending;
        synchronized (map) {
            // A second enqueue for the same name and format keeps the first request and schedules
            // no dispatch.
            if (!map.containsKey(key(name, format))) {
                map.put(key(name, format), request);
            } else {
                return;
            }
        }
        // The first dispatch attempt and the follow-up check run on the executor after the map
        // lock is released.
        this.scheduler.execute(() -> {
            tryDispatch(request);
            scheduleCheck(((Long) SettingsManager.getInstance().get(ConfigKeys.DELAY_MILLIS)).longValue());
        });
    }

    public final void remove(QueuedRequest request) {
        AdFormat format = request.getFormat();
        if (format == null) {
            return;
        }
        String key = key(request.getName(), format);
        Map map = this.pending;
        synchronized (map) {
            if (!map.containsKey(key)) {
                return;
            }
            map.remove(key);
        }
        // The weight is reported only when positive, and the total in that report, computed on the
        // executor, no longer includes this request.
        int itemWeight = request.getWeight();
        this.scheduler.execute(() -> {
            if (itemWeight > 0) {
                this.reportRequest(request, itemWeight);
            }
            this.scheduleCheck(0);
        });
    }

    public final boolean hasReadyItems() {
        Map map = this.pending;
        List request_list;
        synchronized (map) {
            // The list built from the values under the lock is scanned after releasing it, so
            // request methods run without holding the map; an empty map gives false.
            request_list = FrozenList.copyOf(map.values());
        }
        int request_count = request_list.size();
        for (int i = 0; i < request_count; i++) {
            QueuedRequest request = (QueuedRequest) request_list.get(i);
            if (request.getCount() == 0 && request.isReady()) {
                return true;
            }
        }
        return false;
    }

    public final void scheduleCheck(long delay) {
        // Only the caller that flips scheduled from false to true arms a run; any other caller
        // returns and relies on the run already armed.
        if (!this.scheduled.compareAndSet(false, true)) {
            return;
        }
        synchronized (this) {
            if (delay > 0) {
                this.pendingTask = this.scheduler.schedule(this::processQueue, delay, TimeUnit.MILLISECONDS);
            } else {
                this.scheduler.execute(this::processQueue);
            }
        }
    }

    public final void processQueue() {
        // Returning here leaves scheduled set, so scheduleCheck stays blocked until resume
        // restarts processing.
        if (this.stopped.get()) {
            return;
        }
        synchronized (this) {
            // The task that started this run has fired, so it is forgotten before any new one is
            // stored.
            this.pendingTask = null;
        }
        int currentLimit = getLimit();
        // At or above the limit with nothing ready, the run only reports the backlog and then
        // ends, clearing scheduled.
        if (totalWeight() >= currentLimit && !hasReadyItems()) {
            reportPending();
        } else {
            QueuedRequest selected = null;
            Map map = this.pending;
            List snapshot;
            synchronized (map) {
                snapshot = FrozenList.copyOf(map.values());
            }
            int request_count = snapshot.size();
            double lowest_ratio = Double.MAX_VALUE;
            for (int i = 0; i < request_count; i++) {
                QueuedRequest candidate = (QueuedRequest) snapshot.get(i);
                if (candidate.isReady()) {
                    // The ready request with the smallest count/maxCount wins; e.g. 1/4 = 0.25
                    // beats 2/4 = 0.5, and a tie keeps the earlier one because the test is strict.
                    // A maxCount of 0 with a non-negative count gives Infinity or NaN, neither
                    // below Double.MAX_VALUE, so such a request is never picked.
                    double ratio = ((double) candidate.getCount()) / ((double) candidate.getMaxCount());
                    double previous_ratio = lowest_ratio;
                    if (ratio < previous_ratio) {
                        lowest_ratio = ratio;
                    }
                    if (ratio < previous_ratio) {
                        selected = candidate;
                    }
                }
            }
            if (selected != null) {
                selected.markDispatched();
                // Only a selection whose count is positive after markDispatched is reported as a
                // dispatch.
                if (selected.getCount() > 0) {
                    this.reporter.reportDispatch(this.sessionInfo.getSessionId(), selected.getName(), selected.getId(), selected.getFormat(), selected.getMaxCount(), selected.getCount(), totalWeight(), currentLimit);
                }
            }
            // Reaching the limit is reported, but the chain below can still continue when
            // something is ready.
            if (totalWeight() >= currentLimit) {
                reportPending();
            }
            // Ready items cause an immediate rerun; otherwise, while under the limit, the queue is
            // polled every CHECK_INTERVAL milliseconds. Both paths return with scheduled still
            // set, since the chain goes on.
            if ((totalWeight() < currentLimit) || hasReadyItems()) {
                if (hasReadyItems()) {
                    this.scheduler.execute(this::processQueue);
                    return;
                }
                synchronized (this) {
                    this.pendingTask =
                        this.scheduler.schedule(
                            this::processQueue,
                            ((Long) SettingsManager.getInstance().get(ConfigKeys.CHECK_INTERVAL)).longValue(),
                            TimeUnit.MILLISECONDS
                        );
                }
                return;
            }
        }
        // Reached only when the limit is met with nothing ready, ending the chain so the next
        // scheduleCheck can arm a new one.
        this.scheduled.set(false);
    }

    public final void resume() {
        // Runs processQueue on the calling thread and leaves scheduled as it was, so the flag set
        // by cancelPending clears only when the restarted chain ends.
        this.stopped.set(false);
        this.processQueue();
    }

    public final void cancelPending(final QueuedRequest params) {
        // The request is reported with weight 1 when its count is positive or it is priority,
        // matching the rule in schedule.
        if (params.getCount() > 0 || params.isPriority()) {
            this.scheduler.execute(() -> this.reportRequest(params, 1));
        }
        // Stopping, cancelling the delayed task without interrupting it if running, and setting
        // scheduled together block every new check until resume.
        this.stopped.set(true);
        synchronized (this) {
            if (this.pendingTask != null) {
                this.pendingTask.cancel(false);
            }
            this.pendingTask = null;
        }
        this.scheduled.set(true);
    }

    public final boolean isNotQueued(QueuedRequest request) {
        AdFormat adFormat = request.getFormat();
        // A request without a format can never be in the map, so it counts as not queued.
        if (adFormat == null) {
            return true;
        }
        Map map = this.pending;
        synchronized (map) {
            return !map.containsKey(key(request.getName(), adFormat));
        }
    }

    public final void reportRequest(QueuedRequest request, int weight) {
        SessionInfo sessionInfo = this.sessionInfo;
        // The total weight and limit are computed when the report runs on the executor, not when
        // it was requested.
        this.reporter.reportQueued(sessionInfo.getSessionId(), request.getName(), request.getId(), request.getFormat(), request.getMaxCount(), request.getCount(), weight, totalWeight(), getLimit());
    }

    public final void reportPending() {
        int request_size = 0;
        Map map = this.pending;
        synchronized (map) {
            request_size = map.size();
        }
        SessionInfo sessionInfo = this.sessionInfo;
        this.reporter.reportPendingCount(sessionInfo.getSessionId(), getLimit(), request_size);
    }

    public final void reportFinished(QueuedRequest request, boolean success) {
        SessionInfo sessionInfo = this.sessionInfo;
        this.reporter.reportFinished(sessionInfo.getSessionId(), request.getFormat(), request.getName(), request.getId(), success);
        // Finishing a request while stopped clears stopped and reruns the queue on this thread.
        // Otherwise a check is scheduled, which is skipped if one is already scheduled.
        if (this.stopped.get()) {
            this.resume();
        } else {
            this.scheduleCheck(0);
        }
    }

    public final int totalWeight() {
        Map map = this.pending;
        List snapshot;
        synchronized (map) {
            snapshot = FrozenList.copyOf(map.values());
        }
        int request_count = snapshot.size();
        // An empty map gives a total of 0.
        int total = 0;
        for (int i = 0; i < request_count; i++) {
            total += ((QueuedRequest) snapshot.get(i)).getWeight();
        }
        return total;
    }

    public final int getLimit() {
        int maxConcurrent = this.settings.getMaxConcurrent();
        // The MAX_REQUESTS setting applies when SKIP_LIMIT_CHECK is on or the configured value is
        // 0 or less; e.g. maxConcurrent 3 with the flag off gives 3, and maxConcurrent 0 gives
        // MAX_REQUESTS.
        return ((Boolean) SettingsManager.getInstance().get(ConfigKeys.SKIP_LIMIT_CHECK)).booleanValue() || maxConcurrent <= 0
            ? ((Integer) SettingsManager.getInstance().get(ConfigKeys.MAX_REQUESTS)).intValue()
            : maxConcurrent;
    }

    public static String key(String str, AdFormat fmt) {
        // Joins the string forms with a colon, so name n and format f give "n:f"; a null name
        // becomes the text null.
        return String.format("%s:%s", str, fmt);
    }
}
