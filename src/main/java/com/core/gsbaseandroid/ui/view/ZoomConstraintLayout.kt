package com.core.gsbaseandroid.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/** The editors' canvas holder: a ConstraintLayout that centres the canvas in the free space. */
class ZoomConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs)
