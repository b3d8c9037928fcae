/*
 * Captures a failed load's source, response, IOException and retry flag for later delivery. invoke
 * casts its argument to LoadErrorListener and calls onLoadError with these values.
 */
package unnamed;

import java.io.IOException;

public final class ErrorNotifier implements ListenerEvent {
    public final LoadEventDispatcher dispatcher;
    public final LoadSourceInfo sourceInfo;
    public final LoadResponseInfo responseInfo;
    public final IOException exception;
    public final boolean shouldRetry;

    public ErrorNotifier(LoadEventDispatcher dispatcher, LoadSourceInfo sourceInfo, LoadResponseInfo responseInfo,
            IOException exception, boolean shouldRetry) {
        this.dispatcher = dispatcher;
        this.sourceInfo = sourceInfo;
        this.responseInfo = responseInfo;
        this.exception = exception;
        this.shouldRetry = shouldRetry;
    }

    @Override
    public final void invoke(Object obj) {
        // periodId is read from the dispatcher when invoke runs, not when this event was built, so
        // each listener sees the dispatcher's value at delivery.
        PeriodId periodId = dispatcher.periodId;
        ((LoadErrorListener) obj).onLoadError(0, periodId, sourceInfo, responseInfo, exception, shouldRetry);
    }
}
