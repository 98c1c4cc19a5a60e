package com.ixvomex.same.walk

/** Asks the server for the red packet a watched reward ad earned, and hands on its amount as progress. */
object ProgressObserver {
    /** A granted red packet: [progress] is its amount in cents. */
    class Progress(val progress: Long)

    fun observe(onProgress: (Progress) -> Unit, onError: (ErrorMessage?) -> Unit) {
        RewardRequester.request(object : ResultHandler<RewardResult> {
            override fun onSuccess(data: RewardResult) = onProgress(Progress(data.amount))

            override fun onFailure(error: ErrorMessage) = onError(error)
        })
    }
}
