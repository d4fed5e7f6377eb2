/*
 * Abstract RewardVideoAdListener whose onError and onRewardVideoCached do nothing, so subclasses
 * need not override those two.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/**
 * 穿山甲激励式视屏监听
 */
public abstract class RewardVideoAdapter implements TTAdNative.RewardVideoAdListener {
    @Override
    public void onError(int code, String message) {

    }

    @Override
    public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {

    }
}
