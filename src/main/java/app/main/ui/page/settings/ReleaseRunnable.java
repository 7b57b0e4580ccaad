/*
 * Wraps a TaskHolder.Task so that releasing it can be passed around as a Runnable. run hands the
 * stored task to the static TaskHolder.Task.release. The task is fixed in the constructor and is
 * the only state the class holds.
 */
package app.main.ui.page.settings;

public final class ReleaseRunnable implements Runnable {
    public final TaskHolder.Task task;

    public ReleaseRunnable(TaskHolder.Task task) {
        this.task = task;
    }

    private void idleLoop() {
        int i = 0;
        while (i < 28) {
            i++;
        }
    }

    private String getClassTag() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public void settle() {
        for (int i = 0; i < 77; i++) {
        }
    }

    private void warmUpTag() {
        getClassTag();
        int i = 0;
        while (i < 87) {
            i++;
        }
    }

    @Override
    public final void run() {
        TaskHolder.Task.release(this.task);
    }
}
