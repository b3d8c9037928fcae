/*
 * Decides whether a click may navigate and, when navigation is enabled, sends a target URL on. A
 * NavigationHandler takes the URL when one is set. Without a handler, each URL template in the
 * fallback config is pinged with the target filled in. isEnabled combines the handler's config
 * flag with the fallback flag, while the clicked flag set by markClicked is read only by
 * canNavigate.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.zzcbc;

import java.util.Collections;
import java.util.List;

public final class ClickNavigator {
    /**
     * Set by markClicked and never cleared in this class.
     */
    public boolean clicked;
    public final zzcbc fallbackConfig;
    public final Context context;
    public final NavigationHandler dispatcher;

    public ClickNavigator(Context context, NavigationHandler positionTracker, zzcbc webViewConfig) {
        this.context = context;
        this.dispatcher = positionTracker;
        // A null config becomes one with the flag off and an empty list, so later reads of
        // fallbackConfig need no null check.
        this.fallbackConfig = webViewConfig != null ? webViewConfig : new zzcbc(false, Collections.EMPTY_LIST);
    }

    public final void markClicked() {
        this.clicked = true;
    }

    public final boolean canNavigate() {
        // Returns false only when navigation is enabled and no click has been marked; enabled and
        // unclicked gives false, while disabled gives true whatever the click state.
        return (isEnabled() && !this.clicked) ? false : true;
    }

    public final void navigateTo(String str) {
        if (isEnabled()) {
            if (str == null) {
                // A null target is treated as an empty string so encoding and the handler call get
                // a non-null value.
                str = "";
            }
            NavigationHandler positionTracker = this.dispatcher;
            if (positionTracker != null) {
                // With a handler present it alone receives the URL and no template pings are sent.
                positionTracker.handleNavigation(str, null, 3);
                return;
            }
            zzcbc config = this.fallbackConfig;
            if (config.x) {
                List<String> list = config.y;
                if (list != null) {
                    for (String str2 : list) {
                        if (!TextUtils.isEmpty(str2)) {
                            // Each non-empty template has its {NAVIGATION_URL} token replaced by
                            // the URI-encoded target, so a target of "a b" goes in as "a%20b".
                            String replace = str2.replace("{NAVIGATION_URL}", Uri.encode(str));
                            Context context2 = this.context;
                            ErrorReporter.getInstance();
                            UrlPinger.ping(context2, "", replace);
                        }
                    }
                }
            }
        }
    }

    public final boolean isEnabled() {
        NavigationHandler positionTracker = this.dispatcher;
        return (positionTracker != null && positionTracker.getConfig()
                .navigationEnabled) || this.fallbackConfig.x;
    }
}
