/*
 * Creates java.util.Timer objects and schedules a Kotlin lambda on them by wrapping it in
 * ActionTimerTask. Each helper that makes its own timer goes through createTimer, which picks the
 * named or unnamed Timer constructor. Two scheduling modes appear. With schedule, repeats have a
 * fixed delay, so a late run pushes later ones back. With scheduleAtFixedRate, the original
 * timetable is kept and several runs may fire in quick succession to catch up. The $default
 * variants take a bit mask that says which trailing arguments to replace with defaults before
 * doing the same work.
 */
package app.util.timer;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import kotlin.PublishedApi;
import kotlin.Unit;
import kotlin.internal.InlineOnly;

import app.jvm.ClassName;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.NotNull;

@ClassName(
   name = "TimersKt"
)
public final class TimersKt {
   @PublishedApi
   @NotNull
   public static final Timer createTimer(@Nullable String name, boolean isDaemon) {
      // When isDaemon is true the timer thread is a daemon thread, so it does not keep the JVM
      // from exiting.
      Timer timer;
      // A null name selects the unnamed constructor, so the thread gets the Timer class's own
      // generated name.
      if (name == null) {
         timer = new Timer(isDaemon);
      } else {
         timer = new Timer(name, isDaemon);
      }

      return timer;
   }

   @InlineOnly
   private static final Timer startTimer(String name, boolean daemon, long initialDelay, long period, Function1<? super TimerTask, Unit> action) {
      Timer timer = createTimer(name, daemon);
      // The same task object is passed to the lambda on every run, so the lambda can call cancel()
      // on it to stop the repeats.
      ActionTimerTask task = new ActionTimerTask(action);
      // Timer.schedule throws IllegalArgumentException for a negative delay or a period that is
      // not positive, and IllegalStateException if the timer was already cancelled.
      timer.schedule(task, initialDelay, period);
      return timer;
   }

   @InlineOnly
   private static final Timer startTimerAt(String name, boolean daemon, Date startAt, long period, Function1<? super TimerTask, Unit> action) {
      Timer timer = createTimer(name, daemon);
      ActionTimerTask task = new ActionTimerTask(action);
      timer.schedule(task, startAt, period);
      return timer;
   }

   @InlineOnly
   private static final TimerTask scheduleTaskAt(Timer timer, Date startAt, Function1<? super TimerTask, Unit> action) {
      ActionTimerTask task = new ActionTimerTask(action);
      timer.schedule(task, startAt);
      return task;
   }

   public static Timer startTimer$default(String name, boolean daemon, long initialDelay, long period, Function1 action, int mask, Object marker) {
      // Mask bit 1 sets name to null, bit 2 sets daemon to false and bit 4 sets initialDelay to 0;
      // for example, mask 5 gives an unnamed timer starting immediately, with daemon left as
      // passed.
      if ((mask & 1) != 0) {
         name = null;
      }

      if ((mask & 2) != 0) {
         daemon = false;
      }

      if ((mask & 4) != 0) {
         initialDelay = 0L;
      }

      Timer timer = createTimer(name, daemon);
      ActionTimerTask task = new ActionTimerTask(action);
      timer.schedule(task, initialDelay, period);
      return timer;
   }

   public static Timer startTimerAt$default(String name, boolean daemon, Date startAt, long period, Function1 action, int mask, Object marker) {
      // Same mask rules as above, but only bits 1 and 2 apply, since startAt and period have no
      // defaults.
      if ((mask & 1) != 0) {
         name = null;
      }

      if ((mask & 2) != 0) {
         daemon = false;
      }

      Timer timer = createTimer(name, daemon);
      ActionTimerTask task = new ActionTimerTask(action);
      timer.schedule(task, startAt, period);
      return timer;
   }

   @InlineOnly
   private static final Timer startFixedRateTimer(String name, boolean daemon, long initialDelay, long period, Function1<? super TimerTask, Unit> action) {
      Timer timer = createTimer(name, daemon);
      ActionTimerTask task = new ActionTimerTask(action);
      // At a fixed rate, a late run does not shift the schedule; later runs are still timed from
      // the original start.
      timer.scheduleAtFixedRate(task, initialDelay, period);
      return timer;
   }

   @InlineOnly
   private static final Timer startFixedRateTimerAt(String name, boolean daemon, Date startAt, long period, Function1<? super TimerTask, Unit> action) {
      Timer timer = createTimer(name, daemon);
      ActionTimerTask task = new ActionTimerTask(action);
      timer.scheduleAtFixedRate(task, startAt, period);
      return timer;
   }

   @InlineOnly
   private static final TimerTask scheduleFixedRateTaskAt(Timer timer, Date startAt, long period, Function1<? super TimerTask, Unit> action) {
      ActionTimerTask task = new ActionTimerTask(action);
      timer.scheduleAtFixedRate(task, startAt, period);
      return task;
   }

   /**
    * Mask handling matches startTimer$default; only the scheduling call differs.
    */
   public static Timer startFixedRateTimer$default(String name, boolean daemon, long initialDelay, long period, Function1 action, int mask, Object marker) {
      if ((mask & 1) != 0) {
         name = null;
      }

      if ((mask & 2) != 0) {
         daemon = false;
      }

      if ((mask & 4) != 0) {
         initialDelay = 0L;
      }

      Timer timer = createTimer(name, daemon);
      ActionTimerTask task = new ActionTimerTask(action);
      timer.scheduleAtFixedRate(task, initialDelay, period);
      return timer;
   }

   public static Timer startFixedRateTimerAt$default(String name, boolean daemon, Date startAt, long period, Function1 action, int mask, Object marker) {
      if ((mask & 1) != 0) {
         name = null;
      }

      if ((mask & 2) != 0) {
         daemon = false;
      }

      Timer timer = createTimer(name, daemon);
      ActionTimerTask task = new ActionTimerTask(action);
      timer.scheduleAtFixedRate(task, startAt, period);
      return timer;
   }

   @InlineOnly
   private static final TimerTask scheduleDelayedTask(Timer timer, long delay, Function1<? super TimerTask, Unit> action) {
      ActionTimerTask task = new ActionTimerTask(action);
      // Runs once after delay milliseconds; the returned task can be cancelled before it fires.
      timer.schedule(task, delay);
      return task;
   }

   @InlineOnly
   private static final TimerTask scheduleRepeatingTask(Timer timer, long startDelay, long period, Function1<? super TimerTask, Unit> action) {
      ActionTimerTask task = new ActionTimerTask(action);
      timer.schedule(task, startDelay, period);
      return task;
   }

   @InlineOnly
   private static final TimerTask scheduleFixedRateTask(Timer timer, long startDelay, long period, Function1<? super TimerTask, Unit> action) {
      ActionTimerTask task = new ActionTimerTask(action);
      timer.scheduleAtFixedRate(task, startDelay, period);
      return task;
   }

   @InlineOnly
   private static final TimerTask scheduleRepeatingTaskAt(Timer timer, Date firstTime, long period, Function1<? super TimerTask, Unit> action) {
      ActionTimerTask task = new ActionTimerTask(action);
      timer.schedule(task, firstTime, period);
      return task;
   }

   @InlineOnly
   private static final TimerTask timerTask(Function1<? super TimerTask, Unit> action) {
      // Builds the task without scheduling it, so the caller picks the Timer and the timing.
      return new ActionTimerTask(action);
   }
}
