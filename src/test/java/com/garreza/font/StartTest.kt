/*
 * Robolectric tests of the app's start: the consent dialog on first launch, the channel request
 * and the move to the main screen, the policy pages, the main tabs and the empty activities. Each
 * test launches PolicyActivity or another screen, seeds KvStore flags when needed, then drives the
 * main looper and checks fragments, stored flags and the next started intent. awaitStart moves the
 * looper clock on in 500 ms steps until an activity is started, which lets both the channel answer
 * and the splash delay pass. One test points the app at a closed port to cover a failed request.
 */
package com.garreza.font

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.garreza.font.blank.BlankActivity
import com.garreza.font.blank.BlankPageActivity
import com.garreza.font.blank.BlankScreenActivity
import com.garreza.font.business.MainActivity
import com.garreza.font.business.fragment.EmojiFragment
import com.garreza.font.business.fragment.FontsFragment
import com.garreza.font.business.policy.PolicyActivity
import com.garreza.font.filler.FillerActivity
import com.garreza.font.filler.FillerPageActivity
import com.garreza.font.filler.FillerScreenActivity
import com.garreza.font.padding.PaddingActivity
import com.garreza.font.padding.PaddingPageActivity
import com.garreza.font.padding.PaddingScreenActivity
import com.garreza.font.spare.SpareActivity
import com.garreza.font.spare.SparePageActivity
import com.garreza.font.spare.SpareScreenActivity
import com.garreza.font.stub.StubActivity
import com.garreza.font.stub.StubPageActivity
import com.garreza.font.stub.StubScreenActivity
import com.selvatia.common.service.PolicyDialog
import com.selvatia.common.service.ServiceActivity
import com.selvatia.mine.ui.MeFragment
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
import unnamed.KvStore
import java.net.ServerSocket
import java.net.URL
import java.time.Duration

/** Start and consent, policy pages, main tabs and blank activities. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @get:Rule
    val server = ServerRule()

    private fun launch() = launchActivity<PolicyActivity>()

    /**
     * The dialog fragment is added from launch, so the looper is drained before looking for it.
     */
    private fun policyDialog(activity: PolicyActivity): PolicyDialog? {
        idle()
        return activity.supportFragmentManager.fragments.filterIsInstance<PolicyDialog>().firstOrNull()
    }

    /** Lets the channel request come back and the splash delay pass; the next started activity. */
    private fun awaitStart() = awaitStarted(Duration.ofMillis(500))

    @Test
    fun firstLaunchShowsThePolicyDialog() {
        // A fresh store has no first_open flag, so the dialog shows.
        val view = policyDialog(launch())!!.requireView()
        assertEquals("欢迎使用字体与表情", view.findViewById<TextView>(R.id.tv_title).text.toString())
        assertTrue(view.findViewById<TextView>(R.id.tv_content).text.startsWith("请务必仔细阅读《隐私政策》"))
    }

    @Test
    fun agreeStoresConsentAndTheAdsSwitchThenOpensMain() {
        // Presetting the switch to true means a later false can only come from the server's
        // answer.
        KvStore.encodeBool("app_switch", true)
        val activity = launch()
        policyDialog(activity)!!.requireView().findViewById<View>(R.id.tv_agree).performClick()
        // Agreeing stores first_open as false, which later launches read to skip the dialog.
        assertFalse(KvStore.decodeBool("first_open", true))
        assertEquals(MainActivity::class.java.name, awaitStart().component?.className)
        // The server's channel config answers ads_status 0.
        assertFalse(KvStore.decodeBool("app_switch", true))
        // The splash finishes once it has handed over to main.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun declineLeaves() {
        val activity = launch()
        policyDialog(activity)!!.requireView().findViewById<View>(R.id.tv_disagree).performClick()
        idle()
        assertTrue(activity.isFinishing)
        // Read with default true, the flag is still true: declining stores no consent.
        assertTrue(KvStore.decodeBool("first_open", true))
        assertNull(nextStarted())
    }

    @Test
    fun secondLaunchSkipsTheDialog() {
        KvStore.encodeBool("first_open", false)
        val activity = launch()
        // A stored consent means the dialog is never added.
        assertNull(policyDialog(activity))
        assertEquals(MainActivity::class.java.name, awaitStart().component?.className)
    }

    @Test
    fun failedChannelRequestStillOpensMainOnce() {
        // Binding port 0 gives a free port, which is closed at once so that nothing listens there
        // and the request fails to connect.
        val deadPort = ServerSocket(0).use { it.localPort }
        // This overrides the address the rule set, pointing the app at the dead port.
        System.setProperty("app.server", "http://127.0.0.1:$deadPort/")
        KvStore.encodeBool("first_open", false)
        val activity = launch()
        assertEquals(MainActivity::class.java.name, awaitStart().component?.className)
        // Three more seconds with no second start shows that the failure path opens main only
        // once.
        idle(Duration.ofSeconds(3))
        assertNull(nextStarted())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun policyLinksOpenTheirPages() {
        val content = policyDialog(launch())!!.requireView().findViewById<TextView>(R.id.tv_content)
        val text = content.text as Spanned
        // Offsets 7 and 14 lie inside the two linked titles, each covered by exactly one
        // ClickableSpan.
        for ((at, title, page) in listOf(Triple(7, "隐私政策", "pages/privacy.html"), Triple(14, "用户协议", "pages/user_agreement.html"))) {
            text.getSpans(at, at + 1, ClickableSpan::class.java).single().onClick(content)
            val intent = nextStarted()!!
            assertEquals(ServiceActivity::class.java.name, intent.component?.className)
            val service = launchActivity<ServiceActivity>(intent)
            assertEquals(title, service.mBinding.titleBar.titleText.text.toString())
            val url = shadowOf(service.mBinding.webView).lastLoadedUrl
            // The loaded URL is the server base without its trailing slash, followed by the page
            // path.
            assertEquals(server.baseUrl.trimEnd('/') + "/" + page, url)
            // A real fetch checks that the server serves a non-empty page.
            assertTrue(URL(url).readText().isNotEmpty())
        }
    }

    @Test
    fun tabsSwitchTheirFragments() {
        val main = launchActivity<MainActivity>()
        idle()
        // Counts only added fragments that are not hidden, so tabs switched by hide and show yield
        // only the visible one.
        fun shown() = main.supportFragmentManager.fragments.filter { it.isAdded && !it.isHidden }.map { it.javaClass }
        assertEquals(listOf(FontsFragment::class.java), shown())
        main.findViewById<View>(R.id.main_pic_rb).performClick()
        idle()
        assertEquals(listOf(EmojiFragment::class.java), shown())
        main.findViewById<View>(R.id.main_me_rb).performClick()
        idle()
        assertEquals(listOf(MeFragment::class.java), shown())
    }

    @Test
    fun aLaunchBroughtToFrontLeavesAtOnce() {
        // This flag marks a launch that only brought an existing task forward, and the splash is
        // expected to finish within setup.
        val intent = Intent(app, PolicyActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
        val splash = Robolectric.buildActivity(PolicyActivity::class.java, intent).setup()
        assertTrue(splash.get().isFinishing)
        // Destroying it starts nothing either.
        splash.destroy()
        assertNull(nextStarted())
    }

    @Test
    fun blankActivitiesOpenWithTheirLayouts() {
        listOf(
            BlankActivity::class.java, BlankPageActivity::class.java, BlankScreenActivity::class.java,
            FillerActivity::class.java, FillerPageActivity::class.java, FillerScreenActivity::class.java,
            PaddingActivity::class.java, PaddingPageActivity::class.java, PaddingScreenActivity::class.java,
            SpareActivity::class.java, SparePageActivity::class.java, SpareScreenActivity::class.java,
            StubActivity::class.java, StubPageActivity::class.java, StubScreenActivity::class.java
        ).forEach {
            // Each screen's content view must have a single empty FrameLayout as its only child.
            val content = Robolectric.buildActivity(it).setup().get().findViewById<ViewGroup>(android.R.id.content)
            val root = content.getChildAt(0)
            // The class name is the assertion message, so a failure names the screen.
            assertTrue(it.name, content.childCount == 1 && root is FrameLayout && root.childCount == 0)
        }
    }
}
