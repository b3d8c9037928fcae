package unnamed

import android.app.Application

/** Holds the app-wide switches that the application sets at start. */
class FeatureManager private constructor() {
    private val flags = FeatureFlags()

    /** Nothing to set up beyond the flags, which the application sets right after. */
    @Suppress("UNUSED_PARAMETER")
    fun init(application: Application) {
    }

    fun getFlags(): FeatureFlags = flags

    class FeatureFlags {
        @Volatile private var logEnabled = false
        @Volatile private var cacheEnabled = false
        @Volatile private var analyticsEnabled = false
        @Volatile private var crashReportEnabled = false

        fun setLogEnabled(value: Boolean) { logEnabled = value }
        fun setCacheEnabled(value: Boolean) { cacheEnabled = value }
        fun setAnalyticsEnabled(value: Boolean) { analyticsEnabled = value }
        fun setCrashReportEnabled(value: Boolean) { crashReportEnabled = value }

        /** The event log (EventLogger) writes only while analytics is on. */
        fun isAnalyticsEnabled(): Boolean = analyticsEnabled
    }

    companion object {
        private val instance = FeatureManager()

        fun getInstance(): FeatureManager = instance
    }
}
