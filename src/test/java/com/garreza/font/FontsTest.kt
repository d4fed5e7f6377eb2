package com.garreza.font

import android.Manifest
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garreza.font.business.MainActivity
import com.garreza.font.business.fragment.DetailsFragment
import com.garreza.font.business.ui.DetailsActivity
import com.garreza.font.business.ui.FontMoreActivity
import com.selvatia.common.bean.FontsDetailsBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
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
import unnamed.BEManager
import unnamed.FontCategoryAdapter
import unnamed.FontsViewModel
import unnamed.KvStore
import java.io.File

/** Jobs 4–8: home list, category grid, font details (like, download, install, remove), DetailsFragment. */
@RunWith(RobolectricTestRunner::class)
class FontsTest {

    @get:Rule
    val server = ServerRule()

    private val app get() = RuntimeEnvironment.getApplication()

    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.nanoTime() + 5_000_000_000
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    private fun names(rv: RecyclerView) = (rv.adapter as BaseQuickAdapter<*, *>).data.map {
        (it as FontsDetailsBean).fontName
    }

    private fun openDetails(file: String = "mono_script.ttf"): DetailsActivity {
        val bean = FontsDetailsBean().apply {
            fontId = 101
            fontName = "Mono Script"
            fontUrl = server.baseUrl + "files/fonts/" + file
        }
        val intent = Intent(app, DetailsActivity::class.java).putExtra("fonts_details_bean", bean)
        return Robolectric.buildActivity(DetailsActivity::class.java, intent).setup().get()
    }

    private fun allowStorage() = shadowOf(app).grantPermissions(
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
    )

    @Test
    fun homeListShowsCategoriesWithFontsAndOpensTheirGrid() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val rv = main.findViewById<RecyclerView>(R.id.rv_category)
        waitFor("the categories") { (rv.adapter?.itemCount ?: 0) == 2 }
        val adapter = rv.adapter as FontCategoryAdapter
        assertEquals("Handwriting", adapter.data[0].fontCategory.categoryName)
        assertEquals(listOf("Mono Script", "Slanted Note"), adapter.data[0].fontList.map { it.fontName })

        rv.measure(0, 0)
        rv.layout(0, 0, 1080, 1920)
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val next = shadowOf(main).nextStartedActivity ?: shadowOf(app).nextStartedActivity
        assertEquals(FontMoreActivity::class.java.name, next.component!!.className)

        val more = Robolectric.buildActivity(FontMoreActivity::class.java, next).setup().get()
        val grid = more.findViewById<RecyclerView>(R.id.recycler)
        waitFor("the category's fonts") { (grid.adapter?.itemCount ?: 0) == 2 }
        assertEquals(listOf("Mono Script", "Slanted Note"), names(grid))
    }

    @Test
    fun likeTurnsTheButtonToTheMainColour() {
        val details = openDetails()
        val like = details.findViewById<TextView>(R.id.like_btn)
        like.performClick()
        val red = details.getColor(R.color.app_main_color)
        waitFor("the like") { like.currentTextColor == red }
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast())
        assertTrue(like.compoundDrawables[0] != null)
    }

    @Test
    fun downloadInstallRevisitAndRemove() {
        allowStorage()
        val details = openDetails()
        val button = details.findViewById<TextView>(R.id.install_btn)
        assertEquals("下载", button.text.toString())
        button.performClick()
        waitFor("the download") { button.text.toString() == "安装" }
        val saved = BEManager.getFontData("101")!!
        assertTrue(saved.isDownLoad!!)
        assertFalse(saved.isInstall!!)
        assertEquals(File("stubs/server/data/fonts/mono_script.ttf").length(), File(saved.fontsUrl!!).length())

        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("移除", button.text.toString())
        assertEquals(saved.fontsUrl, KvStore.decodeString("current_font_path"))
        assertEquals("101", KvStore.decodeString("current_font_id"))
        assertTrue(BEManager.getFontData("101")!!.isInstall!!)
        val sent = shadowOf(app).broadcastIntents.last { it.action == "font.TYPEFACE_CHANGE" }
        assertEquals(saved.fontsUrl, sent.getStringExtra("typeface"))
        assertNotEquals(Typeface.DEFAULT, button.typeface)

        // A second visit shows the stored state, and removing there reverts to the default.
        val again = openDetails()
        val second = again.findViewById<TextView>(R.id.install_btn)
        assertEquals("移除", second.text.toString())
        assertNotEquals(Typeface.DEFAULT, second.typeface)
        second.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("安装", second.text.toString())
        assertEquals("", KvStore.decodeString("current_font_path"))
        assertFalse(BEManager.getFontData("101")!!.isInstall!!)
        assertEquals(Typeface.DEFAULT, button.typeface)
        assertEquals(Typeface.DEFAULT, second.typeface)
    }

    @Test
    fun failedDownloadClearsTheLoadingState() {
        allowStorage()
        val details = openDetails(file = "missing.ttf")
        val button = details.findViewById<TextView>(R.id.install_btn)
        button.performClick()
        val vm = ViewModelProvider(details)[FontsViewModel::class.java]
        waitFor("the failure") { vm.loadingLiveData.value == false }
        assertEquals("下载", button.text.toString())
        assertFalse(details.loadingDialog!!.isAdded)
        assertNull(BEManager.getFontData("101"))
    }

    @Test
    fun detailsFragmentLoadsTheGridOfItsCategoryCode() {
        val host = Robolectric.buildActivity(FontMoreActivity::class.java).setup().get()
        val fragment = DetailsFragment()
        fragment.arguments = Bundle().apply { putString("fonts_category_code", "2") }
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val grid = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        waitFor("the fonts of category 2") { (grid.adapter?.itemCount ?: 0) == 2 }
        assertEquals(listOf("Book Italic", "Typewriter"), names(grid))
    }
}
