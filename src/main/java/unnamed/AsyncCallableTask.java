/*
 * Runs a callable that returns a future and routes the outcome into outputFuture. setResult links
 * outputFuture to that returned future, setException fails it, and isDone reports its state.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Objects;

/** Task that obtains its result future from a {@link FutureCallable}. */
public final class AsyncCallableTask extends InterruptibleTaskBase {

  public final TaskFuture outputFuture;
  public final FutureCallable callable;

  public AsyncCallableTask(TaskFuture outputFuture, FutureCallable callable) {
    // outputFuture is required at construction. callable is not checked here, so a null callable
    // fails only when call runs.
    this.outputFuture = Objects.requireNonNull(outputFuture);
    this.callable = callable;
  }

  @Override
  public final void setResult(Object future) {
    outputFuture.setFuture((ListenableFuture) future);
  }

  @Override
  public final boolean isDone() {
    return outputFuture.isDone();
  }

  @Override
  public final Object call() throws CallException {
    ListenableFuture resultFuture = callable.call();
    // A null return is checked here, and the callable is passed as the format argument so that the
    // message names which callable returned null.
    NullChecks.checkNotNull(
        resultFuture,
        "AsyncCallable.call returned null instead of a Future. "
            + "Did you mean to return immediateFuture(null)? %s",
        callable);
    return resultFuture;
  }

  @Override
  public final String pendingToString() {
    return callable.toString();
  }

  @Override
  public final void setException(Throwable t) {
    outputFuture.setException(t);
  }
}
