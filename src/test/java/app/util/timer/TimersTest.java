/*
 * Exercises the Kotlin timer helpers through their generated $default bridges, whose int argument
 * is a bit mask choosing which parameters fall back to their defaults. fire() starts one timer and
 * waits for its first run. It reports the thread name with trailing digits stripped, whether the
 * thread is a daemon, and whether cancelling the task succeeded.
 */
package app.util.timer;

import static org.junit.Assert.*;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class TimersTest {

    /** Starts a timer whose action cancels the task it is handed; returns "thread name/daemon". */
    private static String fire(Function<Function1<TimerTask, Unit>, Timer> start) throws Exception {
        CompletableFuture<String> seen = new CompletableFuture<>();
        AtomicInteger runs = new AtomicInteger();
        Timer timer = start.apply(task -> {
            runs.incrementAndGet();
            Thread t = Thread.currentThread();
            // task.cancel() returns true only on the first cancel of a scheduled task, so true
            // here also shows the action was handed the live task.
            seen.complete(t.getName().replaceAll("\\d+$", "") + "/" + t.isDaemon() + "/" + task.cancel());
            return Unit.INSTANCE;
        });
        // Blocks up to two seconds for the first run, and a timeout exception fails the test.
        String result = seen.get(2, TimeUnit.SECONDS);
        // With a 5 ms period, the 50 ms pause leaves room for further runs, which would show in
        // the count if the cancel had not taken.
        Thread.sleep(50);
        // Stops the timer thread so it does not outlive the call.
        timer.cancel();
        assertEquals("a cancelled task runs no more", 1, runs.get());
        return result;
    }

    @Test
    public void timersApplyTheMaskedDefaultsAndRunTheAction() throws Exception {
        Date now = new Date();
        // Mask 0 keeps every argument: a thread named tick, daemon, and no delay.
        assertEquals("tick/true/true", fire(a -> TimersKt.startTimer$default("tick", true, 0L, 5L, a, 0, null)));
        // mask 7: default name, non-daemon, no initial delay (the hour given is ignored)
        assertEquals("Timer-/false/true", fire(a -> TimersKt.startTimer$default("x", true, 3_600_000L, 5L, a, 7, null)));
        // Mask 4 sets bit 2 only, so the hour of delay falls back to its default while name x and
        // daemon true are kept.
        assertEquals("x/true/true", fire(a -> TimersKt.startFixedRateTimer$default("x", true, 3_600_000L, 5L, a, 4, null)));
        // Mask 1 defaults only the name, giving Timer- plus a number, while daemon true is kept
        // and the first run is at the given Date.
        assertEquals("Timer-/true/true", fire(a -> TimersKt.startTimerAt$default("x", true, now, 5L, a, 1, null)));
        // Mask 2 defaults only the daemon flag, to false, while the name at is kept.
        assertEquals("at/false/true", fire(a -> TimersKt.startFixedRateTimerAt$default("at", true, now, 5L, a, 2, null)));
    }
}
