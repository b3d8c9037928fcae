/*
 * Supplies a config signal asynchronously: fetch submits a task to the executor that, when run,
 * pairs the request's client options with whether the session is active.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzx;
import com.google.common.util.concurrent.ListenableFuture;

public final class AdConfigTask implements AsyncSupplier {

  public final TaskExecutor executor;
  public final RequestInfo settings;
  public final SessionState session;

  public AdConfigTask(TaskExecutor taskExecutor, RequestInfo requestInfo, SessionState sessionState) {
    this.executor = taskExecutor;
    this.settings = requestInfo;
    this.session = sessionState;
  }

  /**
   * The session's activity is read inside the submitted task, so the signal reflects the state
   * when the executor runs it, not when fetch is called.
   */
  @Override
  public final ListenableFuture fetch() {
    return this.executor.submit(
        () -> {
          SessionState sessionState = this.session;
          zzx zzx = this.settings.clientOptions;
          boolean active = sessionState.isActive();
          return new ConfigSignal(zzx, active);
        });
  }

  @Override
  public final int priority() {
    return 9;
  }
}
