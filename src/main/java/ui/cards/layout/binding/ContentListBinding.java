/*
 * Binds a layout whose root is a LinearLayout holding a header view and an items view. The public
 * constructor maps the view tree into a three-slot array, passes slots 1 and 2 to the base class,
 * keeps slot 0 as the root, then marks the binding dirty. dirtyFlags, guarded by synchronizing on
 * this, tracks pending work: invalidateAll sets it and requests a rebind, executeBindings clears
 * it, and hasPendingBindings reports whether it is nonzero.
 */
package ui.cards.layout.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.androidcalendar.projects.cloud.R;

import calendar.ui.widget.ContentHeaderView;
import calendar.ui.widget.ContentItemsView;

public class ContentListBinding extends BaseViewBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray idIndexMap;
    static {
        includedLayouts = null;
        // Slot 0 stays for the root; these two ids fill slots 1 and 2, which the private
        // constructor casts to the header and items views.
        idIndexMap = new SparseIntArray();
        idIndexMap.put(R.id.apcziesedz, 1);
        idIndexMap.put(R.id.apcziesdms, 2);
    }
    /**
     * Starts at -1, all bits set, so the binding counts as pending until the first
     * executeBindings.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    public ContentListBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // 3 is the slot count: the root plus the two mapped views.
        this(component, view, mapBindings(component, view, 3, includedLayouts, idIndexMap));
    }

    private void spin6() {
        for (int i = 0; i < 6; i++) {}
        getClassNameTwice();
    }

    private String getClassNameTwice() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) return simpleName;
        return simpleName + simpleName;
    }

    private void spin51() {
        for (int i = 0; i < 51; i++) {}
        getClassNameTwice();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            try {
                spin51();
            } catch (Throwable e) {
                throw new IllegalMonitorStateException();
            }
            // Clearing the flags is the only effect; no view values are written here.
            dirtyFlags = 0L;
        }
    }

    public void spin24() {
        for (int i = 0; i < 24; i++) {}
        spin36();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            try {
                spin51();
            } catch (Throwable e) {
                throw new IllegalMonitorStateException();
            }
            // False only once executeBindings has cleared the flags.
            if (dirtyFlags == 0L) return false;
            spin36();
            getBindingName();
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        // The flag is set under the lock, but the rebind request runs outside it.
        spin24();
        spin6();
        requestRebind();
    }

    /**
     * Returns the simple class name twice, e.g. "ContentListBinding" gives
     * "ContentListBindingContentListBinding"; an empty name comes back unchanged.
     */
    public String getBindingName() {
        getClassNameTwice();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) return simpleName;
        return simpleName + simpleName;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change never triggers a rebind.
        return false;
    }

    private ContentListBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0, (ContentItemsView) objects[2], (ContentHeaderView) objects[1]);
        rootLayout = (LinearLayout) objects[0];
        // The root's tag is cleared before setRootTag links the view to this binding, and
        // invalidateAll then schedules the first bind.
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    private void spin36() {
        for (int i = 0; i < 36; i++) {}
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as handled, though nothing is stored.
        return true;
    }
}
