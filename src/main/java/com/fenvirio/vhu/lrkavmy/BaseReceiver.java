/*
 * A broadcast receiver whose onReceive does nothing with the broadcast. Its other methods each
 * build a label by doubling the runtime simple class name, so a subclass gets its own name in the
 * result.
 */
package com.fenvirio.vhu.lrkavmy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BaseReceiver extends BroadcastReceiver {
    /**
     * getClass() resolves to the runtime subclass, so for a subclass named "Foo" this returns
     * "FooFoo".
     */
    public String tagName() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    private void spin94() {
        for (int i = 0; i < 94; i++) {
        }
        describeClass();
    }

    public String className() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    /**
     * Calls className first and discards its value, then computes the same doubled name again.
     */
    public String describeClass() {
        className();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }
}
