/*
 * Lets the user type text, asks ArtSignViewModel to generate a signature image, shows it in an
 * image view and saves a snapshot of that view to the photo gallery. A generate click calls
 * generate, the signImage observer loads the URL through Glide, and a successful load sets
 * hasSignImage, which gates the save button. Saving then asks for storage permission before
 * writing the file. When the stored app_switch flag is on, a banner ad is requested, bound to
 * listeners and rendered into adContainer once it arrives.
 */
package com.selvatia.font

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.selvatia.common.base.BaseFontActivity
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.AdManagerHolder
import unnamed.ArtSignViewModel
import unnamed.BitmapUtils
import unnamed.ClickListenerWrapper
import unnamed.DislikeCallbackAdapter
import unnamed.DownloadListenerAdapter
import unnamed.ExpressInteractionAdapter
import unnamed.FileQUtils
import unnamed.FileUtils
import unnamed.FtActivityArtSignBinding
import unnamed.ListUtil
import unnamed.KvStore
import unnamed.MediaUtils
import unnamed.OnSaveClickListener
import unnamed.ScreenUtil
import unnamed.ToastUtils
import java.io.File
import java.io.FileInputStream

@Route(path = "/font/artSign")
class ArtSignActivity : BaseFontActivity() {
    private lateinit var binding: FtActivityArtSignBinding
    private lateinit var viewModel: ArtSignViewModel
    private lateinit var rxPermissions: RxPermissions
    /**
     * True only while Glide shows a loaded bitmap in ivSign; the save button checks it.
     */
    private var hasSignImage = false
    private var adNative: TTAdNative? = null
    private var expressAd: TTNativeExpressAd? = null
    private var downloadActive = false

    override fun getLayoutId(): Int {
        // Setting the content view through data binding assigns binding as a side effect, so every
        // later access to binding relies on this hook having run first.
        binding = DataBindingUtil.setContentView(this, R.layout.ft_activity_art_sign)
        return 0
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Ads are requested only when the stored flag is true; a missing key counts as false.
        val isAd = KvStore.decodeBool("app_switch", false)
        if (isAd) {
            loadAd()
        }
    }

    override fun initView() {
        binding.titleBar.setOnBackClickListener { onBackClicked() }
        binding.titleBar.setOnSaveClickListener(object : OnSaveClickListener {
            override fun onSaveClick() {
                if (hasSignImage) {
                    requestStoragePermission()
                } else {
                    ToastUtils.show("请先输入文字,并生成签名图片")
                }
            }
        })
        binding.generateButton.setOnClickListener(ClickListenerWrapper { view -> onGenerateClick(view) })
        // Both observers are tied to this activity's lifecycle, so results that arrive after it is
        // destroyed are not delivered.
        viewModel.signImage.observe(this) { imgUrl -> showSignImage(imgUrl) }
        viewModel.toastMessage.observe(this) { message -> ToastUtils.show(message) }
    }

    /**
     * The view model is created here, so initView must run after this step or its observers
     * hit an uninitialized property.
     */
    override fun initViews() {
        rxPermissions = RxPermissions(this)
        val factory = ViewModelProvider.AndroidViewModelFactory(application)
        viewModel = ViewModelProvider(this, factory).get(
            ArtSignViewModel::class.java
        )
        binding.titleBar.titleText.text = "艺术签名"
        binding.titleBar.ivRight.visibility = View.VISIBLE
    }

    override fun onDestroy() {
        super.onDestroy()
        // expressAd stays null when no ad was loaded, and destroy is then skipped.
        viewModel.release()
        expressAd?.destroy()
    }

    private fun onBackClicked() {
        finish()
    }

    private fun onGenerateClick(view: View) {
        val text = binding.inputText.text.toString()
        // TextUtils.isEmpty rejects only an empty string, so input made of spaces alone still
        // reaches generate.
        if (!TextUtils.isEmpty(text)) {
            viewModel.generate(text)
            ToastUtils.show("正在生成签名嘛，请稍等....")
        } else {
            ToastUtils.show("请先输入文字")
        }
    }

    private fun showSignImage(imgUrl: String) {
        Glide.with(this)
            .asBitmap()
            .load(imgUrl)
            .into(object : BitmapImageViewTarget(binding.ivSign) {
                // Glide sets null when a load starts, fails or is cleared, so saving is allowed
                // only while a loaded image is shown.
                override fun setResource(resource: Bitmap?) {
                    super.setResource(resource)
                    hasSignImage = resource != null
                }
            })
    }

    private fun bindExpressAd(ad: TTNativeExpressAd) {
        ad.setExpressInteractionListener(object : ExpressInteractionAdapter() {
            override fun onRenderSuccess(view: View, width: Float, height: Float) {
                binding.adContainer.removeAllViews()
                binding.adContainer.addView(view)
            }
        })
        bindDislike(ad)
        // Only download-type ads get a download listener; other interaction types keep just the
        // render and dislike handlers.
        if (ad.interactionType != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return
        }
        ad.setDownloadListener(object : DownloadListenerAdapter() {
            override fun onDownloadActive(
                totalBytes: Long, currBytes: Long, fileName: String, appName: String
            ) {
                // The flag turns true on the first progress callback and is not cleared anywhere
                // in this class.
                if (!downloadActive) {
                    downloadActive = true
                }
            }
        })
    }

    private fun bindDislike(ad: TTNativeExpressAd) {
        ad.setDislikeCallback(this, object : DislikeCallbackAdapter() {
            override fun onSelected(position: Int, value: String, enforce: Boolean) {
                binding.adContainer.removeAllViews()
            }
        })
    }

    /**
     * Draws the view at its current pixel size, including its background and any scaling, rather
     * than reusing the Glide bitmap. createBitmap throws if the view has zero width or height.
     */
    private fun captureView(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }

    private fun loadAd() {
        val expectWidthDp = ScreenUtil.getScreenWidthDp(this)
        // The ad slot takes dp: the height is a quarter of the width, e.g. 360 dp wide gives 90.
        val expectHeightDp = expectWidthDp / 4
        adNative = AdManagerHolder.getAdManager().createAdNative(this)
        loadBannerAd("YOUR_BANNER_CODE_ID", expectWidthDp, expectHeightDp)
    }

    /**
     * Requests one express banner sized in dp. The container is emptied first so that a previous
     * ad view does not stay on screen while the new one loads.
     */
    private fun loadBannerAd(codeId: String, width: Int, height: Int) {
        // 释放老的广告
        binding.adContainer.removeAllViews()

        // 创建广告请求参数AdSlot
        val adSlot = AdSlot.Builder()
            .setCodeId(codeId)
            .setAdCount(1)
            .setExpressViewAcceptedSize(width.toFloat(), height.toFloat())
            .build()

        // 请求广告，调用广告回调
        adNative?.loadBannerExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
            // On failure the container is left empty and expressAd keeps any earlier value.
            override fun onError(code: Int, message: String) {
                binding.adContainer.removeAllViews()
            }

            override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
                // An empty result returns early and leaves the container as it was cleared before
                // the request.
                if (ListUtil.isEmpty(ads))
                    return
                // The slot asks for one ad, so only the first entry is used. Binding must happen
                // before render so that onRenderSuccess can place the view.
                expressAd = ads[0]
                expressAd?.let {
                    // 30 * 1000 gives 30000 ms, a 30 s rotation.
                    it.setSlideIntervalTime(30 * 1000) // 设置轮播间隔
                    bindExpressAd(it)
                    it.render() // 调用render开始渲染广告
                }
            }
        })
    }

    private fun requestStoragePermission() {
        // requestEachCombined emits one Permission that is granted only if both storage
        // permissions are granted. Results are observed on the main thread because saving draws a
        // view and shows toasts.
        rxPermissions.requestEachCombined(
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
        ).observeOn(AndroidSchedulers.mainThread()).subscribe { permission ->
            onPermissionResult(permission)
        }
    }

    private fun onPermissionResult(permission: Permission) {
        if (permission.granted) {
            saveSign()
        } else {
            ToastUtils.show("您已拒绝权限")
        }
    }

    private fun saveSign() {
        // The PNG is always written to the emotion cache folder first. The gallery copy is then
        // made from that file: below Android Q by a direct copy plus a media scan, and on Q and
        // later through MediaStore.
        val cacheDir = FileUtils.getFileCachePath("emotion")
        val signBitmap = captureView(binding.ivSign)
        val fileName = "font-" + System.currentTimeMillis() + ".png"
        BitmapUtils.saveBitmap(
            signBitmap,
            cacheDir.absolutePath + File.separator + fileName
        )
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) { // 低版本：拷贝到图片文件并通知扫描
            val image = FileQUtils.createPublicImageFile(fileName)
            // If no public file can be created, nothing reaches the gallery and no message is
            // shown.
            if (image != null) {
                val saveOk = FileUtils.copyFile(
                    FileInputStream(cacheDir.absolutePath + File.separator + fileName),
                    image.absolutePath
                )
                // A failed copy returns before the media scan, so the scan is never requested for
                // that file.
                if (!saveOk) {
                    ToastUtils.show("保存签名至相册失败，请重试")
                    return
                }
                MediaUtils.notifyMedia(applicationContext, image.absolutePath)
                ToastUtils.show("保存签名至相册成功")
            }
        } else {
            val saveOk = FileQUtils.insertToMediaStore(
                cacheDir.absolutePath + File.separator + fileName,
                fileName,
                "png"
            )
            if (saveOk) {
                ToastUtils.show("保存签名至相册成功")
            } else {
                ToastUtils.show("保存签名至相册失败，请重试")
            }
        }
    }
}
