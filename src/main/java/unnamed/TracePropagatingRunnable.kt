package unnamed

/** A {@link Runnable} that runs in an explicitly given trace context. */
class TracePropagatingRunnable(
        private val traceContext: TraceContext,
        private val trace: Trace?,
        private val delegate: Runnable
) : Runnable {

    override fun run() {
        // The check runs before any trace is swapped in.
        TraceChecks.check(traceContext.token)
        // Throws when trace is null, before the current trace is touched.
        val trace = this.trace as Trace
        val state = TraceManager.getState()
        // Make the given trace current while the delegate runs, then restore the previous one
        val previous = TraceManager.swapTrace(state, trace)
        try {
            delegate.run()
        } catch (e: Throwable) {
            // The exception is annotated while the given trace is still current, then rethrown.
            // The finally block still restores the previous trace.
            TraceExceptions.annotate(e)
            throw e
        } finally {
            TraceManager.swapTrace(state, previous)
        }
    }

    override fun toString(): String {
        return "propagating=[$delegate]"
    }
}
