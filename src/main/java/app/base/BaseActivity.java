package app.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.client.module.common.view.support.LifecycleLogger;
import app.core.ui.base.annotation.layout.ContentLayout;

/**
 * Base of the app's pages. A page annotated with {@link ContentLayout} gets that layout as its
 * content in onCreate, and the layout's binding, if it has one, in {@link #binding}. Each page's
 * lifecycle events are logged.
 */
public abstract class BaseActivity<T> extends AppCompatActivity {
    public T binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LifecycleLogger.register(this);
        ContentLayout layout = getClass().getAnnotation(ContentLayout.class);
        if (layout != null) {
            setContentLayout(layout.value());
        }
    }

    @SuppressWarnings("unchecked")
    public void setContentLayout(@LayoutRes int layoutId) {
        binding = (T) DataBindingUtil.setContentView(this, layoutId);
    }

    public Context getContext() {
        return this;
    }

    public Activity getActivity() {
        return this;
    }
}
