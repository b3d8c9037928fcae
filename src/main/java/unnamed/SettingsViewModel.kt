package unnamed

import androidx.lifecycle.ViewModel

/** Activity-scoped view model that BasePermissionFragment shares with the screens of an activity. */
class SettingsViewModel : ViewModel()
