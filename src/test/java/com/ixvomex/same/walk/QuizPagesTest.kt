package com.ixvomex.same.walk

import android.os.Looper
import backend.BackendServer
import com.google.gson.JsonParser
import com.ixvomex.same.walk.StandInServer.Companion.waitFor
import com.pelvivel.superpower.ui.question.GameQuestionViewModel
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The quiz's question pages: fetched by the view model, stepped through by PlaylistNavigator as the quiz tab does. */
@RunWith(RobolectricTestRunner::class)
class QuizPagesTest {
    private lateinit var server: BackendServer

    @Before
    fun startServer() {
        server = BackendServer.start(0)
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.url())
    }

    @After
    fun stopServer() {
        System.clearProperty(ApiClient.BASE_URL_PROPERTY)
        server.stop()
    }

    @Test
    fun theNextPageIsFetchedWhenTheListRunsLowAndTakesOverAtItsEnd() {
        val expected = JsonParser.parseString(File(BackendServer.QUESTIONS_FILE).readText()).asJsonArray
            .map { it.asJsonObject["question"].asString }
        val viewModel = GameQuestionViewModel()
        var loaded: QuestionData? = null
        viewModel.getQuestionData().observeForever { loaded = it }
        viewModel.subscribeQuestions(true)
        waitFor { loaded != null }
        val questions = loaded!!.questions as ArrayList<QuestionItem>
        // The quiz tab's hook while it moves on: ask for the next page once the list runs low.
        val next = {
            if (PlaylistNavigator.shouldLoadMore(questions)) {
                viewModel.subscribeQuestions(false, PlaylistNavigator.getTotalCount() + 1)
            }
        }

        val asked = ArrayList<String>()
        repeat(6) { asked += PlaylistNavigator.advance(questions, next)!!.question }
        assertTrue(PendingPlaylistStore.getJson().isEmpty())
        asked += PlaylistNavigator.advance(questions, next)!!.question
        waitFor { PendingPlaylistStore.getJson().isNotEmpty() }
        assertEquals(10, JsonUtils.fromJson(QuestionCache.getQuestions(), QuestionData::class.java).questions.size)
        repeat(3) { asked += PlaylistNavigator.advance(questions, next)!!.question }
        shadowOf(Looper.getMainLooper()).idle()

        asked += PlaylistNavigator.advance(questions, next)!!.question
        assertEquals(expected.take(11), asked)
        assertEquals(expected.subList(10, 14), questions.map { it.question })
        assertTrue(PendingPlaylistStore.getJson().isEmpty())
        assertEquals(0, PlaylistNavigator.getTotalCount())
    }
}
