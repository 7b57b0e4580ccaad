/*
 * setAqi stores the value and name and invalidates. onDraw fits a square of the smaller side,
 * draws a faint 270-degree track starting at 135 degrees, then a white arc in proportion to the
 * value, with the value and name centred inside.
 */
package app.ui.view.custom.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A dial of the AQI: an arc filled up to the value (of 500), the value and the level's name. */
public class AqiDialView extends View {
    private static final int MAX_AQI = 500;

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arc = new RectF();
    private int value;
    private String name = "";

    public AqiDialView(Context context, AttributeSet attrs) {
        super(context, attrs);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setAqi(int value, String name) {
        this.value = value;
        this.name = name;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 12f;
        arcPaint.setStrokeWidth(stroke);
        // The bounds are inset by one stroke width so the thick stroke stays inside the square: a
        // 600 by 400 view gives size 400, a stroke of about 33.3, and horizontal bounds from 133.3
        // to 466.7.
        arc.set((getWidth() - size) / 2 + stroke, stroke, (getWidth() + size) / 2 - stroke, size - stroke);
        arcPaint.setColor(0x55FFFFFF);
        canvas.drawArc(arc, 135, 270, false, arcPaint);
        arcPaint.setColor(Color.WHITE);
        // Values above 500 are clamped so the arc never runs past the track: 250 sweeps 135
        // degrees, and 700 sweeps the full 270.
        canvas.drawArc(arc, 135, 270f * Math.min(value, MAX_AQI) / MAX_AQI, false, arcPaint);
        textPaint.setTextSize(size / 4);
        // The value's baseline sits at the square's vertical centre, and the name a sixth of the
        // size below it.
        canvas.drawText(String.valueOf(value), getWidth() / 2f, size / 2, textPaint);
        textPaint.setTextSize(size / 10);
        canvas.drawText(name, getWidth() / 2f, size / 2 + size / 6, textPaint);
    }
}
