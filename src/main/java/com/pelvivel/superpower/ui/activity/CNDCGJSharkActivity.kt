package com.pelvivel.superpower.ui.activity

import com.pelvivel.superpower.common.core.base.annotation.BindEventBus
import com.pelvivel.superpower.common.core.base.annotation.BindStatusBar
import com.pelvivel.superpower.ui.SharkActivity

/** The shake page the manifest declares: SharkActivity. */
@BindEventBus
@BindStatusBar
class CNDCGJSharkActivity : SharkActivity()
