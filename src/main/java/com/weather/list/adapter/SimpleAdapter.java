/*
 * Holds a list of items and inflates one layout for every row; a subclass fills each row in
 * bindItem, which onBindViewHolder calls with the item at that row's position.
 */
package com.weather.list.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** A RecyclerView adapter whose items all use one layout, each bound by {@link #bindItem}. */
public abstract class SimpleAdapter<T, VH extends ItemHolder> extends RecyclerView.Adapter<VH> {
    @LayoutRes
    private final int layoutId;
    private List<T> items = new ArrayList<>();

    public SimpleAdapter(@LayoutRes int layoutId) {
        this.layoutId = layoutId;
    }

    /**
     * Keeps the given list itself rather than a copy, and redraws every row; the list must not be
     * null, since getItemCount reads its size.
     */
    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public abstract void bindItem(VH holder, T item);

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent, because RecyclerView adds the row itself.
        return (VH) new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        bindItem(holder, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
