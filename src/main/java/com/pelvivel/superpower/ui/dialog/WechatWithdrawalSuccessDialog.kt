/*
 * Shows a withdrawal-success dialog that cannot be cancelled by back press or outside tap. Its
 * close and confirm buttons both post WithdrawalClosedEvent and then dismiss. setShowAltText must
 * be called before the view is created, because onViewCreated reads the flag once. In alternate
 * mode the dialog swaps its title and button text and reveals a hint; otherwise it plays a success
 * sound. The sound player is created at construction and released in onDestroy.
 */
package com.pelvivel.superpower.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pelvivel.superpower.app.SuperPowerApplication
import com.pelvivel.superpower.common.core.base.BaseCommonDialog
import com.pelvivel.superpower.databinding.DialogWithdrawalSuccessBinding
import com.ixvomex.same.walk.EventHub
import com.ixvomex.same.walk.R
import com.ixvomex.same.walk.SoundPlayer2
import com.ixvomex.same.walk.StringDecoder
import com.ixvomex.same.walk.ViewUtils
import com.ixvomex.same.walk.WithdrawalClosedEvent

/**
 * 微信提现成功
 */
class WechatWithdrawalSuccessDialog : BaseCommonDialog<DialogWithdrawalSuccessBinding>() {
    private val player: SoundPlayer2
    /**
     * Defaults to false, which selects the sound-playing branch in onViewCreated.
     */
    private var showAltText = false

    init {
        player = SoundPlayer2(SuperPowerApplication.getInstance())
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> DialogWithdrawalSuccessBinding {
        return { inflater, container, attachToRoot ->
            DialogWithdrawalSuccessBinding.inflate(
                inflater, container, attachToRoot
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        player?.release()
    }

    fun setShowAltText(value: Boolean) {
        showAltText = value
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleText.text = StringDecoder.decode("")
        dialog?.setCancelable(false)
        dialog?.setOnCancelListener {}
        binding.closeButton.setOnClickListener { closeDialog() }
        binding.confirmButton.setOnClickListener { closeDialog() }
        // The alternate branch overrides the title set just above, shows hintText and plays no
        // sound.
        if (showAltText) {
            binding.titleText.text = StringDecoder.decode("")
            binding.confirmButton.text = StringDecoder.decode("")
            ViewUtils.show(binding.hintText)
        } else {
            player?.play(R.raw.f)
        }

    }

    /**
     * The event is posted before dismiss, so listeners learn of the close even though the dialog
     * itself cannot be cancelled.
     */
    private fun closeDialog() {
        EventHub.getDefault().post(WithdrawalClosedEvent())
        dismiss()
    }

    companion object Factory {
        /**
         * Passes no arguments, so alternate mode survives only on this instance and is lost if the
         * fragment is recreated.
         */
        fun newInstance(): WechatWithdrawalSuccessDialog {
            val fragment = WechatWithdrawalSuccessDialog()
            return fragment
        }
    }
}
