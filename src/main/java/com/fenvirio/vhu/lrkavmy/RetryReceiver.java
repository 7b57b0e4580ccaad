/*
 * A broadcast receiver whose onReceive ignores the broadcast. Its other methods chain fixed-count
 * loops and doubled-class-name helpers: labelTag calls getClassLabel, which calls nameTag before
 * it computes its own result.
 */
package com.fenvirio.vhu.lrkavmy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class RetryReceiver extends BroadcastReceiver {
    /**
     * Returns "RetryReceiverRetryReceiver" for this class, the same value that getClassLabel
     * returns, after first running getClassLabel and, through it, nameTag.
     */
    private String labelTag() {
        getClassLabel();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    /**
     * Always finishes with spin48.
     */
    public void spin49() {
        for (int i = 0; i < 49; i++) {
        }
        spin48();
    }

    /**
     * Ends by calling getClassLabel, so nameTag also runs; the returned label is discarded.
     */
    public void spin99() {
        for (int i = 0; i < 99; i++) {
        }
        getClassLabel();
    }

    private String nameTag() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    private void spin48() {
        for (int i = 0; i < 48; i++) {
        }
    }

    /**
     * The class is not final, so in a subclass this returns that subclass's own simple name
     * doubled.
     */
    public String getClassLabel() {
        nameTag();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
