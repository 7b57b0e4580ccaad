package app.render.paint.callback;

import android.graphics.Paint;

import app.render.canvas.draw.PaintHost;

/**
 * Sets up the paints that its host hands out; a subclass says how.
 */
public abstract class Renderer {
    public final PaintHost host = new PaintHost(new PaintApplier(this));

    static void applyPaint(Renderer renderer, Paint paint) {
        renderer.onApplyPaint(paint);
    }

    protected abstract void onApplyPaint(Paint paint);
}
