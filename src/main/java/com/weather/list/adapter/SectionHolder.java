package com.weather.list.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

/** The view holder of a list section: an item holder that also hands out its view's context. */
public class SectionHolder extends ItemHolder {
    public SectionHolder(@NonNull View itemView) {
        super(itemView);
    }

    public Context getContext() {
        return itemView.getContext();
    }
}
