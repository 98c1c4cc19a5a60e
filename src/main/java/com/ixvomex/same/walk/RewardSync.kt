package com.ixvomex.same.walk

/**
 * Brings the balance the app shows into step with the server's: fetches the account, keeps its balance in [AppState]
 * and tells the screens that show it (home, withdrawal, me tab). [onSynced] runs once the balance is kept.
 */
object RewardSync {
    @JvmStatic
    @JvmOverloads
    fun refresh(onSynced: (() -> Unit)? = null) {
        UserApi.fetchUserInfo(object : ApiCallback<UserInfo> {
            override fun onSuccess(data: UserInfo) {
                AppState.getInstance().totalAmount = data.totalAmount
                EventDispatcher.post(RefreshTotalNumberEvent(data.totalAmount))
                EventDispatcher.post(AppCashUpdateEvent())
                EventDispatcher.post(CashChangedEvent())
                onSynced?.invoke()
            }

            override fun onError(error: ApiException) {}

            override fun onMessage(message: String) {}
        })
    }
}
