/*
 * createView builds the whole tree in code: a vertical root padded 8 dp on every side holds a
 * horizontal header (a 40 dp square icon, then the title), the description, a full-width image 160
 * dp tall, and a full-width call-to-action. Each size is multiplied by the display density and
 * truncated, so at density 3 the padding is 24 px, the icon 120 px and the image 480 px. The text
 * helper gives each TextView its id, sp size and colour.
 */
package app.ad.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hm.il.sdk.ad.R;

/**
 * Builds a native ad's element views: a row of icon and title, then the description, the image and
 * the call-to-action. The icon and image show placeholders; whoever binds the ad sets the texts.
 */
public class AdElementViewFactory implements ViewFactory {
    @Override
    public View createView(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // The int cast truncates: 8 dp at density 2.625 gives exactly 21 px, while at 1.33 it
        // gives 10 px, not 10.64.
        int pad = (int) (8 * density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        ImageView icon = new ImageView(context);
        // Binding code looks up each element by these ids with findViewById, so changing an id
        // breaks that lookup.
        icon.setId(R.id.iad_element_icon);
        icon.setImageResource(R.drawable.iad_element_icon_placeholder);
        int iconSize = (int) (40 * density);
        header.addView(icon, new LinearLayout.LayoutParams(iconSize, iconSize));
        TextView title = text(context, R.id.iad_element_title, 16, Color.BLACK);
        title.setPadding(pad, 0, 0, 0);
        header.addView(title);
        root.addView(header);

        root.addView(text(context, R.id.iad_element_desc, 14, Color.DKGRAY));
        ImageView image = new ImageView(context);
        image.setId(R.id.iad_element_image);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setImageResource(R.drawable.iad_element_image_placeholder);
        // In LayoutParams, -1 is MATCH_PARENT and -2 is WRAP_CONTENT.
        root.addView(image, new LinearLayout.LayoutParams(-1, (int) (160 * density)));

        TextView cta = text(context, R.id.iad_element_cta, 14, Color.WHITE);
        cta.setGravity(Gravity.CENTER);
        cta.setBackgroundResource(R.drawable.iad_element_cta_background);
        cta.setPadding(pad, pad, pad, pad);
        root.addView(cta, new LinearLayout.LayoutParams(-1, -2));
        return root;
    }

    private static TextView text(Context context, int id, int sizeSp, int color) {
        TextView view = new TextView(context);
        view.setId(id);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setTextColor(color);
        return view;
    }
}
