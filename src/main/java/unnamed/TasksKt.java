/*
 * Suspends a coroutine until a Play services Task finishes, then returns its result or throws its
 * failure. A task that is already complete is answered at once. Otherwise awaitImpl builds a
 * cancellable continuation and resumes it from a completion listener that runs on the main thread.
 * If a CancellationHandler is given, it is cancelled when the coroutine is cancelled. The return
 * value is either the task result or the suspension marker, which the coroutine machinery uses to
 * wait for the listener.
 */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import java.util.concurrent.CancellationException;

import kotlin.Result;
import kotlin.ResultKt;

public abstract class TasksKt {
    /**
     * No handler is passed, so cancelling the coroutine only cancels the continuation and does
     * nothing to the Task.
     */
    public static final Object await(Task task, Continuation continuation) {
        return awaitImpl(task, null, continuation);
    }

    public static final Object awaitImpl(Task task, CancellationHandler cancellationHandler, Continuation continuation) {
        // This fast path never suspends. A stored exception is checked before cancellation, so a
        // failed task always rethrows its own exception.
        if (task.isComplete()) {
            Exception e = task.getException();
            if (e != null) {
                throw sneakyThrow(e);
            } else if (task.isCanceled()) {
                throw new CancellationException("Task " + task + " was cancelled normally.");
            } else {
                return task.getResult();
            }
        } else {
            // Wraps the intercepted continuation, so the later resume is dispatched through the
            // caller's dispatcher.
            CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl(CoroutineIntrinsicsKt.intercepted(continuation), 1);
            CancellableContinuation awaitingContinuation = cancellableContinuation;
            // Must run before the listener and the cancellation handler are attached, as in the
            // standard cancellable-coroutine setup.
            cancellableContinuation.initCancellability();
            task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, new OnCompleteListener() {
                @Override
                public final void onComplete(Task completedTask) {
                      Exception completionException = completedTask.getException();

                      if (completionException == null) {
                              if (completedTask.isCanceled()) {
                                    // A cancelled task with no exception cancels the continuation
                                    // instead of resuming it, which matches the
                                    // CancellationException of the fast path.
                                    CancellableContinuation.DefaultImpls.cancel$default(awaitingContinuation, null, 1, null);
                              } else {
                                    Continuation resultContinuation = awaitingContinuation;
                                    Result.Companion companion = Result.Companion;
                                    resultContinuation.resumeWith(Result.constructor_impl(completedTask.getResult()));
                              }
                      } else {
                            Continuation resultContinuation = awaitingContinuation;
                            Result.Companion companion = Result.Companion;
                            // Resuming with a failure makes the suspended await throw
                            // completionException in the caller.
                            resultContinuation.resumeWith(Result.constructor_impl(ResultKt.createFailure(completionException)));
                      }
                }
            });
            if (cancellationHandler != null) {
                cancellableContinuation.invokeOnCancellation(new FilterClickListener() {
                    public final void onCancel(Throwable th) {
                        cancellationHandler.cancel();
                    }

                    @Override
                    public Object invoke(Object p1) {
                        onCancel((Throwable) p1);
                        return Unit.INSTANCE;
                    }
                });
            }

            // Returns the value if the continuation was already resumed. Otherwise it returns
            // COROUTINE_SUSPENDED, and the listener supplies the value later.
            Object result = cancellableContinuation.getResult();
            if (result == CoroutineIntrinsics.getCOROUTINE_SUSPENDED()) {
                CoroutineDebug.probeCoroutineSuspended(continuation);
            }
            return result;
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic casts are erased at runtime, so the original exception is thrown unchanged. The
        // RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
