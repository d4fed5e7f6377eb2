// Stand-in for the Pangle (穿山甲) ad SDK, com.bytedance.sdk.openadsdk: only the members the app calls; no network, no real ads.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

/** A splash whose view is a grey "AD" view; it times over a moment after its listener is set. */
public class TTSplashAd {
    static final long SHOW_MILLIS = 1000;

    private final View splashView;
    private AdInteractionListener listener;

    TTSplashAd(Context context) {
        splashView = TTNativeExpressAd.plainAdView(context);
    }

    public View getSplashView() {
        return splashView;
    }

    /**
     * onAdSkip never comes; every call posts another time-over.
     */
    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
        TTAdNative.runOnMain(() -> this.listener.onAdTimeOver(), SHOW_MILLIS);
    }

    public interface AdInteractionListener {
        void onAdSkip();

        void onAdTimeOver();
    }
}
