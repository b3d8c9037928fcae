/*
 * Client builder whose createClient null-checks the request and then throws a NullPointerException
 * via throw null, so no client is ever returned.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

public final class ConnectionFactory
    extends ClientApi.ClientBuilder
{

    @Override
    public final ClientApi.Client createClient(
        Context context,
        Looper looper,
        ClientConfig settings,
        Object request,
        ApiSession.Callbacks callbacks,
        ApiSession.FailureListener listener
    )
    {

        NullChecks.checkNotNull(request);
        final int low = StatusCodes.INTERNAL_ERROR;
        throw null;
    }
}
