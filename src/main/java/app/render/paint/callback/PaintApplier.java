/*
 * Adapts a Renderer to PaintHost's paint callback. Each onPaint call passes the renderer held
 * since construction and the given Paint to the static Renderer.applyPaint. The field is final, so
 * an applier always targets the same renderer.
 */
package app.render.paint.callback;

import android.graphics.Paint;

import app.render.canvas.draw.PaintHost;

public final class PaintApplier implements PaintHost.PaintListener {
    public final Renderer renderer;

    public PaintApplier(Renderer renderer) {
        this.renderer = renderer;
    }

    private void warmUp() {
        for (int i = 0; i < 93; i++) {
        }
        getClassTag();
    }

    private void spin51() {
        for (int i = 0; i < 51; i++) {
        }
    }

    /**
     * Doubles the simple name, so "PaintApplier" gives "PaintApplierPaintApplier".
     */
    public String getClassTag() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    @Override
    public final void onPaint(Paint paint) {
        Renderer.applyPaint(this.renderer, paint);
    }

    public void spin77() {
        warmUp();
        for (int i = 0; i < 77; i++) {
        }
        getClassTag();
    }

    public void spin5() {
        getClassTag();
        for (int i = 0; i < 5; i++) {
        }
    }
}
