/*
 * Broadcast receiver that acts on the first broadcast only. It unregisters itself through the
 * context given to its constructor, not the one passed to onReceive, and completes resultFuture
 * with the outcome of submitting task on executor.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class OneShotReceiver extends BroadcastReceiver {
	/**
	 * This flag is shared with the creator and set true by the first onReceive. Any later
	 * broadcast then does nothing, and so does any broadcast arriving after the creator sets the
	 * flag itself.
	 */
	public final AtomicBoolean registered;
	public final Context context;
	public final SettableResult resultFuture;
	public final AsyncJob task;
	public final Executor executor;

	public OneShotReceiver(AtomicBoolean registered, Context context, SettableResult resultFuture, AsyncJob task, Executor executor) {
		this.registered = registered;
		this.context = context;
		this.resultFuture = resultFuture;
		this.task = task;
		this.executor = executor;
	}

	// Only the first broadcast unregisters the receiver and starts the task.
	@Override
	public final void onReceive(Context context, Intent intent) {
		if (registered.compareAndSet(false, true)) {
			ReceiverRegistry.unregister(this.context, this);
			resultFuture.setFrom(AsyncRunner.submit(task, executor));
		}

	}
}
