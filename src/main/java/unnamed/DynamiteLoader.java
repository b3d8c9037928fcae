/*
 * Loads the ads Dynamite module through DynamiteModule.e with the DynamiteModule.b constant. It
 * then exposes either the module's context or a value derived from it by a caller-supplied
 * ModuleFunction. Any exception raised during loading or in the getter is rethrown wrapped in
 * ModuleException.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public abstract class DynamiteLoader {
    public static Object loadFromModule(Context c, String moduleName, ModuleFunction getter) throws ModuleException {
        try {
            // The module is loaded afresh on each call; whatever d(moduleName) returns is handed
            // to the getter.
            return getter.apply(loadDynamiteModule(c).d(moduleName));
        } catch (Exception e) {
            throw new ModuleException(e);
        }
    }

    public static Context getModuleContext(Context c) throws ModuleException {
        return loadDynamiteModule(c).b();
    }

    public static DynamiteModule loadDynamiteModule(Context c) throws ModuleException {
        try {
            DynamiteModule dynamiteModule = DynamiteModule.e(c, DynamiteModule.b, "com.google.android.gms.ads.dynamite");
            return dynamiteModule;
        } catch (Exception e) {
            throw new ModuleException(e);
        }
    }
}
