/*
 * Builds a native ad container in code: a TTNativeAdView root, sized through tags rather than
 * layout params, that wraps one child view made by AdElementViewFactory.
 */
package app.ad.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class NativeAdViewFactory implements ViewFactory {
    @Override
    public View createView(Context context) {
        context.getResources();
        // 1. 根布局：FrameLayout
        com.bytedance.msdk.api.format.TTNativeAdView root = new com.bytedance.msdk.api.format.TTNativeAdView(context);
        root.setTag(com.hm.il.sdk.ad.R.id.iad_x2c_rootview_width, ViewGroup.LayoutParams.MATCH_PARENT);
        root.setTag(com.hm.il.sdk.ad.R.id.iad_x2c_rootview_height, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 根布局 ID
        root.setId(com.hm.il.sdk.ad.R.id.iad_element_layout_mtt_ad_container);


        // 2. 子 View 绑定
        View childView = new AdElementViewFactory().createView(context);
        // The child fills the root's width but takes only its own height, matching the root's
        // wrap-content height tag.
        root.addView(childView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));

        return root;
    }
}
