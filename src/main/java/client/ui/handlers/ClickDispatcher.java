package client.ui.handlers;

import android.view.View;

import callbacks.SimpleAction;

/** Hands clicks on to the action it was made with. */
public final class ClickDispatcher {
    private final SimpleAction action;

    public ClickDispatcher(SimpleAction action) {
        this.action = action;
    }

    public static void onViewClicked(ClickDispatcher dispatcher, View view) {
        dispatcher.action.call();
    }
}
