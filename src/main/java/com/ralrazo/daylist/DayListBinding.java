/*
 * Wraps the inflated day_list_fragment layout, whose root is cast to RecyclerView. getRoot returns
 * that same view, which BaseVmFragment hands back from onCreateView.
 */
package com.ralrazo.daylist;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.androidcalendar.projects.cloud.R;

/**
 * Holds the views of R.layout.day_list_fragment, whose root is the day list's RecyclerView.
 */
public final class DayListBinding implements ViewBinding {
    @NonNull
    public final RecyclerView recyclerView;

    private DayListBinding(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return recyclerView;
    }

    @NonNull
    public static DayListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // The cast throws ClassCastException if the layout's root is not a RecyclerView. Passing
        // false means the parent only supplies layout params, and the fragment attaches the view
        // itself.
        return new DayListBinding(
                (RecyclerView) inflater.inflate(R.layout.day_list_fragment, parent, false));
    }
}
