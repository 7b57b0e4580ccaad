package com.fenvirio.vhu.lrkavmy;

/**
 * Look of the week bar: label text size (px) and colour, bar background colour, horizontal
 * padding (px) and row height (px).
 */
public class WeekStyle {
    private final int textSize;
    private final int textColor;
    private final int backgroundColor;
    private final int paddingHorizontal;
    private final int rowHeight;

    public WeekStyle(int textSize, int textColor, int backgroundColor, int paddingHorizontal, int rowHeight) {
        this.textSize = textSize;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.paddingHorizontal = paddingHorizontal;
        this.rowHeight = rowHeight;
    }

    public int getTextSize() {
        return textSize;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getPaddingHorizontal() {
        return paddingHorizontal;
    }

    public int getRowHeight() {
        return rowHeight;
    }
}
