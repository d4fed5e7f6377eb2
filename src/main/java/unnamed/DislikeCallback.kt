package unnamed

import com.bytedance.sdk.openadsdk.TTAdDislike

/**
 * Dislike callback where only onSelected must be written.
 */
interface DislikeCallback : TTAdDislike.DislikeInteractionCallback {
    override fun onShow() {}

    override fun onCancel() {}
}
