package core.runtime.util.tasks;

import android.content.Context;
import android.content.Intent;

import com.shared.account.AppContext;

/**
 * Opens a target page (an activity class of this app), handing it a value as the intent's text.
 */
public final class TargetNavigator {
    private TargetNavigator() {
    }

    static void navigate(String target, String value) {
        Context context = AppContext.getContext();
        context.startActivity(new Intent().setClassName(context, target)
                .putExtra(Intent.EXTRA_TEXT, value).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
