package com.fenvirio.vhu.lrkavmy;

/**
 * A day of the week, 0 (Sunday) to 6 (Saturday).
 */
public class WeekDay {
    private final int week;

    public WeekDay(int week) {
        this.week = week;
    }

    public int getWeek() {
        return week;
    }
}
