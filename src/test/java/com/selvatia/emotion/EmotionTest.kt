package com.selvatia.emotion

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garreza.font.ServerRule
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.selvatia.common.bean.EmotionItemBean
import com.selvatia.emotion.ui.EmotionCategoryActivity
import com.selvatia.emotion.ui.EmotionDetailActivity
import com.selvatia.emotion.ui.EmotionListActivity
import com.selvatia.emotion.ui.EmotionTemplateGenerateActivity
import com.selvatia.emotion.ui.EmotionTemplateListActivity
import com.selvatia.emotion.widget.AddTextDialog
import com.selvatia.network.NetEngine
import java.io.ByteArrayOutputStream
import java.net.URL
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import unnamed.EmotionListAdapter
import unnamed.FileQUtils
import unnamed.GifImageDecoder
import unnamed.KvStore

/** Jobs 10–13 against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EmotionTest {
    @get:Rule
    val server = ServerRule()

    private val app get() = RuntimeEnvironment.getApplication()
    private val service get() = NetEngine.instance.getService()

    @Test
    fun categoriesOpenTheirEmotionsAndAnEmotionShowsItsServerCounts() {
        val categories = Robolectric.buildActivity(EmotionCategoryActivity::class.java).setup().get()
        val grid = categories.findViewById<RecyclerView>(R.id.recycler_view)
        val code = service.getEmotionCategories().blockingFirst().getData()[0].categoryCode
        clickItem(grid, 0)
        val listIntent = nextStarted()
        assertEquals(code, listIntent.getStringExtra("params"))

        val list = Robolectric.buildActivity(EmotionListActivity::class.java, listIntent).setup().get()
        val emotions = list.findViewById<RecyclerView>(R.id.rv_emotions)
        clickItem(emotions, 0)
        val item = (emotions.adapter as EmotionListAdapter).getItem(0)
        assertEquals(code, item.categoryCode)

        val detail = Robolectric.buildActivity(EmotionDetailActivity::class.java, nextStarted()).setup().get()
        val bean = service.getEmotionDetail(item.emotionId!!).blockingFirst().getData()
        waitUntil("detail counts") { text(detail, R.id.tv_like_num) == bean.emotionLikes }
        assertEquals(bean.emotionDownloads, text(detail, R.id.tv_download_num))
    }

    @Test
    fun likeRaisesTheCount() {
        val id = firstEmotion().emotionId!!
        val detail = openDetail(id)
        val before = text(detail, R.id.tv_like_num).toInt()
        detail.findViewById<View>(R.id.count_text).performClick()
        waitUntil("like") { text(detail, R.id.tv_like_num) == "${before + 1}" }
        assertEquals("${before + 1}", service.getEmotionDetail(id).blockingFirst().getData().emotionLikes)
    }

    @Test
    fun saveWritesAGalleryEntryAndRaisesTheDownloadCount() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val gallery = galleryStreams()
        val emotion = firstEmotion()
        val detail = openDetail(emotion.emotionId!!)
        val before = text(detail, R.id.tv_download_num).toInt()
        detail.findViewById<View>(R.id.name_text).performClick()
        waitUntil("download count") { text(detail, R.id.tv_download_num) == "${before + 1}" }
        waitUntil("gallery entry") { savedNames().isNotEmpty() && gallery[0].size() > 0 }
        assertTrue(savedNames()[0].endsWith(".${FileQUtils.getExtensionName(emotion.emotionUrl)}"))
        assertTrue(URL(emotion.emotionUrl).readBytes().contentEquals(gallery[0].toByteArray()))
    }

    @Test
    fun templatePagingAppendsTheNextPage() {
        val templates = Robolectric.buildActivity(EmotionTemplateListActivity::class.java).setup().get()
        val grid = templates.findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil("page 1") { grid.adapter!!.itemCount > 0 }
        val first = grid.adapter!!.itemCount
        val page2 = service.getEmotionTemplateList("2", "10").blockingFirst().getData().list!!
        assertTrue("the stand-in server holds a second page", page2.isNotEmpty())
        templates.findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoLoadMore()
        waitUntil("page 2") { grid.adapter!!.itemCount == first + page2.size }
        val shown = (grid.adapter as EmotionListAdapter).data.drop(first).map { it.emotionId }
        assertEquals(page2.map { it.emotionId }, shown)
    }

    @Test
    fun anEmptyCaptionIsRefusedAndACaptionIsApplied() {
        val editor = openEditor(templates()[0].emotionId!!)
        val caption = editor.findViewById<TextView>(R.id.em_text)
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            caption.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 5f, 5f, 0))
        }
        idle()
        val dialog = editor.supportFragmentManager.fragments.filterIsInstance<AddTextDialog>().single().dialog!!
        val confirm = dialog.findViewById<View>(R.id.tv_confirm)
        confirm.performClick()
        assertEquals("请为表情配上文字", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        dialog.findViewById<EditText>(R.id.et_input).setText("早上好")
        confirm.performClick()
        idle()
        assertEquals("早上好", caption.text.toString())
        assertFalse(dialog.isShowing)
    }

    @Test
    fun aPickedColourAppliesToTheCaption() {
        KvStore.encodeBool("app_switch", true) // the colour button shows with ads on
        val editor = openEditor(templates()[0].emotionId!!)
        val button = editor.findViewById<View>(R.id.iv_text_color)
        assertEquals(View.VISIBLE, button.visibility)
        button.performClick()
        clickItem(editor.findViewById(R.id.rv_text_color), 3)
        assertEquals(Color.parseColor("#00B200"), editor.findViewById<TextView>(R.id.em_text).currentTextColor)
    }

    @Test
    fun savingTemplatesWritesAStillImageAndAGifOfTheSameFrames() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val gallery = galleryStreams()
        val isGif = { t: EmotionItemBean -> FileQUtils.getExtensionName(t.emotionUrl).equals("gif", true) }

        saveTemplate(templates().first { !isGif(it) })
        waitUntil("still image") { savedNames().size == 1 && gallery[0].size() > 0 }
        val still = gallery[0].toByteArray()
        assertNotNull(BitmapFactory.decodeByteArray(still, 0, still.size))

        val gif = templates().first(isGif)
        saveTemplate(gif)
        waitUntil("gif") { savedNames().size == 2 && gallery[1].size() > 0 }
        assertTrue(savedNames()[1].endsWith(".gif"))
        val source = GifImageDecoder().apply { read(URL(gif.emotionUrl).openStream()) }
        val saved = GifImageDecoder()
        assertEquals(GifImageDecoder.STATUS_OK, saved.read(gallery[1].toByteArray().inputStream()))
        assertTrue(source.frameCount > 1)
        assertEquals(source.frameCount, saved.frameCount)
    }

    private fun saveTemplate(template: EmotionItemBean) {
        val editor = openEditor(template.emotionId!!)
        waitUntil("template image") {
            editor.findViewById<ImageView>(R.id.iv_emotion).drawable != null &&
                text(editor, R.id.tv_like_num) == template.emotionLikes
        }
        editor.findViewById<View>(R.id.tv_save).performClick()
    }

    private fun firstEmotion(): EmotionItemBean {
        val code = service.getEmotionCategories().blockingFirst().getData()[0].categoryCode!!
        return service.getEmotionList(code).blockingFirst().getData()[0]
    }

    private fun templates() = service.getEmotionTemplateList("1", "10").blockingFirst().getData().list!!

    private fun openDetail(id: String): EmotionDetailActivity {
        val intent = Intent(app, EmotionDetailActivity::class.java).putExtra("params", id)
        val detail = Robolectric.buildActivity(EmotionDetailActivity::class.java, intent).setup().get()
        val likes = service.getEmotionDetail(id).blockingFirst().getData().emotionLikes
        waitUntil("detail") { text(detail, R.id.tv_like_num) == likes }
        return detail
    }

    private fun openEditor(id: String): EmotionTemplateGenerateActivity {
        val intent = Intent(app, EmotionTemplateGenerateActivity::class.java).putExtra("params", id)
        return Robolectric.buildActivity(EmotionTemplateGenerateActivity::class.java, intent).setup().get()
    }

    /** Streams that receive the files written to the first MediaStore entries. */
    private fun galleryStreams() = (1..4).map { n ->
        ByteArrayOutputStream().also {
            shadowOf(app.contentResolver).registerOutputStream(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/$n"), it)
        }
    }

    private fun savedNames() = shadowOf(app.contentResolver).insertStatements
        .map { it.contentValues.getAsString(MediaStore.Images.Media.DISPLAY_NAME) }

    private fun nextStarted(): Intent {
        var intent: Intent? = null
        waitUntil("routed activity") { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        return intent!!
    }

    private fun clickItem(list: RecyclerView, position: Int) {
        waitUntil("item $position") { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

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
