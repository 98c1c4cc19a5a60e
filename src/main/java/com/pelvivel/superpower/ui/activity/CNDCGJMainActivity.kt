package com.pelvivel.superpower.ui.activity

import com.pelvivel.superpower.common.core.base.annotation.BindEventBus
import com.pelvivel.superpower.common.core.base.annotation.BindStatusBar
import com.pelvivel.superpower.ui.main.MainActivity

/** The main screen the manifest declares (the splash opens it): MainActivity's four tabs. */
@BindEventBus
@BindStatusBar
class CNDCGJMainActivity : MainActivity()
