package com.ixvomex.same.walk

class AdBoxWithdrawDialogEvent
