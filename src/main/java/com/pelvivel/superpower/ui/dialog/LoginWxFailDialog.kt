/*
 * Shows a dialog that logs one tracking event when its view is created and offers two buttons.
 * Back only dismisses it, while login opens a new WechatLoginDialog on the hosting activity and
 * then dismisses this one.
 */
package com.pelvivel.superpower.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pelvivel.superpower.common.core.base.BaseCommonDialog
import com.pelvivel.superpower.databinding.DialogLoginWechatFailBinding
import com.ixvomex.same.walk.EventTracker
import com.ixvomex.same.walk.StringDecoder
import com.ixvomex.same.walk.TriFunction

class LoginWxFailDialog : BaseCommonDialog<DialogLoginWechatFailBinding>() {
    companion object {
        fun newInstance(): LoginWxFailDialog {
            return LoginWxFailDialog()
        }
    }

    private object BindingInflater : TriFunction<LayoutInflater, ViewGroup?, Boolean, DialogLoginWechatFailBinding> {
        override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): DialogLoginWechatFailBinding {
            return DialogLoginWechatFailBinding.inflate(p1, p2, p3)
        }
    }

    override fun getBindingInflater(): TriFunction<LayoutInflater, ViewGroup?, Boolean, DialogLoginWechatFailBinding> = BindingInflater

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so a recreated dialog logs the event again.
        EventTracker.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
        binding.btnBack.setOnClickListener {
            onBackClick()
        }
        binding.btnLogin.setOnClickListener {
            onLoginClick()
        }
    }

    private fun onBackClick() {
        dismiss()
    }

    private fun onLoginClick() {
        // The new dialog is shown only while an activity is attached, but this dialog is dismissed
        // either way. Its tag comes from the current time, so each shown instance gets its own tag
        // instead of sharing a fixed one.
        activity?.let {
            val loginDialog = WechatLoginDialog.newInstance()
            loginDialog.show(it.supportFragmentManager, System.currentTimeMillis().toString())
        }
        dismiss()
    }
}
