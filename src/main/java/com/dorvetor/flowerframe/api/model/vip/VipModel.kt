/*
 * Pairs an integer vipRes with a title string; both are read-only.
 */
package com.dorvetor.flowerframe.api.model.vip

data class VipModel(
    val vipRes: Int,
    val title: String
)
