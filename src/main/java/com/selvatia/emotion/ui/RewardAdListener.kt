/*
 * Passes reward video callbacks back to the activity. onRewardVerify records the verdict,
 * onAdClose saves only if the reward was verified, and a video error saves anyway.
 */
package com.selvatia.emotion.ui

import unnamed.RewardAdInteractionAdapter

/**
 * 激励视频广告回调：获得奖励并关闭广告后保存表情
 */
class RewardAdListener(private val activity: EmotionTemplateGenerateActivity) : RewardAdInteractionAdapter() {
    override fun onAdClose() {
        if (activity.rewardVerified) {
            activity.saveEmotionImage()
        }
    }

    override fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String, errorCode: Int, errorMsg: String) {
        activity.rewardVerified = rewardVerify
    }

    override fun onVideoError() {
        activity.saveEmotionImage()
    }
}
