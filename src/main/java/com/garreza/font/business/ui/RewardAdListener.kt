/*
 * Routes reward video callbacks to DetailsActivity: onRewardVerify records the result, closing the
 * ad starts the download only when verified, and a video error starts it unconditionally.
 */
package com.garreza.font.business.ui

import unnamed.RewardAdInteractionAdapter

class RewardAdListener(private val activity: DetailsActivity): RewardAdInteractionAdapter() {


    override fun onAdClose() {
        if (activity.rewardVerified) {
            activity.startDownload()
        }
    }

    override fun onRewardVerify(
        rewardVerify: Boolean,
        rewardAmount: Int,
        rewardName: String,
        errorCode: Int,
        errorMsg: String
    ) {
        // 记录验证结果，但不立即执行操作
        activity.rewardVerified = rewardVerify
    }

    override fun onVideoError() {
        activity.startDownload()
    }
}
