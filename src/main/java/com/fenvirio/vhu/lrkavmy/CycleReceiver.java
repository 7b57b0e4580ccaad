/*
 * On each broadcast, asks AppChecker whether the app should exit and, if it should, ends the
 * process. Otherwise it runs a fixed sequence of counting loops. Because System.exit does not
 * return, nothing after that check runs in the exit case.
 */
package com.fenvirio.vhu.lrkavmy;

import guard.AppChecker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class CycleReceiver extends BroadcastReceiver {
    /**
     * Returns the simple name doubled, which is "CycleReceiverCycleReceiver" for this class.
     */
    private String simpleTag() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    /**
     * Calls simpleTag first and discards its value before computing the same string again.
     */
    private String describeName() {
        simpleTag();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Terminates the process when the checker reports so
        if (AppChecker.shouldExitApp(context)) {
            // Status 0 reports a normal exit to the runtime.
            System.exit(0);
        }
        // Counting this call and the calls made inside spinLong, one broadcast runs spin4 three
        // times and spin3 five times.
        spin4();
        spin68();
        intent.getAction();
        spin3(context);
        spinLong(context);
    }

    public static void spin4() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public static void spin3(Context context) {
        for (int i = 0; i < 3; i++) {
        }
    }

    private void spin80() {
        for (int i = 0; i < 80; i++) {
        }
    }

    /**
     * Runs spin4 once, then spin3 twice.
     */
    public static void spinShort(Context context) {
        spin4();
        spin3(context);
        spin3(context);
    }

    /**
     * Through spinShort, one call runs spin4 twice and spin3 four times.
     */
    public static void spinLong(Context context) {
        spin4();
        spin3(context);
        spinShort(context);
        spin3(context);
    }

    private void spin68() {
        for (int i = 0; i < 68; i++) {
        }
    }
}
