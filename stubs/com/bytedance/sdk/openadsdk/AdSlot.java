/*
 * Holds what the Builder collected; any setter left uncalled leaves its field at Java's default of
 * null, zero or false.
 */
package com.bytedance.sdk.openadsdk;

/** Stand-in for the Pangle ad SDK's ad request: which ad, at what size, how shown. */
public class AdSlot {
    public final String codeId;
    public final float width;
    public final float height;
    public final boolean supportDeepLink;
    public final int orientation;

    AdSlot(Builder b) {
        codeId = b.codeId;
        width = b.width;
        height = b.height;
        supportDeepLink = b.supportDeepLink;
        orientation = b.orientation;
    }

    public static class Builder {
        private String codeId;
        private float width;
        private float height;
        private boolean supportDeepLink;
        private int orientation;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setSupportDeepLink(boolean supportDeepLink) {
            this.supportDeepLink = supportDeepLink;
            return this;
        }

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
