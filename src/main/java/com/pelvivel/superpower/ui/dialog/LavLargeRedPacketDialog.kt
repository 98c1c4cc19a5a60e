/*
 * Plays a red-packet animation in a non-cancelable dialog and, when it ends, opens one of two
 * new-user cash screens with the amount given to newInstance. The amount is stored in the fragment
 * arguments and read lazily on first use, which happens inside the animation-end listener. When
 * NewUserCashState.count() is above zero, CashTaskManager.syncTasks runs and NewUserCashActivity
 * is started; otherwise NewUserCashSelectActivity is started. The dialog dismisses itself right
 * after starting the activity.
 */
package com.pelvivel.superpower.ui.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.pelvivel.superpower.common.core.base.BaseCommonDialog
import com.pelvivel.superpower.databinding.DialogLavLargeRedPacketBinding
import com.pelvivel.superpower.ui.jred.NewUserCashActivity
import com.pelvivel.superpower.ui.jred.NewUserCashSelectActivity
import com.ixvomex.same.walk.CashTaskManager
import com.ixvomex.same.walk.NewUserCashState
import com.ixvomex.same.walk.StringDecoder
import com.ixvomex.same.walk.TriFunction

class LavLargeRedPacketDialog : BaseCommonDialog<DialogLavLargeRedPacketBinding>() {
    /**
     * Falls back to an empty string when the arguments or the key are missing. Keeping the value
     * in arguments lets it survive fragment recreation.
     */
    private val lazyAmount = lazy {
        arguments?.getString(StringDecoder.decode("")).orEmpty()
    }

    private val amount by lazyAmount

    companion object {
        fun newInstance(amount: String): LavLargeRedPacketDialog {
            val d = LavLargeRedPacketDialog()
            d.arguments = bundleOf(StringDecoder.decode("") to amount)
            return d
        }
    }

    private object BindingInflater : TriFunction<LayoutInflater, ViewGroup?, Boolean, DialogLavLargeRedPacketBinding>{
        override fun invoke(
            p1: LayoutInflater,
            p2: ViewGroup?,
            p3: Boolean,
        ): DialogLavLargeRedPacketBinding = DialogLavLargeRedPacketBinding.inflate(p1, p2, p3)
    }

    override fun getBindingInflater(): TriFunction<LayoutInflater, ViewGroup?, Boolean, DialogLavLargeRedPacketBinding> = BindingInflater

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCancelable(false)
        dialog?.setOnCancelListener{
            onDialogCancel()
        }
        binding.lavRedPacket.apply {
            // Removing earlier listeners leaves only this one attached, so one finished playback
            // starts a single activity.
            removeAllAnimatorListeners()
            addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    // Tasks are synced only on the branch that opens NewUserCashActivity; the
                    // select screen is opened without a sync.
                    val targetClass = if (NewUserCashState.count() > 0) {
                        CashTaskManager.syncTasks()
                        NewUserCashActivity::class.java
                    } else {
                        NewUserCashSelectActivity::class.java
                    }
                    val intent = Intent(activity, targetClass)
                    // Forwards the same amount string, empty or not, to whichever screen is
                    // started.
                    intent.putExtra(StringDecoder.decode(""), amount)
                    activity?.startActivity(intent)
                    dismiss()
                }
            })
        }
        binding.lavRedPacket.playAnimation()
    }

    private fun onDialogCancel() {

    }
}
