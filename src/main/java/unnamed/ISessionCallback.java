/*
 * Binder callback interface that receives a SessionEvent together with a session id.
 */
package unnamed;

import android.os.IInterface;

public interface ISessionCallback extends IInterface {
    void onSessionEvent(SessionEvent event, String sessionId);
}
