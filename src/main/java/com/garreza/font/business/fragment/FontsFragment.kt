/*
 * Shows the font-category list and, when ads are switched on, plays one full-screen video ad as
 * soon as it loads. getLayoutId inflates the binding. initUI creates the view model, starts the
 * category load, fills the two date labels and sets up the RecyclerView. initListener then ties
 * the live data and item clicks to the adapter. loadAd runs only when the stored app_switch flag
 * is true, after initUI has created mTTAdNative. onDestroyView asks the view model to clear its
 * data.
 */
package com.garreza.font.business.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.garreza.font.business.ui.FontMoreActivity
import com.garreza.font.business.utils.DailyHourEnum
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.selvatia.common.base.BaseFragment
import unnamed.AdManagerHolder
import unnamed.FontsViewModel
import unnamed.FontCategoryAdapter
import unnamed.FragmentFontsBinding
import unnamed.KvStore
import unnamed.LogUtil
import androidx.lifecycle.ViewModelProvider

/**
 * Shows the category list from FontsViewModel and, when the stored "app_switch" flag is true,
 * loads a full-screen video ad that is shown as soon as it arrives.
 */
class FontsFragment : BaseFragment() {

    private lateinit var binding: FragmentFontsBinding
    private lateinit var fontsViewModel: FontsViewModel
    private lateinit var fontCategoryAdapter: FontCategoryAdapter

    /**
     * Set to false when an ad arrives and to true when the SDK reports that ad cached.
     */
    private var mIsLoaded = false
    /**
     * Becomes true on the first onDownloadActive callback and goes back to false on onIdle, so it
     * tracks whether a download has been reported active since the last idle.
     */
    var mHasShowDownloadActive = false
    /**
     * Holds the loaded ad only from the load callback until it is shown; it is then nulled so the
     * same instance is not shown twice.
     */
    private var mttFullVideoAd: TTFullScreenVideoAd? = null
    /**
     * Stays null unless app_switch was true in initUI; loadAd dereferences it with !!, so loadAd
     * must only run after it has been assigned.
     */
    private var mTTAdNative: TTAdNative? = null
    private var mIsExpress = false


    override fun getLayoutId(inflater: LayoutInflater?, container: ViewGroup?): View {
        // The inflater is forced non-null and no container is passed, so the root view is not
        // attached here.
        binding = FragmentFontsBinding.inflate(inflater!!)
        return binding.root
    }

    override fun initListener() {
        // Each emission of the category list replaces the adapter's data through setList, so the list
        // follows the view model rather than keeping its own copy.
        fontsViewModel.fontsLiveData.observe(this) {
            fontCategoryAdapter.setList(it)
        }

        // getItemOrNull yields null for a position outside the current list, so a click that
        // arrives after the list has changed opens nothing.
        fontCategoryAdapter.setOnItemClickListener { adapter, view, position ->
            val fontEntity = fontCategoryAdapter.getItemOrNull(position)
            fontEntity?.let {
                FontMoreActivity.Launcher.start(
                    requireContext(), it.fontCategory
                )
            }
        }

    }

    override fun initUI() {
        // initUI must run before initListener, because the listeners read the lateinit
        // fontsViewModel and fontCategoryAdapter set here.
        fontsViewModel = ViewModelProvider(
            this, ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
        )[FontsViewModel::class.java]
        fontsViewModel.loadFontsCategory()
        val greeting = DailyHourEnum.judgeDailyHour()
        binding.tvDate.text = greeting.solarText
        binding.tvLunar.text = greeting.lunarText

        fontCategoryAdapter = FontCategoryAdapter()
        binding.rvCategory.layoutManager = LinearLayoutManager(binding.rvCategory.context)
        binding.rvCategory.adapter = fontCategoryAdapter

        // The flag defaults to false, so ads stay off until PolicyActivity stores app_switch from
        // the server's adsStatus.
        val adSwitch = KvStore.decodeBool("app_switch", false)
        if (adSwitch) {
            mTTAdNative = AdManagerHolder.getAdManager().createAdNative(requireContext())
            loadAd("your_full_screen_video_code_id")
        }
    }

    private fun loadAd(codeId: String) {
        // The express branch asks the SDK for a 500 by 500 express view; the other branch sets
        // only the code id and load type.
        val adSlot: AdSlot = if (mIsExpress) {
            AdSlot.Builder().setCodeId(codeId).setAdLoadType(TTAdLoadType.LOAD)
                .setExpressViewAcceptedSize(500F, 500F).build()
        } else {
            AdSlot.Builder().setAdLoadType(TTAdLoadType.LOAD).setCodeId(codeId).build()
        }
        mTTAdNative!!.loadFullScreenVideoAd(adSlot, object : TTAdNative.FullScreenVideoAdListener {
            override fun onError(code: Int, message: String) {
                // Errors are only logged: there is no retry, and the fragment simply shows no ad.
                LogUtil.d("Callback --> onError: $code, $message")
            }

            override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd) {
                LogUtil.d("Callback --> onFullScreenVideoAdLoad")
                mttFullVideoAd = ad
                // A new ad is not cached yet; onFullScreenVideoCached flips this to true later.
                mIsLoaded = false
                mttFullVideoAd!!.setFullScreenVideoAdInteractionListener(object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
                    override fun onAdShow() {
                        LogUtil.d("Callback --> FullVideoAd show")
                    }

                    override fun onAdVideoBarClick() {
                        LogUtil.d("Callback --> FullVideoAd bar click")
                    }

                    override fun onAdClose() {
                        LogUtil.d("Callback --> FullVideoAd close")
                    }

                    override fun onVideoComplete() {
                        LogUtil.d("Callback --> FullVideoAd complete")
                    }

                    override fun onSkippedVideo() {
                        LogUtil.d("Callback --> FullVideoAd skipped")
                    }
                })
                ad.setDownloadListener(object : TTAppDownloadListener {
                    override fun onIdle() {
                        mHasShowDownloadActive = false
                    }

                    override fun onDownloadActive(
                        totalBytes: Long,
                        currBytes: Long,
                        fileName: String,
                        appName: String
                    ) {

                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true
                        }
                    }

                    override fun onDownloadPaused(
                        totalBytes: Long,
                        currBytes: Long,
                        fileName: String,
                        appName: String
                    ) {

                    }

                    override fun onDownloadFailed(
                        totalBytes: Long,
                        currBytes: Long,
                        fileName: String,
                        appName: String
                    ) {

                    }

                    override fun onInstalled(fileName: String, appName: String) {

                    }

                    override fun onDownloadFinished(
                        totalBytes: Long,
                        fileName: String,
                        appName: String
                    ) {


                    }
                })
                // isAdded guards requireActivity, which throws once the fragment is detached. For
                // example, if the user leaves before the ad arrives, the ad is dropped and not
                // shown.
                if (mttFullVideoAd != null && isAdded) {
                    mttFullVideoAd!!.showFullScreenVideoAd(requireActivity(), TTAdConstant.RitScenes.GAME_GIFT_BONUS, null)
                    mttFullVideoAd = null
                }
            }

            override fun onFullScreenVideoCached() {}
            // The SDK offers two cached callbacks; only the overload that receives the ad records
            // the cached state.
            override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd) {
                mIsLoaded = true
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Clearing on view destruction means a recreated view starts from a fresh
        // loadFontsCategory call in initUI.
        fontsViewModel.clearData()
    }

}
