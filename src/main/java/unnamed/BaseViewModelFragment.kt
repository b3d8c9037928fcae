package unnamed

import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding

/**
 * Base fragment that shares [PrimaryViewModel] and [SecondaryViewModel] with its host activity.
 *
 * @param VM : View Model object.
 * @param B : View binding of the screen.
 */
abstract class BaseViewModelFragment<VM : BaseViewModel2, B : ViewBinding>
  : BasePermissionFragment<VM, B>() {

  /**
   * Scoped to the host activity, so all its fragments share one instance.
   */
  val primaryViewModel by activityViewModels<PrimaryViewModel>()

  val secondaryViewModel by activityViewModels<SecondaryViewModel>()

}
