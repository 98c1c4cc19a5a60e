package com.pelvivel.superpower.ui.activity

import com.pelvivel.superpower.widget.WidgetGuideActivity

/** The widget guide page the manifest declares: WidgetGuideActivity. */
class WFBHWidgetGuideActivity : WidgetGuideActivity()
