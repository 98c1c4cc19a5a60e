package com.pelvivel.superpower.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import com.pelvivel.superpower.databinding.DialogLoginingBinding

/**
 * Shown while WeChat asks the user to log in: it closes when the app comes back to the front (WeChat has answered or
 * the user came back), or when the user goes back.
 */
class LoginingDialog : AppCompatDialogFragment() {
    private var leftApp = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DialogLoginingBinding.inflate(inflater, container, false).root

    override fun onPause() {
        super.onPause()
        leftApp = true
    }

    override fun onResume() {
        super.onResume()
        if (leftApp) dismissAllowingStateLoss()
    }
}
