package app.client.module.common.view.support;

/**
 * A registry of tasks, made through its Factory; the shared one is made by the default task on
 * first use.
 */
public class TaskRegistry {
    /**
     * A task giving a value.
     */
    public interface Task {
        Object call();
    }

    public static final class Factory {
        private Factory() {
        }

        public static TaskRegistry create() {
            return new TaskRegistry();
        }
    }

    private static TaskRegistry instance;

    public static synchronized TaskRegistry getInstance() {
        if (instance == null) {
            instance = (TaskRegistry) DefaultTask.INSTANCE.call();
        }
        return instance;
    }
}
