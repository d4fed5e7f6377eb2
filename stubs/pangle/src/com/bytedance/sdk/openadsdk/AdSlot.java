// Stand-in for the Pangle (穿山甲) ad SDK, com.bytedance.sdk.openadsdk: only the members the app calls; no network, no real ads.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    final float expressWidth;
    final float expressHeight;

    AdSlot(float expressWidth, float expressHeight) {
        this.expressWidth = expressWidth;
        this.expressHeight = expressHeight;
    }

    public static class Builder {
        private float expressWidth;
        private float expressHeight;

        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType type) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            expressWidth = width;
            expressHeight = height;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setAdCount(int count) {
            return this;
        }

        /**
         * Only the express size is kept; Pangle's AdSlot also keeps code id, ad count and image
         * size.
         */
        public AdSlot build() {
            return new AdSlot(expressWidth, expressHeight);
        }
    }
}
