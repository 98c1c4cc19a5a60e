package com.ixvomex.same.walk

/**
 * The new-user cash offer: when it was first shown (its 30-minute countdown runs from then) and the plan chosen, in
 * days (3, 7 or 14; 0 before one is chosen). Both are kept across starts.
 */
object NewUserCashConfig {
    private var offerStartTime: Long by Pref("", 0L)
    private var planDays: Int by Pref("", 0)

    fun getStartTime(): Long {
        if (offerStartTime == 0L) offerStartTime = System.currentTimeMillis()
        return offerStartTime
    }

    fun setSelectedOption(days: Int) {
        planDays = days
    }

    fun getSelectedOption() = planDays
}

/** Whether the user has joined the new-user cash programme: the days of the plan chosen, 0 before one is chosen. */
object NewUserCashState {
    fun count() = NewUserCashConfig.getSelectedOption()
}
