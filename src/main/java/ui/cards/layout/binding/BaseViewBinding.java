/*
 * Holds a layout's views as final fields, which a subclass passes in once through the constructor,
 * so callers reach them without looking them up.
 */
package ui.cards.layout.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import calendar.ui.widget.ContentHeaderView;
import calendar.ui.widget.ContentItemsView;

/** The binding of layout activity_main: its title bar and its switch. */
public abstract class BaseViewBinding extends ViewDataBinding {
    /**
     * Marked non-null, so callers may use it without a check.
     */
    @NonNull
    public final ContentItemsView switchView;
    @NonNull
    public final ContentHeaderView titleBar;

    protected BaseViewBinding(@Nullable DataBindingComponent component, View root, int localFieldCount,
            ContentItemsView switchView, ContentHeaderView titleBar) {
        // The component, the root view and the count of observed fields go to ViewDataBinding
        // unchanged.
        super(component, root, localFieldCount);
        this.switchView = switchView;
        this.titleBar = titleBar;
    }
}
