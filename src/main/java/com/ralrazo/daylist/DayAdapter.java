package com.ralrazo.daylist;

import androidx.annotation.NonNull;

import com.androidcalendar.projects.cloud.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import model.DayItem;

/** Shows each day of the list as its solar date. Works on the list it is given, not a copy. */
public class DayAdapter extends BaseQuickAdapter<DayItem, BaseViewHolder> {

    public DayAdapter(List<DayItem> data) {
        super(R.layout.day_list_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, DayItem item) {
        holder.setText(R.id.tv_day_solar, item.getDate().solar);
    }
}
