package com.garreza.font

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import com.garreza.font.business.ui.DetailsActivity
import com.selvatia.common.bean.FontsDetailsBean
import com.selvatia.emotion.ui.EmotionDetailActivity
import com.selvatia.mine.ui.FeedbackActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.time.Duration

/* Helpers the Robolectric tests share. */

val app: Application get() = RuntimeEnvironment.getApplication()

/** The step the emotion, art-sign and mine tests move the main looper's clock on by. */
val smallStep: Duration = Duration.ofMillis(50)

/** Runs the main looper's due work, first moving its clock on by [step] (by default not at all). */
fun idle(step: Duration = Duration.ZERO) {
    // idle() runs only work that is already due; idleFor moves the clock by step first, so
    // anything posted with a delay up to step also runs.
    val looper = shadowOf(Looper.getMainLooper())
    if (step.isZero) looper.idle() else looper.idleFor(step)
}

/**
 * Polls [probe] until it gives a value, idling the main looper by [step] before each try and sleeping
 * 20 ms between tries, so Rx io work can post back; fails after 10 s.
 */
fun <T : Any> await(what: String, step: Duration = Duration.ZERO, probe: () -> T?): T {
    // 10_000_000_000 ns is 10 s. nanoTime is used because it does not jump when the wall clock is
    // changed.
    val end = System.nanoTime() + 10_000_000_000
    while (true) {
        idle(step)
        // Null means "not yet", so a probe cannot report null as a real answer. The first non-null
        // value ends the wait.
        probe()?.let { return it }
        // The deadline is checked after the probe, so a probe that succeeds on the last try still
        // passes.
        if (System.nanoTime() > end) throw AssertionError("timed out waiting for $what")
        Thread.sleep(20)
    }
}

fun waitUntil(what: String, step: Duration = Duration.ZERO, done: () -> Boolean) {
    // takeIf turns false into null, so await keeps polling until done() is true.
    await(what, step) { done().takeIf { it } }
}

/** Builds [A] with [intent] (by default a plain one) and takes it to resumed. */
inline fun <reified A : Activity> launchActivity(intent: Intent? = null): A =
    Robolectric.buildActivity(A::class.java, intent).setup().get()

/** The next activity the app started, or null; does not wait. */
fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

/** The next activity the app started, waited for as [await] does. */
fun awaitStarted(step: Duration = Duration.ZERO): Intent = await("started activity", step) { nextStarted() }

/**
 * Only the most recent toast is seen, so a test must check a toast before anything else shows
 * another one.
 */
fun latestToast(): String? = ShadowToast.getTextOfLatestToast()

fun allowStorage() = shadowOf(app).grantPermissions(
    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
)

fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

/** Opens the details of font 101, "Mono Script", whose file is [file] on [server]. */
fun openFontDetails(server: ServerRule, file: String = "mono_script.ttf"): DetailsActivity {
    val font = FontsDetailsBean().apply {
        fontId = 101
        fontName = "Mono Script"
        // baseUrl must end in '/', because the path is appended without one.
        fontUrl = server.baseUrl + "files/fonts/" + file
    }
    return launchActivity(Intent(app, DetailsActivity::class.java).putExtra("fonts_details_bean", font))
}

fun openEmotionDetail(id: String): EmotionDetailActivity =
    launchActivity(Intent(app, EmotionDetailActivity::class.java).putExtra("params", id))

/** Opens Feedback, fills in what is given and presses submit. */
fun submitFeedback(content: String?, contact: String? = null): FeedbackActivity {
    val feedback = launchActivity<FeedbackActivity>()
    // A null argument leaves the field as the layout has it, so a test can submit with the field
    // empty.
    content?.let { feedback.findViewById<TextView>(R.id.content_input).text = it }
    contact?.let { feedback.findViewById<TextView>(R.id.contact_input).text = it }
    feedback.findViewById<View>(R.id.submit_button).performClick()
    return feedback
}

/** Streams that receive the files written to the first [count] MediaStore image entries. */
fun galleryStreams(count: Int) = (1..count).map { n ->
    ByteArrayOutputStream().also {
        // The list's index 0 is registered for id 1, index 1 for id 2, and so on. The file for the
        // n-th insert therefore lands in stream n-1.
        shadowOf(app.contentResolver).registerOutputStream(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/$n"), it)
    }
}

/** Display names of the MediaStore entries inserted so far. */
fun savedNames(): List<String> = shadowOf(app.contentResolver).insertStatements
    .map { it.contentValues.getAsString(MediaStore.Images.Media.DISPLAY_NAME) }
