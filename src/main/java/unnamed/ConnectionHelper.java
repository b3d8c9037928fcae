/*
 * Connects once to a request service, sends one payload from a RequestSource when the connection
 * comes up, then tears the connection down. connect starts the client only the first time it is
 * called. onConnected sends only on its first call and disconnects in a finally block, whether or
 * not sending throws, because the exception is swallowed. The started and connected flags change
 * only while holding the lock object. Suspension and connection failure are ignored.
 */
package unnamed;

import android.content.Context;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.internal.ads.zzfzi;

public final class ConnectionHelper implements ServiceClient.Callbacks, ServiceClient.FailureListener
{
    public final Object lock;
    public final RequestSource handler;
    public boolean started;
    public final RequestServiceClient client;
    public boolean connected;
    
    public ConnectionHelper(final Context context, final Looper looper, final RequestSource handler) {
        this.lock = new Object();
        this.started = false;
        this.connected = false;
        this.handler = handler;
        // The helper registers itself as both the connection callback and the failure listener, so
        // onConnected drives the send.
        this.client = new RequestServiceClient(context, looper, this, this, 12800000);
    }
    
    @Override
    public final void onSuspended(final int n) {
    }
    
    @Override
    public final void onConnectionFailed(final ConnectionResult connectionResult) {
    }
    
    private final void disconnect() {
        synchronized (this.lock) {
            final ServiceClient client = this.client;
            if (client.isConnected() || client.isConnecting()) {
                client.disconnect();
            }
            // Pending binder commands are flushed while the lock is still held, after any
            // disconnect.
            Binder.flushPendingCommands();
        }
    }
    
    public final void connect() {
        synchronized (this.lock) {
            if (!this.started) {
                this.started = true;
                this.client.connect();
            }
        }
    }
    
    @Override
    public final void onConnected(final Bundle bundle) {
        synchronized (this.lock) {
            if (!this.connected) {
                this.connected = true;
                try {
                    this.client.getService().sendRequest(new zzfzi(this.handler.getPayload()));
                }
                catch (Exception ex) {}
                finally {
                    this.disconnect();
                }
            }
        }
    }
}
