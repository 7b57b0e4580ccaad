package app.list.section;

import androidx.annotation.LayoutRes;

import com.weather.list.adapter.SectionHolder;

/** One section of a sectioned list: its item layout and how it binds the inflated view. */
public abstract class Section {
    @LayoutRes
    private final int layoutId;

    public Section(@LayoutRes int layoutId) {
        this.layoutId = layoutId;
    }

    @LayoutRes
    public int getLayoutId() {
        return layoutId;
    }

    public abstract void bindHolder(SectionHolder holder);
}
