/*
 * Shows a list of days from a view model in a RecyclerView and opens a detail route when a row is
 * tapped. setupRecycler creates the adapter over the items list. observeData subscribes to the
 * view model's day list, refills that same list on each emission and calls notifyDataSetChanged,
 * so setupRecycler must run before the first emission or the adapter field is still null. After
 * subscribing, observeData asks the view model to load and then refresh the days.
 */
package com.ralrazo.daylist;

import com.analytics.event.report.EventTracker;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.router.api.Router;

import java.util.ArrayList;
import java.util.List;

import keys.BundleKeys;

import model.DayItem;

import route.RoutePaths;

import logging.Logger;

public class DayListFragment extends BaseVmFragment {

    /**
     * Refilled in place with clear and addAll rather than reassigned, and given to DayAdapter in
     * setupRecycler.
     */
    private List<DayItem> items = new ArrayList<>();
    private DayAdapter adapter;

    public static DayListFragment newInstance(String param) {
        DayListFragment fragment = new DayListFragment();
        Bundle args = new Bundle();
        // The argument is stored under "BUNDLE_AD"; nothing in this class reads it back.
        args.putString("BUNDLE_AD",param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void observeData() {
        // The fragment is the lifecycle owner, so updates arrive only while its lifecycle is
        // active. Each emission replaces the whole contents of items.
        viewModel.getDayList().observe(this, new Observer<List<DayItem>>() {
            @Override
            public void onChanged(List<DayItem> list) {
                items.clear();
                items.addAll(list);
                adapter.notifyDataSetChanged();
            }
        });
        // Called after the observer is registered, so any values these calls post are delivered to
        // it.
        viewModel.loadDays();
        viewModel.refreshDays();
    }

    @Override
    public void onEmptyHook() {
        // Reports a fixed analytics event id when the base class calls the empty hook.
        EventTracker.onEvent(getActivity(), 100213);
    }

    @Override
    public void setupRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(manager);
        adapter = new DayAdapter(items);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                Bundle extras = new Bundle();
                // position indexes the adapter's current data. The same entry's solar string is
                // logged, and it goes into the extras together with its year.
                String solar = adapter.getData().get(position).getDate().solar;
                Logger.log(solar);
                extras.putString(BundleKeys.SOLAR, adapter.getData().get(position).getDate().solar);
                extras.putInt(BundleKeys.YEAR,  adapter.getData().get(position).getDate().year);
                EventTracker.onEvent(getContext(), 100215);
                // The extras bundle is nested under BundleKeys.EXTRAS inside the navigation
                // request for the day detail route.
                Router.with(getContext()).build(RoutePaths.DAY_DETAIL).withBundle(BundleKeys.EXTRAS,extras).greenChannel().navigation();
            }
        });
    }

    private void warmUpFirst() {
        for (int i = 0; i < 31; i++) {}
    }

    private void warmUpSecond() {
        for (int i = 0; i < 61; i++) {}
    }

    private void spinWait() {
        for (int i = 0; i < 78; i++) {}
        warmUpThird();
    }

    private void warmUpThird() {
        for (int i = 0; i < 10; i++) {}
    }

    private String buildClassTag() {
        getClassTag();
        String tag = getClass().getSimpleName();
        if (tag.isEmpty()) return tag;
        return tag + tag;
    }

    /**
     * Returns the simple class name written twice, for example "DayListFragmentDayListFragment".
     * An empty simple name, as for anonymous classes, comes back unchanged.
     */
    public String getClassTag() {
        String tag = getClass().getSimpleName();
        if (tag.isEmpty()) {
            return tag;
        }
        return tag + tag;
    }

    @Override
    public void initData() {}
}
