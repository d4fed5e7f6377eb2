package unnamed

import com.bytedance.sdk.openadsdk.TTAdNative

/**
 * Splash ad load listener with an empty onTimeout.
 */
interface SimpleSplashAdListener : TTAdNative.SplashAdListener {
    override fun onTimeout() {}
}
