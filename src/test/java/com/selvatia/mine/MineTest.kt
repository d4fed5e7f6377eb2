/*
 * Covers the Me tab: its feedback and about rows must start FeedbackActivity and AboutActivity.
 * About must show the formatted app version, and for terms and privacy it must open
 * ServiceActivity with the matching title. Feedback with content must reach the server as one
 * content and contact pair, close the screen and show a toast. With no content nothing is sent,
 * the screen stays open and the submit button stays gray.
 */
package com.selvatia.mine

import android.view.View
import android.widget.TextView
import com.garreza.font.ServerRule
import com.garreza.font.app
import com.garreza.font.awaitStarted
import com.garreza.font.idle
import com.garreza.font.latestToast
import com.garreza.font.launchActivity
import com.garreza.font.smallStep
import com.garreza.font.submitFeedback
import com.garreza.font.text
import com.garreza.font.waitUntil
import com.garreza.font.business.MainActivity
import com.selvatia.common.service.ServiceActivity
import com.selvatia.mine.ui.AboutActivity
import com.selvatia.mine.ui.FeedbackActivity
import java.text.MessageFormat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Me tab, About and Feedback. */
@RunWith(RobolectricTestRunner::class)
class MineTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun meRowsOpenTheirScreens() {
        val main = launchActivity<MainActivity>()
        main.findViewById<View>(R.id.main_me_rb).performClick()
        idle(smallStep)
        main.findViewById<View>(R.id.feedback_row).performClick()
        assertEquals(FeedbackActivity::class.java.name, awaitStarted(smallStep).component?.className)
        main.findViewById<View>(R.id.about_row).performClick()
        assertEquals(AboutActivity::class.java.name, awaitStarted(smallStep).component?.className)
    }

    @Test
    fun aboutShowsTheVersionAndOpensTermsAndPrivacy() {
        val about = launchActivity<AboutActivity>()
        // The expected text is built from the installed versionName with the same format string
        // through MessageFormat.
        val version = app.packageManager.getPackageInfo(app.packageName, 0).versionName
        assertEquals(MessageFormat.format(app.getString(R.string.txt_format_version), version), text(about, R.id.version_text))
        for ((link, title) in listOf(R.id.terms_text to R.string.user_contract, R.id.privacy_text to R.string.privacy)) {
            about.findViewById<View>(link).performClick()
            val intent = awaitStarted(smallStep)
            assertEquals(ServiceActivity::class.java.name, intent.component?.className)
            // Each recorded intent is launched so that the title its page shows can be read.
            val page = launchActivity<ServiceActivity>(intent)
            assertEquals(app.getString(title), page.binding().titleBar.titleText.text.toString())
        }
    }

    @Test
    fun feedbackReachesTheServerAndTheScreenCloses() {
        val feedback = submitFeedback("More fonts please", "me@example.com")
        waitUntil("screen closed", smallStep) { feedback.isFinishing }
        // server.feedback() lists each received submission as a map, so exactly one must have
        // arrived.
        assertEquals(listOf(mapOf("content" to "More fonts please", "contact" to "me@example.com")), server.feedback())
        assertEquals(app.getString(R.string.txt_feedback_tips), latestToast())
    }

    @Test
    fun emptyFeedbackSendsNothing() {
        val feedback = submitFeedback(content = null, contact = "me@example.com")
        // Nothing being sent cannot be waited for, so the test sleeps and runs the looper before
        // checking.
        Thread.sleep(300)
        idle(smallStep)
        assertTrue(server.feedback().isEmpty())
        assertFalse(feedback.isFinishing)
        assertEquals(app.getColor(R.color.color_gray), feedback.findViewById<TextView>(R.id.submit_button).currentTextColor)
    }

    /**
     * Exposes mBinding so the test can read the page title.
     */
    private fun ServiceActivity.binding() = mBinding
}
