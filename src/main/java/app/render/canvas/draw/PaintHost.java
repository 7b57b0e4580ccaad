/*
 * Each newPaint call makes a fresh anti-aliased Paint, lets the listener given at construction set
 * it up, and returns it; no Paint is reused between calls.
 */
package app.render.canvas.draw;

import android.graphics.Paint;

/**
 * Hands out Paints, each set up by its listener.
 */
public class PaintHost {
    public interface PaintListener {
        void onPaint(Paint paint);
    }

    private final PaintListener listener;

    public PaintHost(PaintListener listener) {
        this.listener = listener;
    }

    public Paint newPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        listener.onPaint(paint);
        return paint;
    }
}
