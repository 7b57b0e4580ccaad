package androidx.databinding;

import android.view.View;

import com.androidcalendar.projects.cloud.R;

import ui.cards.layout.binding.ContentListBinding;

/**
 * The mapper that the Android build generates for DataBindingUtil; no artifact ships it. The app
 * has one data-binding layout: activity_main, bound by ContentListBinding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final String ACTIVITY_MAIN = "layout/activity_main_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_main && ACTIVITY_MAIN.equals(view.getTag())) {
            return new ContentListBinding(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return ACTIVITY_MAIN.equals(tag) ? R.layout.activity_main : 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
