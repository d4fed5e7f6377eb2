// Stand-in for the Pangle (穿山甲) ad SDK, com.bytedance.sdk.openadsdk: only the members the app calls; no network, no real ads.
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    int INTERACTION_TYPE_DOWNLOAD = 4;

    enum RitScenes {
        CUSTOMIZE_SCENES,
        GAME_GIFT_BONUS
    }
}
