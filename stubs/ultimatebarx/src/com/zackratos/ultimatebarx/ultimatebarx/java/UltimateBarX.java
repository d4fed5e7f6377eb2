// Stand-in for UltimateBarX's com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX: the called
// members of its status bar builder.
package com.zackratos.ultimatebarx.ultimatebarx.java;

import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

public class UltimateBarX {
    private final FragmentActivity activity;
    private boolean fitWindow = true;
    private int colorRes;
    private boolean light;
    private int lvlColorRes;

    private UltimateBarX(FragmentActivity activity) {
        this.activity = activity;
    }

    public static UltimateBarX statusBar(FragmentActivity activity) {
        return new UltimateBarX(activity);
    }

    public UltimateBarX fitWindow(boolean fitWindow) {
        this.fitWindow = fitWindow;
        return this;
    }

    public UltimateBarX colorRes(int colorRes) {
        this.colorRes = colorRes;
        return this;
    }

    /** Dark status bar icons (Android 6.0 and later). */
    public UltimateBarX light(boolean light) {
        this.light = light;
        return this;
    }

    /** The colour used for a light bar below Android 6.0, where dark icons are not possible. */
    public UltimateBarX lvlColorRes(int lvlColorRes) {
        this.lvlColorRes = lvlColorRes;
        return this;
    }

    public void apply() {
        Window window = activity.getWindow();
        boolean darkIcons = light && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
        int res = light && !darkIcons ? lvlColorRes : colorRes;
        if (res != 0) {
            window.setStatusBarColor(ContextCompat.getColor(activity, res));
        }
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (darkIcons) flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        if (!fitWindow) flags |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decor.setSystemUiVisibility(flags);
    }
}
