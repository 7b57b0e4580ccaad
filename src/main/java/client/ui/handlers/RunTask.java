/*
 * Wraps a pending listener notification as a Runnable: the constructor captures an ActionRunner
 * and a HostBridge.Listener, and run hands both to the static ActionRunner.notifyListener, so the
 * notification happens on whatever thread executes the task.
 */
package client.ui.handlers;

import com.host.bridge.HostBridge;

public final class RunTask implements Runnable {
    /**
     * Calls describeTwice first and discards its result, then returns the doubled simple class
     * name, such as RunTaskRunTask.
     */
    private String describeOnce() {
        describeTwice();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public final ActionRunner dispatcher;

    private String describeAfterPrime() {
        describeSelf();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    private String describeSelf() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    /**
     * Runs describeOnce and describeSelf only for the calls; neither result is kept and no field
     * changes.
     */
    public void warmUp() {
        describeOnce();
        for (int i = 0; i < 83; i++) {
        }
        describeSelf();
    }

    /**
     * The listener that run passes to ActionRunner.notifyListener alongside dispatcher; both
     * fields are final, so one task always notifies the same pair.
     */
    public final HostBridge.Listener callback;

    public String describeTwice() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public RunTask(ActionRunner dispatcher, HostBridge.Listener callback) {
        this.dispatcher = dispatcher;
        this.callback = callback;
    }

    private void pauseBriefly() {
        for (int i = 0; i < 56; i++) {
        }
    }

    public void idle() {
        for (int i = 0; i < 41; i++) {
        }
    }

    @Override
    public final void run() {
        ActionRunner.notifyListener(dispatcher, callback);
    }

    public void settle() {
        for (int i = 0; i < 57; i++) {
        }
    }
}
