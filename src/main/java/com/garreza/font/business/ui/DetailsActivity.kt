/*
 * Shows one font's details and drives its download, install and remove cycle. The install button's
 * label is the state: handleButtonAction dispatches on it, while downloadFont, applyFont and
 * initViews rewrite it, and FontsDataManager and KvStore keep the downloaded, installed and
 * current-font flags across launches. A download starts once storage permissions are granted,
 * either directly or, when app_switch is true, through an unlock dialog whose click loads a reward
 * video whose listener calls startDownload. Applying or removing a font is announced with a
 * font.TYPEFACE_CHANGE broadcast.
 */
package com.garreza.font.business.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.View

import com.garreza.font.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.selvatia.common.base.BaseFontActivity
import com.selvatia.common.bean.FontsDetailsBean
import com.selvatia.common.widget.UnlockShowDialog

import me.jessyan.progressmanager.body.ProgressInfo

import unnamed.ActivityFontsDetailsBinding
import unnamed.IntentUtils
import unnamed.AdManagerHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.FontsDataManager
import androidx.databinding.DataBindingUtil
import unnamed.FontsViewModel
import unnamed.FontDownloader
import unnamed.KvStore
import unnamed.RewardVideoAdapter
import com.tbruyelle.rxpermissions2.RxPermissions
import unnamed.ToastUtils
import androidx.lifecycle.ViewModelProvider

class DetailsActivity : BaseFontActivity(), View.OnClickListener {

    private lateinit var binding: ActivityFontsDetailsBinding

    private lateinit var rxPermissions: RxPermissions

    private lateinit var detailViewModel: FontsViewModel

    /**
     * Read from the fonts_details_bean extra in initViews; when it is null, initViews shows
     * nothing and startDownload does nothing.
     */
    private var fontsDetails: FontsDetailsBean? = null

    private var fontId: String? = null

    /**
     * Local path of the font file, restored from FontsDataManager in initViews or set when a
     * download finishes; applyFont sends and stores it.
     */
    private var fontPath: String? = null

    private val requestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)

    /**
     * Written by RewardAdListener.onRewardVerify and read in its onAdClose to decide whether
     * closing the ad starts the download.
     */
    var rewardVerified: Boolean = false

    private var adNative: TTAdNative? = null

    private var rewardVideoAd: TTRewardVideoAd? = null


    /**
     * Saves to the app's external files dir when external storage is mounted or not removable,
     * otherwise to internal storage, under the current millisecond time plus .ttf so each download
     * gets a new file. The path sits in a one-element array so the callback reads the same value
     * when the download finishes.
     */
    private fun downloadFont(fontUrl: String) {
        val filePath = arrayOf("")
        var fileDir: String? = null
        if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState() || !Environment.isExternalStorageRemovable()) {
            fileDir = getExternalFilesDir(null)?.absolutePath
        } else {
            fileDir = filesDir.path
        }
        val fileName = System.currentTimeMillis().toString() + ".ttf"
        filePath[0] = "$fileDir/$fileName"
        FontDownloader.getInstance().download(fontUrl, fileDir, fileName, object : FontDownloader.DownloadCallback {
            override fun onError() {
                detailViewModel.loadingLiveData.postValue(false)
            }

            override fun onProgress(info: ProgressInfo?) {
                // Only when isFinish() is true is the path recorded and the font marked downloaded but
                // not installed. Otherwise the progress is only forwarded.
                info!!.let {
                    if (it.isFinish()){
                        fontPath = filePath[0]
                        filePath[0]?.let {
                            // Records the font as downloaded but not installed, so initViews
                            // restores the install label on the next visit.
                            FontsDataManager.saveFont(fontId!!, it, isDownLoad = true, isInstall = false)
                        }
                        binding.installBtn.text = "安装"
                        binding.installBtn.setBackgroundResource(R.drawable.app_fonts_download_corner)
                        detailViewModel.loadingLiveData.postValue(false)
                    }else{
                        try {
                            it.getPercent()
                            runOnUiThread {
                                onProgressUpdate()
                            }

                        }catch (ex: Exception){

                        }
                    }
                }
            }

            fun onProgressUpdate(){
            }

            override fun onCancel() {

            }
        })

    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initViews() {

        adNative = AdManagerHolder.getAdManager().createAdNative(applicationContext)

        this.rxPermissions = RxPermissions(this)

        this.fontsDetails = intent.getSerializableExtra("fonts_details_bean") as FontsDetailsBean?

        this.detailViewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application)).get(FontsViewModel::class.java)


        fontsDetails?.let { details ->
            Glide.with(this).load(details.fontDetail).apply(requestOptions).into(binding.fontImg)
            binding.fontTitle.titleText.text = details.fontName
            fontId = details.fontId.toString()
            // Restores the button from the stored record: downloaded and installed gives the
            // remove label, downloaded only gives install, and no record leaves the layout's
            // label.
            val fontDownInfo = FontsDataManager.getFontData(fontId!!)
            fontDownInfo?.let{
                if (fontDownInfo.isDownLoad!!){
                    fontPath = fontDownInfo.fontsUrl
                    if (fontDownInfo.isInstall!!) {
                        binding.installBtn.text = "移除"
                        binding.installBtn.setBackgroundResource(R.drawable.app_fonts_remove_corner)
                    }else{
                        binding.installBtn.text = "安装"
                    }
                }

            }
        }
    }

    override fun initView() {
        binding.fontTitle.setOnBackClickListener {
            finish()
        }
        binding.likeBtn.setOnClickListener(this)
        binding.installBtn.setOnClickListener(this)

        detailViewModel.likeLiveData.observe(this) {
            if (it.isOk) {
                val like = getDrawableRes(R.mipmap.common_ic_fonts_like)
                binding.likeBtn.setCompoundDrawablesWithIntrinsicBounds(like, null, null, null)
                ToastUtils.show("点赞成功")
                binding.likeBtn.setTextColor(getColorRes(R.color.app_main_color))
            }
        }

        detailViewModel.errorMessage.observe(this) {
            // Any error clears loading, which the observer below turns into dismissLoading.
            detailViewModel.loadingLiveData.value = false
        }

        detailViewModel.loadingLiveData.observe(this) {
            if (it) {
                showLoading()
            } else {
                dismissLoading()
            }
        }
    }

    override fun getLayoutId(): Int {
        // Assigns binding as a side effect of inflating the layout, so this must run before any
        // method that touches binding.
        binding = DataBindingUtil.setContentView(this, R.layout.app_activity_fonts_details)
        return 0
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.like_btn -> {
                detailViewModel.likeFonts(fontsDetails?.fontId.toString())
            }

            R.id.install_btn -> {
                // The label selects the action, so a click's result depends on which label
                // downloadFont, applyFont or initViews last wrote.
                val fontStatus = binding.installBtn.text
                handleButtonAction(fontStatus as String)
            }
        }
    }

    internal fun startDownload() {
        // Does nothing when the bean or its fontUrl is null; otherwise reports the download to the
        // view model, shows loading and starts the file download.
        fontsDetails?.fontUrl?.let {
            detailViewModel.downloadFonts(fontsDetails?.fontId.toString())
            ToastUtils.show("正在下载字体包,请稍后")
            showLoading()
            downloadFont(it)
        }

    }

    fun handleButtonAction(buttonText: String) {
        when (buttonText) {
            "安装" -> applyFont(fontPath,true)
            "移除" -> applyFont(fontPath, false)
            "下载" -> {
                // requestEachCombined emits one result for both permissions, granted only when
                // every requested permission is granted; a denial does nothing.
                rxPermissions.requestEachCombined(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        if (it.granted) {
                            // When app_switch is true the download waits behind the unlock dialog
                            // and a reward video; the default false downloads straight away.
                            val appSwitch = KvStore.decodeBool("app_switch", false)
                            if (appSwitch) {
                                showUnlockDialog()
                            } else {
                                startDownload()
                            }
                        }
                    }
            }
        }
    }

    private fun loadRewardAd(codeId: String) {

        val adSlot: AdSlot =
            AdSlot.Builder()
                .setCodeId(codeId)
                .build()

        adNative?.loadRewardVideoAd(adSlot, object : RewardVideoAdapter(){
            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                // Attaching RewardAdListener links the ad's reward and close events back to
                // rewardVerified and startDownload.
                rewardVideoAd = ad
                rewardVideoAd?.setRewardAdInteractionListener(RewardAdListener(this@DetailsActivity))
            }

            override fun onRewardVideoCached() {
                if (rewardVideoAd != null) {
                    // The ad is shown once cached and the field is cleared, so a later cache
                    // callback for the same load shows nothing.
                    rewardVideoAd?.showRewardVideoAd(this@DetailsActivity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test")
                    rewardVideoAd = null
                }
            }
        })

    }

    fun applyFont(fontPath: String?,isInstall: Boolean) {
        // Other components learn of the change from this broadcast: the typeface extra holds the
        // font path on install and an empty string on remove.
        val intent = Intent("font.TYPEFACE_CHANGE")
        if (isInstall) {
            intent.putExtra("typeface", fontPath)
            // Installing stores the path and id as the current font and marks the record
            // installed; removing deletes both keys but keeps the record downloaded, so the
            // install label returns without a new download.
            KvStore.encode("current_font_path", this@DetailsActivity.fontPath)
            KvStore.encode("current_font_id", fontId)
            binding.installBtn.text = "移除"
            binding.installBtn.setBackgroundResource(R.drawable.app_fonts_remove_corner)
            FontsDataManager.updateFont(fontId!!,isDownLoad = true,isInstall = true)
            FontsDataManager.setCurrentFont(fontId!!)
        } else {
            intent.putExtra("typeface", "")
            KvStore.removeKey("current_font_path")
            KvStore.removeKey("current_font_id")
            binding.installBtn.text = "安装"
            binding.installBtn.setBackgroundResource(R.drawable.app_fonts_download_corner)
            FontsDataManager.updateFont(fontId!!,isDownLoad = true,isInstall = false)
        }
        sendBroadcast(intent)
    }

    // 追踪弹窗实例
    private var unlockDialog: UnlockShowDialog? = null

    // 显示弹窗方法
    fun showUnlockDialog(){
        // 复用已存在的弹窗
        if (unlockDialog == null) {
            unlockDialog = UnlockShowDialog.create()
            // The click listener is attached only when the dialog is first created, so later calls
            // reuse both the dialog and its listener.
            unlockDialog?.setOnUnlockClick { loadRewardAd("YOUR_REWARD_AD_CODE_ID") }
        }

        // 检查 Fragment 显示状态
        unlockDialog?.takeIf { !it.isAdded }?.let {
            // Skipped while the dialog is already added, since adding the same fragment twice
            // fails; showNow commits the transaction immediately.
            it.showNow(supportFragmentManager, "")
        }

    }


    override fun onDestroy() {
        super.onDestroy()
        detailViewModel.release()
        // dismissAllowingStateLoss avoids the exception a plain dismiss can throw after the state
        // has been saved.
        unlockDialog?.dismissAllowingStateLoss()
    }

    companion object {
        fun launch(context: Context?, fontsDetailsBean: FontsDetailsBean) {
            val intent = IntentUtils.newIntent(DetailsActivity::class.java)
            intent.putExtra("fonts_details_bean", fontsDetailsBean)
            IntentUtils.startActivity(context, intent)
        }

    }
}
