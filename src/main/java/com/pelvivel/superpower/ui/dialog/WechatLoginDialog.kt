/*
 * Shows a WeChat login dialog that starts the login only after the user has ticked the agreement
 * box. The agreed field starts false, is flipped by taps on the check icon, and is preset to true
 * while the splash is showing. The agreement text gets two coloured, tappable ranges, each opening
 * WebViewActivity. A login tap passes through a fast-click guard and tracking, then either shows a
 * toast or starts the login and dismisses.
 */
package com.pelvivel.superpower.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pelvivel.superpower.app.SuperPowerApplication
import com.pelvivel.superpower.common.core.base.BaseCommonDialog
import com.pelvivel.superpower.databinding.DialogWechatLoginBinding
import com.pelvivel.superpower.ui.WebViewActivity
import com.ixvomex.same.walk.EventTracker
import com.ixvomex.same.walk.FastClickGuard
import com.ixvomex.same.walk.LoginHelper
import com.ixvomex.same.walk.R
import com.ixvomex.same.walk.StringDecoder
import com.ixvomex.same.walk.ToastHelper

class WechatLoginDialog : BaseCommonDialog<DialogWechatLoginBinding>() {

    /**
     * Only onAgreeToggle and the splash check write this value; onLoginClick reads it to decide
     * whether the login may start.
     */
    var agreed = false

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> DialogWechatLoginBinding =
        DialogWechatLoginBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cannot be cancelled, so it closes only through the close icon or a login that actually
        // starts.
        dialog?.setCancelable(false)
        EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))

        binding.ivConfirm.setOnClickListener {
            onLoginClick(this, it)
        }
        binding.ivClose.setOnClickListener {
            onCloseClick(this, it)
        }
        // While the splash is showing, the box is pre-ticked; the icon must be set here because
        // the layout's default image does not follow agreed.
        if (SuperPowerApplication.isShowingSplash()) {
            agreed = true
            // agreed is true at this point, so this picks R.mipmap.ra, the ticked image; false
            // maps to R.mipmap.r7.
            binding.ivAgreeCheck.setImageResource(if (!agreed) R.mipmap.r7 else R.mipmap.ra)
        }
        binding.ivAgreeCheck.setOnClickListener {
            onAgreeToggle(this, it)
        }

        setupAgreementText()
    }

    /**
     * Each keyword is found by its first occurrence in the decoded text, and its range ends at
     * start plus length; a 4-character keyword at index 5 covers [5, 9).
     */
    fun setupAgreementText() {
        val ss = SpannableString(StringDecoder.decode(""))
        val str = ss.toString()

        val privacyKey = getString(R.string.jc)
        val agreementKey = getString(R.string.cq)

        // 获取关键字的起始位置和结束位置
        val privacyStartIndex = str.indexOf(agreementKey)
        // Going by the code, the privacy indices mark the R.string.cq text and the agreement
        // indices mark the R.string.jc text.
        val privacyEndIndex = privacyStartIndex + agreementKey.length

        val agreementStartIndex = str.indexOf(privacyKey)
        val agreementEndIndex = agreementStartIndex + privacyKey.length

        // 设置字体颜色
        ss.setSpan(ForegroundColorSpan(Color.parseColor(StringDecoder.decode("")))
            , privacyStartIndex, privacyEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        ss.setSpan(ForegroundColorSpan(Color.parseColor(StringDecoder.decode("")))
            , agreementStartIndex, agreementEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Opens WebViewActivity with the R.string.cq text for the range where that text appears.
        // Overriding updateDrawState without calling super drops ClickableSpan's default underline
        // and link colour, so the ForegroundColorSpan colour shows instead.
        ss.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebViewActivity.start(context, StringDecoder.decode(""), getString(R.string.cq), null)
            }
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }, privacyStartIndex, privacyEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // The matching span for the R.string.jc range passes that string instead.
        ss.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebViewActivity.start(context, StringDecoder.decode(""), getString(R.string.jc), null)
            }
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }, agreementStartIndex, agreementEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // ClickableSpan only receives taps when the TextView has a LinkMovementMethod.
        binding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        binding.tvAgreement.text = ss
    }

    companion object {

        fun newInstance(): WechatLoginDialog {
            return WechatLoginDialog()
        }

        /**
         * Records the toggle, flips the flag, and redraws the icon using the same true-to-ra,
         * false-to-r7 mapping.
         */
        fun onAgreeToggle(dialog: WechatLoginDialog, v: View) {

            EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))

            dialog.agreed = !dialog.agreed
            dialog.binding.ivAgreeCheck.setImageResource(if (!dialog.agreed) R.mipmap.r7 else R.mipmap.ra)
        }

        fun onCloseClick(dialog: WechatLoginDialog, v: View) {
            dialog.dismiss()
        }

        fun onLoginClick(dialog: WechatLoginDialog, v: View) {

            // Rapid repeat taps return before tracking, so a suppressed tap is not counted.
            if (FastClickGuard.isFastClick(v)) {
                return
            }

            EventTracker.track(
               StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")
            )

            // Without agreement, it shows the R.string.zb toast and leaves the dialog open for the
            // user to tick the box.
            if (!dialog.agreed) {
                dialog.context?.let {
                    ToastHelper.showToast(it, R.string.zb)
                }
                return
            }
            // The login starts from the activity and then the dialog closes; without an activity,
            // neither happens and the dialog stays.
            dialog.activity?.let {
                LoginHelper.startWechatLogin(it)
                dialog.dismiss()
            }
        }
    }
}
