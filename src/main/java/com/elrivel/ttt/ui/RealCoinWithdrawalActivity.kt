/*
 * Shows a withdrawal screen: onCreate inflates the layout, fills its labels, logs the page,
 * reports a page-show event, wires two buttons, then stores the open time and bumps an open
 * counter in WalkSettings. Close and confirm each report an event before leaving, and the back key
 * does nothing.
 */
package com.elrivel.ttt.ui

import android.os.Bundle
import android.view.View

import com.ixvomex.same.walk.EventTracker
import com.ixvomex.same.walk.InfoProvider
import com.ixvomex.same.walk.StringResolver
import com.ixvomex.same.walk.Logger2
import com.ixvomex.same.walk.WalkSettings
import com.ixvomex.same.walk.setupSystemBars
import com.elrivel.ttt.common.BaseActivity
import com.elrivel.ttt.databinding.ActivityRealCoinWithdrawalBinding

/**
 * 真金提现页面
 */
class RealCoinWithdrawalActivity : BaseActivity() {

    /**
     * Lazy, so the layout is inflated on first use in onCreate, and every later access reads the
     * same views.
     */
    val binding by lazy { ActivityRealCoinWithdrawalBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setupSystemBars(binding.root)

        // 初始化界面
        initViews()

        // 输出页面日志
        val simpleName = javaClass.simpleName
        Logger2.tag(StringResolver.decode(""))
        val threadName = Thread.currentThread().name.toString()
        val message = StringResolver.decode("")
        // The log line takes the form [thread][class name, decoded suffix, message].
        Logger2.log("[" + threadName + "]" + "[" + simpleName + StringResolver.decode("") + message)

        // 打点上报
        EventTracker.onPageShow(StringResolver.decode(""))

        // 绑定点击监听
        bindClickListeners()

        // 记录打开时间并累加次数
        WalkSettings.longSetting11 = System.currentTimeMillis()
        // Read-modify-write of the stored count, so each onCreate call adds exactly one.
        WalkSettings.intSetting12 = WalkSettings.intSetting12 + 1

        // Set last, after the open time and counter have been written.
        binding.tvInfo.text = InfoProvider.getInstance(this).loadText()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun initViews() {
        // 设置提现信息
        binding.tvTitle.text = StringResolver.decode("")
        binding.tvSubtitle.text = StringResolver.decode("")
        binding.tvHint.text = StringResolver.decode("")
        binding.tvValue.text = StringResolver.decode("")
        binding.tvDetail.text = StringResolver.decode("")
        binding.tvNote.text = StringResolver.decode("")
    }

    /**
     * Each listener passes this activity as host to a companion function, which can finish it.
     */
    fun bindClickListeners() {
        // 关闭按钮
        binding.btnClose.setOnClickListener {
            onCloseClicked(this, it)
        }

        // 完成提现按钮
        binding.btnConfirm.setOnClickListener {
            onConfirmClicked(this, it)
        }
    }

    override fun onBackPressed() {
        // 禁用返回键
    }

    private companion object {
        fun onCloseClicked(host: RealCoinWithdrawalActivity, view: View) {
            EventTracker.onEvent(StringResolver.decode(""), StringResolver.decode(""))
            // The event is sent before finish, so it is recorded even though the screen closes.
            host.finish()
        }

        fun onConfirmClicked(host: RealCoinWithdrawalActivity, view: View) {
            EventTracker.onEvent(StringResolver.decode(""), StringResolver.decode(""))
            // Confirm leaves through BaseActivity's finishWithMessage rather than plain finish.
            host.finishWithMessage(StringResolver.decode(""))
        }
    }
}
