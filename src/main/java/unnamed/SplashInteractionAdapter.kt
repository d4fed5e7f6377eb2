package unnamed

import com.bytedance.sdk.openadsdk.TTSplashAd

/**
 * Splash ad interaction listener with every callback empty.
 */
open class SplashInteractionAdapter : TTSplashAd.AdInteractionListener {
    /**
     * Open, so a listener overrides only the callbacks it needs.
     */
    override fun onAdSkip() {}

    override fun onAdTimeOver() {}
}
