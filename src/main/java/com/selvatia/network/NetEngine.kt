package com.selvatia.network

import com.garreza.font.R
import com.selvatia.art.base.BaseApp
import com.selvatia.art.tool.SStrongUtil
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import unnamed.BaseHttpClient

/**
 * The app's server client: BaseHttpClient's signed Retrofit with [ApiService]. The base URL is read
 * when the service is first used and the service is built again whenever it has changed.
 */
class NetEngine private constructor() : BaseHttpClient() {

    private var service: ApiService? = null
    private var serviceBaseUrl: String? = null

    /**
     * Synchronized so two threads can't both see a changed URL and each build a service.
     */
    @Synchronized
    fun getService(): ApiService {
        // The URL is read on every call. The cached service is reused only while it matches the
        // URL it was built with.
        val url = getBaseUrl()
        service?.let { if (url == serviceBaseUrl) return it }
        // buildRetrofit adds its interceptors to the shared builders, so start from fresh ones.
        retrofitBuilder = Retrofit.Builder()
        okHttpBuilder = OkHttpClient.Builder()
        return buildRetrofit().create(ApiService::class.java).also {
            service = it
            serviceBaseUrl = url
        }
    }

    override fun getAppId(): String = SStrongUtil.nRandom11()

    override fun getSecret(): String = SStrongUtil.nRandom12()

    override fun getBaseUrl(): String = SStrongUtil.apiProHost()

    // The app has no sign-in, so requests carry an empty token.
    override fun getUserToken(): String = ""

    override fun getChannel(): String = BaseApp.getContext().getString(R.string.app_channel)

    override fun getBaseUrlMap(): Map<String, String> =
        mapOf("dev" to SStrongUtil.apiDevHost(), "cert" to SStrongUtil.apiCertHost())

    companion object {
        // Kotlin's lazy is synchronized by default, so only one NetEngine is ever created.
        val instance: NetEngine by lazy { NetEngine() }
    }
}
