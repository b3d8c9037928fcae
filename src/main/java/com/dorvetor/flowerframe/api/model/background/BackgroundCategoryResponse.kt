/*
 * Wraps one paged server reply: count, next/previous page links, category results.
 */
package com.dorvetor.flowerframe.api.model.background

data class BackgroundCategoryResponse (val count : Int, val next : String?, val previous : String?, val results : List<BackgroundCategoryServer>)
