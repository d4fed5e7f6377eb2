package unnamed

import android.view.View
import com.bytedance.sdk.openadsdk.TTNativeExpressAd

/**
 * Class form of [TTNativeExpressAd.ExpressAdInteractionListener]: every callback empty.
 */
open class ExpressInteractionAdapter : TTNativeExpressAd.ExpressAdInteractionListener {
    override fun onRenderSuccess(view: View, width: Float, height: Float) {}
}
