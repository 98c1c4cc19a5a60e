package com.ixvomex.same.walk

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import backend.BackendServer
import com.airbnb.lottie.LottieAnimationView
import com.google.gson.JsonParser
import com.ixvomex.same.walk.StandInServer.Companion.waitFor
import com.pelvivel.superpower.app.SuperPowerApplication
import com.pelvivel.superpower.ui.activity.CNDCGJMainActivity
import com.pelvivel.superpower.ui.dialog.common.CommonRedPacketLoadingDialog
import com.pelvivel.superpower.ui.question.ui.AnswerQuestionDialog
import com.pelvivel.superpower.ui.question.ui.QuestionAnswerRedPacketDialog
import com.pelvivel.superpower.ui.question.ui.QuestionBubbleRedPacketDialog
import com.pelvivel.superpower.ui.question.ui.QuestionStaticRedPacketDialog
import com.pelvivel.superpower.ui.question.ui.GameQuestionFragment
import com.pelvivel.superpower.ui.question.ui.RedPacketResultQuestionDialog
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** The quiz tab (J9) and the quiz red-packet dialogs (J10), hosted by the main screen, which the tab casts its host to. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // see shownMainScreen
class QuizJobsTest {
    @get:Rule val server = StandInServer()

    @After fun tearDown() = forgetWaitingMilestones()

    private val rightAnswers = JsonParser.parseString(File(BackendServer.QUESTIONS_FILE).readText()).asJsonArray
        .associate { it.asJsonObject["question"].asString to it.asJsonObject["rightAnswer"].asString }

    private fun mainScreen(): CNDCGJMainActivity {
        AdHelper.resetAdState()
        return shownMainScreen()
    }

    private fun quizTab(): Pair<CNDCGJMainActivity, View> {
        val main = mainScreen()
        val tab = GameQuestionFragment.newInstance()
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        val view = tab.requireView()
        waitFor { view.findViewById<TextView>(R.id.r).text.isNotEmpty() }
        return main to view
    }

    private fun question(view: View) = view.findViewById<TextView>(R.id.r).text.toString()

    private fun answer(view: View, right: Boolean) {
        val expected = rightAnswers.getValue(question(view))
        listOf(R.id.n, R.id.o).map { view.findViewById<TextView>(it) }.first { (it.text == expected) == right }.performClick()
    }

    @Test
    fun quizTabAsksTheServedQuestionsAndCountsRightAndWrongAnswers() {
        val (_, view) = quizTab()
        val first = question(view)
        assertEquals(rightAnswers.keys.first(), first)
        assertEquals("0/10", view.findViewById<TextView>(R.id.p).text.toString())

        answer(view, right = true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, AppSettings.batchSize)
        assertEquals("1/10", view.findViewById<TextView>(R.id.p).text.toString())
        val second = question(view)
        assertNotEquals(first, second)

        answer(view, right = false)
        assertEquals(1, AppSettings.threadCount)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(second, question(view))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertNotEquals(second, question(view))
    }

    @Test
    fun theTenthRightAnswerRaisesTheLevelAndTheThirdInARowPlaysTheRewardAnimationThenTheVideo() {
        AppSettings.pageSize = 7
        AppSettings.batchSize = 9
        val (main, view) = quizTab()
        AdHelper.isAdReady()
        AdHelper.isAdReady()
        answer(view, right = true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(10, AppSettings.batchSize)
        assertEquals(8, AppSettings.pageSize)
        // After the answer's animation the next question slides in, and the run's reward plays the main screen's
        // animation; its end hides it and starts the reward video (the ad stand-in), whose reward a dialog confirms
        waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btnOk) != null
        }
        assertEquals(1f, main.findViewById<LottieAnimationView>(R.id.lottieView).progress)
        assertEquals(View.GONE, main.findViewById<View>(R.id.lottieContainer).visibility)
    }

    @Test
    fun resultDialogLeadsThroughOneQuestionToTheRedPacketLoading() {
        val main = mainScreen()
        val opened = ArrayList<Fragment>()
        main.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) { opened += f }
        }, false)
        RedPacketResultQuestionDialog.newInstance(0.3f, "").show(main.supportFragmentManager, "result")
        shadowOf(Looper.getMainLooper()).idle()
        opened.single().requireView().findViewById<View>(R.id.answerButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val card = opened.last() as AnswerQuestionDialog
        val view = card.requireView()
        waitFor { view.findViewById<TextView>(R.id.questionText).text.isNotEmpty() }
        assertEquals(rightAnswers.keys.first(), view.findViewById<TextView>(R.id.questionText).text.toString())
        view.findViewById<View>(R.id.optionOneLayout).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(opened.last() is CommonRedPacketLoadingDialog)
        assertTrue(card.isRemoving || !card.isAdded)
    }

    @Test
    fun theQuizRedPacketsOpenedByTheirFactoriesRunTheirRewardThroughTheAdAndClose() {
        val main = mainScreen()
        val rewarded = ArrayList<String>()
        val answer = QuestionAnswerRedPacketDialog.newInstance().apply { setConfirmCallback { rewarded.add("answer") } }
        val bubble = QuestionBubbleRedPacketDialog.newInstance().apply { setConfirmCallback { rewarded.add("bubble") } }
        val static = QuestionStaticRedPacketDialog.newInstance().apply { setRewardAction { rewarded.add("static") } }
        for ((dialog, button) in listOf(answer to R.id.openButton, bubble to R.id.openButton, static to R.id.btnVideo)) {
            dialog.show(main.supportFragmentManager, null)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            dialog.requireView().findViewById<View>(button).performClick()
            if (dialog === bubble) { // no ad was prepared for it: the reward dialog stands in, and the user confirms
                (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            assertTrue(!dialog.isAdded)
        }
        assertEquals(listOf("answer", "bubble", "static"), rewarded)
        // The answer red packet's open left its reward waiting: the quiz tab's progress claims it once, with a video
        assertTrue(AppSettings.isEnabled)
        val tab = GameQuestionFragment.newInstance()
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        tab.requireView().findViewById<View>(R.id.p).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertFalse(AppSettings.isEnabled)
    }
}

/**
 * The main screen past the agreement, shown (Lottie plays only in a shown window, and Robolectric marks a window shown
 * only with its native graphics) with its tab pager out of the layout: its Home and Shark tabs stop on hidden service
 * names when laid out, so a test adds the tab it follows itself.
 */
internal fun shownMainScreen(): CNDCGJMainActivity {
    AppState.getInstance().setPrivacyAccepted(true)
    SuperPowerApplication.getInstance().initAfterAgreement()
    val screen = Robolectric.buildActivity(CNDCGJMainActivity::class.java).create().start().resume()
    screen.get().findViewById<View>(R.id.viewPager).visibility = View.GONE
    return screen.visible().get()
}

/**
 * AppTracker's milestone callbacks and the milestones waiting for one are process state: a test that ends its "process"
 * drops them, so that the next test starts as a fresh process does.
 */
internal fun forgetWaitingMilestones() {
    for (name in listOf("callbacks", "waiting")) {
        (AppTracker::class.java.getDeclaredField(name).apply { isAccessible = true }.get(AppTracker) as MutableList<*>).clear()
    }
}
