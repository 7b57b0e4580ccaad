/*
 * Adapts a ClickDispatcher to Android's View.OnClickListener: each click is forwarded, together
 * with the dispatcher passed at construction, to the static ClickDispatcher.onViewClicked.
 */
package client.ui.handlers;

import android.view.View;

public final class ClickHandler implements View.OnClickListener {
    private void warmUp() {
        for (int i = 0; i < 12; i++) {
        }
        describeTwice();
    }

    /**
     * Returns the runtime simple class name written twice, for example ClickHandler gives
     * ClickHandlerClickHandler; an empty name is returned as is.
     */
    public String describeSelf() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public final ClickDispatcher owner;

    public String describeTwice() {
        describeSelf();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public ClickHandler(ClickDispatcher dispatcher) {
        owner = dispatcher;
    }

    private void pauseBriefly() {
        for (int i = 0; i < 84; i++) {
        }
    }

    @Override
    public final void onClick(View view) {
        ClickDispatcher.onViewClicked(owner, view);
    }
}
