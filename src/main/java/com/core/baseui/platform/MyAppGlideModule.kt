package com.core.baseui.platform

import com.bumptech.glide.module.AppGlideModule

/**
 * Declares no members; all its behaviour is inherited from AppGlideModule.
 */
class MyAppGlideModule : AppGlideModule()
