/*
 * Connection failure callback. When Y0 reports a failed ConnectionResult, it fails the shared
 * CompletionSource with a generic RuntimeException while holding the LockOwner's lock, and none of
 * the result's details are passed on.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectionFailureListener implements RemoteClient.FailureListener {

  public final CompletionSource completionSource;
  public final LockOwner lockOwner;

  public ConnectionFailureListener(
    LockOwner lockOwner, CompletionSource completionSource) {
    this.completionSource = completionSource;
    this.lockOwner = lockOwner;
  }

  @Override
  public final void Y0(ConnectionResult result) {
    LockOwner lockOwner = this.lockOwner;
    // Holding this lock serializes the failure with any other block synchronized on the same lock
    // object.
    synchronized (lockOwner.getLock()) {
      completionSource.fail(new RuntimeException("Connection failed."));
    }
  }
}
