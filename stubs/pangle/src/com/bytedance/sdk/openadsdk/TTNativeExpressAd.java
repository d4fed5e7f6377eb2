// Stand-in for the Pangle (穿山甲) ad SDK, com.bytedance.sdk.openadsdk: only the members the app calls; no network, no real ads.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** A banner whose rendering is a grey "AD" view at the slot's size. */
public class TTNativeExpressAd {
    private final Context context;
    private final AdSlot adSlot;
    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(Context context, AdSlot adSlot) {
        this.context = context;
        this.adSlot = adSlot;
    }

    static View plainAdView(Context context) {
        TextView view = new TextView(context);
        view.setText("AD");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.GRAY);
        view.setMinHeight(120);
        return view;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        // the stand-in shows no dislike menu
    }

    public int getInteractionType() {
        return -1;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        // no app downloads in the stand-in
    }

    public void setSlideIntervalTime(int intervalMillis) {
        // a single banner, nothing slides
    }

    /**
     * Always succeeds here; Pangle can also report a failed render.
     */
    public void render() {
        TTAdNative.runOnMain(() -> {
            if (listener != null) {
                // rendered at the slot's accepted size, which is given in dp
                View view = plainAdView(context);
                float density = context.getResources().getDisplayMetrics().density;
                view.setLayoutParams(new ViewGroup.LayoutParams(
                        Math.round(adSlot.expressWidth * density), Math.round(adSlot.expressHeight * density)));
                listener.onRenderSuccess(view, adSlot.expressWidth, adSlot.expressHeight);
            }
        }, 0);
    }

    /** Releases the ad: a render still pending reaches no listener. */
    public void destroy() {
        listener = null;
    }

    public interface ExpressAdInteractionListener {
        void onRenderSuccess(View view, float width, float height);
    }
}
