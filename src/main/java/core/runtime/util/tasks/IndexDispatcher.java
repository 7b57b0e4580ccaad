package core.runtime.util.tasks;

import android.os.Handler;
import android.os.Looper;

/**
 * Dispatches the work for an index to the main thread; a subclass does the work.
 */
public abstract class IndexDispatcher {
    public void post(int index) {
        new Handler(Looper.getMainLooper()).post(new IndexTask(this, index));
    }

    static void dispatch(IndexDispatcher dispatcher, int index) {
        dispatcher.onDispatch(index);
    }

    protected abstract void onDispatch(int index);
}
