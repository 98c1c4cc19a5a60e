package com.ixvomex.same.walk

import androidx.fragment.app.FragmentActivity
import com.pelvivel.superpower.app.SuperPowerApplication
import com.pelvivel.superpower.ui.dialog.LoginingDialog
import com.pelvivel.superpower.ui.dialog.common.Common03GuideDialog
import com.tencent.mm.opensdk.modelmsg.SendAuth

object LoginHelper {
    init {
        StringDecoder.decode("")
    }

    fun startWechatLogin(context: FragmentActivity) {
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
        Common03GuideDialog.factory.newInstance().apply {
            if (context != null) {
                setAutoWithdraw(true)
                onStateChanged(true)
                show(context.supportFragmentManager, "" + System.currentTimeMillis())
            }
        }
    }
}
