package com.ixvomex.same.walk

/**
 * The raffle endpoints: a draw (the prize in yuan, 0 for none), and claiming the prize drawn, which the server adds
 * to the balance (false when there is none to claim).
 */
object RaffleRepository {
    fun draw(handler: ResultHandler<Double>) {
        ApiClient.deliver(ApiClient.getInstance().service.drawRaffle(ApiClient.deviceId()), handler)
    }

    fun claimPrize(handler: ResultHandler<Boolean>) {
        ApiClient.deliver(ApiClient.getInstance().service.claimRafflePrize(ApiClient.deviceId()), handler)
    }
}
