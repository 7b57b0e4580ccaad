package com.ralrazo.daylist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base of the day list screen: inflates its binding, makes its view model, then calls initData,
 * setupRecycler and observeData in that order, so the adapter exists before data is observed, and
 * last the onEmptyHook.
 */
public abstract class BaseVmFragment extends Fragment {

    protected DayListBinding binding;
    protected DayListViewModel viewModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = DayListBinding.inflate(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this).get(DayListViewModel.class);
        initData();
        setupRecycler();
        observeData();
        onEmptyHook();
    }

    public abstract void initData();

    public abstract void setupRecycler();

    public abstract void observeData();

    public abstract void onEmptyHook();
}
