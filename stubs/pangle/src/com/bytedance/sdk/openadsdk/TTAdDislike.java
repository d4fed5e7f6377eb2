// Stand-in for the Pangle (穿山甲) ad SDK, com.bytedance.sdk.openadsdk: only the members the app calls; no network, no real ads.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onSelected(int position, String value, boolean enforce);
    }
}
