package com.qq.e.ads.nativ;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Tencent ad SDK's native ad: one image-and-text ad (pattern type 1) whose texts
 * and image addresses are made from the position id it was requested for and its index.
 */
public class NativeUnifiedADData {
    private final String base;
    private final int index;

    NativeUnifiedADData(String posId, int index) {
        this.base = "stub://" + posId + "/" + index;
        this.index = index;
    }

    public int getAdPatternType() {
        return 1;
    }

    public String getTitle() {
        return "Ad " + (index + 1);
    }

    public String getDesc() {
        return "Native ad " + (index + 1) + " (stand-in)";
    }

    public String getIconUrl() {
        return base + "/icon";
    }

    public String getImgUrl() {
        return base + "/image";
    }

    public List<String> getImgList() {
        return Collections.singletonList(getImgUrl());
    }

    public String getCTAText() {
        return "Open";
    }
}
