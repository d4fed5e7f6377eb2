/*
 * Drives the emoji tab and the category, list, detail and template screens under Robolectric, and
 * checks them against what the service returns for the same request. Each test launches a screen
 * and acts on its views. It then lets the asynchronous loads finish through waitUntil and idle
 * before asserting. Robolectric only records started intents, so a test reads the next one with
 * awaitStarted and launches the target itself. Expected values come from blocking service calls,
 * and saves are checked through savedNames and the galleryStreams list, indexed in save order.
 */
package com.selvatia.emotion

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garreza.font.ServerRule
import com.garreza.font.allowStorage
import com.garreza.font.app
import com.garreza.font.awaitStarted
import com.garreza.font.galleryStreams
import com.garreza.font.idle
import com.garreza.font.latestToast
import com.garreza.font.launchActivity
import com.garreza.font.openEmotionDetail
import com.garreza.font.savedNames
import com.garreza.font.smallStep
import com.garreza.font.text
import com.garreza.font.waitUntil
import com.garreza.font.business.MainActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.selvatia.common.bean.EmotionItemBean
import com.selvatia.emotion.ui.EmotionCategoryActivity
import com.selvatia.emotion.ui.EmotionDetailActivity
import com.selvatia.emotion.ui.EmotionListActivity
import com.selvatia.emotion.ui.EmotionTemplateGenerateActivity
import com.selvatia.emotion.ui.EmotionTemplateListActivity
import com.selvatia.emotion.widget.AddTextDialog
import com.selvatia.font.ArtSignActivity
import com.selvatia.network.NetEngine
import java.io.IOException
import java.io.OutputStream
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import unnamed.EmotionListAdapter
import unnamed.FileQUtils
import unnamed.GifImageDecoder
import unnamed.KvStore

/** The emoji tab, emotion categories, emotions, templates and the template editor, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EmotionTest {
    @get:Rule
    val server = ServerRule()

    /**
     * A getter, so each use takes the service from NetEngine.instance again; tests call it
     * directly to get expected values without going through the screens.
     */
    private val service get() = NetEngine.instance.getService()

    @Test
    fun emojiTilesOpenTheirScreens() {
        val main = launchActivity<MainActivity>()
        main.findViewById<View>(R.id.main_pic_rb).performClick()
        idle(smallStep)
        val tiles = listOf(
            R.id.categories_view to EmotionCategoryActivity::class.java,
            R.id.templates_view to EmotionTemplateListActivity::class.java,
            R.id.art_sign_view to ArtSignActivity::class.java
        )
        // Each tile must start its paired screen; awaitStarted takes the next recorded intent, so
        // the checks run in list order.
        for ((tile, screen) in tiles) {
            main.findViewById<View>(tile).performClick()
            assertEquals(screen.name, awaitStarted(smallStep).component?.className)
        }
    }

    @Test
    fun categoriesOpenTheirEmotionsAndAnEmotionShowsItsServerCounts() {
        val categories = launchActivity<EmotionCategoryActivity>()
        val grid = categories.findViewById<RecyclerView>(R.id.recycler_view)
        // The code of the first category from the service; clicking grid item 0 must pass it as
        // the "params" extra.
        val code = service.getEmotionCategories().blockingFirst().getData()[0].categoryCode
        clickItem(grid, 0)
        val listIntent = awaitStarted(smallStep)
        assertEquals(code, listIntent.getStringExtra("params"))

        // The recorded intent is launched by hand, so the list screen receives the extras the
        // category screen sent.
        val list = launchActivity<EmotionListActivity>(listIntent)
        val emotions = list.findViewById<RecyclerView>(R.id.rv_emotions)
        clickItem(emotions, 0)
        val item = (emotions.adapter as EmotionListAdapter).getItem(0)
        assertEquals(code, item.categoryCode)

        val detail = launchActivity<EmotionDetailActivity>(awaitStarted(smallStep))
        val bean = service.getEmotionDetail(item.emotionId!!).blockingFirst().getData()
        // Likes are compared as strings with the bean's value; once they match the detail has
        // loaded, so downloads are asserted at once.
        waitUntil("detail counts", smallStep) { text(detail, R.id.tv_like_num) == bean.emotionLikes }
        assertEquals(bean.emotionDownloads, text(detail, R.id.tv_download_num))
    }

    @Test
    fun likeRaisesTheCount() {
        val id = firstEmotion().emotionId!!
        val detail = openDetail(id)
        // Counts are shown as text, and toInt fails the test on a non-number; with 4 likes, both
        // the view and the server must move to "5".
        val before = text(detail, R.id.tv_like_num).toInt()
        detail.findViewById<View>(R.id.count_text).performClick()
        waitUntil("like", smallStep) { text(detail, R.id.tv_like_num) == "${before + 1}" }
        // The detail is read again from the service, so the like must have reached the server and
        // not only the view.
        assertEquals("${before + 1}", service.getEmotionDetail(id).blockingFirst().getData().emotionLikes)
    }

    @Test
    fun saveWritesAGalleryEntryAndRaisesTheDownloadCount() {
        allowStorage()
        // gallery[0] is compared with the saved file below, so it receives the first save's bytes.
        val gallery = galleryStreams(4)
        val emotion = firstEmotion()
        val detail = openDetail(emotion.emotionId!!)
        val before = text(detail, R.id.tv_download_num).toInt()
        detail.findViewById<View>(R.id.name_text).performClick()
        waitUntil("download count", smallStep) { text(detail, R.id.tv_download_num) == "${before + 1}" }
        waitUntil("gallery entry", smallStep) { savedNames().isNotEmpty() && gallery[0].size() > 0 }
        // The saved name keeps the extension of the emotion's URL; a .gif URL must give a name
        // ending in .gif.
        assertTrue(savedNames()[0].endsWith(".${FileQUtils.getExtensionName(emotion.emotionUrl)}"))
        // The gallery copy must equal the file fetched straight from its URL, byte for byte.
        assertTrue(URL(emotion.emotionUrl).readBytes().contentEquals(gallery[0].toByteArray()))
    }

    @Test
    fun templatePagingAppendsTheNextPageAndRefreshStartsOver() {
        val templates = launchActivity<EmotionTemplateListActivity>()
        val grid = templates.findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil("page 1", smallStep) { grid.adapter!!.itemCount > 0 }
        val first = grid.adapter!!.itemCount
        val page2 = service.getEmotionTemplateList("2", "10").blockingFirst().getData().list!!
        assertTrue("the stand-in server holds a second page", page2.isNotEmpty())
        // With 10 items on page 1 and 3 on page 2, the grid must reach 13 and hold page 2's ids,
        // in order, after the first 10.
        templates.findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoLoadMore()
        waitUntil("page 2", smallStep) { grid.adapter!!.itemCount == first + page2.size }
        val shown = (grid.adapter as EmotionListAdapter).data.drop(first).map { it.emotionId }
        assertEquals(page2.map { it.emotionId }, shown)

        val refresh = templates.findViewById<SmartRefreshLayout>(R.id.refresh_layout)
        // autoRefresh is called again inside waitUntil until it returns true.
        waitUntil("the refresh", smallStep) { refresh.autoRefresh() }
        // After the refresh only page 1 remains, so the items appended from page 2 must be
        // dropped.
        waitUntil("page 1 alone", smallStep) { grid.adapter!!.itemCount == first }
        assertEquals(templates().map { it.emotionId }, (grid.adapter as EmotionListAdapter).data.map { it.emotionId })
    }

    @Test
    fun anEmptyCaptionIsRefusedAndACaptionIsApplied() {
        val editor = openEditor(templates()[0].emotionId!!)
        val caption = editor.findViewById<TextView>(R.id.em_text)
        // The caption is opened with a raw DOWN then UP touch at (5, 5), not with performClick.
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            caption.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 5f, 5f, 0))
        }
        idle(smallStep)
        // single() fails unless exactly one AddTextDialog fragment exists.
        val dialog = editor.supportFragmentManager.fragments.filterIsInstance<AddTextDialog>().single().dialog!!
        val confirm = dialog.findViewById<View>(R.id.tv_confirm)
        // Confirming with empty input must show a toast and leave the dialog open.
        confirm.performClick()
        assertEquals("请为表情配上文字", latestToast())
        assertTrue(dialog.isShowing)
        dialog.findViewById<EditText>(R.id.et_input).setText("早上好")
        confirm.performClick()
        idle(smallStep)
        assertEquals("早上好", caption.text.toString())
        assertFalse(dialog.isShowing)
    }

    @Test
    fun aPickedColourAppliesToTheCaption() {
        // Set before openEditor, since the button's visibility is asserted straight after launch.
        KvStore.encodeBool("app_switch", true) // the colour button shows with ads on
        val editor = openEditor(templates()[0].emotionId!!)
        val button = editor.findViewById<View>(R.id.iv_text_color)
        assertEquals(View.VISIBLE, button.visibility)
        button.performClick()
        // Position 3 of the colour list must give the caption the colour #00B200.
        clickItem(editor.findViewById(R.id.rv_text_color), 3)
        assertEquals(Color.parseColor("#00B200"), editor.findViewById<TextView>(R.id.em_text).currentTextColor)
    }

    @Test
    fun savingTemplatesWritesAStillImageAndAGifOfTheSameFrames() {
        allowStorage()
        val gallery = galleryStreams(4)

        saveTemplate(templates().first { !isGif(it) })
        waitUntil("still image", smallStep) { savedNames().size == 1 && gallery[0].size() > 0 }
        val still = gallery[0].toByteArray()
        assertNotNull(BitmapFactory.decodeByteArray(still, 0, still.size))

        val gif = templates().first(::isGif)
        saveTemplate(gif)
        waitUntil("gif", smallStep) { savedNames().size == 2 && gallery[1].size() > 0 }
        assertTrue(savedNames()[1].endsWith(".gif"))
        // Both the source and the saved GIF are decoded; the same frame count, above one, shows
        // that the animation was kept.
        val source = GifImageDecoder().apply { read(URL(gif.emotionUrl).openStream()) }
        val saved = GifImageDecoder()
        assertEquals(GifImageDecoder.STATUS_OK, saved.read(gallery[1].toByteArray().inputStream()))
        assertTrue(source.frameCount > 1)
        assertEquals(source.frameCount, saved.frameCount)

        // a URL without an extension shows no image, and its still is saved as a JPEG
        val plain = templates("2").first { FileQUtils.getExtensionName(it.emotionUrl) == null }
        val plainEditor = openEditor(plain.emotionId!!)
        // This template shows no image, so the like count is the sign that it loaded, in place of
        // the drawable wait in saveTemplate.
        waitUntil("template", smallStep) { text(plainEditor, R.id.tv_like_num) == plain.emotionLikes }
        plainEditor.findViewById<View>(R.id.tv_save).performClick()
        waitUntil("plain still", smallStep) { savedNames().size == 3 && gallery[2].size() > 0 }
        assertTrue(savedNames()[2].endsWith(".jpg"))
    }

    @Test
    fun failedSavesEndTheSpinner() {
        allowStorage()
        // Writes to the stream opened for the gallery URI with row id 1 throw IOException, so the
        // still save fails while writing.
        shadowOf(app.contentResolver).registerOutputStreamSupplier(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1")) {
            object : OutputStream() {
                override fun write(b: Int) = throw IOException("no space left")
            }
        }
        val still = saveTemplate(templates().first { !isGif(it) })
        // loadingDialog?.isAdded is null while no dialog exists, so this waits until a dialog was
        // created and then removed.
        waitUntil("still save ended", smallStep) { still.loadingDialog?.isAdded == false }
        // the GIF is downloaded again for the save, and the server is gone by then
        val gif = saveTemplate(templates().first(::isGif)) { server.server.stop() }
        waitUntil("gif save ended", smallStep) { gif.loadingDialog?.isAdded == false }
        assertNotEquals("保存表情成功", latestToast())
    }

    /**
     * Kotlin's nullable equals gives false for a URL with no extension, so such templates count as
     * stills.
     */
    private fun isGif(template: EmotionItemBean) = FileQUtils.getExtensionName(template.emotionUrl).equals("gif", true)

    /**
     * Opens the editor and waits until both the image and the template's like count have loaded,
     * then runs beforeSave and clicks save. It returns the editor so callers can watch its loading
     * dialog.
     */
    private fun saveTemplate(template: EmotionItemBean, beforeSave: () -> Unit = {}): EmotionTemplateGenerateActivity {
        val editor = openEditor(template.emotionId!!)
        waitUntil("template image", smallStep) {
            editor.findViewById<ImageView>(R.id.iv_emotion).drawable != null &&
                text(editor, R.id.tv_like_num) == template.emotionLikes
        }
        beforeSave()
        editor.findViewById<View>(R.id.tv_save).performClick()
        return editor
    }

    /**
     * The first emotion of the first category; indexing fails if either list is empty.
     */
    private fun firstEmotion(): EmotionItemBean {
        val code = service.getEmotionCategories().blockingFirst().getData()[0].categoryCode!!
        return service.getEmotionList(code).blockingFirst().getData()[0]
    }

    /**
     * Pages hold 10 templates; page number and size are passed as strings, as the service takes
     * them.
     */
    private fun templates(page: String = "1") = service.getEmotionTemplateList(page, "10").blockingFirst().getData().list!!

    private fun openDetail(id: String): EmotionDetailActivity {
        val detail = openEmotionDetail(id)
        val likes = service.getEmotionDetail(id).blockingFirst().getData().emotionLikes
        waitUntil("detail", smallStep) { text(detail, R.id.tv_like_num) == likes }
        return detail
    }

    private fun openEditor(id: String): EmotionTemplateGenerateActivity {
        return launchActivity(Intent(app, EmotionTemplateGenerateActivity::class.java).putExtra("params", id))
    }

    private fun clickItem(list: RecyclerView, position: Int) {
        // The list fills asynchronously, so this waits for the holder at position to exist; before
        // then the lookup gives null.
        waitUntil("item $position", smallStep) { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle(smallStep)
    }
}
