/*
 * Gives every screen built on it a fixed startup order. onCreate registers with EventBus when
 * enabled, inflates the layout unless its id is 0, injects ARouter fields and styles the status
 * bar. It then calls initViews, initData and initView before adding the activity to
 * ActivityManager. onDestroy dismisses the loading dialog, unregisters and removes the activity.
 * The back key goes to a listener when one is set, and a single reused LoadingDialog backs
 * showLoading and dismissLoading.
 */
package com.selvatia.common.base;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import androidx.core.content.res.ResourcesCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selvatia.art.widget.LoadingDialog;
import com.selvatia.common.R;
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX;

import me.yokeyword.fragmentation.SupportActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityManager;
import unnamed.KeyClickListener;
import unnamed.LogUtil;

public abstract class BaseActivity extends SupportActivity {

    /**
     * When non-null, the back key calls this instead of finishing the activity.
     */
    public KeyClickListener keyClickListener;
    public LoadingDialog loadingDialog;

    // Abstract methods
    public abstract int getLayoutId();

    public abstract void initViews();

    public abstract void initData(Bundle savedInstanceState);

    public abstract void initView();

    // Lifecycle methods
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        registerEventBus();

        int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
        }

        // Injection runs before the three init hooks, so fields filled by ARouter are already set
        // when those hooks run.
        ARouter.getInstance().inject(this);
        initStatusBar();
        initViews();
        initData(savedInstanceState);
        initView();
        ActivityManager.getInstance().addActivity(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissed with state loss allowed because instance state may already be saved by now.
        // The field is then cleared so the destroyed activity no longer references the dialog.
        if (loadingDialog != null) {
            loadingDialog.dismissAllowingStateLoss();
            loadingDialog = null;
        }
        unregisterEventBus();
        ActivityManager.getInstance().removeActivity(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (keyClickListener != null) {
                keyClickListener.onKeyClick();
            } else {
                finish();
            }
            // Returning true consumes the back press, so the superclass never handles it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // Event handling
    public void setOnKeyClickListener(KeyClickListener keyClickListener) {
        this.keyClickListener = keyClickListener;
    }

    // EventBus
    public boolean isEventBusEnabled() {
        // Subclasses override this to opt in. Registration and unregistration both check it, so it
        // must return the same value for the activity's whole life.
        return false;
    }

    public void registerEventBus() {
        if (isEventBusEnabled()) {
            EventBus.getDefault().register(this);
        }
    }

    public void unregisterEventBus() {
        if (isEventBusEnabled()) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Object event) {
    }

    // Status bar
    public boolean isStatusBarEnabled() {
        return true;
    }

    public void initStatusBar() {
        if (isStatusBarEnabled()) {
            UltimateBarX.statusBar(this)
                    .fitWindow(true)
                    .colorRes(R.color.white)
                    .light(true)
                    .lvlColorRes(R.color.white)
                    .apply();
        }
    }

    // Resource methods
    public int getColorRes(int res) {
        return ResourcesCompat.getColor(getResources(), res, null);
    }

    public Drawable getDrawableRes(int res) {
        return ResourcesCompat.getDrawable(getResources(), res, null);
    }

    public String getStringRes(int res) {
        return getResources().getString(res);
    }

    // Navigation
    public void navigateTo(String path, Bundle bundle) {
        ARouter.getInstance().build(path).with(bundle).navigation();
    }

    // Loading
    public void showLoading() {
        showLoadingWithTag("");
    }

    public void showLoadingWithTag(String tag) {
        // One dialog instance is reused, and it cannot be cancelled by touch or back. showNow adds
        // it at once, so the isAdded check keeps a second call from adding it twice.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.newInstance();
        }
        LogUtil.d("Smile", "showLoading 1");
        loadingDialog.setCancelable(false);
        if (!loadingDialog.isAdded()) {
            LogUtil.d("Smile", "showLoading 2");
            loadingDialog.showNow(getSupportFragmentManager(), tag);
        }
    }

    public void dismissLoading() {
        LogUtil.d("Smile", "dismissLoading 1");
        // The field is not cleared here, so the next showLoading reuses this same dialog instance.
        if (loadingDialog != null) {
            LogUtil.d("Smile", "dismissLoading 2");
            try {
                loadingDialog.dismissAllowingStateLoss();
            } catch (Exception e) {
                LogUtil.e(Log.getStackTraceString(e));
            }
        }
    }

}
