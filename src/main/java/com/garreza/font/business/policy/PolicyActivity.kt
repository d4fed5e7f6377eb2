/*
 * Runs the launch screen that gates the app on privacy consent and then chooses between a splash
 * ad and MainActivity. initViews either finishes at once for a task that is brought to front, or
 * it reads the background flag, creates PolicyViewModel and calls showPolicyDialog. On first open,
 * analytics and the ad SDK are set up only after the user accepts the dialog. Later opens set them
 * up straight away. The channel response observed in initView stores app_switch and calls
 * loadSplashOrMain. After consent without a network, checkSwitchAndLaunch uses the flag already
 * stored. The splash-ad callbacks jump to MainActivity only for a foreground launch, and in every
 * case they then remove this activity.
 */
package com.garreza.font.business.policy

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.garreza.font.R
import com.garreza.font.business.MainActivity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdNative.SplashAdListener
import com.bytedance.sdk.openadsdk.TTSplashAd
import com.selvatia.art.base.BaseApp
import com.selvatia.common.base.BaseFontActivity
import com.selvatia.common.service.PolicyDialog
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import unnamed.ActivityManager
import unnamed.AdManagerHolder
import unnamed.AppActivitySplashBinding
import unnamed.IntentUtils
import unnamed.KvStore
import unnamed.NetUtils
import unnamed.PolicyViewModel
import unnamed.SplashInteractionAdapter

class PolicyActivity : BaseFontActivity() {


    /**
     * Callers say through isBackGround whether this is a return from background; initViews reads
     * it back from the is_back_ground extra.
     */
    companion object Launcher {
        fun start(context: Context, isBackGround: Boolean) {
            val intent = IntentUtils.newIntent(PolicyActivity::class.java)
            intent.putExtra("is_back_ground", isBackGround)
            IntentUtils.startActivity(context, intent)
        }
    }

    lateinit var viewModel: PolicyViewModel
    var dialog: PolicyDialog? = null

    private var adNative: TTAdNative? = null
    private var isBackGround = false
    /**
     * Set by onAdSkip so that a later onAdTimeOver does not run the exit steps a second time.
     */
    private var isAdSkipped = false
    /**
     * Passed to loadSplashAd as its load timeout.
     */
    private val splashTimeout = 3000

    lateinit var binding: AppActivitySplashBinding


    /**
     * Runs only after consent, or on later launches when consent was already given.
     * AdManagerHolder must be set up here before loadSplashAd or FontsFragment call
     * createAdNative.
     */
    private fun initAnalytics() {
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null)
        UMConfigure.setLogEnabled(BaseApp.getInstance().isLogEnabled())
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        AdManagerHolder.init(this)
    }


    private fun loadSplashAd(codeId: String) {
        adNative = AdManagerHolder.getAdManager().createAdNative(this)
        // Requests a portrait image of 1080 by 1920.
        val adSlot = AdSlot.Builder().setCodeId(codeId).setImageAcceptedSize(1080, 1920).build()
        if (adNative != null) {
            adNative!!.loadSplashAd(adSlot, object : SplashAdListener {
                override fun onSplashAdLoad(ad: TTSplashAd) {
                    val splashView = ad.splashView
                    // If the ad has no view or the activity is already finishing, the app goes
                    // straight to MainActivity and does not wait for ad callbacks.
                    if (splashView != null && binding.adContainer != null && !isFinishing) {
                        binding.adContainer.visibility = View.VISIBLE
                        //把SplashView 添加到ViewGroup中
                        binding.adContainer.removeAllViews()
                        binding.adContainer.addView(splashView)
                    } else {
                        navigateToMain()
                    }
                    // The interaction listener decides where to go once the ad ends, so no
                    // navigation happens while the splash view is on screen.
                    ad.setSplashInteractionListener(object : SplashInteractionAdapter() {
                        override fun onAdSkip() {
                            isAdSkipped = true
                            // For a launch from background, no new MainActivity is started; only
                            // this screen is removed.
                            if (!isBackGround) {
                                IntentUtils.jump(
                                    this@PolicyActivity, MainActivity::class.java
                                )
                            }
                            ActivityManager.getInstance().removeActivity(this@PolicyActivity)
                        }

                        override fun onAdTimeOver() {
                            if (!isAdSkipped) {
                                if (!isBackGround) {
                                    IntentUtils.jump(
                                        this@PolicyActivity, MainActivity::class.java
                                    )
                                }
                                ActivityManager.getInstance().removeActivity(this@PolicyActivity)
                            }
                        }
                    })
                }

                // A failed load exits the same way as a skip, so startup never stalls on the ad.
                override fun onError(errCode: Int, errMsg: String) {
                    if (!isBackGround) {
                        IntentUtils.jump(this@PolicyActivity, MainActivity::class.java)
                    }
                    ActivityManager.getInstance().removeActivity(this@PolicyActivity)
                }
            }, splashTimeout)
        }
    }

    private fun showPolicyDialog() {
        // The default of true means the dialog appears on the first launch and whenever the stored
        // flag is missing.
        val isFirst = KvStore.decodeBool("first_open", true)
        if (isFirst) {
            dialog = PolicyDialog.create()
            if (dialog != null) {
                dialog!!.setOnButtonClick(object : PolicyDialog.OnButtonClickListener {
                    override fun onButtonClick(which: Int) {
                        // BUTTON_POSITIVE means consent: the first-open flag is stored so the
                        // dialog is not shown again, then startup continues.
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            KvStore.encodeBool("first_open", false)
                            dialog!!.dismissAllowingStateLoss()
                            initAnalytics()
                            // Offline, the channel request is skipped, so the app_switch value
                            // from an earlier run, or false, decides the next step.
                            if (NetUtils.isConnected()) {
                                viewModel.requestChannel(getString(R.string.app_channel))
                            } else {
                                checkSwitchAndLaunch()
                            }
                        } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                            // BUTTON_NEGATIVE means the user declined, so this screen is removed
                            // and the app does not go on.
                            ActivityManager.getInstance().removeActivity(this@PolicyActivity)
                        }
                    }
                })
            }
            dialog!!.show(supportFragmentManager, "")
        } else {
            initAnalytics()
            // Later launches skip the dialog; the channel response observed in initView then
            // drives loadSplashOrMain.
            viewModel.requestChannel(getString(R.string.app_channel))
        }
    }

    private fun navigateToMain() {
        // Guards against a second jump, for example when the ad has no view and navigateToMain has
        // already run.
        if (isFinishing) return
        IntentUtils.jump(this, MainActivity::class.java)
        finish()
    }

    private fun checkSwitchAndLaunch() {
        val adsSwitch = KvStore.decodeBool("app_switch", false)
        if (adsSwitch) {
            // Background and foreground launches use separate splash code ids.
            val codeId = if (isBackGround) "your_background_splash_code_id" else "your_splash_code_id"
            loadSplashAd(codeId)
        } else {
            navigateToMain()
        }
    }

    /**
     * Unlike checkSwitchAndLaunch, this path keeps the splash visible for 1000 ms before opening
     * MainActivity when ads are off.
     */
    private fun loadSplashOrMain() {
        val adsSwitch = KvStore.decodeBool("app_switch", false)
        if (adsSwitch) {
            val codeId = if (isBackGround) "your_background_splash_code_id" else "your_splash_code_id"
            loadSplashAd(codeId)
        } else {
            binding.rootView.postDelayed(
                { navigateToMain() }, 1000
            )
        }
    }

    override fun getLayoutId(): Int {
        binding = DataBindingUtil.setContentView(this, R.layout.app_activity_splash)
        // The content view is already set through DataBindingUtil, so 0 is returned in place of a
        // layout id.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        return 0
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initView() {
        // initViews leaves without a view model when the app was already running.
        if (!::viewModel.isInitialized) return
        viewModel.adsManageData().observe(this) {
            // Only adsStatus == 1 turns ads on; any other value, such as 0 or 2, stores false.
            KvStore.encodeBool(
                "app_switch", it.adsStatus == 1
            )
            loadSplashOrMain()
        }
        // Each policy change shows the consent dialog again, and only while the stored first_open
        // flag is still true.
        viewModel.policyChanges().observe(this) {
            showPolicyDialog()
        }
    }

    override fun initViews() {
        // App已在后台运行
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            finish()
            return
        }
        isBackGround = intent.getBooleanExtra("is_back_ground", false)
        viewModel = ViewModelProvider(
            this, ViewModelProvider.AndroidViewModelFactory(application)
        )[PolicyViewModel::class.java]
        showPolicyDialog()
    }

    /**
     * The dialog is dismissed with state loss allowed, because the activity's state may already be
     * saved at this point.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (dialog != null) {
            if (dialog!!.isVisible) {
                dialog!!.dismissAllowingStateLoss()
            }
            dialog!!.onDestroy()
        }
        dialog = null
        if (::viewModel.isInitialized) viewModel.clear()
    }

}
