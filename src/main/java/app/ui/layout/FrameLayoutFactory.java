package app.ui.layout;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.hm.il.ad.content.R;

import app.ad.view.ViewFactory;

public class FrameLayoutFactory implements ViewFactory {
    @Override
    public View createView(Context context) {
        context.getResources();
        // 1. 根布局：FrameLayout
        FrameLayout root = new FrameLayout(context);
        // The root has no layout params yet, so these tags hold its width and height.
        root.setTag(R.id.iad_x2c_rootview_width, ViewGroup.LayoutParams.MATCH_PARENT);
        root.setTag(R.id.iad_x2c_rootview_height, ViewGroup.LayoutParams.MATCH_PARENT);
        // 根布局 ID
        root.setId(R.id.iad_i_layout_news_splash);


        return root;
    }
}
