package com.core.config.domain.data

import unnamed.AdPlaceName

/**
 * The ad places of the shared core screens. fromKey gives NONE for a key that is not one of them.
 */
sealed class CoreAdPlaceName(override val name: String) : AdPlaceName {
    object NONE : CoreAdPlaceName("none")
    object ANCHORED_UNINSTALL_BOTTOM_STEP_1 : CoreAdPlaceName("anchored_uninstall_bottom_step_1")
    object ANCHORED_UNINSTALL_BOTTOM_STEP_2 : CoreAdPlaceName("anchored_uninstall_bottom_step_2")

    override fun toString(): String = name

    companion object {
        fun fromKey(key: String): AdPlaceName =
            listOf(ANCHORED_UNINSTALL_BOTTOM_STEP_1, ANCHORED_UNINSTALL_BOTTOM_STEP_2).firstOrNull { it.name == key } ?: NONE
    }
}
