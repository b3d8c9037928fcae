/*
 * Records the value each thread context element replaced, so restore can hand each one its old
 * value back, last pushed first.
 */
package unnamed

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

internal class ThreadContextState(
  val context: CoroutineContext,
  size: Int
) {
  val values = arrayOfNulls<Any?>(size)
  val elements = arrayOfNulls<ThreadContextElement<Any?>>(size)
  var count = 0

  /**
   * Each push fills slot count, so at most size pushes fit.
   */
  fun push(contextElement: ThreadContextElement<*>, oldValue: Any?) {
    values[count] = oldValue
    @Suppress("UNCHECKED_CAST")
    elements[count++] = contextElement as ThreadContextElement<Any?>
  }

  fun restore(newContext: CoroutineContext) {
    for (i in elements.indices.reversed()) {
      elements[i]!!.restoreThreadContext(newContext, values[i])
    }
  }
}
