/*
 * Application class that sets up multidex and LitePal in every process, and runs the SDK setup
 * only in the main process. On Android P and later, it gives WebView in each non-main process its
 * own data directory suffix. It also counts started activities to tell when the app comes back
 * from the background. On such a return, if no PolicyActivity is open and the stored "app_switch"
 * flag is true, it launches PolicyActivity with true. Because policyShowing starts true, this
 * launch can happen only after a PolicyActivity has been created and destroyed.
 */
package com.garreza.font

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.webkit.WebView
import androidx.multidex.MultiDex
import com.alibaba.android.arouter.launcher.ARouter
import com.garreza.font.business.policy.PolicyActivity
import com.selvatia.art.base.BaseApp
import com.selvatia.common.base.BaseCommonApp
import com.umeng.commonsdk.UMConfigure
import org.litepal.LitePal
import unnamed.KvStore
import unnamed.RouterSetup
import unnamed.SdkConfig

class App : BaseCommonApp(), Application.ActivityLifecycleCallbacks {
    /**
     * Counts activities between onStart and onStop; when it drops to 0, the app counts as
     * backgrounded.
     */
    private var startedCount = 0
    private var inForeground = false
    /**
     * Set to false only when a PolicyActivity is destroyed, so until then no resume launches it.
     */
    private var policyShowing = true
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Must run in attachBaseContext so the secondary dex files are loaded before other classes
        // are used.
        MultiDex.install(this)
    }

    private fun initSdk() {
        if (isDebugMode()) {
            ARouter.openLog()
            ARouter.openDebug()
        }
        SdkConfig.let {
            it.channel = BaseApp.getContext().resources.getString(R.string.app_channel)
            it.userAgreementUrl = BaseApp.getContext().resources.getString(R.string.user_agreement_url)
            it.privacyUrl = BaseApp.getContext().resources.getString(R.string.private_url)
        }
        RouterSetup.init(this)
        UMConfigure.preInit(this, null, null)
        // onActivityResumed later reads "app_switch" from this store.
        KvStore.init()
    }

    /**
     * Finds the running process entry with this pid and compares its name to the package name; if
     * no entry matches, the result is false.
     */
    private fun isMainProcess(): Boolean {
        val pid = android.os.Process.myPid()
        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        var isMainProcess = false
        for (processInfo in activityManager.runningAppProcesses)
            if (processInfo.pid == pid) {
                isMainProcess = applicationInfo.packageName == processInfo.processName
                break
            }
        return isMainProcess
    }

    override fun onCreate() {
        super.onCreate()
        // Runs before initSdk, so isDebugMode() is false there and ARouter logging and debug stay
        // off.
        setDebugMode(false)
        LitePal.initialize(this)
        // Secondary processes skip router, config, analytics and store setup.
        if (isMainProcess()) {
            initSdk()
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // 适配 Android P WebView 多进程
            val processName = Application.getProcessName()
            // For example, a process named "<package>:web" gets suffix "<package>:web", so it does
            // not share the main process's WebView data directory.
            if (packageName != processName) {
                WebView.setDataDirectorySuffix(processName)
            }
        }
        // Registered last, so lifecycle tracking starts only after the setup above.
        registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        if (activity is PolicyActivity) policyShowing = true
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activity is PolicyActivity) policyShowing = false
    }

    override fun onActivityResumed(activity: Activity) {
        // Only the first resume of a non-policy activity after a return from the background acts
        // here; PolicyActivity itself never triggers it.
        if (!inForeground && activity !is PolicyActivity) {
            inForeground = true
            // inForeground is already true, so a skipped check is not retried until the app goes
            // to the background again.
            if (policyShowing) return
            val adsSwitch = KvStore.decodeBool("app_switch", false)
            if (adsSwitch) PolicyActivity.start(activity, true)
        }
    }

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStarted(activity: Activity) {
        ++startedCount
    }

    override fun onActivityStopped(activity: Activity) {
        // Moving from A to B: B starts (2), then A stops (1), so the app stays in the foreground.
        // Pressing home brings the count to 0, which sets inForeground to false.
        inForeground = --startedCount > 0
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) = Unit
}
