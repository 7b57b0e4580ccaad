/*
 * On create, the activity wires the action_run button through ClickDispatcher to StartupAction. It
 * then posts a task to the main looper that carries this activity and the HostBridge listener.
 * runAction starts the app's launch intent in a new task, and notifyListener ignores a null
 * listener.
 */
package client.ui.handlers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.androidcalendar.projects.cloud.R;
import com.host.bridge.HostBridge;
import com.shared.account.AppContext;

import app.base.BaseActivity;
import app.core.ui.base.annotation.layout.ContentLayout;

/**
 * The page a weather tip opens. Once up it tells the host bridge's listener; its button runs the
 * start-up action, which opens the app's launch page.
 */
@ContentLayout(R.layout.action_runner)
public class ActionRunner extends BaseActivity<Object> {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.action_run).setOnClickListener(new ClickHandler(new ClickDispatcher(StartupAction.INSTANCE)));
        // The listener is read now, while the task only runs after onCreate returns, so a later
        // setListener is not seen by this task.
        new Handler(Looper.getMainLooper()).post(new RunTask(this, HostBridge.getListener()));
    }

    public static void runAction() {
        Context context = AppContext.getContext();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // getLaunchIntentForPackage returns null when the package has no launcher activity; in
        // that case nothing starts.
        if (intent != null) {
            // NEW_TASK is needed because the activity is started from the application context
            // rather than from an activity.
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public static void notifyListener(ActionRunner runner, HostBridge.Listener listener) {
        if (listener != null) {
            listener.onReady(runner);
        }
    }
}
