package unnamed

import android.app.Application

/** The paywall's own view model; its prices and purchases go through PurchaseViewModel. */
class VipUiState(application: Application) : BaseViewModel(application)
