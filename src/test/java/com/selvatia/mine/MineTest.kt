package com.selvatia.mine

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.garreza.font.ServerRule
import com.garreza.font.business.MainActivity
import com.selvatia.common.service.ServiceActivity
import com.selvatia.mine.ui.AboutActivity
import com.selvatia.mine.ui.FeedbackActivity
import java.text.MessageFormat
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Jobs 15–17: the Me tab, About and Feedback. */
@RunWith(RobolectricTestRunner::class)
class MineTest {
    @get:Rule
    val server = ServerRule()

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun meRowsOpenTheirScreens() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.main_me_rb).performClick()
        idle()
        main.findViewById<View>(R.id.feedback_row).performClick()
        assertEquals(FeedbackActivity::class.java.name, nextStarted().component?.className)
        main.findViewById<View>(R.id.about_row).performClick()
        assertEquals(AboutActivity::class.java.name, nextStarted().component?.className)
    }

    @Test
    fun aboutShowsTheVersionAndOpensTermsAndPrivacy() {
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        val version = app.packageManager.getPackageInfo(app.packageName, 0).versionName
        assertEquals(MessageFormat.format(app.getString(R.string.txt_format_version), version), text(about, R.id.version_text))
        for ((link, title) in listOf(R.id.terms_text to R.string.user_contract, R.id.privacy_text to R.string.privacy)) {
            about.findViewById<View>(link).performClick()
            val intent = nextStarted()
            assertEquals(ServiceActivity::class.java.name, intent.component?.className)
            val page = Robolectric.buildActivity(ServiceActivity::class.java, intent).setup().get()
            assertEquals(app.getString(title), page.binding().titleBar.titleText.text.toString())
        }
    }

    @Test
    fun feedbackReachesTheServerAndTheScreenCloses() {
        val feedback = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        feedback.findViewById<TextView>(R.id.content_input).text = "More fonts please"
        feedback.findViewById<TextView>(R.id.contact_input).text = "me@example.com"
        feedback.findViewById<View>(R.id.submit_button).performClick()
        waitUntil("screen closed") { feedback.isFinishing }
        assertEquals(listOf(mapOf("content" to "More fonts please", "contact" to "me@example.com")), server.feedback())
        assertEquals(app.getString(R.string.txt_feedback_tips), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun emptyFeedbackSendsNothing() {
        val feedback = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        feedback.findViewById<TextView>(R.id.contact_input).text = "me@example.com"
        feedback.findViewById<View>(R.id.submit_button).performClick()
        Thread.sleep(300)
        idle()
        assertTrue(server.feedback().isEmpty())
        assertFalse(feedback.isFinishing)
        assertEquals(app.getColor(R.color.color_gray), feedback.findViewById<TextView>(R.id.submit_button).currentTextColor)
    }

    private fun ServiceActivity.binding() = mBinding

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun nextStarted(): Intent {
        var intent: Intent? = null
        waitUntil("started activity") { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        return intent!!
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    private fun waitUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }
}
