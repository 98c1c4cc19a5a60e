/*
 * Shows a consent dialog that cannot be cancelled and whose text has two tappable phrases, each of
 * which opens a WebViewActivity. onViewCreated marks the dialog as shown in AppState, raises its
 * show count, wires the buttons and builds the spanned text. Agree and Refuse go through the
 * companion handlers, which update AppState counters, dismiss the dialog and then call the
 * matching listener. Listeners can be set through the public fields or the setter methods at any
 * time before a tap arrives.
 */
package com.pelvivel.superpower.ui.privacy

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.pelvivel.superpower.common.core.base.BaseCommonDialog
import com.pelvivel.superpower.databinding.DialogCheckBinding
import com.pelvivel.superpower.ui.WebViewActivity
import com.ixvomex.same.walk.AppState
import com.ixvomex.same.walk.FragmentUtils
import com.ixvomex.same.walk.R
import com.ixvomex.same.walk.StringDecoder
import com.ixvomex.same.walk.getString2

class CheckDialog : BaseCommonDialog<DialogCheckBinding>() {
    /**
     * Each listener receives this dialog after it has been dismissed by the matching button, and a
     * null listener means no callback.
     */
    @JvmField
    var agreeListener: ((CheckDialog) -> Unit)? = null
    @JvmField
    var refuseListener: ((CheckDialog) -> Unit)? = null

    /**
     * Gives BaseCommonDialog the factory it uses to inflate the layout.
     */
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> DialogCheckBinding =
        DialogInflater

    private object DialogInflater : (LayoutInflater, ViewGroup?, Boolean) -> DialogCheckBinding {
        override fun invoke(inflater: LayoutInflater, group: ViewGroup?, z: Boolean): DialogCheckBinding =
            DialogCheckBinding.inflate(inflater, group, z)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentUtils.setup(this)
        // With cancelling turned off, back presses and outside touches leave the dialog open, so
        // only the two buttons close it.
        dialog?.setCancelable(false)
        // Cancelling is ignored
        dialog?.setOnCancelListener { }
        dialog?.window?.decorView?.setBackgroundColor(Color.TRANSPARENT)

        // This runs each time the view is created, so the show count also grows when the view is
        // recreated.
        AppState.getInstance().setCheckDialogShown(true)
        val appState = AppState.getInstance()
        appState.setCheckDialogShowCount(appState.getCheckDialogShowCount() + 1)
        requireBinding().btnAgree.setOnClickListener { onAgreeClicked(this, it) }
        requireBinding().btnRefuse.setOnClickListener { onRefuseClicked(this, it) }
        val string = SpannableString(resources.getString(R.string.w6))
        val s = string.toString()
        val string1 = context!!.getString(R.string.ct)
        val string2 = context!!.getString(R.string.c6)
        // Finds the two link phrases in the full text. Each phrase must occur there, because a
        // missing one makes indexOf return -1 and setSpan then throws. Only the first occurrence
        // of each is used; for example, a phrase of length 6 at index 10 gives the range 10 to 16.
        val indexOf = s.indexOf(string1)
        val i2 = string1.length + indexOf
        val indexOf2 = s.indexOf(string2)
        val i3 = string2.length + indexOf2
        // Both phrases get the same colour, over the same ranges that receive the clickable spans
        // below.
        string.setSpan(ForegroundColorSpan(-16776961), indexOf, i2, 33)
        string.setSpan(ForegroundColorSpan(-16776961), indexOf2, i3, 33)
        requireBinding().tvContent.setText(string)
        string.setSpan(object : ClickableSpan() {
            override fun onClick(view: android.view.View) {
                // If the fragment is no longer attached when the phrase is tapped, the tap does
                // nothing.
                val activity: FragmentActivity? = this@CheckDialog.activity
                if (activity != null) {
                    WebViewActivity.start(
                        activity,
                        StringDecoder.decode(""),
                        getString2(R.string.cq),
                        null
                    )
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                // Keeps the phrase colour but removes the default link underline.
                ds.isUnderlineText = false
            }
        }, indexOf, i2, 33)
        // Works like the first link, but covers the second phrase and uses a different title
        // resource.
        string.setSpan(object : ClickableSpan() {
            override fun onClick(view: android.view.View) {
                val activity: FragmentActivity? = this@CheckDialog.activity
                if (activity != null) {
                    WebViewActivity.start(
                        activity,
                        StringDecoder.decode(""),
                        getString2(R.string.jc),
                        null
                    )
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }, indexOf2, i3, 33)
        // LinkMovementMethod makes the ClickableSpans respond to taps, and the text is set again
        // here after every span has been added.
        requireBinding().tvContent.movementMethod = LinkMovementMethod.getInstance()
        requireBinding().tvContent.text = string
    }

    fun setOnAgreeListener(listener: (CheckDialog) -> Unit) {
        agreeListener = listener
    }

    fun setOnRefuseListener(listener: (CheckDialog) -> Unit) {
        refuseListener = listener
    }

    companion object {
        @JvmStatic
        fun newInstance(): CheckDialog = CheckDialog()

        /**
         * The consent flag and agree count are stored before dismissing, so the listener called
         * last already sees the updated AppState.
         */
        fun onAgreeClicked(dialog: CheckDialog, view: View) {
            AppState.getInstance().setPrivacyAgreed(true)
            val appState = AppState.getInstance()
            appState.setAgreeCount(appState.getAgreeCount() + 1)
            dialog.dismiss()
            dialog.agreeListener?.invoke(dialog)
        }

        /**
         * Refusing only adds to the refusal count and leaves the consent flag as it was before the
         * dialog is dismissed and refuseListener is called.
         */
        fun onRefuseClicked(dialog: CheckDialog, view: View) {
            val appState = AppState.getInstance()
            appState.setRefuseCount(appState.getRefuseCount() + 1)
            dialog.dismiss()
            dialog.refuseListener?.invoke(dialog)
        }
    }
}
