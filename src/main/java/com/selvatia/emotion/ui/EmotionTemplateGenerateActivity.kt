/*
 * Shows one emoticon template, chosen by the routed "params" id, with an editable text overlay,
 * and lets the user like it, recolor the text and save the combined image to the gallery.
 * initViews creates the view model, permission helper and ad client, and initData and initView
 * depend on them. initData requests the detail, which returns through a LiveData observer to
 * updateUI and is stored in emotionDetail. Saving needs storage permission. When "app_switch" is
 * on, saving goes through the unlock dialog and a reward video, whose RewardAdListener callbacks
 * call saveEmotionImage. The save LiveData then clears the loading state.
 */
package com.selvatia.emotion.ui

import android.Manifest
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.chad.library.adapter.base.BaseQuickAdapter
import com.selvatia.common.base.BaseFontActivity
import com.selvatia.common.bean.EmotionDetailBean
import com.selvatia.common.widget.UnlockShowDialog
import com.selvatia.emotion.R
import com.selvatia.emotion.vm.EmotionViewModel
import com.selvatia.emotion.widget.AddTextDialog
import com.selvatia.emotion.widget.EmotionTextView
import java.io.File
import java.io.FileInputStream
import java.util.Locale
import unnamed.AdManagerHolder
import unnamed.BitmapUtils
import unnamed.ClickListenerWrapper
import unnamed.EditTextColorAdapter
import unnamed.EmActivityEmotionTemplateGenerateBinding
import unnamed.FileQUtils
import unnamed.FileUtils
import unnamed.MediaUtils
import unnamed.RewardVideoAdapter
import unnamed.KvStore
import unnamed.ToastUtils
import androidx.databinding.DataBindingUtil
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.android.schedulers.AndroidSchedulers
import androidx.lifecycle.ViewModelProvider

@Route(path = "/emotion/template/detail")
class EmotionTemplateGenerateActivity : BaseFontActivity() {

    /**
     * Assigned in getLayoutId, so it must run before initData and initView touch any view.
     */
    private lateinit var binding: EmActivityEmotionTemplateGenerateBinding

    /**
     * Assigned in initViews. initData and initView read it, so initViews must run first or the
     * lateinit access throws.
     */
    private lateinit var viewModel: EmotionViewModel

    /**
     * Assigned in initViews and used only by the save click.
     */
    private lateinit var rxPermissions: RxPermissions

    /**
     * Created in initData. initView attaches its item listener, so initData must run before
     * initView.
     */
    private lateinit var textColorAdapter: EditTextColorAdapter

    /**
     * Created on the first tap of the text view and reused afterwards. onDestroy dismisses it.
     */
    private var addTextDialog: AddTextDialog? = null

    /**
     * Created on the first save attempt while "app_switch" is on, reused afterwards, and dismissed
     * in onDestroy.
     */
    private var unlockDialog: UnlockShowDialog? = null

    /**
     * Non-null only if "app_switch" was true in initViews. Otherwise the safe call in
     * loadRewardVideo makes unlocking do nothing.
     */
    private var adNative: TTAdNative? = null

    /**
     * Holds the loaded ad only until its material is cached and shown, then it is set back to
     * null.
     */
    private var rewardVideoAd: TTRewardVideoAd? = null

    /**
     * Written by RewardAdListener.onRewardVerify and read in its onAdClose. Nothing here resets
     * it, so after one verified reward, later ad closes also save.
     */
    internal var rewardVerified: Boolean = false

    /**
     * Injected by ARouter under the key "params". It serves as the id for the detail, like and
     * download calls, and when it is null none of them run.
     */
    @JvmField
    @Autowired(name = "params")
    var params: String? = null

    /**
     * Set only by updateUI. Until the detail arrives, both save paths return without doing
     * anything.
     */
    private var emotionDetail: EmotionDetailBean? = null

    /**
     * The content view is set through data binding as a side effect, so 0 is returned instead of a
     * layout id.
     */
    override fun getLayoutId(): Int {
        binding = DataBindingUtil.setContentView(this, R.layout.em_activity_emotion_template_generate)
        return 0
    }

    override fun initData(savedInstanceState: Bundle?) {
        textColorAdapter = EditTextColorAdapter()
        binding.rvTextColor.let {
            it.layoutManager = LinearLayoutManager(this.applicationContext)
            textColorAdapter.animationEnable = true
            textColorAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInRight)
            it.adapter = textColorAdapter
        }
        // Without an id no detail is requested, so emotionDetail stays null and saving does
        // nothing.
        params?.let {
            viewModel.loadDetail(it)
        }
    }

    override fun initView() {
        binding.titleBar.setOnBackClickListener {
            finish()
        }

        binding.tvLike.setOnClickListener(ClickListenerWrapper {
            params?.let {
                viewModel.updateLikeTimes(it)
            }
        })

        binding.ivTextColor.setOnClickListener {
            // The list is refilled from getColors every time it is shown again.
            if (binding.rvTextColor.visibility != View.VISIBLE) {
                binding.rvTextColor.visibility = View.VISIBLE
                textColorAdapter.setList(viewModel.getColors())
            } else {
                binding.rvTextColor.visibility = View.GONE
            }
        }

        textColorAdapter.setOnItemClickListener { adapter, view, position ->
            val color = textColorAdapter.getItem(position)
            // The color string goes through Color.parseColor, which throws
            // IllegalArgumentException for a format it does not recognise.
            binding.emText.setTextColor(Color.parseColor(color))
        }

        // A value of 1 means the like succeeded.
        viewModel.getLikeLiveData().observe(this) {
            if (it == 1) {
                ToastUtils.show("点赞成功")
                val drawable = getDrawableRes(R.mipmap.common_ic_fonts_like)
                binding.tvLike.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                // The count shown is incremented locally by parsing the current text. If the text
                // is not an integer, for example an empty string before the detail loads, toInt
                // throws NumberFormatException.
                binding.tvLikeNum.let { tv ->
                    tv.text = (tv.text.toString().toInt() + 1).toString()
                }
            } else {
                ToastUtils.show("点赞失败，请重试!")
            }
        }

        viewModel.getDetailLiveData().observe(this) {
            updateUI(it)
        }

        viewModel.toastLiveData.observe(this) {
            ToastUtils.show(it)
        }

        // Loading is cleared for every result, but only 1 shows a toast, so a failed save gives no
        // message from this observer.
        viewModel.getSaveLiveData().observe(this) {
            viewModel.loadingLiveData.value = false
            if (it != 1) {
                return@observe
            }
            ToastUtils.show("保存表情成功")
        }

        binding.tvSave.setOnClickListener(ClickListenerWrapper {
            // requestEachCombined emits one combined result, and granted is true only when both
            // storage permissions are granted.
            rxPermissions.requestEachCombined(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ).observeOn(AndroidSchedulers.mainThread()).subscribe {
                if (it.granted) {
                    //先检查是否开启了开关
                    val showDialog: Boolean = KvStore.decodeBool("app_switch", false)
                    //表示开启了开关
                    if (showDialog) {
                        //显示弹窗
                        showUnlockDialog()
                    } else {
                        saveEmotionImage()
                    }
                } else {
                    ToastUtils.show("您已拒绝权限")
                }
            }
        })

        viewModel.loadingLiveData.observe(this) {
            if (it) {
                showLoading()
            } else {
                dismissLoading()
            }
        }

        binding.emText.setOnTextClickListener(object : EmotionTextView.OnTextClickListener {
            override fun onClick() {
                showAddTextDialog()
            }
        })

    }

    /**
     * 载入激励视频
     */
    private fun loadRewardVideo(code: String) {
        //创建广告请求参数AdSlot
        val adSlot: AdSlot = AdSlot.Builder() //广告位id
            .setCodeId(code)
            .build()
        //调用loadRewardVideoAd请求激励视频广告
        adNative?.loadRewardVideoAd(
            adSlot,
            object : RewardVideoAdapter() {
                // Binds the listener as soon as the ad object arrives, so the reward and close
                // callbacks reach this activity. onRewardVideoCached shows the ad once its
                // material is ready and then drops the reference.
                override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                    this@EmotionTemplateGenerateActivity.rewardVideoAd = ad
                    this@EmotionTemplateGenerateActivity.rewardVideoAd?.setRewardAdInteractionListener(
                        RewardAdListener(this@EmotionTemplateGenerateActivity)
                    )
                }

                /**
                 * 视频广告的素材加载完毕
                 */
                override fun onRewardVideoCached() {
                    //获取激励视频广告
                    this@EmotionTemplateGenerateActivity.rewardVideoAd?.let {
                        //展示广告
                        it.showRewardVideoAd(
                            this@EmotionTemplateGenerateActivity,
                            TTAdConstant.RitScenes.CUSTOMIZE_SCENES,
                            "scenes_test"
                        )
                    }
                    //置空广告
                    this@EmotionTemplateGenerateActivity.rewardVideoAd = null
                }
            })
    }

    /**
     * The unlock click only starts loading the ad. The video plays when it is cached, and the
     * image is saved later from RewardAdListener, not here.
     */
    private fun showUnlockDialog() {
        if (unlockDialog == null) {
            unlockDialog = UnlockShowDialog.create()
            unlockDialog?.let {
                it.setOnUnlockClick {
                    loadRewardVideo("YOUR_REWARD_AD_CODE_ID")
                }
            }
        }
        unlockDialog?.let {
            // Skips showNow while already added, since showing the same fragment twice throws.
            if (it.isAdded) {
                return
            }
            it.showNow(this.supportFragmentManager,"")
        }
    }

    /**
     * A gif is loaded as a normal drawable so it keeps animating. Other images are loaded as a
     * Bitmap into a SimpleTarget.
     */
    private fun updateUI(detail: EmotionDetailBean) {
        emotionDetail = detail
        val options = RequestOptions()
            .placeholder(R.mipmap.common_ic_place_holder)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        binding.tvDownloadNum.text = detail.emotionDownloads
        binding.tvLikeNum.text = detail.emotionLikes
        // For example, "x.GIF" lowercases to "gif". If no extension is found, no image is loaded
        // at all, although the counts are still shown.
        FileQUtils.getExtensionName(detail.emotionUrl)?.let {
            if (TextUtils.equals("gif", it.lowercase(Locale.getDefault()))) {
                Glide.with(this)
                    .load(detail.emotionUrl)
                    .apply(options).into(binding.ivEmotion)
            } else {
                Glide.with(this@EmotionTemplateGenerateActivity)
                    .asBitmap()
                    .load(detail.emotionUrl)
                    .apply(options)
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            // The bitmap callback can arrive after finish(), so the result is
                            // dropped instead of being set on a closing screen.
                            if (isFinishing) {
                                return
                            }
                            binding.ivEmotion.setImageBitmap(resource)
                        }
                    })
            }
        }
    }

    override fun initViews() {
        // AndroidViewModelFactory passes the Application to the view model.
        viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application))[EmotionViewModel::class.java]
        rxPermissions = RxPermissions(this)
        binding.titleBar.titleText.text = "表情制作"
        val showDialog: Boolean = KvStore.decodeBool("app_switch", false)
        // The ad client and the color button exist only while the switch is on. With it off, the
        // color list cannot be opened.
        if (showDialog) {
            //获取TTAdManager对象
            val ttAdManager = AdManagerHolder.getAdManager()
            //创建TTAdNative对象,用于调用广告请求接口
            adNative = ttAdManager.createAdNative(this)
            binding.ivTextColor.visibility = View.VISIBLE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // dismissAllowingStateLoss does not throw if the state has already been saved.
        viewModel.release()
        addTextDialog?.dismissAllowingStateLoss()
        unlockDialog?.dismissAllowingStateLoss()
    }

    /**
     * Internal so that RewardAdListener can call it. It turns loading on and publishes the result
     * only through the save LiveData. It returns silently without a detail or URL.
     */
    internal fun saveEmotionImage() {
        emotionDetail?.let {
            it.emotionUrl?.let { url ->
                viewModel.loadingLiveData.value = true
                //获取文件后缀名
                // A URL without an extension is saved as a JPEG, which saveBitmap writes for it.
                val extension = FileQUtils.getExtensionName(url) ?: "jpg"
                // The same gif/non-gif split as updateUI decides whether the text is merged
                // locally or by the view model.
                if (TextUtils.equals("gif", extension.lowercase(Locale.ROOT))) {
                    // For gifs this only hands off to the view model, and loading stays on until
                    // the save LiveData is set.
                    saveGifEmotion(url)
                } else {
                    //将表情与文字合成
                    val file = FileUtils.getFileCachePath("emotion")
                    //将表情view转换成bitmap对象
                    val emotionBitmap = captureView(binding.ivEmotion)
                    //将文字view转换成bitmap对象
                    val enTextBitmap = captureView(binding.emText)
                    //合成bitmap
                    val unionBitmap = BitmapUtils.mergeBitmap(
                        emotionBitmap,
                        enTextBitmap,
                        binding.emText.left,
                        binding.emText.top
                    )
                    //将创建成功的bitmap输出到文件中
                    val fileName = "emoji-" + System.currentTimeMillis() + "." + extension
                    // The merged image is first written to the app's "emotion" cache directory.
                    // Each branch below publishes it from that path.
                    BitmapUtils.saveBitmap(
                        unionBitmap,
                        file.absolutePath + File.separator + fileName
                    )
                    // Below Android 10 (Q) the cached file is copied into a public image file and
                    // the media scanner is notified. From Q on, it is inserted through MediaStore.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        //再讲文件复制到指定的目录
                        val newFile = FileQUtils.createPublicImageFile(fileName)
                        val absolutePath: String = file.absolutePath + File.separator + fileName
                        if (newFile != null && FileUtils.copyFile(FileInputStream(absolutePath), newFile.absolutePath)) {
                            //让系统刷新相册
                            MediaUtils.notifyMedia(this.applicationContext, newFile.absolutePath)
                            // The save LiveData is set directly here, which triggers the observer
                            // in initView on the main thread.
                            viewModel.getSaveLiveData().value = 1
                        } else {
                            viewModel.getSaveLiveData().value = 0
                        }
                    } else {
                        val absolutePath: String = file.absolutePath + File.separator + fileName
                        if (FileQUtils.insertToMediaStore(absolutePath, fileName, extension)) {
                            //插入到媒体库中成功
                            viewModel.getSaveLiveData().value = 1
                        } else {
                            viewModel.getSaveLiveData().value = 0
                        }
                    }
                }
                // The download count is updated whatever the save outcome. On the gif path this
                // happens right away, before generation finishes.
                params?.let {
                    //更新保存次数
                    viewModel.updateDownloadTimes(it)
                }
            }
        }
    }

    /**
     * 保存Gif表情
     */
    private fun saveGifEmotion(emotionUrl: String) {
        emotionDetail?.let {
            // Converts screen pixels to source pixels. For example, an emotionWidth of 480 and a
            // layout width of 960 give a scale of 0.5, so the text bitmap is halved. A width of 0
            // means no scaling.
            val scale: Float =
                if (it.emotionWidth == 0.0f) 1.0f else it.emotionWidth / binding.emotionLayout.width
            val textBitmap = captureScaledView(binding.emText, scale)
            // The position is sent as a fraction of the layout, for example a left of 240 in a
            // 960-pixel-wide layout gives 0.25, so the view model can place the text at any output
            // size.
            val textLeft = (binding.emText.left.toDouble()) / binding.emotionLayout.width
            val textTop = (binding.emText.top.toDouble()) / binding.emotionLayout.height
            viewModel.generateEmotionWithText(this@EmotionTemplateGenerateActivity, emotionUrl, textBitmap, textLeft, textTop)
        }
    }

    /**
     * The view must already be laid out, because Bitmap.createBitmap throws
     * IllegalArgumentException for a zero width or height.
     */
    private fun captureView(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(
            view.width, view.height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }

    /**
     * The view is drawn at full size and then resampled through the matrix without filtering. The
     * returned bitmap is width×scale by height×scale.
     */
    private fun captureScaledView(view: View, scale: Float): Bitmap {
        val bitmap = Bitmap.createBitmap(
            view.width, view.height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        val matrix = Matrix()
        matrix.postScale(scale, scale)
        return Bitmap.createBitmap(
            bitmap, 0, 0, view.width, view.height,
            matrix, false
        )
    }

    private fun showAddTextDialog() {
        // The dialog is built once, and its button callback always dismisses it before acting on
        // the code.
        if (addTextDialog == null) {
            addTextDialog = AddTextDialog.newInstance()
            addTextDialog?.let { dialog ->
                dialog.setOnButtonClick { code, content ->
                    addTextDialog?.dismissAllowingStateLoss()
                    when (code) {
                        // Only BUTTON_POSITIVE replaces the text; any other code just closes the
                        // dialog.
                        DialogInterface.BUTTON_POSITIVE -> {
                            binding.emText.text = content
                        }
                    }
                }
            }
        }
        addTextDialog?.let {
            // Skips showNow while the dialog is already added, because showing the same fragment
            // twice throws.
            if (it.isAdded) {
                return
            }
            it.showNow(supportFragmentManager, "")
        }
    }
}
