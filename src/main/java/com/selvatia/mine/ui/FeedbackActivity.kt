/*
 * Collects feedback text plus an optional contact and submits both through FeedbackViewModel. Its
 * success event shows a toast and closes the screen, and its message event shows a toast. When the
 * stored "app_switch" flag is true, initViews loads a banner ad into adContainer, and the submit
 * button opens an unlock dialog instead of submitting. The dialog's unlock click loads a
 * full-screen video that is shown at once; closing it calls submitFeedback through
 * FeedbackAdCloseListener, and a load error submits directly. Text changes only restyle the submit
 * button, and submitFeedback itself re-checks inputFilled and the text.
 */
package com.selvatia.mine.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdDislike.DislikeInteractionCallback
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd.ExpressAdInteractionListener
import com.selvatia.common.base.BaseFontActivity
import com.selvatia.common.widget.UnlockShowDialog
import com.selvatia.mine.R
import unnamed.AdDownloadListener
import unnamed.AdManagerHolder
import unnamed.BackPressHandler
import unnamed.FeedbackBinding
import unnamed.FeedbackViewModel
import unnamed.KvStore
import unnamed.ListUtil
import unnamed.LogUtil
import unnamed.ScreenUtil
import unnamed.ToastUtils

@Route(path = "/mine/feedback")
class FeedbackActivity : BaseFontActivity(), BackPressHandler {

    /**
     * True while the content field holds text; set by the TextWatcher and checked first in
     * submitFeedback.
     */
    private var inputFilled: Boolean = false
    /**
     * Created only in loadAds, so it stays null when the switch is off; loadBannerAd then returns
     * early.
     */
    private var adNative: TTAdNative? = null
    private var expressAd: TTNativeExpressAd? = null
    private var expressDownloading: Boolean = false
    /**
     * Nothing in this class sets it to true, so loadFullScreenVideo builds its slot without an
     * accepted express size.
     */
    private var useExpressSize = false

    private lateinit var binding: FeedbackBinding
    private lateinit var viewModel: FeedbackViewModel

    /**
     * Set true by the cached callback and reset to false each time a new video ad loads.
     */
    private var fullScreenCached = false
    private var fullScreenAd: TTFullScreenVideoAd? = null
    /**
     * Created on the first unlock request and reused afterwards; dismissed in onDestroy.
     */
    private var unlockDialog: UnlockShowDialog? = null
    private var fullScreenDownloading: Boolean = false

    override fun onBackPressedClick() = onBackPressedSupport()

    override fun getLayoutId(): Int {
        // binding is assigned here, and every lateinit access to it in the init methods throws if
        // this has not run first.
        binding = DataBindingUtil.setContentView(this, R.layout.me_activity_feedback)
        return 0
    }

    override fun initData(bundle: Bundle?) {
        // viewModel must be assigned here before initView observes its events, or the lateinit
        // access throws.
        viewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(FeedbackViewModel::class.java)
    }

    override fun initView() {
        binding.toolbar.setOnBackClickListener(this)
        binding.submitButton.setOnClickListener(this::onFeedbackClick)
        binding.contentInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // Recolors to the active style only on the empty-to-filled transition, e.g. typing "a"
            // then "ab" restyles once, while every change that empties the field restyles to gray.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val content = s.toString()
                if (!TextUtils.isEmpty(content)) {
                    if (!inputFilled) {
                        binding.submitButton.setTextColor(getColorRes(R.color.white))
                        binding.submitButton.background = getDrawableRes(R.drawable.common_normal_shape)
                    }
                    inputFilled = true
                } else {
                    inputFilled = false
                    binding.submitButton.setTextColor(getColorRes(R.color.color_gray))
                    binding.submitButton.background = getDrawableRes(R.drawable.me_shape_white_corner20)
                }
                LogUtil.d("s=$content count=$count")
            }

        })

        // The success payload and the empty result are ignored; only message events carry text to
        // the user.
        viewModel.successEvent().observe(this, Observer(this::onFeedbackSent))
        viewModel.emptyResult().observe(this, Observer(this::onEmptyResult))
        viewModel.messageEvent().observe(this, Observer(this::showMessage))
    }

    override fun initViews() {
        binding.toolbar.titleText.text = getStringRes(R.string.txt_mine_feedback)
        binding.toolbar.ivRight.visibility = View.GONE
        // An absent key reads as false, so by default no ads load and the submit button submits
        // directly.
        val switch = KvStore.decodeBool("app_switch", false)
        if (!switch) {
            return
        }

        loadAds()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.clear()
        // Dismissing with state loss allowed avoids the exception a plain dismiss throws once the
        // activity's state is saved; the banner ad is then destroyed.
        unlockDialog?.dismissAllowingStateLoss()
        expressAd?.destroy()
    }

    /**
     * Records whether the full-screen ad's app download is in progress: the first active progress
     * callback sets the flag and onIdle clears it.
     */
    private fun bindFullScreenDownload(ad: TTFullScreenVideoAd?) {
        if (ad == null) return
        ad.setDownloadListener(object : TTAppDownloadListener {
            override fun onDownloadFinished(totalBytes: Long, fileName: String, appName: String) {
            }

            override fun onInstalled(fileName: String, appName: String) {
            }

            override fun onDownloadActive(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {
                if (!fullScreenDownloading) {
                    fullScreenDownloading = true
                }
            }

            override fun onDownloadFailed(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {
            }

            override fun onIdle() = run { fullScreenDownloading = false }

            override fun onDownloadPaused(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {
            }
        })
    }

    private fun bindExpressAd(ad: TTNativeExpressAd?) {
        if (ad == null) return
        ad.setExpressInteractionListener(object : ExpressAdInteractionListener {
            // Each successful render replaces whatever the container holds with the rendered ad
            // view.
            override fun onRenderSuccess(view: View, width: Float, height: Float) {
                binding.adContainer.removeAllViews()
                binding.adContainer.addView(view)
            }
        })
        bindDislike(ad)

        // Only ads whose interaction is an app download get a download listener, which sets
        // expressDownloading on the first progress callback.
        if (ad.interactionType != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) return

        ad.setDownloadListener(object : AdDownloadListener {

            override fun onDownloadActive(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {
                if (!expressDownloading) {
                    expressDownloading = true
                }
            }

        })

    }

    private fun bindDislike(ad: TTNativeExpressAd?) {
        if (ad == null) return
        ad.setDislikeCallback(this, object : DislikeInteractionCallback {
            // Choosing any dislike option removes the banner; no new banner is requested.
            override fun onSelected(position: Int, value: String, enforce: Boolean) {
                binding.adContainer.removeAllViews()
            }

        })
    }

    private fun loadAds() {
        // Screen width in pixels is converted by ScreenUtil.px2dp and truncated by toInt, e.g.
        // 392.7 becomes 392, so the banner spans the width at a fixed height of 75.
        val width = ScreenUtil.px2dp(this, ScreenUtil.getScreenWidth(this))
        adNative = AdManagerHolder.getAdManager().createAdNative(this)
        loadBannerAd("YOUR_BANNER_CODE_ID", width.toInt(), 75)
    }

    private fun loadFullScreenVideo(codeId: String) {
        val slot: AdSlot = if (useExpressSize) {
            AdSlot.Builder()
                    .setCodeId(codeId)
                    .setExpressViewAcceptedSize(500f, 500f)
                    .build()
        } else {
            AdSlot.Builder()
                    .setCodeId(codeId)
                    .build()
        }

        adNative!!.loadFullScreenVideoAd(slot, object : TTAdNative.FullScreenVideoAdListener {
            override fun onError(code: Int, message: String) {
                // A failed video load still submits, so an ad failure does not block sending
                // feedback.
                submitFeedback()
            }

            override fun onFullScreenVideoCached(ttFullScreenVideoAd: TTFullScreenVideoAd) {
                fullScreenCached = true
            }

            override fun onFullScreenVideoCached() {
            }

            // The video is shown as soon as it loads; its close listener then submits the
            // feedback, and download tracking is attached afterwards.
            override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd) {
                fullScreenAd = ad
                fullScreenCached = false
                if (fullScreenAd != null) {
                    fullScreenAd!!.showFullScreenVideoAd(this@FeedbackActivity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null)
                } else {
                    ToastUtils.show("请先加载广告")
                }
                fullScreenAd!!.setFullScreenVideoAdInteractionListener(FeedbackAdCloseListener(this@FeedbackActivity))
                bindFullScreenDownload(ad)
            }
        })
    }

    private fun loadBannerAd(codeId: String, width: Int, height: Int) {
        // Clears any earlier banner before requesting one express ad sized width by height.
        binding.adContainer.removeAllViews()
        val slotNative = AdSlot.Builder()
                .setCodeId(codeId)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width.toFloat(), height.toFloat())
                .build()
        val adNative = adNative ?: return
        adNative.loadBannerExpressAd(slotNative, object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String) {
                binding.adContainer.removeAllViews()
            }

            override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
                if (ListUtil.isEmpty(ads)) return
                expressAd = ads[0]
                val expressAd = expressAd ?: return
                // 设置广告播放间隔时间
                expressAd.setSlideIntervalTime(30 * 1000)
                // Listeners are attached before render so onRenderSuccess can place the view.
                bindExpressAd(expressAd)
                expressAd.render()
            }

        })

    }

    private fun showUnlockDialog() {
        if (unlockDialog == null) {
            unlockDialog = UnlockShowDialog.create()
            unlockDialog?.setOnUnlockClick {
                loadFullScreenVideo("YOUR_FULLSCREEN_VIDEO_CODE_ID")
            }
        }
        // The isAdded check keeps a second tap from showing the fragment while it is already
        // attached.
        if (unlockDialog != null && !unlockDialog!!.isAdded) {
            unlockDialog?.showNow(supportFragmentManager, "")
        }
    }

    /**
     * Public because FeedbackAdCloseListener calls it after the video ad closes; the contact may
     * be empty and is passed as is.
     */
    fun submitFeedback() {
        if (!inputFilled) return
        val content = binding.contentInput.text.toString()
        if (TextUtils.isEmpty(content)) return
        val contact = binding.contactInput.text.toString()
        viewModel.submit(content, contact)
    }

    private fun onFeedbackClick(view: View) {
        // The switch is read again on each click rather than taken from the value read in
        // initViews.
        val switch = KvStore.decodeBool("app_switch", false)
        if (switch) {
            showUnlockDialog()
        } else {
            submitFeedback()
        }
    }

    private fun onFeedbackSent(@Suppress("UNUSED_PARAMETER") notUsed: String) {
        ToastUtils.show(getString(R.string.txt_feedback_tips))
        finish()
    }

    private fun onEmptyResult(@Suppress("UNUSED_PARAMETER") empty: Boolean?) {
    }

    private fun showMessage(msg: String) {
        ToastUtils.show(msg)
    }

}
