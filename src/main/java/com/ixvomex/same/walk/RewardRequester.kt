package com.ixvomex.same.walk

/**
 * Asks the server for a red packet after a reward ad; the server adds it to the account's balance.
 */
object RewardRequester {
    fun request(handler: ResultHandler<RewardResult>) {
        ApiClient.deliver(ApiClient.getInstance().service.grantReward(ApiClient.deviceId()), handler)
    }
}
