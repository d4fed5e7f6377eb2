/*
 * Shows emotion templates in a two-column grid that pages through the view model's template list,
 * with an optional banner ad above it. initView registers the refresh and load-more listeners and
 * then calls autoRefresh to start the first load. loadNextPage and reloadPage set the page field
 * and request that page, and the LiveData observer reads the same field to decide between
 * replacing and appending. The banner ad follows the same path as in EmotionListActivity: initAd,
 * loadBannerAd, setupAd, then render into adContainer.
 */
package com.selvatia.emotion.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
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
import unnamed.EmActivityEmotionTemplateListBinding
import unnamed.EmotionListAdapter
import unnamed.KvStore
import unnamed.ListUtil
import unnamed.ScreenUtil
import unnamed.ToastUtils

@Route(path = "/emotion/template/list")
class EmotionTemplateListActivity : BaseFontActivity() {
    private lateinit var viewModel: EmotionViewModel
    private lateinit var binding: EmActivityEmotionTemplateListBinding
    private lateinit var adapter: EmotionListAdapter
    private var adNative: TTAdNative? = null
    /**
     * Holds the loaded ad for onDestroy; null when none arrived.
     */
    private var ad: TTNativeExpressAd? = null
    private var adDownloading: Boolean = false

    /**
     * Listeners are attached before render() in loadBannerAd; a rendered view replaces whatever
     * adContainer holds.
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

        // Only download-type ads get a download listener.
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
        ad.setDislikeCallback(this@EmotionTemplateListActivity, object : DislikeInteractionCallback {
            override fun onSelected(position: Int, value: String, enforce: Boolean) {
                binding.adContainer.removeAllViews()
            }
        })
    }

    private fun initAd() {
        val screenWidth = ScreenUtil.getScreenWidth(this)
        val expressW = ScreenUtil.px2dp(this, screenWidth)
        // Integer division: a 360 dp width gives a banner 90 dp tall.
        val expressH = expressW / 4
        adNative = AdManagerHolder.getAdManager().createAdNative(this)
        loadBannerAd("947628940", expressW, expressH)
    }

    private fun loadBannerAd(codeId: String, expressW: Int, expressH: Int) {
        // Cleared first so no old banner shows while the request runs; onError clears it again on
        // failure.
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
                    ad = ads[0]
                    ad?.let {
                        it.setSlideIntervalTime(30 * 1000) //轮播间隔（ms）
                        setupAd(it)
                        it.render()//调用render方法开始渲染广告
                    }

                }
            })
    }

    /**
     * page starts at 1 and pageSize stays 10. The first load-more therefore asks for page "2" with
     * size "10"; a refresh sets page back to 1.
     */
    private var page: Int = 1
    private var pageSize: Int = 10

    private fun loadNextPage() {
        // page is advanced before the request, so the observer, which reads it, appends this
        // page's results rather than replacing the list.
        page += 1
        viewModel.loadTemplateList(page.toString(), pageSize.toString())
    }

    private fun reloadPage() {
        // A refresh starts over at page 1, with the same page size.
        page = 1
        viewModel.loadTemplateList(page.toString(), pageSize.toString())
    }

    override fun getLayoutId(): Int {
        // Assigns binding before initData and initView read it.
        binding = DataBindingUtil.setContentView(this, R.layout.em_activity_emotion_template_list)
        return 0
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(application)
        )[EmotionViewModel::class.java]

        adapter = EmotionListAdapter()
        binding.recyclerView.apply {
            this.adapter = this@EmotionTemplateListActivity.adapter
            layoutManager = GridLayoutManager(applicationContext, 2)
        }
        // Ads are set up only when this stored flag reads true; the list itself is not requested
        // here.
        val switch = KvStore.decodeBool("app_switch", false)
        if(switch) {
            initAd()
        }
    }

    /**
     * Relies on adapter and viewModel being set in initData; if this ran first, the lateinit
     * access would throw.
     */
    override fun initView() {
        binding.titleBar.setOnBackClickListener {
            finish()
        }
        // Passes the tapped template's emotionId to the template detail route under the "params"
        // key.
        adapter.setOnItemClickListener { _, view, position ->
            val emotion = adapter.getItem(position)
            val bundle = Bundle()
            bundle.putString("params", emotion.emotionId)
            navigateTo("/emotion/template/detail", bundle)
        }

        viewModel.getTemplateLiveData().observe(this) {
            // Both finish calls run on every result, so whichever of refresh or load-more is
            // active stops its indicator.
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            // An empty result shows a toast and leaves the adapter unchanged, for refreshes and
            // load-more alike.
            if (ListUtil.isNotEmpty(it.list)) {
                it.list?.let {
                    // Page 1 (the first load or a refresh) replaces the list; later pages are
                    // appended.
                    if (page == 1) adapter.setList(it) else adapter.addData(it)
                }
            } else {
                ToastUtils.show("暂无数据")
            }
        }

        binding.refreshLayout.setOnRefreshListener {
            reloadPage()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            loadNextPage()
        }
        // Called after both listeners are set, so the refresh it starts reaches reloadPage.
        binding.refreshLayout.autoRefresh()
    }

    override fun initViews() {
        binding.titleBar.titleText.text = "表情模板列表"
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.release()
        // Destroys the ad only if one was loaded.
        ad?.destroy()
    }
}
