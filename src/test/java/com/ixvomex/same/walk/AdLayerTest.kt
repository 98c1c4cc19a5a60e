package com.ixvomex.same.walk

import android.app.Activity
import android.os.Looper
import android.provider.Settings
import backend.BackendServer
import com.ixvomex.same.walk.StandInServer.Companion.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The reward flows of the ad layer, as the screens call them, with the stand-in SDK and server. */
@RunWith(RobolectricTestRunner::class)
class AdLayerTest {
    private lateinit var server: BackendServer
    private lateinit var activity: Activity

    @Before
    fun start() {
        server = BackendServer.start(0)
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.url())
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "ads-1")
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @After
    fun stop() {
        System.clearProperty(ApiClient.BASE_URL_PROPERTY)
        server.stop()
    }

    @Test
    fun rewardAdAskedWithGrantIsShownRewardedWithTheServersGrantAndClosed() {
        val events = Events()
        RewardVideoHelper.show(activity, "result", events, true, 1500L)
        waitFor { events.reward != null && "close" in events.seen }
        assertEquals(listOf("shown", "close"), events.seen)
        assertTrue(events.reward!!.amount > 0)
    }

    @Test
    fun rewardEarnedWithoutGrantIsClaimedOnce() {
        AdPlayer.show(activity, "withdraw", Events(), false, 3000L)
        waitFor { earned().contains("withdraw") }
        // No red packets left today: the server refuses the grant, and the reward stays to be claimed
        server.accounts.setDailyGrants(0)
        var refused = false
        AdLoader.getInstance().loadRewardAd("withdraw", 0, object : ResultHandler<Boolean> {
            override fun onFailure(error: ErrorMessage) {
                refused = true
            }
        })
        waitFor { refused }
        assertTrue(earned().contains("withdraw"))
        server.accounts.setDailyGrants(50)
        val claimed = ArrayList<Boolean>()
        AdLoader.getInstance().loadRewardAd("withdraw", 0, object : ResultHandler<Boolean> {
            override fun onSuccess(data: Boolean) {
                claimed += data
            }
        })
        waitFor { claimed.isNotEmpty() }
        AdLoader.getInstance().loadRewardAd("withdraw", 0, object : ResultHandler<Boolean> {
            override fun onSuccess(data: Boolean) {
                claimed += data
            }
        })
        assertEquals(listOf(true, false), claimed)
        assertFalse(earned().contains("withdraw"))
    }

    @Test
    fun noScreenMeansNoAdAndAScreenThatStoppedWaitingGetsNone() {
        val unavailable = Events()
        RewardAdLoader.load(null, "x", unavailable, false, 0L)
        assertEquals(listOf("noAd"), unavailable.seen)

        val gone = object : Events() {
            override fun shouldKeepWaiting() = false
        }
        RewardAdLoader.load(activity, "x", gone, false, 0L)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<String>(), gone.seen)
    }

    @Test
    fun anInterstitialThatFailsBeforeItsTimeoutIsReportedOnce() {
        val heard = ArrayList<String>()
        // Two at once: the first takes the one ad loaded, so the second's show fails
        AdManager.showInterstitial(activity, "interstitial", AdListener(), false, 0L)
        AdManager.showInterstitial(activity, "interstitial", object : AdListener() {
            override fun onAdShowFailed(status: ResultStatus?) {
                heard += "showFailed"
            }

            override fun onAdFailed() {
                heard += "failed"
            }
        }, false, 1000L)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertEquals(listOf("showFailed"), heard)
    }

    @Test
    fun quizOffersTheRewardAfterARunOfRightAnswers() {
        AdHelper.resetAdState()
        assertFalse(AdHelper.isAdReady())
        AdHelper.resetAdState()
        repeat(AdHelper.RIGHT_ANSWERS_PER_REWARD - 1) { assertFalse(AdHelper.isAdReady()) }
        assertTrue(AdHelper.isAdReady())
        assertFalse(AdHelper.isAdReady())
    }

    private open class Events : RewardAdListener {
        val seen = ArrayList<String>()
        var reward: RewardResult? = null

        override fun onShow() {
            seen += "shown"
        }

        override fun onRewardVerify(result: RewardResult?) {
            reward = result
        }

        override fun onAdClose() {
            seen += "close"
        }

        override fun onNoAd() {
            seen += "noAd"
        }

        override fun onError() {
            seen += "error"
        }
    }

    /** The codes of the reward ads the layer offers for claiming, as the withdraw guide asks for them. */
    private fun earned(): List<String?> {
        var codes = emptyList<String?>()
        AdLoader.getInstance().fetchAdConfig(object : ResultHandler<AdConfigResponse> {
            override fun onSuccess(data: AdConfigResponse) {
                codes = data.items.filter { it.type == RewardAdLoader.TYPE_REWARD }.map { it.code }
            }
        })
        return codes
    }
}
