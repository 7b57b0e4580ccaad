package com.task.chain.core;

import android.util.Log;

/**
 * One step of a sequential task chain, such as the app's start-up: start() runs call(), and the
 * step ends, once, when it calls finish() or when call() throws.
 */
public abstract class ChainTask {
    private boolean finished;

    public void call() throws Throwable {
    }

    public void start() {
        try {
            call();
        } catch (Throwable e) {
            Log.w("ChainTask", getClass().getName() + " failed", e);
            finish();
        }
    }

    public void finish() {
        finished = true;
    }

    public boolean isFinished() {
        return finished;
    }
}
