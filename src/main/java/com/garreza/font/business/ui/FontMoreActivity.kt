/*
 * Shows the fonts of one category in a two-column grid, opens a detail screen when one is tapped,
 * and can show a banner ad below the grid. The category bean arrives under the intent key
 * "params". initData builds the view model, adapter and recycler, sets the title and asks the view
 * model to load that category. The view model's fontsDetails data then flows through
 * updateFontsList into the adapter. When the stored "app_switch" flag is true, a banner ad is
 * requested, rendered into adContainer and destroyed in onDestroy along with the view model's
 * resources.
 */
package com.garreza.font.business.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.garreza.font.R
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.chad.library.adapter.base.BaseQuickAdapter
import com.selvatia.common.base.BaseFontActivity
import com.selvatia.common.bean.FontsDetailsBean
import com.selvatia.common.bean.FontsTypeBean
import unnamed.AdManagerHolder
import unnamed.ScreenUtil
import unnamed.AppActivityFontMoreBinding
import unnamed.DislikeCallbackAdapter
import unnamed.DownloadListenerAdapter
import unnamed.ExpressInteractionAdapter
import unnamed.FontsDetailsAdapter
import unnamed.IntentUtils
import unnamed.KvStore
import unnamed.ListUtil
import unnamed.FontsDetailsViewModel
import unnamed.SpacingItemDecoration

class FontMoreActivity : BaseFontActivity() {

    companion object Launcher {

        fun start(context: Context?, fontsType: FontsTypeBean) {
            val intent = IntentUtils.newIntent(FontMoreActivity::class.java)
            intent.putExtra("params", fontsType)
            IntentUtils.startActivity(context, intent)
        }
    }

    private lateinit var mBinding: AppActivityFontMoreBinding

    /**
     * While this stays null, initData sets no title and requests no data, so the grid stays empty.
     */
    @Autowired(name = "params")
    @JvmField
    var fontsType: FontsTypeBean? = null

    private lateinit var mViewModel: FontsDetailsViewModel

    /**
     * Holds the same list object the adapter displays. updateFontsList replaces it on every data
     * update, so click positions index what is on screen.
     */
    private lateinit var list: MutableList<FontsDetailsBean>
    private lateinit var fontsDetailsAdapter: FontsDetailsAdapter

    override fun getLayoutId(): Int {
        // mBinding is assigned here as a side effect, so every later use of it depends on this
        // method having run first.
        mBinding = DataBindingUtil.setContentView<AppActivityFontMoreBinding>(this, R.layout.app_activity_font_more)
        // the content view is already set through data binding
        return 0
    }

    override fun initData(savedInstanceState: Bundle?) {
        mViewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(application)
        ).get(FontsDetailsViewModel::class.java)
        list = mutableListOf()
        fontsDetailsAdapter = FontsDetailsAdapter(this, list)
        // Two items per row.
        mBinding.recycler.layoutManager = GridLayoutManager(this, 2)

        // The lines that follow turn off change animations and set the add duration to 0, so
        // updated or inserted cells appear at once. The casts assume the recycler still has its
        // default DefaultItemAnimator and throw ClassCastException otherwise.
        mBinding.recycler.addItemDecoration(SpacingItemDecoration(16))
        (mBinding.recycler.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        (mBinding.recycler.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        (mBinding.recycler.itemAnimator as DefaultItemAnimator).addDuration = 0L

        mBinding.recycler.adapter = fontsDetailsAdapter
        fontsType?.let {
            mBinding.toolbar.titleText.text = it.categoryName
            // The category code is turned into a string to serve as the load key, and results
            // arrive later through fontsDetails.
            mViewModel.loadFontsDetails(it.categoryCode.toString())
        }

        // A missing key reads as false, so no ad is requested until the flag is stored as true.
        if (KvStore.decodeBool("app_switch", false)) {
            loadBannerAd()
        }
    }

    override fun initView() {

        mBinding.toolbar.setOnBackClickListener { finish() }

        // Each emission is copied into a new mutable list before the adapter receives it.
        mViewModel.fontsDetails.observe(this) { fontsDetailsList ->
            updateFontsList(
                fontsDetailsList!!.toMutableList()
            )
        }
        fontsDetailsAdapter.setOnItemClickListener { adapter, view, position ->
            onFontItemClick(
                adapter,
                view,
                position
            )
        }
    }

    override fun initViews() {

    }

    /**
     * super.onDestroy unregisters the typeface receiver first. Then the view model is released and
     * any loaded ad is destroyed, and a null ad is skipped.
     */
    override fun onDestroy() {
        super.onDestroy()
        mViewModel.release()
        expressAd?.destroy()
    }

    private fun updateFontsList(fontsDetailsList: MutableList<FontsDetailsBean>) {
        // The field is reassigned before the adapter gets the list, so onFontItemClick and the
        // adapter always read the same object.
        list = fontsDetailsList
        fontsDetailsAdapter.setNewData(list)
    }

    private fun onFontItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The position is taken from the adapter, and it indexes the list that updateFontsList
        // last handed to the adapter.
        DetailsActivity.launch(this, list[position])
    }


    /**
     * Created in loadBannerAd, so it stays null when the ad flag is off, and loadAd's request is
     * then skipped.
     */
    private var adNative: TTAdNative? = null
    /**
     * Holds the first ad of the latest load, and onDestroy destroys it.
     */
    private var expressAd: TTNativeExpressAd? = null

    // 当前 Banner 广告是否存在下载类广告
    private var downloadStarted = false
    /**
     * Replaces the container's contents with the ad view once rendering succeeds, and wires
     * dislike handling. Only download-type ads get a download listener.
     */
    private fun bindExpressAd(ad: TTNativeExpressAd) {
        // 绑定广告事件监听器
        ad.setExpressInteractionListener(object : ExpressInteractionAdapter() {
            override fun onRenderSuccess(view: View, width: Float, height: Float) {
                mBinding.adContainer.removeAllViews()
                mBinding.adContainer.addView(view)
            }
        })
        bindDislike(ad)
        if (ad.interactionType != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return
        }
        ad.setDownloadListener(object : DownloadListenerAdapter() {
            // The flag flips to true on the first progress callback and stays true after that.
            override fun onDownloadActive(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {
                if (!downloadStarted) {
                    downloadStarted = true
                }
            }
        })
    }

    private fun bindDislike(ad: TTNativeExpressAd) {
        ad.setDislikeCallback(this, object : DislikeCallbackAdapter() {
            override fun onSelected(position: Int, value: String, enforce: Boolean) {
                // Only the view is removed, and the ad object lives on until onDestroy.
                mBinding.adContainer.removeAllViews()
            }
        })
    }

    private fun loadBannerAd() {
        val expressWidthPx = ScreenUtil.getScreenWidth(this)
        // The screen width is converted from pixels before it is used as the slot width.
        val expressWidthDp = ScreenUtil.px2dp(this, expressWidthPx)
        adNative = AdManagerHolder.getAdManager().createAdNative(this)
        // The ad height is fixed at 75, in the same unit as the converted width.
        loadAd("947628940", expressWidthDp, 75)
    }

    private fun loadAd(codeId: String, expressViewWidth: Int, expressViewHeight: Int) {
        // Clears any earlier ad so a failed or empty load leaves no stale view.
        mBinding.adContainer.removeAllViews()
        val adSlot = AdSlot.Builder()
            .setCodeId(codeId)
            .setAdCount(1)
            .setExpressViewAcceptedSize(expressViewWidth.toFloat(), expressViewHeight.toFloat())
            .build()
        // One ad per request, sized to the full screen width.
        adNative?.loadBannerExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
            override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
                // An empty result leaves the container empty.
                if (ListUtil.isEmpty(ads)) return
                expressAd = ads[0]
                if (expressAd == null) return
                // 30 * 1000 = 30000 milliseconds between banner rotations.
                expressAd!!.setSlideIntervalTime(30 * 1000)
                // Listeners are bound before render() so that onRenderSuccess reaches the listener
                // that inserts the view.
                bindExpressAd(expressAd!!)
                expressAd!!.render()
            }

            override fun onError(code: Int, message: String) {
                mBinding.adContainer.removeAllViews()
            }
        })
    }
}
