package com.fenvirio.vhu.lrkavmy;

import guard.AppChecker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class CycleReceiver extends BroadcastReceiver {
    /**
     * Doubled simple name, "CycleReceiverCycleReceiver".
     */
    private String simpleTag() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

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
            // Exit happens before any other step, so nothing below runs for that broadcast.
            System.exit(0);
        }
        warmUp();
        prepare();
        // No step depends on the action, so every broadcast follows the same path.
        intent.getAction();
        notifyListeners(context);
        notifyStop(context);
    }

    public static void warmUp() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public static void notifyListeners(Context context) {
        for (int i = 0; i < 3; i++) {
        }
    }

    private void cleanup() {
        for (int i = 0; i < 80; i++) {
        }
    }

    /**
     * Runs warmUp once, then notifyListeners twice.
     */
    public static void notifyStart(Context context) {
        warmUp();
        notifyListeners(context);
        notifyListeners(context);
    }

    /**
     * Through notifyStart, one call runs warmUp twice and notifyListeners four times.
     */
    public static void notifyStop(Context context) {
        warmUp();
        notifyListeners(context);
        notifyStart(context);
        notifyListeners(context);
    }

    private void prepare() {
        for (int i = 0; i < 68; i++) {
        }
    }
}
