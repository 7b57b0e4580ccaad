package app.airquality;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.task.chain.core.ChainTask;

import app.base.BaseActivity;
import app.data.config.AdConfig;

/**
 * A start-up step that shows its page in its activity (a ChainTask, not an AndroidX Fragment): it
 * posts work to the main thread and is destroyed with its activity.
 */
public abstract class BaseFragment extends ChainTask {
    protected final AdConfig config;
    private final BaseActivity<?> activity;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public BaseFragment(BaseActivity<?> activity, AdConfig config) {
        this.activity = activity;
        this.config = config;
        activity.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner owner) {
                BaseFragment.this.onDestroy();
            }
        });
    }

    @Override
    public void call() throws Throwable {
    }

    public void onDestroy() {
    }

    public BaseActivity<?> getActivity() {
        return activity;
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }
}
