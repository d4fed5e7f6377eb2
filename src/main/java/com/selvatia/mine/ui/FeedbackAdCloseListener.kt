/*
 * Forwards the full-screen video ad's close callback to FeedbackActivity.submitFeedback; other
 * callbacks do nothing.
 */
package com.selvatia.mine.ui

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd

class FeedbackAdCloseListener(private val activity: FeedbackActivity) : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    override fun onAdShow() {

    }

    override fun onAdVideoBarClick() {
    }

    override fun onAdClose() {
        activity.submitFeedback()
    }

    override fun onVideoComplete() {
    }

    override fun onSkippedVideo() {
    }

}
