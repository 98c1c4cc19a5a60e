package com.pelvivel.superpower.ui.dialog.train

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatDialogFragment
import com.ixvomex.same.walk.R
import com.ixvomex.same.walk.RaffleDialog2
import com.ixvomex.same.walk.ToastHelper
import com.pelvivel.superpower.databinding.DialogRaffleBinding
import java.util.Locale

/**
 * The raffle that the collected red packets unlock: the turntable of [RaffleDialog2] draws at once; a prize is
 * claimed into the balance, and leaving with one unclaimed asks first ([AbandonRaffleDialog]). A drawn raffle starts
 * the next round of chances.
 */
class RaffleDialog : AppCompatDialogFragment() {
    private lateinit var binding: DialogRaffleBinding
    private var unclaimed = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogRaffleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = false
        binding.btnClose.setOnClickListener { onCloseClick() }
        binding.btnClaim.setOnClickListener { onClaimClick() }
        RaffleDialog2.startRaffle(binding, object : RaffleDialog2.Callback {
            override fun onPrizeResult(won: Boolean, reward: Double, winningView: ImageView) = showResult(won, reward)
        })
    }

    private fun showResult(won: Boolean, reward: Double) {
        if (!isAdded) return
        RaffleDialog2.resetChances()
        unclaimed = won
        binding.tvResult.visibility = View.VISIBLE
        binding.tvResult.text = if (won) {
            getString(R.string.raffle_prize, String.format(Locale.US, "%.2f", reward))
        } else {
            getString(R.string.raffle_no_prize)
        }
        binding.btnClaim.visibility = if (won) View.VISIBLE else View.GONE
    }

    private fun onClaimClick() {
        binding.btnClaim.isEnabled = false
        RaffleDialog2.requestPrize({
            unclaimed = false
            context?.let { ToastHelper.showToast(it, R.string.raffle_claimed) }
            dismissAllowingStateLoss()
        }, { _, _ ->
            context?.let { ToastHelper.showToast(it, R.string.jt) }
            binding.btnClaim.isEnabled = true
        })
    }

    private fun onCloseClick() {
        if (!unclaimed) {
            dismissAllowingStateLoss()
            return
        }
        AbandonRaffleDialog.newInstance().apply {
            setConfirmAction { this@RaffleDialog.dismissAllowingStateLoss() }
        }.show(parentFragmentManager, System.currentTimeMillis().toString())
    }

    companion object {
        fun newInstance() = RaffleDialog()
    }
}
