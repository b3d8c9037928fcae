package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;

/**
 * The app's one preferences store. The files reach it as AppPreferences, AppPrefs,
 * NetworkMonitor2, UserPreferences, LocalStore, AppSettings and PurchasePreferences; all of them
 * read and write the same SharedPreferences file through the one instance.
 */
public final class AppPreferences {
    private static final String FILE_NAME = "app_preferences";

    private static final String KEY_FIRST_OPEN = "first_open";
    private static final String KEY_FIRST_LAUNCH = "first_launch";
    private static final String KEY_LANGUAGE_CHOSEN = "language_chosen";
    private static final String KEY_SPLASH_OPENED = "splash_opened";
    private static final String KEY_LAUNCH_FLAG = "launch_flag";
    private static final String KEY_HIGH_RESOLUTION = "high_resolution";
    private static final String KEY_RESOLUTION = "resolution";
    private static final String KEY_LANGUAGE = "language";
    private static final String KEY_COUNTRY = "country";
    private static final String KEY_VARIANT = "variant";
    private static final String KEY_FOLLOW_SYSTEM_LOCALE = "follow_system_locale";
    private static final String KEY_FAR_ULTIMATE = "far_ultimate";
    private static final String KEY_FAR_ULTRA_EMBED = "far_ultra_embed";
    private static final String KEY_FAR_NOVA = "far_nova";

    /** Media access, the permission id that BasePermissionFragment asks for by default. */
    public static final int PERMISSION_MEDIA = 1;

    private static volatile AppPreferences instance;

    private final Context context;
    private final SharedPreferences prefs;

    /** Kept for this run only: the version check runs again on every start. */
    private volatile boolean versionChecked;
    private volatile boolean monitoring = true;

    private AppPreferences(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static AppPreferences getInstance(Context context) {
        AppPreferences result = instance;
        if (result == null) {
            synchronized (AppPreferences.class) {
                result = instance;
                if (result == null) {
                    Context app = context.getApplicationContext();
                    result = new AppPreferences(app != null ? app : context);
                    instance = result;
                }
            }
        }
        return result;
    }

    // First run: the language screen clears it, the splash reads it.
    public boolean isFirstOpen() {
        return prefs.getBoolean(KEY_FIRST_OPEN, true);
    }

    public void setFirstOpen(boolean value) {
        prefs.edit().putBoolean(KEY_FIRST_OPEN, value).apply();
    }

    // First start of the application process, cleared by the application itself.
    public boolean isFirstLaunch() {
        return prefs.getBoolean(KEY_FIRST_LAUNCH, true);
    }

    public void setFirstLaunch(boolean value) {
        prefs.edit().putBoolean(KEY_FIRST_LAUNCH, value).apply();
    }

    public void setLanguageChosen(boolean value) {
        prefs.edit().putBoolean(KEY_LANGUAGE_CHOSEN, value).apply();
    }

    public void setSplashOpened(boolean value) {
        prefs.edit().putBoolean(KEY_SPLASH_OPENED, value).apply();
    }

    public void setLaunchFlag(boolean value) {
        prefs.edit().putBoolean(KEY_LAUNCH_FLAG, value).apply();
    }

    public boolean isHighResolution() {
        return prefs.getBoolean(KEY_HIGH_RESOLUTION, false);
    }

    public void setHighResolution(boolean value) {
        prefs.edit().putBoolean(KEY_HIGH_RESOLUTION, value).apply();
    }

    /** The screen resolution at first launch (ResolutionSupport.currentResolution). */
    public void setResolution(int value) {
        prefs.edit().putInt(KEY_RESOLUTION, value).apply();
    }

    /** Language code of the app's locale; the locale manager keeps its choice here too. */
    public String getLanguage() {
        return prefs.getString(KEY_LANGUAGE, "");
    }

    public void setLanguage(String value) {
        prefs.edit().putString(KEY_LANGUAGE, value).apply();
    }

    public String getCountry() {
        return prefs.getString(KEY_COUNTRY, "");
    }

    public String getVariant() {
        return prefs.getString(KEY_VARIANT, "");
    }

    public boolean isFollowSystemLocale() {
        return prefs.getBoolean(KEY_FOLLOW_SYSTEM_LOCALE, true);
    }

    /** Written in one step, so a reader never sees a language with another locale's country. */
    public void setLocale(String language, String country, String variant, boolean followSystem) {
        prefs.edit()
                .putString(KEY_LANGUAGE, language)
                .putString(KEY_COUNTRY, country)
                .putString(KEY_VARIANT, variant)
                .putBoolean(KEY_FOLLOW_SYSTEM_LOCALE, followSystem)
                .apply();
    }

    // Purchases: "pro" (lifetime), "pro_by_year" and "pro_by_month". Unpaid until set.
    public boolean isFarUltimate() {
        return prefs.getBoolean(KEY_FAR_ULTIMATE, false);
    }

    public void setFarUltimate(boolean value) {
        prefs.edit().putBoolean(KEY_FAR_ULTIMATE, value).apply();
    }

    public boolean isFarUltraEmbed() {
        return prefs.getBoolean(KEY_FAR_ULTRA_EMBED, false);
    }

    public boolean isFarNova() {
        return prefs.getBoolean(KEY_FAR_NOVA, false);
    }

    public void setFarUltraEmbed(boolean value) {
        prefs.edit().putBoolean(KEY_FAR_ULTRA_EMBED, value).apply();
    }

    public void setFarNova(boolean value) {
        prefs.edit().putBoolean(KEY_FAR_NOVA, value).apply();
    }

    /** True while any of the three purchases is held. */
    public boolean isPurchased() {
        return isFarUltimate()
                || prefs.getBoolean(KEY_FAR_ULTRA_EMBED, false)
                || prefs.getBoolean(KEY_FAR_NOVA, false);
    }

    public boolean isVersionChecked() {
        return versionChecked;
    }

    public void setVersionChecked(boolean value) {
        versionChecked = value;
    }

    public void setMonitoring(boolean value) {
        monitoring = value;
    }

    /** A network that reaches the internet is up now. */
    public boolean isOnline() {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) return false;
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null
                && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    /**
     * Media access (id 1): with hasFull, only full access to the images counts; without it,
     * access to the photos the user selected counts too. Other ids are not granted here.
     */
    public static boolean hasPermission(Context context, int permissionId, boolean hasFull) {
        if (permissionId != PERMISSION_MEDIA) return false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (granted(context, Manifest.permission.READ_MEDIA_IMAGES)) return true;
            return !hasFull && Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
                    && granted(context, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
        }
        return granted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static boolean granted(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
