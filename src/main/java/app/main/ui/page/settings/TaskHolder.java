package app.main.ui.page.settings;

import android.os.Handler;
import android.os.Looper;

/**
 * Holds a task until it is let go; the task is then released on the main thread.
 */
public class TaskHolder {
    private final Task task;

    public TaskHolder(Task task) {
        this.task = task;
    }

    public void release() {
        new Handler(Looper.getMainLooper()).post(new ReleaseRunnable(task));
    }

    /**
     * A held task; a subclass frees what it holds.
     */
    public abstract static class Task {
        static void release(Task task) {
            task.onRelease();
        }

        protected abstract void onRelease();
    }
}
