package unnamed

import com.bytedance.sdk.openadsdk.TTAdNative

/**
 * Splash ad load listener.
 */
interface SimpleSplashAdListener : TTAdNative.SplashAdListener
