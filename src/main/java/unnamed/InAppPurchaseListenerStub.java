/*
 * Binder stub base for the purchase listener; asInterface turns an IBinder into an
 * InAppPurchaseListener, using the local object for same-process binders and a proxy otherwise.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public abstract class InAppPurchaseListenerStub extends BinderStub implements InAppPurchaseListener
{
    protected InAppPurchaseListenerStub() {
        super(null);
    }

    public static InAppPurchaseListener asInterface(final IBinder binder) {
        if (binder == null) {
            // A null binder maps to a null listener rather than a proxy.
            return null;
        }
        // The descriptor must match the one the local implementation registers, or every binder
        // falls through to the proxy.
        final IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.purchase.client.IInAppPurchaseListener");
        if (queryLocalInterface instanceof InAppPurchaseListener) {
            return (InAppPurchaseListener)queryLocalInterface;
        }
        return new InAppPurchaseListenerProxy(binder);
    }
}
