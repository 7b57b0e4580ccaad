/*
 * Chained calls set up a countdown: with, setCount, bindLifecycle if needed, prepare, then start.
 * prepare shows the starting number and hides the close view. start schedules tick one second
 * later, and each tick lowers the count and schedules itself again until it reaches zero. All work
 * goes through a main-looper handler, so the views are touched only on the main thread.
 */
package ui.widget.countdown.helper;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/**
 * Counts down, once a second, on its text view while the close control is hidden; at zero it
 * hides the count and shows the close control.
 */
public final class CountdownHelper {
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One Runnable instance is kept so that removeCallbacks can cancel exactly the pending tick.
     */
    private final Runnable tick = this::tick;
    private final TextView countdown;
    private final View close;
    private int count;

    private CountdownHelper(TextView countdown, View close) {
        this.countdown = countdown;
        this.close = close;
    }

    public static CountdownHelper with(TextView countdown, View close) {
        return new CountdownHelper(countdown, close);
    }

    public CountdownHelper setCount(int count) {
        this.count = count;
        return this;
    }

    /** Stops counting when the lifecycle ends. */
    public CountdownHelper bindLifecycle(Lifecycle lifecycle) {
        lifecycle.addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner owner) {
                // Dropping the pending tick on destroy stops the handler from touching views after
                // the screen is gone.
                handler.removeCallbacks(tick);
            }
        });
        return this;
    }

    public CountdownHelper prepare() {
        close.setVisibility(View.INVISIBLE);
        countdown.setVisibility(View.VISIBLE);
        countdown.setText(String.valueOf(count));
        return this;
    }

    public CountdownHelper start() {
        // The first tick comes one second after start.
        handler.postDelayed(tick, 1000);
        return this;
    }

    private void tick() {
        count--;
        // With a count of 3, the ticks show 2, then 1, and the third hides the number and shows
        // close; a count of 1 or less ends on the first tick.
        if (count > 0) {
            countdown.setText(String.valueOf(count));
            handler.postDelayed(tick, 1000);
        } else {
            countdown.setVisibility(View.GONE);
            close.setVisibility(View.VISIBLE);
        }
    }
}
