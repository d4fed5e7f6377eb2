package com.garreza.font

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * README's start command, not a test (the name does not end in Test, so normal runs skip it): it plays
 * the host's part. It starts the stand-in server and points the app at it (ServerRule), launches the
 * manifest's LAUNCHER activity under Robolectric, lets the main looper run, prints the screen shown
 * (activity, dialog and visible texts) and writes target/screen.png.
 * Run: mvn -q test -Dtest=RunApp -Dsurefire.failIfNoSpecifiedTests=false [-Dads=on]
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RunApp {

    /**
     * Ads stay off unless -Dads=on is passed.
     */
    @get:Rule
    val server = ServerRule(adsOn = System.getProperty("ads") == "on")

    @Test
    fun run() {
        val app = RuntimeEnvironment.getApplication()
        // Throws if the manifest declares no launcher activity.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<out Activity>
        // setup takes the activity through create, start and resume and makes it visible.
        val activity = Robolectric.buildActivity(launcher, launch).setup().get()
        // Two seconds of main looper time for requests and delays to finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Only a dialog still showing counts.
        val dialogWindow = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window
        println("Server: ${server.baseUrl}")
        println("Screen: ${activity.javaClass.name}" + (dialogWindow?.let { " with a dialog" } ?: ""))
        val root = activity.window.decorView
        printTexts(root)
        dialogWindow?.let { println("Dialog:"); printTexts(it.decorView) }

        // createBitmap rejects a zero width or height, so the decor view must be laid out.
        val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(shot)
        root.draw(canvas)
        dialogWindow?.decorView?.let { dialog ->
            canvas.drawColor(0x99000000.toInt())
            // Centres the dialog: a root 1080 wide and a dialog 900 wide give an offset of 90.
            canvas.translate((root.width - dialog.width) / 2f, (root.height - dialog.height) / 2f)
            dialog.draw(canvas)
        }
        val file = File("target/screen.png")
        // PNG ignores the quality value.
        file.outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }

    private fun printTexts(view: View) {
        // isShown also checks ancestors, so hidden subtrees print nothing.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println("  ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
