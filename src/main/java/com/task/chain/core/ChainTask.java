package com.task.chain.core;

import android.util.Log;

/**
 * One step of a sequential task chain, such as the app's start-up: start() runs call(), and the
 * step ends, once, when it calls finish() or when call() throws, and then tells whoever started it.
 */
public abstract class ChainTask {
    private boolean finished;
    private Runnable onFinished;

    public void start(Runnable onFinished) {
        this.onFinished = onFinished;
        start();
    }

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
        Runnable done = finished ? null : onFinished;
        finished = true;
        if (done != null) {
            done.run();
        }
    }

    public boolean isFinished() {
        return finished;
    }
}
