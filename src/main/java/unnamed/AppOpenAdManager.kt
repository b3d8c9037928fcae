package unnamed

import android.app.Application

/** The home screen's app-open ad holder; built by the app graph for the application. */
class AppOpenAdManager(private val application: Application)
