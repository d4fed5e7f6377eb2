/*
 * Robolectric tests of ad behaviour with the test server answering the channel config with ads on
 * (AdsTest) or off (AdsOffTest). Each test seeds KvStore flags such as first_open and app_switch
 * before launching screens, then drives the main looper and polls with await until the expected
 * view, toast, started intent or server record appears. The top-level helpers let time pass on the
 * main looper and find and press the unlock dialog. With ads on, the download, save and feedback
 * actions wait behind that dialog. With ads off, they run directly.
 */
package com.garreza.font

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.garreza.font.business.MainActivity
import com.garreza.font.business.policy.PolicyActivity
import com.garreza.font.business.ui.FontMoreActivity
import com.selvatia.common.widget.UnlockShowDialog
import com.selvatia.font.ArtSignActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import unnamed.KvStore
import java.time.Duration

/**
 * Moves the main looper's clock on by whole seconds and runs what falls due; the splash tests
 * expect the main screen within passTime(2).
 */
private fun passTime(seconds: Long) = idle(Duration.ofSeconds(seconds))

/**
 * Only a dialog whose view exists counts, so one that is added but not yet created, or already
 * torn down, gives null.
 */
private fun unlockDialog(activity: FragmentActivity): UnlockShowDialog? =
    activity.supportFragmentManager.fragments.filterIsInstance<UnlockShowDialog>().firstOrNull { it.view != null }

/**
 * Waits for the dialog's view first, so a click right after the action that opens it does not race
 * the fragment transaction.
 */
private fun clickUnlock(activity: FragmentActivity) =
    await("unlock dialog") { unlockDialog(activity) }.requireView().findViewById<View>(R.id.unlock_button).performClick()

/** Ads switched on by the server's channel config, and the return from the background. */
@RunWith(RobolectricTestRunner::class)
class AdsTest {

    // adsOn makes the server's channel config answer with ads switched on.
    @get:Rule
    val server = ServerRule(adsOn = true)

    @Test
    fun startShowsTheSplashAdThenTheMainScreen() {
        // With first_open false the launch skips the consent step and goes on to the channel
        // request and the splash ad.
        KvStore.encodeBool("first_open", false)
        val splash = launchActivity<PolicyActivity>()
        await("splash ad") { splash.binding.adContainer.takeIf { it.childCount > 0 } }
        // The switch was never preset here, so true means the app stored the server's answer.
        assertTrue(KvStore.decodeBool("app_switch", false))
        // While the ad is showing, nothing has been started yet.
        assertNull(nextStarted())
        passTime(2)
        assertEquals(MainActivity::class.java.name, nextStarted()?.component?.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    fun bannersShowAtTheScreenWidth() {
        KvStore.encodeBool("app_switch", true)
        // Each screen is paired with its own container id, because the two layouts name their
        // banner holder differently.
        val screens = listOf(launchActivity<FontMoreActivity>() to R.id.ad_container, launchActivity<ArtSignActivity>() to R.id.banner_container)
        for ((screen, id) in screens) {
            // Exactly one child is expected, the banner, and its layout width must equal the
            // screen width in pixels at xxhdpi.
            val container = await("banner") { screen.findViewById<ViewGroup>(id).takeIf { it.childCount == 1 } }
            assertEquals(screen.resources.displayMetrics.widthPixels, container.getChildAt(0).layoutParams.width)
        }
    }

    @Test
    fun theHomeAdLoadingAfterTheScreenClosedIsDropped() {
        // Presetting app_switch turns ads on without waiting for a channel request.
        KvStore.encodeBool("app_switch", true)
        // the ad answers on a later turn of the main looper, after the screen is gone
        Robolectric.buildActivity(MainActivity::class.java).create().start().resume().pause().stop().destroy()
        // There is no assertion: the test fails only if draining the looper throws, such as when a
        // late ad answer touches the destroyed screen.
        idle()
    }

    @Test
    fun fontDownloadStartsAfterTheRewardVideo() {
        KvStore.encodeBool("app_switch", true)
        // Storage permission is granted up front so that the download can go ahead once the video
        // is done.
        allowStorage()
        val details = openFontDetails(server)
        repeat(2) { details.findViewById<View>(R.id.install_btn).performClick() } // a double tap shows one dialog
        await("unlock dialog") { unlockDialog(details) }
        // No toast yet, because the download waits for the unlock.
        assertNull(ShadowToast.getLatestToast())
        clickUnlock(details)
        await("download") { latestToast()?.takeIf { it == "正在下载字体包,请稍后" } }
    }

    @Test
    fun emotionSaveRunsAfterTheVideo() {
        KvStore.encodeBool("app_switch", true)
        allowStorage()
        val detail = openEmotionDetail("e101")
        val downloads = detail.findViewById<TextView>(R.id.tv_download_num)
        // Waiting for the server's count of 3 makes the later change to 4 attributable to the
        // save.
        await("detail") { downloads.takeIf { it.text.toString() == "3" } }
        detail.findViewById<View>(R.id.name_text).performClick()
        await("unlock dialog") { unlockDialog(detail) }
        // The count stays the same while the dialog is waiting.
        assertEquals("3", downloads.text.toString())
        clickUnlock(detail)
        await("download count") { downloads.takeIf { it.text.toString() == "4" } }
        // the next save gets an ad of its own
        passTime(1)
        // clickUnlock waits for a fresh dialog, so the second save also needs its own unlock
        // before the count reaches 5.
        detail.findViewById<View>(R.id.name_text).performClick()
        clickUnlock(detail)
        await("second download count") { downloads.takeIf { it.text.toString() == "5" } }
    }

    @Test
    fun feedbackIsSentAfterTheVideo() {
        KvStore.encodeBool("app_switch", true)
        val feedback = submitFeedback("More fonts please")
        await("unlock dialog") { unlockDialog(feedback) }
        // Nothing has reached the server before the unlock.
        assertTrue(server.feedback().isEmpty())
        clickUnlock(feedback)
        await("feedback") { server.feedback().firstOrNull() }
        assertEquals("More fonts please", server.feedback()[0]["content"])
        // The feedback screen is expected to close itself after sending.
        await("close") { feedback.takeIf { it.isFinishing } }
    }

    @Test
    fun returnFromBackgroundShowsTheSplashAndGoesBack() {
        KvStore.encodeBool("first_open", false)
        KvStore.encodeBool("app_switch", true)
        // The first splash is only created and is destroyed once main is up, like a cold start
        // that has already handed over.
        val firstSplash = Robolectric.buildActivity(PolicyActivity::class.java).create()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        firstSplash.destroy()
        main.pause().stop()
        // This drops the starts made so far, so the next started intent is the one the return from
        // the background causes.
        shadowOf(app).clearNextStartedActivities()
        // Restart then resume is the return from the background.
        main.restart().resume()
        val intent = nextStarted()!!
        assertEquals(PolicyActivity::class.java.name, intent.component?.className)
        // The extra marks the splash as a return from the background; after its ad it finishes and
        // starts nothing, not even main.
        assertTrue(intent.getBooleanExtra("is_back_ground", false))
        val splash = launchActivity<PolicyActivity>(intent)
        await("splash ad") { splash.binding.adContainer.takeIf { it.childCount > 0 } }
        passTime(2)
        assertTrue(splash.isFinishing)
        assertNull(nextStarted())
    }
}

/** With the server's channel config off, no ad loads and nothing waits for one. */
@RunWith(RobolectricTestRunner::class)
class AdsOffTest {

    @get:Rule
    val server = ServerRule()

    @Test
    fun noAdLoadsWhenSwitchedOff() {
        KvStore.encodeBool("first_open", false)
        val splash = launchActivity<PolicyActivity>()
        // Waits until the view model's ads LiveData holds the channel answer.
        await("channel config") { splash.viewModel.adsManageData().value }
        passTime(2)
        // The read defaults to true, so false proves the app stored an off answer.
        assertFalse(KvStore.decodeBool("app_switch", true))
        assertEquals(0, splash.binding.adContainer.childCount)
        assertEquals(MainActivity::class.java.name, nextStarted()?.component?.className)

        val more = launchActivity<FontMoreActivity>()
        passTime(1)
        // No banner appears even after a second has passed.
        assertEquals(0, more.findViewById<ViewGroup>(R.id.ad_container).childCount)

        val feedback = submitFeedback("No ads")
        await("feedback") { server.feedback().firstOrNull() }
        // Feedback went out with no unlock dialog in between.
        assertNull(unlockDialog(feedback))
    }
}
