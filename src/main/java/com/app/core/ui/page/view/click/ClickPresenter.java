package com.app.core.ui.page.view.click;

import android.view.View;

import lib.ui.list.adapter.ItemAdapter;

/**
 * Handles a list's row clicks; a subclass says what a click does.
 */
public abstract class ClickPresenter {
    /**
     * A row holder for itemView whose clicks come to this presenter.
     */
    public ItemAdapter.ItemHolder createHolder(View itemView) {
        return new ItemAdapter.ItemHolder(itemView, new ClickHandler(this));
    }

    static void handleClick(ClickPresenter presenter, View view) {
        presenter.onRowClick(view);
    }

    protected abstract void onRowClick(View view);
}
