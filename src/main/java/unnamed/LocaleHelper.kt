package unnamed

import android.os.Build
import java.util.Locale

object LocaleHelper {
    /** The system's locale facts that ContextUtils falls back on. */
    object SystemLocaleHelper {
        /** LocaleList (and Configuration.getLocales) exist from API 24 on. */
        val isLocaleListAvailable: Boolean
            get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N

        /** Country of the default locale; may be empty. */
        val localeCountryIso: String
            get() = Locale.getDefault().country
    }
}
