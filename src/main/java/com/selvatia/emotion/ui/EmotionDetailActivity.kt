/*
 * Shows one emotion image with its like and download counts, and lets the user like it or download
 * it. When the stored app_switch flag is on, a full-screen video ad plays before the download. The
 * routed params string is the key for the detail, like and download-count calls. initData loads
 * the detail, updateUI fills in the counts and image, and the like and download observers raise
 * the shown counts by one when the result is 1. A download tap asks for storage permissions, then
 * either downloads through loadEmotion at once or opens the unlock dialog, and closing that
 * dialog's ad triggers loadEmotion. initViews must run before initView and initData, because it
 * creates the lateinit view model they both use.
 */
package com.selvatia.emotion.ui

import android.Manifest
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.selvatia.common.base.BaseFontActivity
import com.selvatia.common.bean.EmotionDetailBean
import com.selvatia.common.widget.UnlockShowDialog
import com.selvatia.emotion.vm.EmotionViewModel
import unnamed.AdManagerHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import androidx.databinding.DataBindingUtil
import unnamed.DebugLog
import unnamed.EmActivityEmotionDetailBinding
import unnamed.FileQUtils
import unnamed.KvStore
import com.selvatia.emotion.R
import com.tbruyelle.rxpermissions2.RxPermissions
import unnamed.ClickListenerWrapper
import unnamed.ToastUtils
import androidx.lifecycle.ViewModelProvider
import java.util.Locale

@Route(path = "/emotion/detail")
class EmotionDetailActivity : BaseFontActivity() {
    private lateinit var mBinding: EmActivityEmotionDetailBinding
    private lateinit var mViewModel: EmotionViewModel
    private lateinit var rxPermissions: RxPermissions

    /**
     * Filled by the router from the extra named params. When it is null no detail loads, so
     * nothing can be liked or downloaded.
     */
    @JvmField
    @Autowired(name = "params")
    var params: String? = null



    private var emotionBitmap: Bitmap? = null
    /**
     * Set by updateUI. loadEmotion reads its URL, so a download tap does nothing until the detail
     * has arrived.
     */
    private var emotionDetail: EmotionDetailBean? = null
    /**
     * Tracks only the ad's app download and is written only by the download listener in
     * loadFullVideoAd.
     */
    private var downloading: Boolean = false

    private var unlockDialog: UnlockShowDialog? = null


    override fun getLayoutId(): Int {
        // Sets the content view through data binding so that mBinding is ready before any init
        // method touches it.
        mBinding = DataBindingUtil.setContentView(this, R.layout.em_activity_emotion_detail)
        return 0
    }

    override fun initData(state: Bundle?) {
        if (params != null) {
            mViewModel.loadDetail(params!!)
        }
    }

    override fun initView() {
        mBinding.includedBinding.setOnBackClickListener {
            finish()
        }

        // Like tap; the result comes back through getLikeLiveData, which is observed below.
        mBinding.countText.setOnClickListener(ClickListenerWrapper {
            if (params != null) {
                mViewModel.updateLikeTimes(params!!)
            }
        })

        // The name text acts as the download button. requestEachCombined emits one combined
        // result, which is granted only if both storage permissions are granted.
        mBinding.nameText.setOnClickListener(ClickListenerWrapper {
            rxPermissions
                .requestEachCombined(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { permission ->
                    if (permission.granted) {
                        // The switch is read again at tap time, so each tap decides whether the
                        // unlock dialog and ad come first.
                        val isOn = KvStore.decodeBool("app_switch", false)
                        if (isOn) {
                            showUnlockDialog()
                        } else {
                            loadEmotion()
                        }
                    } else {
                        ToastUtils.show("您已拒绝权限")
                    }
                }
        })

        mViewModel.getDetailLiveData().observe(this) { bean ->
            updateUI(bean)
        }
        mViewModel.errorMessage.observe(this) { msg ->
            ToastUtils.show(msg)
        }
        mViewModel.getLikeLiveData().observe(this) {
            // Only a result of exactly 1 counts as success. Null or any other value shows the
            // failure toast and leaves the icon and count unchanged.
            if (it == null || it != 1) {
                ToastUtils.show("点赞失败，请重试!")
                return@observe
            }

            ToastUtils.show("点赞成功")

            val drawable = getDrawableRes(R.mipmap.common_ic_fonts_like)
            mBinding.countText.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null)

            // Raises the shown number instead of reloading the detail, so a shown 12 becomes 13.
            // This relies on the text being the integer set from emotionLikes in updateUI.
            val likesCount = mBinding.tvLikeNum.text.toString().toInt() + 1
            mBinding.tvLikeNum.text = likesCount.toString()
        }
        mViewModel.getDownloadLiveData().observe(this) {
            // Same rule as for likes: only a result of 1 raises the count, so a shown 7 becomes 8.
            if (it != null && it == 1) {
                val downloadCount = mBinding.tvDownloadNum.text.toString().toInt() + 1
                mBinding.tvDownloadNum.text = downloadCount.toString()
            }
        }
        mViewModel.getSaveLiveData().observe(this) {
            ToastUtils.show("保存表情成功")
        }
    }

    override fun initViews() {
        // Creates the view model and the permission helper. initView and initData depend on both
        // being set here first.
        mViewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application))[EmotionViewModel::class.java]
        rxPermissions = RxPermissions(this@EmotionDetailActivity)

        mBinding.includedBinding.titleText.text = "表情"

        // With the switch on, the ad loader is created and a first ad is preloaded so it can be
        // ready by the first unlock tap. With the switch off, ttAdNative stays null.
        val isOn = KvStore.decodeBool("app_switch",false)
        if (isOn) {
            ttAdNative = AdManagerHolder.getAdManager().createAdNative(this)
            loadFullVideoAd("YOUR_FULL_VIDEO_CODE_ID")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mViewModel.release()

        // The dialog exists only if the unlock path has been used, hence the safe call.
        unlockDialog?.dismissAllowingStateLoss()
    }

    private fun loadEmotion() {
        // Needs a loaded detail with a URL. The download-count update is requested only together
        // with a started download.
        if (emotionDetail?.emotionUrl != null) {
            mViewModel.downloadGifImage(this,emotionDetail?.emotionUrl!!)
            if (params != null) mViewModel.updateDownloadTimes(params!!)
        }
    }

    private fun showUnlockDialog() {
        if (unlockDialog == null) {
            unlockDialog = UnlockShowDialog.create()
            // The dialog is built once and reused. fullVideoAd is cleared after showing, so each
            // loaded ad is shown at most once.
            // The next unlock's ad is loaded then; without a loaded ad (its load failed) the
            // download starts at once.
            unlockDialog?.setOnUnlockClick {
                if (fullVideoAd == null) loadEmotion()
                // With an ad present, the download waits for onAdClose in the interaction listener
                // that was set when the ad loaded.
                fullVideoAd?.showFullScreenVideoAd(this@EmotionDetailActivity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null)
                fullVideoAd = null
                loadFullVideoAd("YOUR_FULL_VIDEO_CODE_ID")
            }
        }
        // This skips showNow() while the dialog is already added, so repeated clicks do not add it
        // twice.
        if (unlockDialog != null && !unlockDialog!!.isAdded) {
            unlockDialog?.showNow(supportFragmentManager,"")
        }
    }

    private fun updateUI(bean: EmotionDetailBean){
        // Stored first so loadEmotion can use the URL even when the image below is not loaded.
        this.emotionDetail = bean

        val requestOptions = RequestOptions()
            .placeholder(R.mipmap.common_ic_place_holder)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)

        // The counts are set before the extension check, so they still show when the URL has no
        // extension and the image is skipped.
        mBinding.tvDownloadNum.text = bean.emotionDownloads
        mBinding.tvLikeNum.text = bean.emotionLikes

        val extension = FileQUtils.getExtensionName(bean.emotionUrl) ?: return
        // The match ignores case, so GIF and gif both take the plain load, which keeps the
        // animation. Any other extension is decoded to a single Bitmap.
        if (TextUtils.equals("gif", extension.lowercase(Locale.getDefault()))) {
            Glide.with(this)
                .load(bean.emotionUrl)
                .apply(requestOptions)
                .into(mBinding.ivEmotion)
        } else {
            Glide.with(this)
                .asBitmap()
                .load(bean.emotionUrl)
                .apply(requestOptions)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        // The callback can arrive after the activity has begun finishing. In that
                        // case the bitmap is dropped instead of touching the view.
                        if (isFinishing) return
                        emotionBitmap = resource
                        mBinding.ivEmotion.setImageBitmap(resource)
                    }
                })
        }
    }

    /**
     * Ad state that is used only on the app_switch path. fullVideoAd holds at most one loaded ad
     * that has not yet been shown.
     */
    private var ttAdNative: TTAdNative? = null
    private var fullVideoAd: TTFullScreenVideoAd? = null
    private var expressAdEnabled: Boolean = false
    private var adCached: Boolean = false
    private fun loadFullVideoAd(codeId: String) {
        val builder = if (expressAdEnabled) {
            //个性化模板广告需要传入期望广告view的宽、高，单位dp，
            AdSlot.Builder().setCodeId(codeId).setAdLoadType(TTAdLoadType.LOAD).setExpressViewAcceptedSize(500f, 500f)
        } else {
            AdSlot.Builder().setAdLoadType(TTAdLoadType.LOAD).setCodeId(codeId)
        }
        val adSlot = builder.build()

        // Requires the ttAdNative created in initViews. The result arrives asynchronously through
        // the listener below.
        ttAdNative!!.loadFullScreenVideoAd(adSlot,object : TTAdNative.FullScreenVideoAdListener {
            // A failed ad load leaves fullVideoAd empty; the unlock tap then downloads without an ad.
            override fun onError(code: Int, message: String) {
                DebugLog.logVerbose("Callback --> onError: $code, $message")
            }

            override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd) {
                DebugLog.logVerbose("Callback --> onFullScreenVideoAdLoad")
                // Replaces any earlier ad. adCached is reset until the cached callback for this ad
                // arrives.
                fullVideoAd = ad
                adCached = false

                fullVideoAd!!.setFullScreenVideoAdInteractionListener(object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
                    override fun onAdVideoBarClick() {
                        DebugLog.logVerbose("Callback --> FullVideoAd bar click")
                    }
                    override fun onAdShow() {
                        DebugLog.logVerbose("Callback --> FullVideoAd show")
                    }
                    override fun onAdClose() {
                        // Closing the ad is what starts the download, so the user gets the image
                        // only after the ad.
                        loadEmotion()
                        DebugLog.logVerbose("Callback --> FullVideoAd close")
                    }
                    override fun onVideoComplete() {
                        DebugLog.logVerbose("Callback --> FullVideoAd complete")
                    }
                    override fun onSkippedVideo() {
                        DebugLog.logVerbose("Callback --> FullVideoAd skipped")
                    }
                })

                ad.setDownloadListener(object : TTAppDownloadListener {
                    override fun onIdle() {
                        downloading = false
                    }
                    override fun onDownloadActive(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {
                        if (!downloading) {
                            downloading = true
                        }
                    }

                    override fun onDownloadPaused(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {
                    }

                    override fun onDownloadFailed(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {
                    }

                    override fun onInstalled(fileName: String, appName: String) {
                    }

                    override fun onDownloadFinished(totalBytes: Long, fileName: String, appName: String) {
                    }
                })
            }

            override fun onFullScreenVideoCached() {
            }

            // Marks that the video for the loaded ad is cached. The flag is cleared again on each
            // new load.
            override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd) {
                adCached = true
            }
        })
    }
}
