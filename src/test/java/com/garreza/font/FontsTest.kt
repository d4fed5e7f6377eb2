/*
 * Robolectric tests of the font screens against the test server's categories and font data: the
 * home list, the category grid, font details and DetailsFragment. A stored current_font_path
 * before launch stands for an installed font, and the font.TYPEFACE_CHANGE broadcast tells open
 * screens to switch fonts. The details tests go through like, download, install and remove,
 * checking button labels, the records in FontsDataManager, KvStore keys and typefaces. The helpers
 * read font names from a grid adapter and lay out the home list so that its first row can be
 * clicked.
 */
package com.garreza.font

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garreza.font.business.MainActivity
import com.garreza.font.business.fragment.DetailsFragment
import com.garreza.font.business.ui.FontMoreActivity
import com.selvatia.art.widget.LoadingDialog
import com.selvatia.common.bean.FontsDetailsBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import unnamed.FontsDataManager
import unnamed.FontCategoryAdapter
import unnamed.FontsViewModel
import unnamed.KvStore
import java.io.File

/** Home list, category grid, font details (like, download, install, remove), DetailsFragment. */
@RunWith(RobolectricTestRunner::class)
class FontsTest {

    @get:Rule
    val server = ServerRule()

    /**
     * Every item is cast to FontsDetailsBean, so an adapter holding any other type throws here.
     */
    private fun names(rv: RecyclerView) = (rv.adapter as BaseQuickAdapter<*, *>).data.map {
        (it as FontsDetailsBean).fontName
    }

    /** The main screen's first category row, once both categories have loaded and the list is laid out. */
    private fun homeRow(main: MainActivity): View {
        val rv = main.findViewById<RecyclerView>(R.id.rv_category)
        // The server has two categories, and the row is only looked up once both have arrived.
        waitUntil("the categories") { (rv.adapter?.itemCount ?: 0) == 2 }
        rv.measure(0, 0)
        // The list is measured and laid out by hand at 1080 by 1920, because without a layout pass
        // there is no holder for position 0 and the !! would throw.
        rv.layout(0, 0, 1080, 1920)
        return rv.findViewHolderForAdapterPosition(0)!!.itemView
    }

    @Test
    fun homeListShowsCategoriesWithFontsAndOpensTheirGrid() {
        val main = launchActivity<MainActivity>()
        val row = homeRow(main)
        val adapter = main.findViewById<RecyclerView>(R.id.rv_category).adapter as FontCategoryAdapter
        // Handwriting is the first category, and it holds two fonts in server order.
        assertEquals("Handwriting", adapter.data[0].fontCategory.categoryName)
        assertEquals(listOf("Mono Script", "Slanted Note"), adapter.data[0].fontList.map { it.fontName })

        row.performClick()
        // The start may go through the activity or the application, so both shadows are checked.
        val next = shadowOf(main).nextStartedActivity ?: nextStarted()!!
        assertEquals(FontMoreActivity::class.java.name, next.component!!.className)

        val more = launchActivity<FontMoreActivity>(next)
        val grid = more.findViewById<RecyclerView>(R.id.recycler)
        // The grid lists the same two fonts as the home row.
        waitUntil("the category's fonts") { (grid.adapter?.itemCount ?: 0) == 2 }
        assertEquals(listOf("Mono Script", "Slanted Note"), names(grid))
    }

    @Test
    fun homeRowsUseTheInstalledFontAndBoldViewsStayBold() {
        // Storing a path before launch makes the main screen start with that font, as if it were
        // installed.
        KvStore.encode("current_font_path", File("stubs/server/data/fonts/mono_script.ttf").absolutePath)
        val main = launchActivity<MainActivity>()
        val row = homeRow(main)
        // The rows use the font that the screen gave its greeting, and the views that their layouts make
        // bold (the category name, the date) stay bold.
        val name = row.findViewById<TextView>(R.id.category_name_tv)
        val date = main.findViewById<TextView>(R.id.tv_date)
        // Row text takes the greeting's typeface.
        assertEquals(main.findViewById<TextView>(R.id.tv_lunar).typeface, row.findViewById<TextView>(R.id.category_fonts_tv).typeface)
        assertEquals(date.typeface, name.typeface)
        // A bold view keeps style BOLD after the font is applied.
        assertEquals(Typeface.BOLD, name.typeface.style)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aSlantedFontLeavesNoSlantOnTheFontAfterIt() {
        // Native graphics: the legacy Typeface shadow gives every font file style NORMAL.
        KvStore.encode("current_font_path", File("stubs/server/data/fonts/serif_italic.ttf").absolutePath)
        val main = launchActivity<MainActivity>()
        val row = homeRow(main)
        val lunar = main.findViewById<TextView>(R.id.tv_lunar)
        // The italic font file gives the lunar text style ITALIC.
        assertEquals(Typeface.ITALIC, lunar.typeface.style)
        val mono = File("stubs/server/data/fonts/mono_script.ttf").absolutePath
        KvStore.encode("current_font_path", mono)
        // The broadcast carries the new path, and the open main screen is expected to reapply the
        // font from it.
        app.sendBroadcast(Intent("font.TYPEFACE_CHANGE").putExtra("typeface", mono))
        idle()
        // After switching to the mono font, no view keeps the previous font's italic, while the
        // bold views stay bold.
        assertEquals(Typeface.NORMAL, lunar.typeface.style)
        assertEquals(Typeface.NORMAL, row.findViewById<TextView>(R.id.category_fonts_tv).typeface.style)
        assertEquals(Typeface.BOLD, main.findViewById<TextView>(R.id.tv_date).typeface.style)
        assertEquals(Typeface.BOLD, row.findViewById<TextView>(R.id.category_name_tv).typeface.style)
    }

    @Test
    fun likeTurnsTheButtonToTheMainColour() {
        val details = openFontDetails(server)
        val like = details.findViewById<TextView>(R.id.like_btn)
        like.performClick()
        val red = details.getColor(R.color.app_main_color)
        // The colour is polled because the like result comes back asynchronously.
        waitUntil("the like") { like.currentTextColor == red }
        assertEquals("点赞成功", latestToast())
        // Index 0 is the left compound drawable.
        assertTrue(like.compoundDrawables[0] != null)
    }

    @Test
    fun downloadInstallRevisitAndRemove() {
        allowStorage()
        val details = openFontDetails(server)
        val button = details.findViewById<TextView>(R.id.install_btn)
        assertEquals("下载", button.text.toString())
        button.performClick()
        // The label changes only once the download has finished.
        waitUntil("the download") { button.text.toString() == "安装" }
        val saved = FontsDataManager.getFontData("101")!!
        assertTrue(saved.isDownLoad!!)
        assertFalse(saved.isInstall!!)
        // An equal byte length to the server's source file shows that the whole file was written
        // at fontsUrl.
        assertEquals(File("stubs/server/data/fonts/mono_script.ttf").length(), File(saved.fontsUrl!!).length())

        // The second press installs: it stores the path and id, marks isInstall and broadcasts the
        // path.
        button.performClick()
        idle()
        assertEquals("移除", button.text.toString())
        assertEquals(saved.fontsUrl, KvStore.decodeString("current_font_path"))
        assertEquals("101", KvStore.decodeString("current_font_id"))
        assertTrue(FontsDataManager.getFontData("101")!!.isInstall!!)
        val sent = shadowOf(app).broadcastIntents.last { it.action == "font.TYPEFACE_CHANGE" }
        assertEquals(saved.fontsUrl, sent.getStringExtra("typeface"))
        // The button itself now draws in the installed font.
        assertNotEquals(Typeface.DEFAULT, button.typeface)

        // A second visit shows the stored state, and removing there reverts to the default.
        val again = openFontDetails(server)
        // A new details screen reads the stored install state instead of starting from the
        // download label.
        val second = again.findViewById<TextView>(R.id.install_btn)
        assertEquals("移除", second.text.toString())
        assertNotEquals(Typeface.DEFAULT, second.typeface)
        second.performClick()
        idle()
        assertEquals("安装", second.text.toString())
        // Removing clears the stored path.
        assertEquals("", KvStore.decodeString("current_font_path"))
        assertFalse(FontsDataManager.getFontData("101")!!.isInstall!!)
        // Both details screens, including the first one, which is still alive, go back to the
        // default typeface.
        assertEquals(Typeface.DEFAULT, button.typeface)
        assertEquals(Typeface.DEFAULT, second.typeface)
    }

    @Test
    fun failedDownloadClearsTheLoadingState() {
        allowStorage()
        // A file name the server does not serve makes the download fail.
        val details = openFontDetails(server, file = "missing.ttf")
        val button = details.findViewById<TextView>(R.id.install_btn)
        button.performClick()
        val vm = ViewModelProvider(details)[FontsViewModel::class.java]
        // Waits for loadingLiveData to turn false, which marks the end of the failed request.
        waitUntil("the failure") { vm.loadingLiveData.value == false }
        assertEquals("下载", button.text.toString())
        assertFalse(details.loadingDialog!!.isAdded)
        // A failed download leaves no record for font 101.
        assertNull(FontsDataManager.getFontData("101"))
    }

    @Test
    fun loadingAskedForTwiceAtOnceAddsOneDialog() {
        val details = openFontDetails(server)
        // Both calls happen in one looper turn, before the first dialog's transaction commits.
        repeat(2) { details.showLoading() }
        idle()
        // Only one LoadingDialog is added, despite the two requests.
        assertEquals(1, details.supportFragmentManager.fragments.count { it is LoadingDialog })
    }

    @Test
    fun detailsFragmentLoadsTheGridOfItsCategoryCode() {
        val host = launchActivity<FontMoreActivity>()
        val fragment = DetailsFragment()
        // The category code reaches the fragment as an argument; code 2 holds Book Italic and
        // Typewriter.
        fragment.arguments = Bundle().apply { putString("fonts_category_code", "2") }
        // commitNow creates the view synchronously, so requireView works straight after.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val grid = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil("the fonts of category 2") { (grid.adapter?.itemCount ?: 0) == 2 }
        assertEquals(listOf("Book Italic", "Typewriter"), names(grid))
    }
}
