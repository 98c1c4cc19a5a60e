package com.pelvivel.superpower.ui.activity

import com.pelvivel.superpower.ui.AboutUsActivity

/** The about page the manifest declares: AboutUsActivity. */
class CNDCGJAboutUsActivity : AboutUsActivity()
