/*
 * Holds one loaded native ad as plain state. setPosId, setPlatform and setPatternType each store
 * one value, setContent fills every content field in one call, and the getters return what was
 * stored. Nothing is checked or copied, so a field read before its setter runs is null or 0, and
 * getImgList returns the very list passed in.
 */
package admodel;

import java.util.List;

/** A loaded native ad, whatever its platform: where it goes, how it looks, and the SDK's ad. */
public class NativeAdItem {
    private String posId;
    private int platform;
    private int patternType;
    private String title;
    private String desc;
    private String source;
    private String iconUrl;
    private List<String> imgList;
    private String ctaText;
    private Object extra;
    private Object ad;

    public void setPosId(String posId) {
        this.posId = posId;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setPatternType(int patternType) {
        this.patternType = patternType;
    }

    /**
     * Overwrites all eight content fields together, so a null argument clears that field even if
     * it was set before.
     */
    public void setContent(String title, String desc, String source, String iconUrl, List<String> imgList,
            String ctaText, Object extra, Object ad) {
        this.title = title;
        this.desc = desc;
        this.source = source;
        this.iconUrl = iconUrl;
        this.imgList = imgList;
        this.ctaText = ctaText;
        this.extra = extra;
        this.ad = ad;
    }

    public String getPosId() {
        return posId;
    }

    public int getPlatform() {
        return platform;
    }

    public int getPatternType() {
        return patternType;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public String getCtaText() {
        return ctaText;
    }

    public Object getAd() {
        return ad;
    }
}
