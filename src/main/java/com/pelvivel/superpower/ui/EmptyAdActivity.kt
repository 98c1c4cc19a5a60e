package com.pelvivel.superpower.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.pelvivel.superpower.ui.activity.CNDCGJMainActivity

/**
 * The blank page that takes the splash's task when its ad is clicked (FLAdLoader.useEmptyAdPage): it hands on to the
 * main screen without a transition.
 */
class EmptyAdActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(Intent(this, CNDCGJMainActivity::class.java))
        finish()
        overridePendingTransition(0, 0)
    }
}
