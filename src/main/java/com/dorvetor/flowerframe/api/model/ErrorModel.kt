package com.dorvetor.flowerframe.api.model

/** The shop detail list's error row; isEmpty shows it as the empty state. */
class ErrorModel(var isEmpty: Boolean = false)
