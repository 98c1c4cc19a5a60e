package com.pelvivel.superpower.ui.activity

import com.pelvivel.superpower.ui.withdraw.WithdrawDetailActivity

/** The withdrawal history page the manifest declares: WithdrawDetailActivity. */
class CNDCGJWithdrawDetailActivity : WithdrawDetailActivity()
