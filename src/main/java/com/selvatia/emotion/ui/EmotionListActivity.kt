/*
 * Shows an emotion's entries in a two-column grid for the id passed to the "/emotion/list" route,
 * with an optional banner ad above it. initData builds the view model and adapter, requests the
 * list, and starts the ad when the stored switch is on. initView wires back navigation, item
 * clicks and the LiveData observer that fills the adapter. The ad goes from initAd through
 * loadBannerAd, whose callback keeps the first ad, gives it listeners in setupAd and renders it
 * into adContainer.
 */
package com.selvatia.emotion.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdDislike.DislikeInteractionCallback
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd.ExpressAdInteractionListener
import com.selvatia.common.base.BaseFontActivity
import com.selvatia.emotion.R
import com.selvatia.emotion.vm.EmotionViewModel
import unnamed.AdDownloadListener
import unnamed.AdManagerHolder
import androidx.databinding.DataBindingUtil
import unnamed.EmActivityEmotionListBinding
import unnamed.EmotionListAdapter
import unnamed.KvStore
import unnamed.ListUtil
import unnamed.ScreenUtil
import unnamed.ToastUtils

@Route(path = "/emotion/list")
class EmotionListActivity : BaseFontActivity() {
    private lateinit var viewModel: EmotionViewModel
    private lateinit var binding: EmActivityEmotionListBinding
    private lateinit var adapter: EmotionListAdapter
    private var adNative: TTAdNative? = null
    /**
     * Kept from the last successful load so onDestroy can destroy it; stays null when no ad
     * arrived.
     */
    private var ad: TTNativeExpressAd? = null
    private var adDownloading: Boolean = false
    /**
     * Runs before render() in loadBannerAd, so the listeners are in place for the render result; a
     * rendered view replaces whatever adContainer holds.
     */
    private fun setupAd(ad: TTNativeExpressAd) {
        ad.setExpressInteractionListener(object : ExpressAdInteractionListener {
            override fun onRenderSuccess(view: View, width: Float, height: Float) {
                binding.adContainer.removeAllViews()
                binding.adContainer.addView(view)
            }
        })
        //dislike设置
        setupDislike(ad)

        if (ad.interactionType != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return
        }
        ad.setDownloadListener(object : AdDownloadListener {
            override fun onDownloadActive(
                totalBytes: Long,
                currBytes: Long,
                fileName: String,
                appName: String
            ) {
                if (!adDownloading) {
                    adDownloading = true
                }
            }
        })
    }

    private fun setupDislike(ad: TTNativeExpressAd) {
        // Any dislike choice only removes the ad view; the ad object itself stays until onDestroy.
        ad.setDislikeCallback(this@EmotionListActivity, object : DislikeInteractionCallback {
            override fun onSelected(position: Int, value: String, enforce: Boolean) {
                binding.adContainer.removeAllViews()
            }
        })
    }

    private fun initAd() {
        // Banner size in dp is the converted screen width, with a quarter of it for the height by
        // integer division, so a width of 360 gives a height of 90.
        val screenWidth = ScreenUtil.getScreenWidth(this)
        val expressW = ScreenUtil.px2dp(this, screenWidth)
        val expressH = expressW / 4
        adNative = AdManagerHolder.getAdManager().createAdNative(this)
        loadBannerAd("947628940", expressW, expressH)
    }

    private fun loadBannerAd(codeId: String, expressW: Int, expressH: Int) {
        binding.adContainer.removeAllViews()
        //创建广告位参数
        val adSlot = AdSlot.Builder()
            .setCodeId(codeId)
            .setAdCount(1)
            .setExpressViewAcceptedSize(expressW.toFloat(), expressH.toFloat())
            .build()
        //广告请求回调
        adNative?.loadBannerExpressAd(adSlot,
            object : TTAdNative.NativeExpressAdListener {
                override fun onError(code: Int, message: String) {
                    binding.adContainer.removeAllViews()
                }

                override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
                    if (ListUtil.isEmpty(ads)) {
                        return
                    }
                    // Only the first ad is used, matching the count of one set on the slot.
                    ad = ads[0]
                    ad?.let {
                        it.setSlideIntervalTime(30 * 1000) //轮播间隔（ms）
                        setupAd(it)
                        it.render()//调用render方法开始渲染广告
                    }

                }
            })
    }

    @JvmField
    @Autowired(name="params")
    var emotionId: String? = null

    override fun getLayoutId(): Int {
        // Assigns binding, which every other method reads, so it must run before initData and
        // initView.
        binding = DataBindingUtil.setContentView(this, R.layout.em_activity_emotion_list)
        return 0
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(application)
        )[EmotionViewModel::class.java]

        adapter = EmotionListAdapter()
        binding.recyclerView.apply {
            this.adapter = this@EmotionListActivity.adapter
            layoutManager = GridLayoutManager(applicationContext, 2)
        }
        emotionId?.let {
            viewModel.loadList(it)
        }
        // Ads are set up only when this stored flag reads true.
        val switch = KvStore.decodeBool("app_switch", false)
        if(switch) {
            initAd()
        }
    }

    override fun initView() {
        binding.toolbar.setOnBackClickListener {
            finish()
        }

        adapter.setOnItemClickListener { _, _, position ->
            val emotion = adapter.getItem(position)
            val bundle = Bundle()
            bundle.putString("params", emotion.emotionId)
            navigateTo("/emotion/detail", bundle)
        }

        // A non-empty result replaces the adapter's list; otherwise the grid keeps its items and a
        // toast is shown.
        viewModel.getListLiveData().observe(this) {
            if (ListUtil.isNotEmpty(it)) {
                adapter.setList(it)
            } else {
                ToastUtils.show("暂无数据")
            }
        }
    }

    override fun initViews() {
        binding.toolbar.titleText.text = "表情列表"
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.release()
        ad?.destroy()
    }
}
