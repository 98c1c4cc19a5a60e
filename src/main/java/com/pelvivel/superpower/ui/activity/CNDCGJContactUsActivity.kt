package com.pelvivel.superpower.ui.activity

import com.pelvivel.superpower.common.core.base.annotation.BindStatusBar
import com.pelvivel.superpower.ui.ContactUsActivity

/** The contact page the manifest declares: ContactUsActivity. */
@BindStatusBar
class CNDCGJContactUsActivity : ContactUsActivity()
