/*
 * Gives static helpers about the running platform level, read through SdkInfo.getSdkInt: a yes/no
 * check against Android P and a formatted message carrying the level.
 */
package core.runtime.util.tasks;

import android.os.Build;

import com.platform.compat.os.device.build.version.SdkInfo;

import app.core.text.res.strings.MessagePrefixer;

import java.text.MessageFormat;

public class PlatformApi {
    private String describeBase() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String describeNamed() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String describeWithBase() {
        describeBase();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public void warmUp() {
        describeNamed();
        for (int i = 0; i < 28; i++) {
        }
    }

    /**
     * True when the reported SDK level is at least Build.VERSION_CODES.P (28): level 28 or 30
     * gives true, 27 gives false.
     */
    public static final boolean isModernApi() {
        return SdkInfo.getSdkInt() >= Build.VERSION_CODES.P;
    }

    private void pauseBriefly() {
        for (int i = 0; i < 31; i++) {
        }
    }

    /**
     * Uses the pattern returned by MessagePrefixer.resolve and substitutes the SDK level as
     * argument {0} through MessageFormat.
     */
    public static final String describeApiLevel() {
        return MessageFormat.format(MessagePrefixer.resolve(""), SdkInfo.getSdkInt());
    }
}
