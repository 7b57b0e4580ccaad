/*
 * Companion.show makes and shows a short toast from AppContext's context, so callers need no
 * Context of their own.
 */
package app.common.helper.util;

import android.widget.Toast;

import com.shared.account.AppContext;

/** Shows short toasts from the application context. */
public final class ToastUtil {
    public static final Companion Companion = new Companion();

    private ToastUtil() {
    }

    public static final class Companion {
        public void show(String text) {
            Toast.makeText(AppContext.getContext(), text, Toast.LENGTH_SHORT).show();
        }
    }
}
