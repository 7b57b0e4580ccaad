package com.ralrazo.daylist;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import model.DayItem;

/**
 * Holds the days the day list shows: every day of the current month, with solar dates as
 * yyyy-MM-dd.
 */
public class DayListViewModel extends ViewModel {

    private final MutableLiveData<List<DayItem>> dayList = new MutableLiveData<>();

    public LiveData<List<DayItem>> getDayList() {
        return dayList;
    }

    /** Fills the list if it has not been filled yet. */
    public void loadDays() {
        if (dayList.getValue() == null) {
            refreshDays();
        }
    }

    /** Rebuilds the list for the month of today. */
    public void refreshDays() {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.DAY_OF_MONTH, 1);
        int month = day.get(Calendar.MONTH);
        List<DayItem> days = new ArrayList<>();
        while (day.get(Calendar.MONTH) == month) {
            days.add(new DayItem(String.format(Locale.US, "%1$tY-%1$tm-%1$td", day),
                    day.get(Calendar.YEAR)));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        dayList.setValue(days);
    }
}
