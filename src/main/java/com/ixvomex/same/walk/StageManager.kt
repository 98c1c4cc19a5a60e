package com.ixvomex.same.walk

/**
 * The raffle progress as the red-packet dialogs show it: every red packet collected is a stage (a chance, kept in
 * [AppPrefs.chanceCount]) towards the raffle's target ([RaffleDialog2.targetStep]); the raffle opens when all are
 * collected, and [RaffleDialog2.resetChances] starts the next round.
 */
object StageManager {
    fun getCurrentStage() = minOf(RaffleDialog2.chanceCount, getTotalStage())

    fun getTotalStage() = RaffleDialog2.targetStep

    /** A red packet was collected: one stage more, up to the target. */
    fun addStage() {
        if (RaffleDialog2.chanceCount < getTotalStage()) {
            AppPrefs.chanceCount = RaffleDialog2.chanceCount + 1
            ChanceObserver.notifyChanged()
        }
    }
}

/** The loading dialog's view of the raffle progress: the chances collected and the target. */
object DrawCounter {
    fun current() = StageManager.getCurrentStage()

    fun limit() = StageManager.getTotalStage()
}

/** The home screen's name for the raffle, whose progress it shows. */
typealias RaffleProgress = RaffleDialog2
