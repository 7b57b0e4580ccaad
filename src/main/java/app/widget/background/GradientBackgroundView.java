/*
 * Draws nothing until setColors is called. After that it paints a top-to-bottom gradient across
 * the full width, from the top down to the given height. Anything below that height is left
 * unpainted by this view.
 */
package app.widget.background;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

/** A page background: a top-to-bottom gradient of two colours over its top part of a given height. */
public class GradientBackgroundView extends View {
    private GradientDrawable gradient;
    private int gradientHeight;

    public GradientBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColors(int[] colors, int heightPx) {
        gradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        gradientHeight = heightPx;
        // Schedules a redraw so that the new gradient shows.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (gradient != null) {
            // The bounds are set on each draw, so the width follows any size changes.
            gradient.setBounds(0, 0, getWidth(), gradientHeight);
            gradient.draw(canvas);
        }
    }
}
