package unnamed

import android.app.Application
import androidx.lifecycle.ViewModel

/**
 * Base ViewModel that keeps a reference to the [Application].
 *
 * @property application : Application ref.
 */
abstract class BaseAppViewModel(
  internal val application: Application
) : ViewModel() {

  /**
   * The cast is unchecked, so a wrong T fails where the result is used.
   */
  @Suppress("UNCHECKED_CAST")
  open fun <T : Application> getApplication(): T {
    return application as T
  }
}
