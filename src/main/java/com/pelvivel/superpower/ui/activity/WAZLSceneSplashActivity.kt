package com.pelvivel.superpower.ui.activity

import com.pelvivel.superpower.common.core.base.annotation.BindStatusBar
import com.pelvivel.superpower.ui.SplashActivity

/** The splash for scene starts (kept out of the app's scene tracking and its ads): SplashActivity. */
@BindStatusBar
class WAZLSceneSplashActivity : SplashActivity()
