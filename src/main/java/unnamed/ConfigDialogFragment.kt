package unnamed

import androidx.fragment.app.DialogFragment

/** Shell for the graph (DaggerAppComponent names it, ValueAssigner sets its repository). */
class ConfigDialogFragment : Hilt_ConfigDialogFragment() {

    lateinit var repository: RemoteConfigRepository
}
