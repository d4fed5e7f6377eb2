/*
 * Extend this and override only the callbacks you need. Every callback left alone does nothing,
 * including onRewardVerify, so a reward is ignored unless that method is overridden.
 */
package unnamed

import com.bytedance.sdk.openadsdk.TTRewardVideoAd

/**
 * Reward video listener with every callback empty.
 */
open class RewardAdInteractionAdapter : TTRewardVideoAd.RewardAdInteractionListener {
    override fun onAdShow() {}

    override fun onAdClose() {}

    override fun onVideoComplete() {}

    override fun onVideoError() {}

    override fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String, errorCode: Int, errorMsg: String) {}
}
