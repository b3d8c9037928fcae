/*
 * Listener that writes each app id it receives into the held Bundle under the key "appId".
 */
package unnamed;

import android.os.Bundle;

public final class AppIdBundleSetter implements AppIdListener {
    public final Bundle bundle;

    public AppIdBundleSetter(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public final void onAppId(String str) {
        ConfigValue configValue = ConfigHolder.config;
        bundle.putString("appId", str);
    }
}
