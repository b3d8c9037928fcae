/*
 * Adapts a FilterClickListener to ObjectCallback, forwarding each accepted value unchanged to
 * onFilterClick.
 */
package com.dorvetor.flowerframe.ui.activities.home

import unnamed.FilterClickListener
import unnamed.FunctionAdapter
import unnamed.FunctionBase
import unnamed.ObjectCallback

internal class FunctionObserver(
    private val function: FilterClickListener
) : ObjectCallback, FunctionAdapter {

    override fun accept(t: Any?) {
        function.onFilterClick(t)
    }

    override fun getFunctionDelegate(): FunctionBase = function

    /**
     * Equal to any ObjectCallback that is also a FunctionAdapter with an equal delegate; hashCode
     * matches, so wrapping the same listener twice yields equal objects.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is ObjectCallback || other !is FunctionAdapter) {
            return false
        }
        return getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
