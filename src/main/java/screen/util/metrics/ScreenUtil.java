/*
 * Reads sizes from the display metrics: it turns pixels into dp by dividing by density, and gives
 * the screen's width and height in pixels.
 */
package screen.util.metrics;

import android.app.Activity;
import android.content.Context;

/** Screen sizes from the display metrics. */
public final class ScreenUtil {
    private ScreenUtil() {
    }

    public static float toDp(Context context, float px) {
        // At density 3, 300 px gives 100 dp; the result is not rounded.
        return px / context.getResources().getDisplayMetrics().density;
    }

    public static int screenWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    public static int screenHeight(Activity activity) {
        return activity.getResources().getDisplayMetrics().heightPixels;
    }
}
