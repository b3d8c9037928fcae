/*
 * Emits AdConfigAction.Load into the config flow returned for this manager.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

object AdConfigCoroutineA {
    suspend operator fun invoke(scope: CoroutineScope, config: AdmobManager) {
        AdmobManager.configFlowOf(config).emit(AdConfigAction.Load)
    }
}
