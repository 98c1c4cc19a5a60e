package com.ixvomex.same.walk

import android.app.Activity
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.ixvomex.same.walk.StandInServer.Companion.DEVICE
import com.ixvomex.same.walk.BackendTest.Companion.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The rules the red-packet, withdrawal and new-user cash jobs rest on, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class RedPacketRulesTest {
    @get:Rule
    val standIn = StandInServer()

    @Test
    fun aWithdrawalBeyondTheBalanceIsRefusedAndOneWithinItIsTakenFromIt() {
        var granted = 0L
        repeat(2) {
            val before = granted
            RewardRequester.request(object : ResultHandler<RewardResult> {
                override fun onResult(data: RewardResult) {
                    granted += data.amountCents
                }
            })
            waitFor { granted > before }
        }
        val yuan = (granted / 10000).toInt()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        confirm(WithdrawConfirmDialog(activity, yuan + 1))
        waitFor { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.withdraw_balance_low) }
        assertEquals(granted, standIn.server.accounts.balance(DEVICE))

        val dialog = confirm(WithdrawConfirmDialog(activity, yuan))
        waitFor { !dialog.isShowing }
        waitFor { AppState.getInstance().totalAmount == granted - yuan * 10000L }
        assertEquals(granted - yuan * 10000L, standIn.server.accounts.balance(DEVICE))
        var history: List<WithdrawItem>? = null
        WithdrawService.getInstance().fetchDetails(object : ResultHandler<List<WithdrawItem>> {
            override fun onResult(data: List<WithdrawItem>) {
                history = data
            }
        })
        waitFor { history != null }
        assertEquals(listOf(yuan * 100L), history!!.map { it.amount })
    }

    @Test
    fun theNewUserPlanChosenIsKeptAndTheServerOpensThatManyDays() {
        assertEquals(0, NewUserCashState.count())
        NewUserCashConfig.setSelectedOption(3)
        assertEquals(3, NewUserCashState.count())
        CashTaskManager.syncTasks()
        waitFor { CashTaskManager.cashListState.value.map { it.day } == listOf(1, 2, 3) }
    }

    @Test
    fun aDialogAsksWhetherAnotherOneIsOnScreen() {
        DialogRegistry.instance.init()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        DialogFragment().show(activity.supportFragmentManager, "asking")
        waitFor { activity.supportFragmentManager.findFragmentByTag("asking")?.isResumed == true }
        assertFalse(DialogRegistry.instance.isAnyShowing())
        val other = DialogFragment().also { it.show(activity.supportFragmentManager, "other") }
        waitFor { other.isResumed }
        assertTrue(DialogRegistry.instance.isAnyShowing())
        other.dismiss()
        waitFor { !DialogRegistry.instance.isAnyShowing() }
    }

    private fun confirm(dialog: WithdrawConfirmDialog): WithdrawConfirmDialog {
        dialog.show()
        dialog.findViewById<View>(R.id.btnConfirm).performClick()
        return dialog
    }
}
