/*
 * Emits AdConfigAction.Hold into the config flow returned for this manager.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

object AdConfigCoroutineB {
    suspend operator fun invoke(scope: CoroutineScope, config: AdmobManager) {
        AdmobManager.configFlowOf(config).emit(AdConfigAction.Hold)
    }
}
