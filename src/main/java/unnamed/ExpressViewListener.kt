package unnamed

import com.bytedance.sdk.openadsdk.TTNativeExpressAd

/**
 * Express (banner) ad listener: only onRenderSuccess is written.
 */
interface ExpressViewListener : TTNativeExpressAd.ExpressAdInteractionListener
