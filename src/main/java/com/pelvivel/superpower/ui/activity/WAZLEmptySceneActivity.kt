package com.pelvivel.superpower.ui.activity

import android.app.Activity
import android.os.Bundle

/** The blank scene page (kept out of the app's scene tracking): it brings the app forward and closes at once. */
class WAZLEmptySceneActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }
}
