/*
 * Shows a user-level tip dialog and clears the stored show-tips flag each time its view is built.
 * Closing it records a click, shows an ad through FLAdLoader with a tracking AdCallback, then
 * dismisses. Tapping the reward opens a CommonRedPacketLoadingDialog that receives this dialog's
 * listener, then dismisses. After layout, both level labels show AppPrefs.getLastSyncTime2(), and
 * the larger one is painted with a vertical gradient.
 */
package com.pelvivel.superpower.ui.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ad.FLAdLoader
import com.pelvivel.superpower.common.core.base.BaseCommonDialog
import com.pelvivel.superpower.databinding.DialogUserLevelTipBinding
import com.pelvivel.superpower.ui.dialog.common.CommonRedPacketLoadingDialog
import com.ixvomex.same.walk.A7
import com.ixvomex.same.walk.AdInteractionCallback
import com.ixvomex.same.walk.AppPrefs
import com.ixvomex.same.walk.EventTracker
import com.ixvomex.same.walk.StringDecoder
import com.ixvomex.same.walk.TimeUtils

class UserLevelTipsDialog : BaseCommonDialog<DialogUserLevelTipBinding>() {

    /**
     * Set by the caller before the reward tap; it is forwarded to the loading dialog, and when it
     * is null that dialog gets no callback.
     */
    var listener: AdInteractionCallback? = null

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> DialogUserLevelTipBinding =
        DialogUserLevelTipBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //事件埋点
        EventTracker.trackShow(StringDecoder.decode(""))

        dialog?.setCancelable(false)
        dialog?.setOnCancelListener(::onCancel)
        // The flag is cleared as soon as the view exists, whichever button the user later taps.
        AppPrefs.setShowUserLevelTips(false)
        binding.ivClose.setOnClickListener { onCloseClick(this, it) }
        binding.ivReward.setOnClickListener { onRewardClick(this, it) }
        // Posting defers the work until after layout, so tvLevelValue.height is measured; in
        // onViewCreated it would still be 0 and the gradient would collapse.
        binding.tvLevelValue.post {
            updateLevelText(this)
        }
        binding.sivReward.startAnimation()
    }



    /**
     * Shows an ad in the hosting activity; AdCallback only adds event tracking on top of A7.
     */
    fun loadAd() {
        FLAdLoader.showAd(activity, StringDecoder.decode(""), AdCallback())
    }

    /**
     * Each override calls super first and then records a tracker event, keeping A7's own handling
     * intact.
     */
    class AdCallback: A7() {

        override fun a() {
            super.a()
            //事件埋点
            EventTracker.trackClick(StringDecoder.decode(""))
        }

        override fun h() {
            super.h()
            EventTracker.trackShow(StringDecoder.decode(""))
        }

    }

    companion object {
        fun onCancel(di: DialogInterface) {

        }

        fun onCloseClick(dialog: UserLevelTipsDialog, view: View) {

            //事件埋点
            EventTracker.trackClick(StringDecoder.decode(""))
            // The ad is requested before dismiss, while this fragment still holds its activity.
            dialog.loadAd()
            dialog.dismiss()
        }

        fun onRewardClick(dialog: UserLevelTipsDialog, view: View) {
            //事件埋点
            EventTracker.trackClick(StringDecoder.decode(""))
            // With no activity, the loading dialog is skipped, but this dialog is still dismissed
            // below.
            dialog.activity?.let { f ->
                CommonRedPacketLoadingDialog.newInstance(TimeUtils.getStartTime(0), TimeUtils.getEndTime(0), StringDecoder.decode("")).also {
                    dialog.listener?.let { call ->
                        it.setCallback(call)
                    }
                }.show(f.supportFragmentManager, System.currentTimeMillis().toString())
            }
            dialog.dismiss()
        }

        /**
         * Both labels get the same value; the shader runs from y=0 to the label's height, so a
         * 60px label blends the two colours over those 60px and CLAMP holds the end colours beyond
         * them.
         */
        fun updateLevelText(dialog: UserLevelTipsDialog) {
            dialog.binding.tvLevelValue.text = AppPrefs.getLastSyncTime2().toString()
            dialog.binding.tvLevelValue.paint.shader = LinearGradient(0f, 0f, 0f, dialog.binding.tvLevelValue.height.toFloat(),
                Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")), Shader.TileMode.CLAMP)
            dialog.binding.tvLevel.text = AppPrefs.getLastSyncTime2().toString()
        }
    }

}
