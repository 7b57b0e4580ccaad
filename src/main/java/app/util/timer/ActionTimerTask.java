package app.util.timer;

import java.util.TimerTask;

import kotlin.Unit;

import app.function.UnaryFunction;

public final class ActionTimerTask extends TimerTask {
   public final UnaryFunction<TimerTask, Unit> action;

   @Override
   public void run() {
      // Passes itself to the action so the action can cancel this task.
      this.action.invoke(this);
   }

   public ActionTimerTask(UnaryFunction<? super TimerTask, Unit> action) {
      super();
      this.action = (UnaryFunction<TimerTask, Unit>) action;
   }
}
