package com.ixvomex.same.walk

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The user endpoints: the guest account the server keeps for this device.
 */
object UserApi {
    /** Fetches the account (the server opens one on first use), remembers it, and hands it on on the main thread. */
    fun fetchUserInfo(callback: ApiCallback<UserInfo>) {
        ApiClient.getInstance().service.getUserInfo(ApiClient.deviceId())
            .map { ApiClient.unwrap(it) }
            .doOnNext { info ->
                UserInfoManager.setUserInfo(info)
                UserSession.setUserId(info.userId.toString())
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ callback.onSuccess(it) }, { error ->
                callback.onError(error as? ApiException ?: ApiException(ErrorMessage.from(error).code, error.message))
            })
    }
}
