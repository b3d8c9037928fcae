package com.core.baseui.platform

import unnamed.xh

/**
 * Declares no members; all its behaviour is inherited from xh.
 */
class MyAppGlideModule : xh()
