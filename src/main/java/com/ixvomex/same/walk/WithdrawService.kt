package com.ixvomex.same.walk

/**
 * The withdrawal endpoints: the history of the account's withdrawals, and a withdrawal request, which the server
 * grants only when the balance covers it.
 */
class WithdrawService private constructor() {
    fun fetchDetails(handler: ResultHandler<List<WithdrawItem>>) {
        ApiClient.deliver(ApiClient.getInstance().service.getWithdrawHistory(ApiClient.deviceId()), handler)
    }

    /** Withdraws [amountCents]; the handler gets false when the balance is too low. */
    fun withdraw(amountCents: Int, handler: ResultHandler<Boolean>) {
        ApiClient.deliver(ApiClient.getInstance().service.withdraw(ApiClient.deviceId(), amountCents), handler)
    }

    companion object {
        private val instance = WithdrawService()

        @JvmStatic
        fun getInstance(): WithdrawService = instance
    }
}
