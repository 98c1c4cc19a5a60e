package com.ixvomex.same.walk

import androidx.fragment.app.FragmentActivity
import com.pelvivel.superpower.app.SuperPowerApplication
import com.pelvivel.superpower.ui.dialog.LoginWxFailDialog
import com.pelvivel.superpower.ui.dialog.LoginingDialog
import com.pelvivel.superpower.ui.dialog.WechatLoginDialog
import com.pelvivel.superpower.ui.dialog.common.Common03GuideDialog
import com.tencent.mm.opensdk.modelmsg.SendAuth
import java.lang.ref.WeakReference

object LoginHelper {
    init {
        StringDecoder.decode("")
    }

    /** What waits for the login; it runs once WeChat's answer has brought the account. */
    private var onLoggedIn: (() -> Unit)? = null
    private var loginPage: WeakReference<FragmentActivity>? = null

    fun startWechatLogin(context: FragmentActivity) {
        loginPage = WeakReference(context)
        // 1. 判断是否安装了微信
        val iwxapi = SuperPowerApplication.getInstance().wxApi
        if (iwxapi.isWXAppInstalled) {
            LoginingDialog().show(context.supportFragmentManager, System.currentTimeMillis().toString())
            val req = SendAuth.Req()
            req.scope = StringDecoder.decode("")
            req.state = StringDecoder.decode("")
            iwxapi.sendReq(req)
        } else {
            ToastHelper.showToast(context, StringDecoder.decode(""))
        }
    }

    fun showGuideDialog(context: FragmentActivity?) {
        Common03GuideDialog.Factory.newInstance().apply {
            if (context != null) {
                setAutoWithdraw(true)
                onStateChanged(true)
                show(context.supportFragmentManager, "" + System.currentTimeMillis())
            }
        }
    }

    /** A guest (no account yet) has to log in first. */
    fun needLogin() = AppState.getInstance().isGuest

    fun needsLogin() = needLogin()

    fun isLoggedIn() = !needLogin()

    /** Runs [then] at once for a user with an account; otherwise asks for the WeChat login and runs [then] after it. */
    fun login(activity: FragmentActivity?, then: (() -> Unit)?) {
        if (!needLogin()) {
            then?.invoke()
            return
        }
        if (activity == null) return
        onLoggedIn = then
        WechatLoginDialog.newInstance().show(activity.supportFragmentManager, System.currentTimeMillis().toString())
    }

    fun startLogin(activity: FragmentActivity?, then: (() -> Unit)?) = login(activity, then)

    fun launchLogin(activity: FragmentActivity?, then: (() -> Unit)?) = login(activity, then)

    /**
     * WeChat's answer, from its callback page: on success the account is fetched and what waited runs; otherwise the
     * page that asked offers the login again.
     */
    fun onWechatResult(success: Boolean) {
        if (!success) {
            onLoginFailed()
            return
        }
        UserApi.fetchUserInfo(object : ApiCallback<UserInfo> {
            override fun onSuccess(data: UserInfo) {
                AppPrefs.setUserId(data.userId.toString())
                val then = onLoggedIn
                onLoggedIn = null
                then?.invoke()
            }

            override fun onError(error: ApiException) = onLoginFailed()

            override fun onMessage(message: String) {}
        })
    }

    private fun onLoginFailed() {
        onLoggedIn = null
        val page = loginPage?.get() ?: return
        if (!page.isFinishing && !page.isDestroyed) {
            LoginWxFailDialog.newInstance().show(page.supportFragmentManager, System.currentTimeMillis().toString())
        }
    }
}
