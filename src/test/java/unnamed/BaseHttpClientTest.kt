/*
 * Checks what BaseHttpClient's interceptors do to a request by capturing it at the end of the
 * chain. send applies the client's configureClient to a new builder. It then appends an
 * interceptor that records the request into seen and answers 200 with an empty body without
 * calling proceed, so nothing goes over the network. OkHttp runs application interceptors in the
 * order they were added, so the recorded request has passed the client's own.
 */
package unnamed

import com.selvatia.network.NetEngine
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules of BaseHttpClient's interceptors, seen on the request they hand on. */
@RunWith(RobolectricTestRunner::class)
class BaseHttpClientTest {

    /**
     * Shared by send and overwritten on each call; seen!! fails if the request never reached the
     * last interceptor.
     */
    private var seen: Request? = null

    private fun send(client: BaseHttpClient, request: Request): Request {
        val builder = client.configureClient(OkHttpClient.Builder())
        builder.addInterceptor(Interceptor { chain ->
            seen = chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("".toResponseBody()).build()
        })
        builder.build().newCall(request).execute().close()
        return seen!!
    }

    private fun form(request: Request): Map<String, String> {
        // The cast is itself a check: a body that was not turned into a FormBody fails here.
        val body = request.body as FormBody
        return (0 until body.size).associate { body.name(it) to body.value(it) }
    }

    @Test
    fun getGetsCommonParamsAndSignedHeaders() {
        val sent = send(NetEngine.instance, Request.Builder().url("http://127.0.0.1:1/font/list?categoryCode=1").build())
        assertEquals("1", sent.url.queryParameter("categoryCode"))
        assertEquals("Android", sent.url.queryParameter("device"))
        assertTrue(sent.url.queryParameter("timestamp")!!.toLong() > 0)
        assertEquals("1", sent.header("platform"))
        assertEquals("standin-app", sent.header("x-h7"))
        // Recomputes the signature from the signing headers, the app id and the secret; the x-h10
        // header must hold it.
        val params = SignUtil.signedParams(sent.header("x-h3"), "", sent.header("x-h6"), "standin-app", "standin-secret", sent.header("x-h9"))
        assertEquals(SignUtil.sign("standin-secret", params), sent.header("x-h10"))
        assertFalse("the secret only signs", sent.headers.any { it.second == "standin-secret" })
    }

    @Test
    fun postFormsGetCommonParams() {
        val form = FormBody.Builder().add("text", "a b&c").build()
        val sent = send(NetEngine.instance, Request.Builder().url("http://127.0.0.1:1/art/sign").post(form).build())
        // Common params are added beside the form's own field, and its spaces and ampersand
        // survive unchanged.
        assertEquals(setOf("text", "device", "timestamp"), form(sent).keys)
        assertEquals("a b&c", form(sent)["text"])

        val other = send(NetEngine.instance, Request.Builder().url("http://127.0.0.1:1/x").post("{}".toRequestBody()).build())
        // A non-form body such as "{}" is replaced by a form holding only device and timestamp.
        assertEquals(setOf("device", "timestamp"), form(other).keys)

        val multipart = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("f", "v").build()
        assertSame(multipart, send(NetEngine.instance, Request.Builder().url("http://127.0.0.1:1/x").post(multipart).build()).body)
    }

    @Test
    fun exceptMainSwitchesTheHost() {
        val client = object : BaseHttpClient() {
            override fun getAppId() = "a"
            override fun getSecret() = "s"
            override fun getBaseUrl() = "http://127.0.0.1:1/"
            override fun getUserToken() = ""
            override fun getChannel() = "c"
            override fun getBaseUrlMap() = mapOf("art" to "https://localhost:9443/")
        }
        val switched = send(client, Request.Builder().url("http://127.0.0.1:1/art/sign?q=1").header("except_main", "art").build())
        // Only the part before '?' is compared, since common query params are added; scheme, host
        // and port change while the path stays.
        assertEquals("https://localhost:9443/art/sign", switched.url.toString().substringBefore('?'))
        assertEquals("1", switched.url.queryParameter("q"))
        // The routing header is removed before the request goes on.
        assertNull(switched.header("except_main"))

        val unknown = send(client, Request.Builder().url("http://127.0.0.1:1/x").header("except_main", "none").build())
        // A key missing from the map leaves the original host.
        assertEquals("127.0.0.1", unknown.url.host)
    }
}
