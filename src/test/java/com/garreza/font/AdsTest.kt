package com.garreza.font

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.garreza.font.business.MainActivity
import com.garreza.font.business.policy.PolicyActivity
import com.garreza.font.business.ui.DetailsActivity
import com.garreza.font.business.ui.FontMoreActivity
import com.selvatia.common.bean.FontsDetailsBean
import com.selvatia.common.widget.UnlockShowDialog
import com.selvatia.emotion.ui.EmotionDetailActivity
import com.selvatia.mine.ui.FeedbackActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.KvStore
import java.time.Duration

private fun <T : Any> await(what: String, probe: () -> T?): T {
    val end = System.nanoTime() + 5_000_000_000
    while (System.nanoTime() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        probe()?.let { return it }
        Thread.sleep(20)
    }
    throw AssertionError("timed out waiting for $what")
}

private fun passTime(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

private val app get() = RuntimeEnvironment.getApplication()

private fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

private fun unlockDialog(activity: FragmentActivity): UnlockShowDialog? =
    activity.supportFragmentManager.fragments.filterIsInstance<UnlockShowDialog>().firstOrNull { it.view != null }

private fun clickUnlock(activity: FragmentActivity) =
    await("unlock dialog") { unlockDialog(activity) }.requireView().findViewById<View>(R.id.unlock_button).performClick()

/** Ads switched on by the server's channel config (job 19) and the return from the background (job 18). */
@RunWith(RobolectricTestRunner::class)
class AdsTest {

    @get:Rule
    val server = ServerRule(adsOn = true)

    @Test
    fun startShowsTheSplashAdThenTheMainScreen() {
        KvStore.encodeBool("first_open", false)
        val splash = Robolectric.buildActivity(PolicyActivity::class.java).setup().get()
        await("splash ad") { splash.binding.adContainer.takeIf { it.childCount > 0 } }
        assertTrue(KvStore.decodeBool("app_switch", false))
        assertNull(nextStarted())
        passTime(2)
        assertEquals(MainActivity::class.java.name, nextStarted()?.component?.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun aListShowsItsBanner() {
        KvStore.encodeBool("app_switch", true)
        val more = Robolectric.buildActivity(FontMoreActivity::class.java).setup().get()
        await("banner") { more.findViewById<ViewGroup>(R.id.ad_container).takeIf { it.childCount == 1 } }
    }

    @Test
    fun fontDownloadStartsAfterTheRewardVideo() {
        KvStore.encodeBool("app_switch", true)
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val font = FontsDetailsBean().apply {
            fontId = 101
            fontName = "Mono Script"
            fontUrl = server.baseUrl + "files/fonts/mono_script.ttf"
        }
        val intent = Intent(app, DetailsActivity::class.java).putExtra("fonts_details_bean", font)
        val details = Robolectric.buildActivity(DetailsActivity::class.java, intent).setup().get()
        details.findViewById<View>(R.id.install_btn).performClick()
        await("unlock dialog") { unlockDialog(details) }
        assertNull(ShadowToast.getLatestToast())
        clickUnlock(details)
        await("download") { ShadowToast.getTextOfLatestToast()?.takeIf { it == "正在下载字体包,请稍后" } }
    }

    @Test
    fun emotionSaveRunsAfterTheVideo() {
        KvStore.encodeBool("app_switch", true)
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val intent = Intent(app, EmotionDetailActivity::class.java).putExtra("params", "e101")
        val detail = Robolectric.buildActivity(EmotionDetailActivity::class.java, intent).setup().get()
        val downloads = detail.findViewById<TextView>(R.id.tv_download_num)
        await("detail") { downloads.takeIf { it.text.toString() == "3" } }
        detail.findViewById<View>(R.id.name_text).performClick()
        await("unlock dialog") { unlockDialog(detail) }
        assertEquals("3", downloads.text.toString())
        clickUnlock(detail)
        await("download count") { downloads.takeIf { it.text.toString() == "4" } }
    }

    @Test
    fun feedbackIsSentAfterTheVideo() {
        KvStore.encodeBool("app_switch", true)
        val feedback = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        feedback.findViewById<EditText>(R.id.content_input).setText("More fonts please")
        feedback.findViewById<View>(R.id.submit_button).performClick()
        await("unlock dialog") { unlockDialog(feedback) }
        assertTrue(server.feedback().isEmpty())
        clickUnlock(feedback)
        await("feedback") { server.feedback().firstOrNull() }
        assertEquals("More fonts please", server.feedback()[0]["content"])
        await("close") { feedback.takeIf { it.isFinishing } }
    }

    @Test
    fun returnFromBackgroundShowsTheSplashAndGoesBack() {
        KvStore.encodeBool("first_open", false)
        KvStore.encodeBool("app_switch", true)
        val firstSplash = Robolectric.buildActivity(PolicyActivity::class.java).create()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        firstSplash.destroy()
        main.pause().stop()
        shadowOf(app).clearNextStartedActivities()
        main.restart().resume()
        val intent = nextStarted()!!
        assertEquals(PolicyActivity::class.java.name, intent.component?.className)
        assertTrue(intent.getBooleanExtra("is_back_ground", false))
        val splash = Robolectric.buildActivity(PolicyActivity::class.java, intent).setup().get()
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
        val splash = Robolectric.buildActivity(PolicyActivity::class.java).setup().get()
        await("channel config") { splash.viewModel.adsManageData().value }
        passTime(2)
        assertFalse(KvStore.decodeBool("app_switch", true))
        assertEquals(0, splash.binding.adContainer.childCount)
        assertEquals(MainActivity::class.java.name, nextStarted()?.component?.className)

        val more = Robolectric.buildActivity(FontMoreActivity::class.java).setup().get()
        passTime(1)
        assertEquals(0, more.findViewById<ViewGroup>(R.id.ad_container).childCount)

        val feedback = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        feedback.findViewById<EditText>(R.id.content_input).setText("No ads")
        feedback.findViewById<View>(R.id.submit_button).performClick()
        await("feedback") { server.feedback().firstOrNull() }
        assertNull(unlockDialog(feedback))
    }
}
