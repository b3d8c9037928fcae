package unnamed

import kotlin.coroutines.Continuation

fun <T> DispatchedTask<T>.dispatch(mode: Int) {
    val delegate = delegate
    // MODE_UNDISPATCHED always resumes in place on the calling thread.
    val undispatched = (mode == MODE_UNDISPATCHED)
    // If the requested cancellable mode differs from the task's own, the dispatcher is bypassed
    // and the task resumes directly.
    if (!undispatched && delegate is DispatchedContinuation<*> && mode.isCancellableMode == resumeMode.isCancellableMode) {
        // Same cancellable mode: hand the task to the continuation's dispatcher, or run it unconfined
        val dispatcher = delegate.dispatcher
        val context = delegate.context
        if (dispatcher.safeIsDispatchNeeded(context)) {
            dispatcher.safeDispatch(context, this)
            return
        }
        resumeUnconfined()
        return
    }
    resume(delegate, undispatched)
}

val Int.isCancellableMode get() = this == MODE_CANCELLABLE || this == MODE_CANCELLABLE_REUSABLE

val Int.isReusableMode get() = this == MODE_CANCELLABLE_REUSABLE

fun <T> DispatchedTask<T>.resume(delegate: Continuation<T>, undispatched: Boolean) {
    // Must take state in any case, even if cancelled
    val state = takeState()
    val exception = getExceptionalResult(state)
    // An exceptional result takes priority, so that state resumes as a failure.
    val result = if (exception != null) Result.failure<T>(exception) else Result.success(getSuccessfulResult<T>(state))
    if (undispatched) {
        delegate as DispatchedContinuation<T>
        val continuation = delegate.continuation
        val countOrElement = delegate.countOrElement
        val context = continuation.context
        // Install the thread context of the continuation while it is resumed in place
        val oldValue = updateThreadContext(context, countOrElement)
        // NO_THREAD_ELEMENTS means no thread state was changed, so there is nothing for an
        // undispatched completion to track.
        val undispatchedCompletion = if (oldValue !== NO_THREAD_ELEMENTS) {
            continuation.updateUndispatchedCompletion(context, oldValue)
        } else {
            null
        }
        try {
            delegate.continuation.resumeWith(result)
        } finally {
            // The old thread context is restored here unless the undispatched completion restores
            // it later.
            if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                restoreThreadContext(context, oldValue)
            }
        }
    } else {
        delegate.resumeWith(result)
    }
}

fun <T> DispatchedTask<T>.resumeUnconfined() {
    val eventLoop = ThreadLocalEventLoop.eventLoop
    if (eventLoop.isUnconfinedLoopActive) {
        // An unconfined loop is already running on this thread; queue the task there
        eventLoop.dispatchUnconfined(this)
        return
    }
    // The use count marks the unconfined loop active, so nested resumes on this thread are queued
    // instead of recursing.
    eventLoop.incrementUseCount(unconfined = true)
    try {
        resume(delegate, undispatched = true)
        // Run all queued unconfined tasks
        while (eventLoop.processUnconfinedEvent()) {
        }
    } catch (e: Throwable) {
        // Any throwable from the task or from the queued events goes to handleFatalException.
        handleFatalException(e)
    } finally {
        eventLoop.decrementUseCount(unconfined = true)
    }
}
