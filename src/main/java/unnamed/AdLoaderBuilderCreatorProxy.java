/*
 * Turns a raw IBinder into an AdLoaderBuilder through the Converter interface, and returns null
 * for a null binder. The shared INSTANCE holds no state, so one object can serve every caller.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class AdLoaderBuilderCreatorProxy implements Converter {
    public static final AdLoaderBuilderCreatorProxy INSTANCE = new AdLoaderBuilderCreatorProxy();

    @Override
    public final Object convert(Object value) {
        IBinder binder = (IBinder)value;
        if (binder == null) {
            return null;
        } else {
            // reuse the local implementation when the binder lives in this process
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdLoaderBuilderCreator");
            if (localInterface instanceof AdLoaderBuilder) {
                return (AdLoaderBuilder)localInterface;
            } else {
                // A remote binder, or a local interface of any other type, is wrapped in a new
                // AdLoaderBuilder.
                return new AdLoaderBuilder(binder);
            }
        }
    }
}
