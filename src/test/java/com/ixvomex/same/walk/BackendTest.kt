package com.ixvomex.same.walk

import android.os.Looper
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app's server calls, through its own client classes, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class BackendTest {
    @get:Rule
    val standIn = StandInServer()
    private val server get() = standIn.server

    @Test
    fun firstLaunchCheckAndConfigFollowTheServersSettings() {
        server.accounts.setExceed(0, 1)
        server.accounts.setConfigId("", "0-review")
        val bean = ApiClient.getInstance().service.getUserExceed("", "", DEVICE).blockingFirst()
        assertEquals(0, bean.data.exceed)
        assertEquals(1, bean.data.area)
        val config = Observable.just(HttpClient.CONFIG_PATH)
            .flatMap { HttpClient.getInstance().api.fetchConfig(it) }.blockingFirst()
        assertEquals(200, config.response.code)
        assertEquals("", config.config.id)
        assertEquals("0-review", config.config.fallbackId)
    }

    @Test
    fun grantsAddToTheBalanceAndWithdrawalsTakeFromIt() {
        val grant = Outcome<RewardResult>().also { RewardRequester.request(it) }.await()
        assertTrue(grant.amountCents > 0)
        assertEquals(grant.amountCents / 100, grant.amount)

        val info = Outcome<UserInfo>()
        UserApi.fetchUserInfo(object : ApiCallback<UserInfo> {
            override fun onSuccess(data: UserInfo) = info.onSuccess(data)
            override fun onError(error: ApiException) = info.onFailure(ErrorMessage.from(error))
            override fun onMessage(message: String) {}
        })
        val user = info.await()
        assertEquals(grant.amountCents, user.totalAmount)
        assertFalse(user.hasBonus)
        assertEquals(user.userId.toString(), UserSession.getUserId())
        assertTrue(AppSession.get().isActive)

        val cents = grant.amount.toInt()
        assertFalse(Outcome<Boolean>().also { WithdrawService.getInstance().withdraw(cents + 1, it) }.await())
        assertTrue(Outcome<Boolean>().also { WithdrawService.getInstance().withdraw(cents, it) }.await())
        assertEquals(grant.amountCents - cents * 100L, server.accounts.balance(DEVICE))
        val history = Outcome<List<WithdrawItem>>().also { WithdrawService.getInstance().fetchDetails(it) }.await()
        assertEquals(listOf(cents.toLong()), history.map { it.amount })

        AccountManager.getInstance().logout()
        assertFalse(AppSession.get().isActive)
    }

    @Test
    fun dailyLimitEndsGrantsWithTheServersMessage() {
        server.accounts.setDailyGrants(1)
        assertFalse(Outcome<RewardResult>().also { RewardRequester.request(it) }.await().enabled)
        assertEquals(429, Outcome<RewardResult>().also { RewardRequester.request(it) }.awaitError().code)
    }

    @Test
    fun checkInAndRafflePrizesCountOnce() {
        val service = ApiClient.getInstance().service
        assertEquals(emptyList<Int>(), ApiClient.unwrap(service.getCheckInInfo(DEVICE).blockingFirst()).amountDailyReal)
        val week = ApiClient.unwrap(service.checkIn(DEVICE).blockingFirst())
        assertEquals(week.amountDailyFake.take(1), week.amountDailyReal)
        assertEquals(409, service.checkIn(DEVICE).blockingFirst().code)
        val afterCheckIn = server.accounts.balance(DEVICE)
        assertEquals(week.amountDailyReal[0].toLong(), afterCheckIn)

        val prize = Outcome<Double>().also { RaffleRepository.draw(it) }.await()
        assertEquals(prize > 0, Outcome<Boolean>().also { RaffleRepository.claimPrize(it) }.await())
        assertFalse(Outcome<Boolean>().also { RaffleRepository.claimPrize(it) }.await())
        assertEquals(afterCheckIn + Math.round(prize * 10000), server.accounts.balance(DEVICE))
    }

    @Test
    fun quizQuestionsComePageByPage() {
        val pages = (1..3).map { page -> Outcome<QuestionData>().also { QuestionApi.fetch(page, 10, it) }.await() }
        assertEquals(listOf(10, 4, 0), pages.map { it.questions.size })
        assertTrue(pages[1].questions.all { it.question.isNotEmpty() && it.rightAnswer != it.wrongAnswer })
    }

    @Test
    fun cashTasksAdvanceOnlyThroughTheirSteps() {
        CashTaskManager.syncTasks()
        var groups = awaitGroups { it.isNotEmpty() }
        assertEquals(listOf(1, 0), groups.take(2).map { it.list[0].status })
        val steps = groups[0].list[1].total
        for (step in 1..steps) {
            CashTaskManager.claimGroup(0)
            groups = awaitGroups { it[0].list[1].progress == step }
        }
        val task = groups[0].list[0]
        assertEquals(2, task.status)
        assertEquals(1, groups[1].list[0].status)
        assertTrue(CashTaskManager.isLastGroupComplete(1))

        CashTaskManager.addCash(task.reward)
        task.status = 3
        CashTaskManager.setTask(0, 0, task)
        CashTaskManager.addCash(task.reward)
        awaitGroups { it[0].list[0].status == 3 }
        waitFor { CashTaskManager.cashCountState.value == task.reward }
    }

    @Test
    fun retryPolicyGivesUpAfterItsRetries() {
        val attempts = AtomicInteger()
        val error = Observable.error<Any> { IllegalStateException("try " + attempts.incrementAndGet()) }
            .retryWhen(RetryPolicy(3, 1))
            .ignoreElements().blockingGet()
        assertEquals("try 4", error?.message)
    }

    private fun awaitGroups(ready: (List<CashTaskGroup>) -> Boolean): List<CashTaskGroup> {
        waitFor { ready(CashTaskManager.cashListState.value) }
        return CashTaskManager.cashListState.value
    }

    /** Collects what a request hands to its ResultHandler on the main looper. */
    private class Outcome<T> : ResultHandler<T> {
        var value: T? = null
        var error: ErrorMessage? = null

        override fun onSuccess(data: T) {
            value = data
        }

        override fun onFailure(error: ErrorMessage) {
            this.error = error
        }

        fun await(): T {
            waitFor { value != null || error != null }
            error?.let { throw AssertionError("${it.code} ${it.message}") }
            return value!!
        }

        fun awaitError(): ErrorMessage {
            waitFor { value != null || error != null }
            return error ?: throw AssertionError("succeeded: $value")
        }
    }

    companion object {
        const val DEVICE = StandInServer.DEVICE

        fun waitFor(done: () -> Boolean) {
            val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10)
            while (!done() && System.nanoTime() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            assertTrue("no answer in time", done())
        }
    }
}
