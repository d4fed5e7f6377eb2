/*
 * Calls the view models' load methods and reads what they post to LiveData, plus a few direct
 * NetEngine service calls, against the data that ServerRule's server serves. The local await gives
 * the shared await helper a reader of live.value, so each check works on a non-null posted value.
 * Ids, counts and messages in the assertions are fixed by that server's data.
 */
package com.selvatia.network

import androidx.lifecycle.LiveData
import com.garreza.font.ServerRule
import com.garreza.font.await
import com.selvatia.emotion.vm.EmotionViewModel
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.FontsDetailsViewModel
import unnamed.FontsViewModel

/** The service calls against the stand-in server, through NetEngine as the view models make them. */
@RunWith(RobolectricTestRunner::class)
class NetEngineTest {

    @get:Rule
    val server = ServerRule()

    private fun <T : Any> await(live: LiveData<T>): T = await("a posted value") { live.value }

    @Test
    fun fontCategoriesComeWithTheirFonts() {
        val vm = FontsViewModel()
        vm.loadFontsCategory()
        val tabs = await(vm.fontsLiveData)
        assertEquals(listOf("Handwriting", "Classic"), tabs.map { it.fontCategory.categoryName })
        val font = tabs[0].fontList[0]
        assertEquals("Mono Script", font.fontName)
        assertTrue(font.fontUrl!!.startsWith(server.baseUrl + "files/fonts/"))
        // Fetched with a bare OkHttpClient, outside NetEngine, to show that the font file itself
        // is served.
        val file = OkHttpClient().newCall(Request.Builder().url(font.fontUrl!!).build()).execute()
        assertTrue(file.body!!.bytes().size > 1000)
    }

    @Test
    fun fontLikeAndDownloadCountUp() {
        val fonts = FontsViewModel()
        fonts.likeFonts("101")
        assertTrue(await(fonts.likeLiveData).isOk)
        fonts.downloadFonts("101")
        assertTrue(await(fonts.updateLiveData).isOk)
        val list = FontsDetailsViewModel()
        list.loadFontsDetails("1")
        // Counts are read back through the category list, where fontId is an Int, while the
        // counter calls take the id as a string.
        val font = await(list.fontsDetails).first { it.fontId == 101 }
        assertEquals(5, font.fontLikes)
        assertEquals(13, font.fontDownloads)
    }

    @Test
    fun unknownIdsReachErrorLiveData() {
        val list = FontsDetailsViewModel()
        list.loadFontsDetails("9")
        // The server's error text reaches errorLiveData unchanged.
        assertEquals("unknown font category 9", await(list.errorLiveData))
        val fonts = FontsViewModel()
        fonts.likeFonts("999")
        assertEquals("unknown id 999", await(fonts.errorLiveData))
        val emotions = EmotionViewModel()
        emotions.loadDetail("nope")
        assertEquals("unknown emotion nope", await(emotions.errorLiveData))
    }

    @Test
    fun emotionsListDetailAndCounters() {
        val vm = EmotionViewModel()
        vm.loadCategories()
        assertEquals(listOf("cats", "dogs"), await(vm.getCategoriesLiveData()).map { it.categoryCode })
        vm.loadList("dogs")
        assertEquals(listOf("e201", "e202"), await(vm.getListLiveData()).map { it.emotionId })
        vm.updateLikeTimes("e202")
        assertEquals(1, await(vm.getLikeLiveData()))
        vm.updateDownloadTimes("e202")
        assertEquals(1, await(vm.getDownloadLiveData()))
        vm.loadDetail("e202")
        val detail = await(vm.getDetailLiveData())
        // Detail counts come back as strings, unlike the Int values posted by the counter calls.
        assertEquals("4", detail.emotionLikes)
        assertEquals("7", detail.emotionDownloads)
        assertEquals(120f, detail.emotionWidth)
        assertTrue(detail.emotionUrl!!.endsWith(".png"))
    }

    @Test
    fun templatesArePaged() {
        val vm = EmotionViewModel()
        vm.loadTemplateList("2", "10")
        val page = await(vm.getTemplateLiveData())
        // Page 2 with a page size of 10 out of 13 items leaves 13 - 10 = 3 items, t011 to t013.
        assertEquals(13, page.total)
        assertEquals(2, page.pageNum)
        assertEquals(listOf("t011", "t012", "t013"), page.list!!.map { it.emotionId })
    }

    @Test
    fun channelFeedbackAndArtSign() {
        val service = NetEngine.instance.getService()
        assertEquals(0, service.getAdsManage("official").blockingFirst().getData().adsStatus)
        assertTrue(service.feedback("Nice fonts", "me@example.com").blockingFirst().isOk)
        assertEquals(mapOf("content" to "Nice fonts", "contact" to "me@example.com"), server.feedback().single())
        // Empty content is refused, with the server's message in the response.
        val empty = service.feedback("", "x").blockingFirst()
        assertFalse(empty.isOk)
        assertEquals("content is required", empty.message)
        val sign = service.generateArtSign("Anna").blockingFirst()
        assertTrue(sign.isOk)
        val png = OkHttpClient().newCall(Request.Builder().url(sign.getData()).build()).execute().body!!.bytes()
        // In a PNG file, bytes 1 to 3 are the ASCII letters PNG, after one leading non-ASCII byte.
        assertEquals("PNG", String(png, 1, 3))
        // Whitespace-only text is refused as well.
        assertFalse(service.generateArtSign(" ").blockingFirst().isOk)
    }
}
