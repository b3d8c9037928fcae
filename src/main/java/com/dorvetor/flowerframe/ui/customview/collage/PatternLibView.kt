package com.dorvetor.flowerframe.ui.customview.collage

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import unnamed.AppPreferences

/** Shell for the graph (DaggerAppComponent names it); the frame area's view replaces it. */
class PatternLibView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    lateinit var userPreferences: AppPreferences
}
