package unnamed

import java.net.URI

/**
 * The policy pages, resolved against the server set in the system property "app.server";
 * without that setting there is no page.
 */
object ServiceUrls {
    @JvmStatic
    fun userContractUrl(): String? = resolve(SdkConfig.userAgreementUrl)

    @JvmStatic
    fun privacyUrl(): String? = resolve(SdkConfig.privacyUrl)

    private fun resolve(url: String): String? {
        // Read on every call, so a property set or cleared later takes effect.
        val server = System.getProperty("app.server") ?: return null
        return URI(if (server.endsWith("/")) server else "$server/").resolve(url).toString()
    }
}
