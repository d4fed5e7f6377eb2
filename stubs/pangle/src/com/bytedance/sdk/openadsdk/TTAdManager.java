// Stand-in for the Pangle (穿山甲) ad SDK, com.bytedance.sdk.openadsdk: only the members the app calls; no network, no real ads.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
