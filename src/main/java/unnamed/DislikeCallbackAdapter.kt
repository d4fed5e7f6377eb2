package unnamed

import com.bytedance.sdk.openadsdk.TTAdDislike

/**
 * Class form of [TTAdDislike.DislikeInteractionCallback]: every callback empty.
 */
open class DislikeCallbackAdapter : TTAdDislike.DislikeInteractionCallback {
    /**
     * Subclasses override only what they need; the selection is ignored here.
     */
    override fun onSelected(position: Int, value: String, enforce: Boolean) {}
}
