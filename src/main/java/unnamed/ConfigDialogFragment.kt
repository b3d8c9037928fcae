package unnamed

import androidx.fragment.app.DialogFragment

/** Shell for the graph (DaggerAppComponent names it, ValueAssigner sets its repository). */
class ConfigDialogFragment : DialogFragment() {

    lateinit var repository: RemoteConfigRepository
}
