/*
 * Drives the settings MainActivity through Robolectric and inspects its data-bound layout. It
 * checks the title bar's colours, text and back icon, the switch's link to the stored toggle
 * preference, the back icon's click, and the binding's pending-binding bookkeeping. Each test
 * builds a fresh activity with open(), so state can only pass between instances through AppPrefs.
 */
package app.main.ui.page.settings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.androidcalendar.projects.cloud.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import prefs.AppPrefs;
import ui.cards.layout.binding.BaseViewBinding;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static MainActivity open() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void opensWithLightTitleBarBackIconAndSavedSwitchState() {
        // Set before open(), because the switch must show the saved state as soon as the page is
        // built.
        AppPrefs.toggleState.set(true);
        BaseViewBinding binding = open().binding;
        assertEquals(Color.WHITE, ((ColorDrawable) binding.titleBar.getBackground()).getColor());
        // Children are read by position, with the back icon at index 0 and the title at index 1,
        // so reordering the title bar's children breaks these casts.
        TextView title = (TextView) binding.titleBar.getChildAt(1);
        assertEquals(Color.BLACK, title.getCurrentTextColor());
        assertEquals("", title.getText().toString());
        ImageView icon = (ImageView) binding.titleBar.getChildAt(0);
        // getCreatedFromResId reports which drawable resource the icon was loaded from.
        assertEquals(R.drawable.ic_back, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertTrue(binding.switchView.isChecked());
    }

    @Test
    public void flippingTheSwitchIsSavedAndShownOnReopen() {
        // Three separate activities are used. The first sees the unchecked default, the second's
        // click writes the preference, and the third must read it back.
        assertFalse(open().binding.switchView.isChecked());
        open().binding.switchView.performClick();
        assertTrue(AppPrefs.toggleState.get());
        assertTrue(open().binding.switchView.isChecked());
    }

    @Test
    public void backIconClosesThePage() {
        MainActivity activity = open();
        activity.binding.titleBar.getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bindingTagsTheRootAndTracksPendingBindings() {
        BaseViewBinding binding = open().binding;
        // The root carries no view tag, yet DataBindingUtil still finds its binding.
        assertNull(binding.getRoot().getTag());
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
        // invalidateAll marks the bindings dirty, and executePendingBindings applies them at once
        // and clears the flag.
        binding.invalidateAll();
        assertTrue(binding.hasPendingBindings());
        binding.executePendingBindings();
        assertFalse(binding.hasPendingBindings());
    }
}
