package com.pelvivel.superpower.ui.activity

import com.pelvivel.superpower.common.core.base.annotation.BindStatusBar
import com.pelvivel.superpower.ui.SplashActivity

/** The launcher page the manifest declares: the splash of SplashActivity. */
@BindStatusBar
class CNDCGJSplashActivity : SplashActivity()
