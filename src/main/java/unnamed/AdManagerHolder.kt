package unnamed

import android.content.Context
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdSdk

/**
 * Sets up the Pangle ad SDK and hands out its ad manager.
 */
object AdManagerHolder {

    @JvmStatic
    fun init(context: Context) {
        // Call this before getAdManager.
        TTAdSdk.init(context)
    }

    @JvmStatic
    fun getAdManager(): TTAdManager = TTAdSdk.getAdManager()
}
