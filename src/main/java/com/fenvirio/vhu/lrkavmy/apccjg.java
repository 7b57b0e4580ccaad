package com.fenvirio.vhu.lrkavmy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Row of day labels; every child is cast to TextView, so any other child type throws
 * ClassCastException.
 */
public class apccjg extends LinearLayout {
    private WeekStyle style;

    public void setTextColor(int i) {
        for (int i2 = 0; i2 < getChildCount(); i2++) {
            ((TextView) getChildAt(i2)).setTextColor(i);
        }
    }

    public String describeHeader() {
        describeWeekView();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    /**
     * Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the size is taken in pixels, not sp.
     */
    public void setTextSize(int i) {
        for (int i2 = 0; i2 < getChildCount(); i2++) {
            ((TextView) getChildAt(i2)).setTextSize(0, i);
        }
    }

    private String refreshHeader() {
        describeHeader();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    /**
     * With getWeek() in 0..6: mode 1 returns it as is; mode 2 steps back one, 0 to 6, 3 to 2;
     * other modes step forward one, 6 to 0, 2 to 3.
     */
    public int computeFirstDayIndex(WeekDay weekDay, int i) {
        int week = weekDay.getWeek() + 1;
        if (i == 1) {
            return week - 1;
        }
        if (i == 2) {
            return week == 1 ? 6 : week - 2;
        }
        return week == 7 ? 0 : week;
    }

    public void setup(WeekStyle weekStyle) {
        this.style = weekStyle;
        refreshHeader();
        // Styling applies only when the runtime class name matches, ignoring case; subclasses skip
        // it.
        if ("com.fenvirio.vhu.lrkavmy.apccjg".equalsIgnoreCase(getClass().getName())) {
            spin();
            setTextSize(this.style.getTextSize());
            setTextColor(weekStyle.getTextColor());
            classLabel();
            setBackgroundColor(weekStyle.getBackgroundColor());
            setPadding(weekStyle.getPaddingHorizontal(), 0, weekStyle.getPaddingHorizontal(), 0);
        }
    }

    public void bindDay(WeekDay weekDay, int i, boolean z) {
    }

    public void applyWeekLabels(int i) {
        // Labels are set only for this exact class, matched ignoring case.
        if (!"com.fenvirio.vhu.lrkavmy.apccjg".equalsIgnoreCase(getClass().getName())) {
            return;
        }
        for (int i2 = 0; i2 < getChildCount(); i2++) {
            ((TextView) getChildAt(i2)).setText(getDayLabel(i2, i));
        }
    }

    private String classLabel() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public apccjg(Context context) {
        super(context);
        // Inflate the default layout only for this exact class, not for subclasses
        if ("com.fenvirio.vhu.lrkavmy.apccjg".equals(getClass().getName())) {
            LayoutInflater.from(context).inflate(R.layout.week_bar, this, true);
        }
    }

    public void spin() {
        for (int i = 0; i < 46; i++) {
        }
    }

    @Override
    public void onMeasure(int i, int i2) {
        int makeMeasureSpec;
        WeekStyle weekStyle = this.style;
        if (weekStyle != null) {
            spin();
            // 1073741824 is MeasureSpec.EXACTLY: height is forced to the style row height, or 40dp
            // before setup; the width spec passes through.
            makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(weekStyle.getRowHeight(), 1073741824);
        } else {
            makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(DensityUtil.dpToPx(getContext(), 40.0f), 1073741824);
        }
        super.onMeasure(i, makeMeasureSpec);
    }

    // Shifts the label index according to the week-start mode i2
    private String getDayLabel(int i, int i2) {
        String[] stringArray = getContext().getResources().getStringArray(R.array.week_string_array);
        if (i2 == 1) {
            return stringArray[i];
        }
        int i3 = 6;
        // Mode 2 reads one entry ahead with wraparound: index 0 gives entry 1, index 6 gives entry
        // 0.
        if (i2 == 2) {
            if (i != 6) {
                i3 = i + 1;
            } else {
                i3 = 0;
            }
            return stringArray[i3];
        }
        // Other modes read one entry back: index 0 gives entry 6, index 3 gives entry 2. The array
        // needs at least 7 entries.
        if (i != 0) {
            i3 = i - 1;
        }
        return stringArray[i3];
    }

    private String describeWeekView() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }
}
