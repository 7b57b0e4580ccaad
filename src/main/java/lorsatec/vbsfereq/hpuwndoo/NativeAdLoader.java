/*
 * Requests native ads through the com.qq.e unified native SDK and turns each returned ad into a
 * NativeAdItem for the caller's listener. loadAd replaces any previous NativeUnifiedAD, installs a
 * listener and asks for count ads. On success each SDK ad becomes an item tagged with platform 1,
 * its mapped pattern type, text, icon, images, CTA text and the SDK object, and the whole list is
 * delivered in one onAdsLoaded call. A null or empty result and the SDK's no-ad callback both end
 * in onError.
 */
package lorsatec.vbsfereq.hpuwndoo;

import android.app.Activity;
import android.text.TextUtils;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

import admodel.NativeAdItem;

import app.ad.view.StringResolver;

public class NativeAdLoader {

    /**
     * Replaced on each loadAd call and set to null by release.
     */
    public NativeUnifiedAD nativeAd;

    private String getSafeClassTag() {
        getClassTag();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    private void spinFrames() {
        for (int i = 0; i < 95; i++) {
        }
        getClassTag();
    }

    private String getClassTag() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public void release() {
        nativeAd = null;
    }

    /**
     * appId is not read here; the SDK object is built from the activity and posId alone.
     */
    public void loadAd(Activity activity, String appId, String posId, int count, final AdLoadCallbacks.NativeAdListener listener) {
        if (nativeAd != null) {
            nativeAd = null;
        }
        NativeADUnifiedListener adListener = new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                if (list == null || list.isEmpty()) {
                    if (listener != null) {
                        // A null or empty list is reported with Integer.MIN_VALUE and an empty
                        // message, which keeps it apart from the Integer.MAX_VALUE default used in
                        // onNoAD.
                        listener.onError(Integer.MIN_VALUE, "");
                    }
                    return;
                }
                List<NativeAdItem> adItems = new ArrayList<>();
                for (NativeUnifiedADData ad : list) {
                    NativeAdItem adItem = new NativeAdItem();
                    // posId is captured from the enclosing loadAd call, so every item records the
                    // position it was requested for.
                    adItem.setPosId(posId);
                    adItem.setPlatform(1);
                    adItem.setPatternType(mapPatternType(ad.getAdPatternType()));

                    String title = ad.getTitle();
                    String description = ad.getDesc();
                    String iconUrl = ad.getIconUrl();
                    String imgUrl = ad.getImgUrl();

                    List<String> imgUrlList = new ArrayList<>();
                    // SDK pattern types 1, 2 and 4 use the single imgUrl and skip it when empty.
                    // Every other type takes the whole image list and skips it when null or empty,
                    // so an item can end up with no images.
                    if (4 == ad.getAdPatternType() || 1 == ad.getAdPatternType() || 2 == ad.getAdPatternType()) {
                        if (!TextUtils.isEmpty(imgUrl)) {
                            imgUrlList.add(ad.getImgUrl());
                        }
                    } else {
                        List<String> imgList = ad.getImgList();
                        if (imgList != null && !imgList.isEmpty()) {
                            imgUrlList.addAll(imgList);
                        }
                    }
                    String ctaText = ad.getCTAText();
                    // The raw SDK ad object goes into the item as the last argument, alongside the
                    // extracted fields.
                    adItem.setContent(title,description,"",iconUrl,imgUrlList,ctaText,null,ad);

                    adItems.add(adItem);
                }

                if (listener != null) {
                    listener.onAdsLoaded(adItems);
                }
            }

            @Override
            public void onNoAD(AdError error) {
                // These defaults are reported only when the SDK passes a null error; otherwise the
                // error's own code and message replace them.
                int errorCode = Integer.MAX_VALUE;
                String errorMessage = StringResolver.resolve("ACF+AC50");
                if (error != null) {
                    errorCode = error.getErrorCode();
                    errorMessage = error.getErrorMsg();
                }
                if (listener != null) {
                    listener.onError(errorCode, errorMessage);
                }
            }
        };
        nativeAd = new NativeUnifiedAD(activity, posId, adListener);
        nativeAd.loadData(count);
    }

    /**
     * Doubles the simple name, so "NativeAdLoader" gives "NativeAdLoaderNativeAdLoader".
     */
    public String getLoaderTag() {
        getSafeClassTag();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    // Maps the SDK's ad pattern type to the item's pattern type.
    private int mapPatternType(int adPatternType) {
        // Traced mapping: SDK types 1 and 4 both fall through to 1, type 2 becomes 4 and type 3
        // stays 3. Any other value, including 0 or a negative one, becomes 0.
        if (adPatternType != 1) {
            if (adPatternType == 2) {
                return 4;
            }
            if (adPatternType == 3) {
                return 3;
            }
            if (adPatternType != 4) {
                return 0;
            }
        }
        return 1;
    }
}
