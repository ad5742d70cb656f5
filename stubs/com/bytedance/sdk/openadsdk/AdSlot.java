// Stand-in for the ad SDK's ad request: only the slot's code id.
package com.bytedance.sdk.openadsdk;

public class AdSlot {

    private String codeId;

    public static class Builder {
        private final AdSlot adSlot = new AdSlot();

        public Builder setCodeId(String codeId) {
            adSlot.codeId = codeId;
            return this;
        }

        public AdSlot build() {
            return adSlot;
        }
    }
}
