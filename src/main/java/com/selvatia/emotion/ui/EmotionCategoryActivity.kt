/*
 * Lists emotion categories in a two-column grid, opens the list route for a tapped category, and
 * shows a banner ad when a stored switch is on. binding is assigned in getLayoutId and the adapter
 * in initData. The base class therefore has to call getLayoutId first and initData before
 * initView. Category data goes from EmotionViewModel through LiveData into CategoriesAdapter. The
 * ad goes from load to render and then into adContainer.
 */
package com.selvatia.emotion.ui

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.selvatia.common.base.BaseFontActivity
import com.selvatia.emotion.R
import com.selvatia.emotion.vm.EmotionViewModel
import unnamed.AdManagerHolder
import unnamed.CategoriesAdapter
import unnamed.EmotionCategoriesBinding
import unnamed.ListUtil
import unnamed.KvStore
import unnamed.ScreenUtil
import unnamed.DislikeCallbackAdapter
import unnamed.DownloadListenerAdapter
import unnamed.ExpressInteractionAdapter
import unnamed.ToastUtils

/**
 *表情包分类
 **/
@Route(path = "/emotion/categories")
class EmotionCategoryActivity : BaseFontActivity() {

    private lateinit var viewModel: EmotionViewModel
    private lateinit var binding: EmotionCategoriesBinding
    private lateinit var categoriesAdapter: CategoriesAdapter

    private var adNative: TTAdNative? = null
    private var expressAd: TTNativeExpressAd? = null
    private var downloadStarted = false

    /**
     * Connects the loaded ad to the screen. A successful render swaps the rendered view into
     * adContainer, and a dislike empties the container. Only download-type ads get a download
     * listener, which sets downloadStarted on the first active-progress callback.
     */
    private fun bindExpressAd(ad: TTNativeExpressAd) {
        ad.setExpressInteractionListener(object : ExpressInteractionAdapter() {
            override fun onRenderSuccess(view: View, width: Float, height: Float) {
                binding.adContainer.removeAllViews()
                binding.adContainer.addView(view)
            }
        })
        bindDislike(ad)
        if (ad.interactionType != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return
        }
        ad.setDownloadListener(object : DownloadListenerAdapter() {
            override fun onDownloadActive(
                totalBytes: Long, currBytes: Long, fileName: String, appName: String
            ) {
                if (!downloadStarted) {
                    downloadStarted = true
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

    private fun loadBannerAd() {
        // The width is the screen width converted to dp, and the height is a quarter of it. A
        // 360dp-wide screen therefore asks for a 360×90 banner.
        val width: Int = ScreenUtil.px2dp(this, ScreenUtil.getScreenWidth(this))
        val height: Int = width / 4
        adNative = AdManagerHolder.getAdManager().createAdNative(this)
        val codeId = "YOUR_BANNER_CODE_ID"
        loadBannerExpressAd(codeId, width, height)
    }

    private fun loadBannerExpressAd(codeId: String, width: Int, height: Int) {
        // Clearing first keeps an earlier banner from staying on screen while the new one loads.
        binding.adContainer.removeAllViews()
        adNative?.loadBannerExpressAd(
            AdSlot.Builder().setCodeId(codeId).setAdCount(1).setExpressViewAcceptedSize(
                width.toFloat(), height.toFloat()
            ).build(), object : TTAdNative.NativeExpressAdListener {
                override fun onError(code: Int, message: String) {
                    binding.adContainer.removeAllViews()
                }

                override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
                    if (ListUtil.isEmpty(ads)) return
                    // Only the first ad is used, matching setAdCount(1).
                    expressAd = ads[0]
                    if (expressAd != null) {
                        //设置轮播间隔 30s
                        expressAd?.setSlideIntervalTime(30 * 1000)
                        bindExpressAd(expressAd!!)
                        // The view reaches the screen only when this render fires onRenderSuccess
                        // in the listener set by bindExpressAd.
                        expressAd?.render()
                    }
                }
            })
    }

    /**
     * Sets the content view through data binding, so binding is ready for every later method.
     */
    override fun getLayoutId(): Int {
        binding =
            DataBindingUtil.setContentView(this, R.layout.em_activity_emotion_categoires)
        return 0
    }

    override fun initData(savedInstanceState: Bundle?) {
        categoriesAdapter = CategoriesAdapter()
        binding.recyclerView.layoutManager = GridLayoutManager(applicationContext, 2)
        binding.recyclerView.adapter = categoriesAdapter
        // This needs viewModel, which is assigned in initViews, to already be set. Otherwise the
        // lateinit access throws.
        viewModel.loadCategories()

        // A missing app_switch key reads as false, so no ad loads unless true was stored.
        val open = KvStore.decodeBool("app_switch", false)
        if (open) {
            loadBannerAd()
        }
    }

    override fun initView() {
        binding.titleBar.setOnBackClickListener { finish() }

        // The tapped item's categoryCode is passed under the "params" key to the /emotion/list
        // route.
        categoriesAdapter.setOnItemClickListener { _, _, position ->
            val bundle = Bundle()
            bundle.putString(
                "params",
                categoriesAdapter.getItem(position).categoryCode
            )
            navigateTo("/emotion/list", bundle)
        }

        // Observed with the activity as lifecycle owner. A non-empty result replaces the grid's
        // items, while an empty one only shows a toast and leaves the current items in place.
        viewModel.getCategoriesLiveData().observe(this) {
            if (ListUtil.isNotEmpty(it)) {
                categoriesAdapter.setList(it)
            } else {
                ToastUtils.show("暂无数据")
            }
        }
        viewModel.toastLiveData.observe(this) {
            ToastUtils.show(it)
        }
    }

    override fun initViews() {
        binding.titleBar.titleText.text = "表情包大全"
        // Scoped to this activity through the factory, so the same view model survives
        // configuration changes.
        viewModel = ViewModelProvider(
            this, ViewModelProvider.AndroidViewModelFactory(application)
        )[EmotionViewModel::class.java]
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the view model's data and destroys the ad so its resources are released along
        // with the activity.
        viewModel.clearData()
        expressAd?.destroy()
    }

}
