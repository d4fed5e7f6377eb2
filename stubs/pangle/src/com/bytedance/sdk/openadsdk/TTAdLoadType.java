// Stand-in for the Pangle (穿山甲) ad SDK, com.bytedance.sdk.openadsdk: only the members the app calls; no network, no real ads.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    LOAD
}
