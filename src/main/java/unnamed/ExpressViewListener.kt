package unnamed

import android.view.View
import com.bytedance.sdk.openadsdk.TTNativeExpressAd

/**
 * Express (banner) ad listener where only onRenderSuccess must be written.
 */
interface ExpressViewListener : TTNativeExpressAd.ExpressAdInteractionListener {
    override fun onAdClicked(view: View?, type: Int) {}

    override fun onAdShow(view: View?, type: Int) {}

    override fun onRenderFail(view: View?, msg: String?, code: Int) {}
}
