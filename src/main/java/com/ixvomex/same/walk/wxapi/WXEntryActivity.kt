package com.ixvomex.same.walk.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.ixvomex.same.walk.LoginHelper
import com.pelvivel.superpower.app.SuperPowerApplication
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/** The page WeChat answers to (<package>.wxapi.WXEntryActivity): it hands the login's answer to LoginHelper and closes. */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handle(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handle(intent)
    }

    private fun handle(intent: Intent) {
        val api = SuperPowerApplication.getInstance().wxApi
        if (api == null || !api.handleIntent(intent, this)) finish()
    }

    override fun onReq(req: BaseReq) {
        finish()
    }

    override fun onResp(resp: BaseResp) {
        if (resp is SendAuth.Resp) LoginHelper.onWechatResult(resp.errCode == BaseResp.ErrCode.ERR_OK)
        finish()
    }
}
