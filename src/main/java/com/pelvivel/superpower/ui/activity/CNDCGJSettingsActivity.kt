package com.pelvivel.superpower.ui.activity

import com.pelvivel.superpower.common.core.base.annotation.BindEventBus
import com.pelvivel.superpower.common.core.base.annotation.BindStatusBar
import com.pelvivel.superpower.ui.SettingsActivity

/** The settings page the manifest declares: SettingsActivity. */
@BindEventBus
@BindStatusBar
class CNDCGJSettingsActivity : SettingsActivity()
