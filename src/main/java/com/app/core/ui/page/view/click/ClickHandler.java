/*
 * Adapts the list adapter's view-click callback to a ClickPresenter: each click the adapter
 * delivers is forwarded, together with the clicked view, to the presenter's static handler.
 */
package com.app.core.ui.page.view.click;

import android.view.View;

import lib.ui.list.adapter.ItemAdapter.ItemHolder.ViewClickCallback;

public final class ClickHandler implements ViewClickCallback {
    /**
     * Set once by the constructor and passed as the first argument on every click.
     */
    public final ClickPresenter presenter;
    public ClickHandler(ClickPresenter clickPresenter) {
        presenter = clickPresenter;
    }

    public void spin47() {
        for (int i = 0; i < 47; i++) {
        }
    }

    public void spin61() {
        for (int i = 0; i < 61; i++) {
        }
    }

    /**
     * The presenter is passed explicitly because handleClick is static and keeps no reference of
     * its own to this handler.
     */
    public final void onViewClicked(View view) {
        ClickPresenter.handleClick(presenter, view);
    }

    private void pause() {
        for (int i = 0; i < 41; i++) {
        }
    }

    public void spin43() {
        doubledSimpleName();
        for (int i = 0; i < 43; i++) {
        }
        pause();
    }

    /**
     * Returns the simple class name written twice, e.g. "ClickHandler" gives
     * "ClickHandlerClickHandler"; an anonymous subclass has an empty simple name, which is
     * returned unchanged.
     */
    public String doubledSimpleName() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }
}
