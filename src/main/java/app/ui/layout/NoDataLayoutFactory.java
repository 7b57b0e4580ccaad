/*
 * Builds a vertical screen in code with two stacked children: a hidden empty-state block (icon,
 * message, reload button) and a SwipeRefreshLayout holding a RecyclerView. Callers reach the inner
 * views through the resource ids set here, so those ids must stay stable. The empty-state block
 * starts GONE, so the list takes the whole screen at first. Both children ask for full height, so
 * a visible empty-state block, measured first, leaves no room for the list below it.
 */
package app.ui.layout;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hm.il.ad.content.R;

import app.ad.view.ViewFactory;
import com.common.security.strings.StringDecoder;

public class NoDataLayoutFactory implements ViewFactory {
    @Override
    public View createView(Context context) {
        Resources resources = context.getResources();
        // 1. 根布局：LinearLayout (垂直方向)
        LinearLayout layoutRoot = new LinearLayout(context);
        // The root has no layout params of its own, so its intended width and height are kept in
        // these tags for whoever attaches it.
        layoutRoot.setTag(R.id.iad_x2c_rootview_width, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutRoot.setTag(R.id.iad_x2c_rootview_height, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutRoot.setOrientation(LinearLayout.VERTICAL);

        // 2. 内容容器：LinearLayout
        LinearLayout layoutContent = new LinearLayout(context);
        LinearLayout.LayoutParams layoutContentLoadingParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutContent.setId(R.id.iad_i_iv_no_data);
        layoutContent.setOrientation(LinearLayout.VERTICAL);
        // Starts hidden, so the list is what shows by default; this block appears only once a
        // caller makes it visible.
        layoutContent.setVisibility(View.GONE);
        layoutContent.setLayoutParams(layoutContentLoadingParams);
        layoutRoot.addView(layoutContent);

        // 3. 图标：ImageView
        ImageView ivNoData = new ImageView(context);
        LinearLayout.LayoutParams ivNoDataParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ivNoDataParams.gravity = Gravity.CENTER_HORIZONTAL;
        // Margins are given in dp and converted to pixels with the display density; at a density
        // of 3.0, for example, 120dp becomes 360px and -80dp becomes -240px.
        ivNoDataParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120, resources.getDisplayMetrics());
        // The negative bottom margin pulls the following text up by that amount, so the text
        // overlaps the lower part of the icon's space.
        ivNoDataParams.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -80, resources.getDisplayMetrics()); // 负值位移
        ivNoData.setImageResource(R.drawable.iad_content_news_no_data);
        ivNoData.setLayoutParams(ivNoDataParams);
        layoutContent.addView(ivNoData);

        // 4. 提示文本：TextView
        TextView tvNoData = new TextView(context);
        LinearLayout.LayoutParams tvNoDataParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // 注意：这里 layout_gravity 是 center_horizontal
        tvNoDataParams.gravity = Gravity.CENTER_HORIZONTAL;
        // Size is in dp rather than sp, so the text does not follow the user's font-scale setting.
        tvNoData.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
        // The colour string is decoded at run time and then parsed; Color.parseColor throws
        // IllegalArgumentException if the decoded text is not a valid colour.
        tvNoData.setTextColor(Color.parseColor(StringDecoder.decode("THd1Vlxxfw==")));
        tvNoData.setText(R.string.iad_i_content_no_news_data);
        tvNoData.setLayoutParams(tvNoDataParams);
        layoutContent.addView(tvNoData);

        // 5. 重试按钮：TextView
        TextView tvRefresh = new TextView(context);
        // Fixed 36dp height; the width wraps the text plus the 20dp side padding set below.
        LinearLayout.LayoutParams tvRefreshParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, resources.getDisplayMetrics()));
        tvRefreshParams.gravity = Gravity.CENTER_HORIZONTAL;
        tvRefresh.setTextColor(Color.parseColor(StringDecoder.decode("THsGWFt2fw==")));
        tvRefreshParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, resources.getDisplayMetrics());
        tvRefresh.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
        tvRefresh.setGravity(Gravity.CENTER);
        tvRefresh.setText(R.string.iad_i_content_reload);
        tvRefresh.setBackgroundResource(R.drawable.iad_content_reload_button);
        tvRefresh.setLayoutParams(tvRefreshParams);
        layoutContent.addView(tvRefresh);
        // Padding goes only on the left and right; vertical centring comes from the CENTER gravity
        // inside the fixed height.
        tvRefresh.setPadding(
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, resources.getDisplayMetrics()), // Left
                0,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, resources.getDisplayMetrics()), // Right
                0);

        // 6. SwipeRefreshLayout 容器
        SwipeRefreshLayout srl = new SwipeRefreshLayout(context);
        LinearLayout.LayoutParams srlParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // SwipeRefreshLayout works with a single scrollable child, and the RecyclerView added
        // below is that child.
        srl.setId(R.id.iad_i_srl_news);
        srl.setLayoutParams(srlParams);
        layoutRoot.addView(srl);

        // 7. RecyclerView
        RecyclerView rv = new RecyclerView(context);
        // Plain ViewGroup.LayoutParams are used because the parent is the SwipeRefreshLayout, not
        // a LinearLayout.
        ViewGroup.LayoutParams rvParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rv.setId(R.id.iad_i_rv_news);
        rv.setLayoutParams(rvParams);
        srl.addView(rv);
        // Only the root is returned; the inner views are found later through the ids set above.
        return layoutRoot;
    }
}
