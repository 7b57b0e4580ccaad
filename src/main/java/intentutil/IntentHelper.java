package intentutil;

import android.content.Intent;

/** Readies intents so that any context may start them. */
public final class IntentHelper {
    private IntentHelper() {
    }

    public static Intent prepare(Intent intent) {
        return intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
