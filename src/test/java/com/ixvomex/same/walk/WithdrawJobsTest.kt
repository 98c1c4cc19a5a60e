package com.ixvomex.same.walk

import android.content.Context
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.ixvomex.same.walk.StandInServer.Companion.waitFor
import com.ixvomex.same.walk.wxapi.WXEntryActivity
import com.pelvivel.superpower.app.SuperPowerApplication
import com.pelvivel.superpower.ui.activity.CNDCGJMainActivity
import com.pelvivel.superpower.ui.activity.CNDCGJWXLoginActivity
import com.pelvivel.superpower.ui.activity.CNDCGJWithdrawDetailActivity
import com.pelvivel.superpower.ui.dialog.AlipayWithdrawalSuccessDialogFake
import com.pelvivel.superpower.ui.dialog.LargeAmountWithdrawalFailDialog
import com.pelvivel.superpower.ui.dialog.LoginWxFailDialog
import com.pelvivel.superpower.ui.dialog.TomorrowWithdrawalFailDialog
import com.pelvivel.superpower.ui.dialog.UserLevelTipsDialog
import com.pelvivel.superpower.ui.dialog.WechatLoginDialog
import com.pelvivel.superpower.ui.dialog.WechatWithdrawalSuccessDialog
import com.pelvivel.superpower.ui.dialog.WithdrawDialog
import com.pelvivel.superpower.ui.dialog.adbox.WithdrawalFake03GuideDialog
import com.pelvivel.superpower.ui.dialog.common.Common03GuideDialog
import com.pelvivel.superpower.ui.dialog.common.CommonRedPacketLoadingDialog
import com.pelvivel.superpower.ui.dialog.train.AbandonRaffleDialog
import com.pelvivel.superpower.ui.dialog.train.AbandonWithdrawDialog
import com.pelvivel.superpower.ui.dialog.train.RedEnvelopesTrainDialog
import com.pelvivel.superpower.ui.main.fragment.UserCenterFragment
import com.pelvivel.superpower.ui.withdraw.CashWithdrawDialog
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Withdrawing cash, the WeChat login, the automatic withdrawal, the withdrawal dialogs and the history (issue 8). */
@RunWith(RobolectricTestRunner::class)
class WithdrawJobsTest {
    @get:Rule
    val server = StandInServer()

    private val app get() = SuperPowerApplication.getInstance()

    /** The start after the privacy agreement, as the splash runs it (once a process: a later test's app registers WeChat). */
    @Before
    fun agreed() {
        app.initAfterAgreement()
        if (app.wxApi == null) app.registerWechat()
        FastClickGuard.reset()
    }

    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun host(): FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /** The Me tab, as the main screen holds it. */
    private fun meTab(): Pair<FragmentActivity, UserCenterFragment> {
        val activity = host()
        val tab = UserCenterFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        idle()
        return activity to tab
    }

    /** The fragments that open on this page from now on. */
    private fun FragmentActivity.opened() = ArrayList<Fragment>().also { list ->
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) { list += f }
        }, false)
    }

    private fun post(path: String) {
        val c = URL(server.server.url() + path + "deviceId=" + StandInServer.DEVICE).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.inputStream.readBytes()
    }

    /** Grants red packets on the stand-in until the account holds [yuan]. */
    private fun fund(yuan: Int) {
        server.server.accounts.setDailyGrants(10_000)
        while (server.server.accounts.balance(StandInServer.DEVICE) < yuan * 10_000L) post("api/reward/grant?")
    }

    private inline fun <reified T : DialogFragment> FragmentActivity.shown(): T? =
        supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull { it.dialog?.isShowing == true }

    private fun history(): List<WithdrawItem> {
        var items: List<WithdrawItem>? = null
        WithdrawService.getInstance().fetchDetails(object : ResultHandler<List<WithdrawItem>> {
            override fun onSuccess(data: List<WithdrawItem>) { items = data }
        })
        waitFor { items != null }
        return items!!
    }

    @Test
    fun withdrawCashFromTheMeTab() {
        AppPrefs.vibrateOn = true
        fund(300)
        var synced = false
        RewardSync.refresh { synced = true }
        waitFor { synced }
        val (activity, tab) = meTab()
        tab.binding.withdrawButton.performClick()
        idle(1)
        val cash = activity.shown<CashWithdrawDialog>()!!
        assertEquals(listOf(300, 500, 1000, 2000), cash.adapter.getItems().map { it.first })
        assertEquals(300, cash.adapter.findSelected().second)
        // The first-time guide lies over the sheet
        assertNotNull(cash.dialog!!.window!!.decorView.findViewById<View>(R.id.vp))

        cash.binding.tvHelp.performClick()
        assertTrue(shadowOf(activity).nextStartedActivity.component!!.className.endsWith("WebViewActivity"))

        app.getSharedPreferences("AppState", 0).edit().putInt("level", 28).commit() // the level and usage 3 yuan needs
        AppPrefs.lastSyncTime2 = 20
        cash.binding.btnWithdraw.performClick()
        val confirm = ShadowDialog.getLatestDialog() as WithdrawConfirmDialog
        confirm.findViewById<View>(R.id.btnConfirm).performClick()
        waitFor { !confirm.isShowing }
        assertEquals(app.getString(R.string.withdraw_submitted), ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(30_000L), history().map { it.amount })
        waitFor { AppState.getInstance().totalAmount < 10_000L }

        // A video of the task goes through the red-packet loading dialog
        val opened = activity.opened()
        cash.binding.btnTask.performClick()
        idle()
        assertTrue(opened.any { it is CommonRedPacketLoadingDialog })
    }

    @Test
    fun theBalanceComesFirstThenAUsageBelowTheThresholdStopsTheWithdrawal() {
        val activity = host()
        val cash = CashWithdrawDialog().also { it.show(activity.supportFragmentManager, "") }
        idle()
        cash.binding.btnWithdraw.performClick()
        assertEquals(1, ShadowToast.shownToastCount())
        assertSame(cash.dialog, ShadowDialog.getLatestDialog())

        AppState.getInstance().totalAmount = 300 * 10_000L
        app.getSharedPreferences("AppState", 0).edit().putInt("level", 28).commit()
        AppPrefs.lastSyncTime2 = 19
        cash.binding.btnWithdraw.performClick()
        assertEquals(2, ShadowToast.shownToastCount())
        assertSame(cash.dialog, ShadowDialog.getLatestDialog())

        AppPrefs.lastSyncTime2 = 20
        cash.binding.btnWithdraw.performClick()
        // The server's balance is empty: it refuses
        val confirm = ShadowDialog.getLatestDialog() as WithdrawConfirmDialog
        confirm.findViewById<View>(R.id.btnConfirm).performClick()
        waitFor { !confirm.isShowing }
        assertEquals(app.getString(R.string.withdraw_balance_low), ShadowToast.getTextOfLatestToast())
        assertTrue(history().isEmpty())
    }

    @Test
    fun withdrawalHistoryFromTheMeTab() {
        fund(1)
        post("api/withdraw?amount=100&")
        val (activity, tab) = meTab()
        tab.binding.withdrawDetailItem.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(CNDCGJWithdrawDetailActivity::class.java.name, intent.component!!.className)
        val page = Robolectric.buildActivity(CNDCGJWithdrawDetailActivity::class.java, intent).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.tvReward)
        waitFor { list.adapter!!.itemCount == 1 }
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        val row = list.getChildAt(0)
        assertEquals("Withdrawal", row.findViewById<android.widget.TextView>(R.id.tvDate).text.toString())

        // With withdrawals open to the user the page loads nothing
        AppPrefs.vibrateOn = true
        val closed = Robolectric.buildActivity(CNDCGJWithdrawDetailActivity::class.java, intent).setup().get()
        // A request the page had sent would be answered by the time this later one is
        assertEquals(1, history().size)
        idle()
        assertEquals(0, closed.findViewById<RecyclerView>(R.id.tvReward).adapter!!.itemCount)
    }

    /** WeChat's answer as the opensdk's own channel delivers it to the app's callback page. */
    private fun wechatAnswers(errCode: Int) {
        val resp = SendAuth.Resp().apply { this.errCode = errCode; code = "auth-code" }
        val args = MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            bundle = android.os.Bundle().also { resp.toBundle(it) }
        }
        MMessageActV2.send(app, args)
        val delivered = shadowOf(app).nextStartedActivity
        assertEquals(WXEntryActivity::class.java.name, delivered.component!!.className)
        // WeChat's own token, which WeChat adds as it sends
        delivered.putExtra("wx_token_key", "com.tencent.mm.openapi.token")
        Robolectric.buildActivity(WXEntryActivity::class.java, delivered).setup()
    }

    @Test
    fun wechatLoginLogsTheUserIn() {
        // The login page (where logout leads) asks for the login at once; the WeChat dialog stops on a hidden colour
        val controller = Robolectric.buildActivity(CNDCGJWXLoginActivity::class.java)
        assertThrows(StringIndexOutOfBoundsException::class.java) { controller.setup() }
        val page = controller.get()
        // What the dialog's button calls: no WeChat app on this host, so the SDK sends no request
        LoginHelper.startWechatLogin(page)
        assertFalse(app.wxApi.isWXAppInstalled)
        assertTrue(AppState.getInstance().isGuest)
        wechatAnswers(BaseResp.ErrCode.ERR_OK)
        waitFor { page.isFinishing }
        assertFalse(AppState.getInstance().isGuest)
        assertEquals(CNDCGJMainActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
    }

    @Test
    fun aRefusedWechatLoginOffersItAgain() {
        val activity = host()
        LoginHelper.startWechatLogin(activity)
        wechatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL)
        idle()
        assertTrue(AppState.getInstance().isGuest)
        val fail = activity.shown<LoginWxFailDialog>()!!
        fail.binding.btnLogin.performClick()
        assertThrows(StringIndexOutOfBoundsException::class.java) { idle() }
        assertTrue(activity.supportFragmentManager.fragments.any { it is WechatLoginDialog })
    }

    @Test
    fun theGuideWithdrawsAfterItsAdOrOffersTheLogin() {
        // The remote setting that plays the guide's ad at once
        val config = AdConfigManager.getConfig(AdPlacements.AdPlacementTable.CHAONENG_CONFIG)
        config.showAdDirectly = true
        val (activity, tab) = meTab()
        val opened = activity.opened()
        tab.binding.withdrawButton.performClick()
        waitFor { activity.shown<WechatWithdrawalSuccessDialog>() != null }
        config.showAdDirectly = false
        assertTrue(opened.any { it is Common03GuideDialog })
        // The ad's reward was claimed from the server
        assertTrue(server.server.accounts.balance(StandInServer.DEVICE) > 0)
        assertNull(activity.shown<Common03GuideDialog>())

        val guide = Common03GuideDialog.Factory.newInstance().also { it.show(activity.supportFragmentManager, "") }
        idle()
        assertEquals(View.VISIBLE, guide.binding.tvAgreeLoginBtn.visibility)
        guide.binding.tvAgreeLoginBtn.performClick()
        // The login dialog opens and stops on its hidden colour
        assertThrows(StringIndexOutOfBoundsException::class.java) { idle() }
        assertTrue(opened.any { it is WechatLoginDialog })
    }

    @Test
    fun theWithdrawalDialogsOpen() {
        val activity = host()
        WithdrawGuide.show(activity, 3f, "", null, false)
        val dialogs = listOf(
            LargeAmountWithdrawalFailDialog.newInstance(), TomorrowWithdrawalFailDialog.newInstance(), WithdrawDialog.create(),
            WithdrawalFake03GuideDialog.create(), AbandonRaffleDialog.newInstance(), AbandonWithdrawDialog.newInstance(),
            RedEnvelopesTrainDialog(),
        )
        dialogs.forEach { it.show(activity.supportFragmentManager, it.javaClass.simpleName) }
        idle(1)
        assertNotNull(activity.shown<AlipayWithdrawalSuccessDialogFake>())
        dialogs.forEach { assertTrue(it.javaClass.simpleName, it.dialog!!.isShowing) }
        // The level tips show, then their level text stops on a hidden colour
        val tips = UserLevelTipsDialog().also { it.show(activity.supportFragmentManager, "") }
        assertThrows(StringIndexOutOfBoundsException::class.java) { idle() }
        assertTrue(tips.dialog!!.isShowing)
    }
}
