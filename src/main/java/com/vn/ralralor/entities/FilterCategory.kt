/*
 * Pairs a category name with an optional thumbnail and an optional Filter list.
 */
package com.vn.ralralor.entities

data class FilterCategory(
  val category: String,
  val thumbnail: String?,
  val items: List<Filter>?
)
