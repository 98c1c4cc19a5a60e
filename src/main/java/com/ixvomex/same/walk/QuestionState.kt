package com.ixvomex.same.walk

/**
 * The quiz tab's two progress bars, from the answer counts that the quiz keeps in [AppSettings] (batchSize counts the
 * right answers, threadCount the wrong ones): the red-packet bar fills with right answers up to [goalCount], the bonus
 * bar with all answers up to [bonusGoalCount]; a full bonus bar makes the bonus buttons [isAvailable].
 */
object QuestionState {
    private const val GOAL = 10
    private const val BONUS_GOAL = 30

    fun goalCount(): Int = GOAL

    fun progressCount(): Int = AppSettings.batchSize

    fun bonusGoalCount(): Int = BONUS_GOAL

    fun bonusProgressCount(): Int = AppSettings.batchSize + AppSettings.threadCount

    val isAvailable: Boolean
        get() = bonusProgressCount() >= bonusGoalCount()
}
