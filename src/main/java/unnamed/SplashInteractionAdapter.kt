package unnamed

import android.view.View
import com.bytedance.sdk.openadsdk.TTSplashAd

/**
 * Splash ad interaction listener with every callback empty.
 */
open class SplashInteractionAdapter : TTSplashAd.AdInteractionListener {
    override fun onAdClicked(view: View?, type: Int) {}

    override fun onAdShow(view: View?, type: Int) {}

    override fun onAdSkip() {}

    override fun onAdTimeOver() {}
}
