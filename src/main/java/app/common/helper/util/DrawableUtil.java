package app.common.helper.util;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/** Builds drawables in code. */
public final class DrawableUtil {
    private DrawableUtil() {
    }

    /** A top-to-bottom gradient from the start colour to the end colour. */
    public static Drawable gradient(int startColor, int endColor) {
        return new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{startColor, endColor});
    }
}
