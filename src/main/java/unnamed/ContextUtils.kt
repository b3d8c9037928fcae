/*
 * Extension properties that read a country code, the app's chosen locale and the debuggable flag
 * from a Context, plus static wrappers so Java-style callers reach the same logic through
 * ContextUtils.
 */
package unnamed

import android.app.Activity
import android.app.LocaleManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import android.telephony.TelephonyManager
import androidx.appcompat.app.AppCompatDelegate
import java.util.Locale

/**
 * Takes the SIM country if it is exactly two letters, otherwise the locale helper's country when
 * phoneType is 2, otherwise the network country; a two-letter result is lowercased ("US" becomes
 * "us"), and anything else falls back to the configured locale's country, lowercased.
 */
val Context.simCountryCode: String
    get() {
        val telephonyManager = getSystemService("phone") as TelephonyManager
        val simCountry: String? = if (telephonyManager.simCountryIso != null && telephonyManager.simCountryIso.length == 2)
            telephonyManager.simCountryIso
        else if (telephonyManager.phoneType == 2) LocaleHelper.SystemLocaleHelper.localeCountryIso
        else telephonyManager.networkCountryIso
        return (simCountry ?: "").takeIf { it.length == 2 }
            ?.lowercase()
            ?: (if (LocaleHelper.SystemLocaleHelper.isLocaleListAvailable) try {
                    // Any failure reading the first entry of the locale list yields an empty
                    // country.
                    resources.configuration.locales[0].country
                } catch (e: Exception) { "" }
                else resources.configuration.locale.country).lowercase()
    }

/**
 * API 33+ reads the platform LocaleManager and older releases read AppCompat's stored list; an
 * empty list gives an empty tag string.
 */
val Context.appLocaleTag: String
    get() = if (Build.VERSION.SDK_INT >= 33) getSystemService(LocaleManager::class.java).applicationLocales.toLanguageTags()
    else AppCompatDelegate.getApplicationLocales().toLanguageTags()

val Context.appLocale: Locale?
    get() = try {
        // Any Throwable from the lookup or the index becomes null.
        if (Build.VERSION.SDK_INT >= 33) getSystemService(LocaleManager::class.java).applicationLocales[0]
        else AppCompatDelegate.getApplicationLocales()[0]
    } catch (e: Throwable) { null }

val Context.isDebuggable: Boolean
    get() = applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

val Context.isDebuggableContext: Boolean
    get() = this.isDebuggable

val Context.isContextActive: Boolean
    get() = when {
        // Non-Activity contexts always count as active; an Activity counts only while neither
        // finishing nor destroyed.
        this !is Activity -> true
        else -> !isDestroyed && !isFinishing
    }

/**
 * The Java-style entry for the extensions above, as the callers reach them
 * (ContextUtils.isDebuggable(ctx), ContextUtils.getAppLocaleTag(ctx), ...).
 */
object ContextUtils {
    @JvmStatic
    fun isDebuggable(context: Context): Boolean = context.isDebuggable

    @JvmStatic
    fun isContextActive(context: Context): Boolean = context.isContextActive

    @JvmStatic
    fun getAppLocaleTag(context: Context): String = context.appLocaleTag
}

/**
 * The extension property's getter already compiles to a static getAppLocaleTag(Context), so this
 * function needs another JVM name to avoid a signature clash.
 */
@JvmName("appLocaleTagOf")
fun getAppLocaleTag(context: Context): String = context.appLocaleTag
