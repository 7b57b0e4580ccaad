/*
 * TimerTask that forwards each run to a stored Kotlin function and passes itself, so the function
 * can cancel the task.
 */
package app.util.timer;

import java.util.TimerTask;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class ActionTimerTask extends TimerTask {
   public final Function1<TimerTask, Unit> action;

   @Override
   public void run() {
      this.action.invoke(this);
   }

   public ActionTimerTask(Function1<? super TimerTask, Unit> action) {
      super();
      this.action = (Function1<TimerTask, Unit>) action;
   }
}
