/*
 * setData stores the title and points and invalidates. onDraw derives every size from the view's
 * height, draws the title, then for each point draws a bar in its colour scaled against the
 * largest value, its value and level name above the bar, and its hour along the bottom. The list
 * passed in is kept, so later changes to it show on the next draw.
 */
package app.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** A bar chart of hourly AQI: under the title, one bar a point in its colour, with value, level and hour. */
public class AqiChartView extends View {
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String title = "";
    private List<Point> points = new ArrayList<>();

    public AqiChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(String title, List<Point> points) {
        this.title = title;
        this.points = points;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Text size is a twelfth of the height: a 600 px tall view uses 50 px text, so the bar
        // base sits at 525 px and the tallest bar's top at 200 px.
        float text = getHeight() / 12f;
        textPaint.setTextSize(text);
        canvas.drawText(title, getWidth() / 2f, text, textPaint);
        if (points.isEmpty()) {
            return;
        }
        // Starting at 1 keeps the later division from dividing by zero when every value is 0 or
        // less.
        int max = 1;
        for (Point point : points) {
            max = Math.max(max, point.value);
        }
        // Each point gets an equal horizontal slot; its bar is centred there and half the slot
        // wide.
        float slot = (float) getWidth() / points.size();
        float bottom = getHeight() - text * 1.5f;
        float top = text * 4;
        for (int i = 0; i < points.size(); i++) {
            Point point = points.get(i);
            float x = slot * i + slot / 2;
            // Bar height is proportional to value over max: with value 150, max 300 and the
            // numbers above, the top is at 525 - 325 * 0.5 = 362.5.
            float barTop = bottom - (bottom - top) * point.value / max;
            barPaint.setColor(point.color);
            canvas.drawRect(x - slot / 4, barTop, x + slot / 4, bottom, barPaint);
            canvas.drawText(String.valueOf(point.value), x, barTop - text * 1.2f, textPaint);
            canvas.drawText(point.name, x, barTop - text * 0.2f, textPaint);
            // Points without a time get no hour label.
            if (point.time != null) {
                canvas.drawText(String.valueOf(point.time.get(Calendar.HOUR_OF_DAY)), x, getHeight() - text * 0.3f, textPaint);
            }
        }
    }

    /** One hour's reading: the level's name, the AQI, the level's colour and the time. */
    public static class Point {
        private String name = "";
        private int value;
        private int color;
        private Calendar time;

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public void setColor(int color) {
            this.color = color;
        }

        public void setTime(Calendar time) {
            this.time = time;
        }
    }
}
