package com.selvatia.font

import android.Manifest
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.garreza.font.ServerRule
import java.io.ByteArrayOutputStream
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import unnamed.FtActivityArtSignBinding

/** Job 14: art signature. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ArtSignTest {
    @get:Rule
    val server = ServerRule()

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun textYieldsAShownSignatureThatSavesToTheGallery() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val gallery = ByteArrayOutputStream()
        shadowOf(app.contentResolver).registerOutputStream(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1"), gallery)
        val binding = open()
        binding.inputText.setText("王小明")
        binding.generateButton.performClick()
        waitUntil("signature") { binding.ivSign.drawable != null }

        binding.titleBar.imageView.performClick()
        waitUntil("gallery entry") { gallery.size() > 0 }
        val name = shadowOf(app.contentResolver).insertStatements.single()
            .contentValues.getAsString(MediaStore.Images.Media.DISPLAY_NAME)
        assertTrue(name.endsWith(".png"))
        assertNotNull(BitmapFactory.decodeByteArray(gallery.toByteArray(), 0, gallery.size()))
        assertEquals("保存签名至相册成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun emptyTextIsRefused() {
        val binding = open()
        binding.generateButton.performClick()
        idle()
        assertEquals("请先输入文字", ShadowToast.getTextOfLatestToast())
        Thread.sleep(300)
        idle()
        assertNull(binding.ivSign.drawable)
        // Nothing to save yet.
        binding.titleBar.imageView.performClick()
        idle()
        assertEquals("请先输入文字,并生成签名图片", ShadowToast.getTextOfLatestToast())
    }

    private fun open(): FtActivityArtSignBinding {
        val activity = Robolectric.buildActivity(ArtSignActivity::class.java).setup().get()
        val root = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        return DataBindingUtil.getBinding(root)!!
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
