package com.weather.list.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** A list item's view holder that sets the texts of its views, chained. */
public class ItemHolder extends RecyclerView.ViewHolder {
    public ItemHolder(@NonNull View itemView) {
        super(itemView);
    }

    public ItemHolder setText(@IdRes int id, CharSequence text) {
        TextView view = itemView.findViewById(id);
        view.setText(text);
        return this;
    }
}
