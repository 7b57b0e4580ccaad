/*
 * Exposes ActionRunner.runAction as a SimpleAction callback, shared through the single INSTANCE;
 * call takes no arguments and simply triggers that static method.
 */
package client.ui.handlers;

import callbacks.SimpleAction;

public final class StartupAction implements SimpleAction {
    private void pauseBriefly() {
        for (int i = 0; i < 79; i++) {
        }
    }

    public static final StartupAction INSTANCE = new StartupAction();

    public String describeSelf() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    @Override
    public final void call() {
        ActionRunner.runAction();
    }
}
