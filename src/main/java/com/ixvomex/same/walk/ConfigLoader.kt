package com.ixvomex.same.walk

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Loads the app's remote config and keeps its id (the fallback id when it has none), as the app's start does; then
 * runs [onSuccess] or, when the server can't be reached or refuses, [onError], on the main thread.
 */
object ConfigLoader {
    fun load(onSuccess: () -> Unit, onError: () -> Unit) {
        HttpClient.getInstance().api.fetchConfig(HttpClient.CONFIG_PATH)
            .map { result ->
                if (result.response.code != 200) throw ApiException(result.response.code, result.response.messageInfo)
                result.config.id.ifEmpty { result.config.fallbackId }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ id ->
                DeviceStore.saveConfigId(id)
                onSuccess()
            }, { onError() })
    }
}
