package unnamed

import com.bytedance.sdk.openadsdk.TTAdDislike

/**
 * Dislike callback: only onSelected is written.
 */
interface DislikeCallback : TTAdDislike.DislikeInteractionCallback
