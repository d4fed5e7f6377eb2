/*
 * Checks the art signature screen. Entered text plus the generate button must give a shown image,
 * which the title bar's right icon then saves to the gallery as one PNG with a success toast. With
 * no text, generate and save each give a refusal toast and no image appears.
 */
package com.selvatia.font

import android.graphics.BitmapFactory
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.garreza.font.ServerRule
import com.garreza.font.allowStorage
import com.garreza.font.galleryStreams
import com.garreza.font.idle
import com.garreza.font.latestToast
import com.garreza.font.launchActivity
import com.garreza.font.savedNames
import com.garreza.font.smallStep
import com.garreza.font.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import unnamed.FtActivityArtSignBinding

/** The art signature. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ArtSignTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun textYieldsAShownSignatureThatSavesToTheGallery() {
        allowStorage()
        // One gallery stream is expected, for the single save.
        val gallery = galleryStreams(1).single()
        val binding = open()
        binding.inputText.setText("王小明")
        binding.generateButton.performClick()
        waitUntil("signature", smallStep) { binding.ivSign.drawable != null }

        binding.titleBar.ivRight.performClick()
        waitUntil("gallery entry", smallStep) { gallery.size() > 0 }
        val name = savedNames().single()
        assertTrue(name.endsWith(".png"))
        assertNotNull(BitmapFactory.decodeByteArray(gallery.toByteArray(), 0, gallery.size()))
        assertEquals("保存签名至相册成功", latestToast())
    }

    @Test
    fun emptyTextIsRefused() {
        val binding = open()
        binding.generateButton.performClick()
        idle(smallStep)
        assertEquals("请先输入文字", latestToast())
        // The absence of an image cannot be waited for, so real time passes and the looper runs
        // again before the check.
        Thread.sleep(300)
        idle(smallStep)
        assertNull(binding.ivSign.drawable)
        // Nothing to save yet.
        binding.titleBar.ivRight.performClick()
        idle(smallStep)
        assertEquals("请先输入文字,并生成签名图片", latestToast())
    }

    private fun open(): FtActivityArtSignBinding {
        val activity = launchActivity<ArtSignActivity>()
        // The binding is read back from the content view's first child; !! fails if that layout
        // was not inflated through data binding.
        val root = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        return DataBindingUtil.getBinding(root)!!
    }
}
