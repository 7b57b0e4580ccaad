/*
 * A horizontal bar of weekday labels. The constructor inflates the week_bar layout into this view.
 * setup stores a WeekStyle and applies its text size, text colour, background and horizontal
 * padding to the children. applyWeekLabels fills each child TextView with a label chosen by a
 * week-start mode. onMeasure reads the stored style, so calling setup before layout decides the
 * row height. The styling and labelling steps run only when the runtime class is exactly apccjg,
 * so subclasses keep the stored style but skip those steps.
 */
package com.fenvirio.vhu.lrkavmy;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class apccjg extends LinearLayout {
    /**
     * Null until setup is called; onMeasure uses a 40dp height while it is null.
     */
    private WeekStyle style;

    /**
     * Every child must be a TextView, or the cast throws ClassCastException.
     */
    public void setTextColor(int color) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(color);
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
     * The size is taken in pixels, not sp.
     */
    public void setTextSize(int size) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }

    private String describeAgain() {
        describeHeader();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    /**
     * Mode 1 returns getWeek() unchanged. Mode 2 shifts it back by one, with 0 wrapping to 6. Any
     * other mode shifts it forward by one, with 6 wrapping to 0. For getWeek() = 3, mode 2 gives 2
     * and mode 3 gives 4. For each mode, this mapping undoes the index shift in getDayLabel.
     */
    public int computeFirstDayIndex(WeekDay weekDay, int mode) {
        int week = weekDay.getWeek() + 1;
        if (mode == 1) {
            return week - 1;
        }
        if (mode == 2) {
            return week == 1 ? 6 : week - 2;
        }
        return week == 7 ? 0 : week;
    }

    public void setup(WeekStyle weekStyle) {
        // The style is stored before the class-name check, so subclasses still get the
        // style-driven height in onMeasure.
        this.style = weekStyle;
        describeAgain();
        // The name comparison ignores case. When it fails, no style values are applied to the
        // children, the background or the padding.
        if ("com.fenvirio.vhu.lrkavmy.apccjg".equalsIgnoreCase(getClass().getName())) {
            spin();
            // If weekStyle is null, this dereference throws a NullPointerException.
            setTextSize(this.style.getTextSize());
            setTextColor(weekStyle.getTextColor());
            classLabel();
            setBackgroundColor(weekStyle.getBackgroundColor());
            // Only the left and right padding come from the style; the top and bottom padding are
            // set to zero.
            setPadding(weekStyle.getPaddingHorizontal(), 0, weekStyle.getPaddingHorizontal(), 0);
        }
    }

    public void bindDay(WeekDay weekDay, int i, boolean z) {
    }

    /**
     * Each child's index is used as the position passed to getDayLabel, so a child index that
     * falls outside the label array throws ArrayIndexOutOfBoundsException.
     */
    public void applyWeekLabels(int mode) {
        if (!"com.fenvirio.vhu.lrkavmy.apccjg".equalsIgnoreCase(getClass().getName())) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setText(getDayLabel(i, mode));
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
            // Passing attachToRoot as true adds the inflated views as children of this bar, and
            // the TextView casts in the other methods rely on those children.
            LayoutInflater.from(context).inflate(R.layout.week_bar, this, true);
        }
    }

    public void spin() {
        for (int i = 0; i < 46; i++) {
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightSpec;
        WeekStyle weekStyle = this.style;
        if (weekStyle != null) {
            spin();
            // Height is forced to the style row height, or 40dp before setup; the width spec passes
            // through.
            heightSpec = View.MeasureSpec.makeMeasureSpec(weekStyle.getRowHeight(), View.MeasureSpec.EXACTLY);
        } else {
            heightSpec = View.MeasureSpec.makeMeasureSpec(DensityUtil.dpToPx(getContext(), 40.0f), View.MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightSpec);
    }

    // Shifts the label index according to the week-start mode
    private String getDayLabel(int index, int mode) {
        // The string array is read from resources on every call, which means once per child during
        // applyWeekLabels.
        String[] labels = getContext().getResources().getStringArray(R.array.week_string_array);
        if (mode == 1) {
            return labels[index];
        }
        // In mode 2, child index 6 shows label 0 and every other index i shows label i+1. In any
        // mode other than 1 or 2, index 0 shows label 6 and index i shows label i-1; for example,
        // child 3 shows label 2.
        int labelIndex = 6;
        if (mode == 2) {
            if (index != 6) {
                labelIndex = index + 1;
            } else {
                labelIndex = 0;
            }
            return labels[labelIndex];
        }
        if (index != 0) {
            labelIndex = index - 1;
        }
        return labels[labelIndex];
    }

    private String describeWeekView() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }
}
