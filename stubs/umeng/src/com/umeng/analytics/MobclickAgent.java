// Stand-in for Umeng's com.umeng.analytics.MobclickAgent: the called members, doing nothing.
package com.umeng.analytics;

public class MobclickAgent {
    /**
     * Only AUTO here; Umeng's PageMode also has MANUAL.
     */
    public enum PageMode { AUTO }

    public static void setPageCollectionMode(PageMode mode) {
    }
}
