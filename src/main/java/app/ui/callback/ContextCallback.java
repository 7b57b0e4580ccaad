/*
 * Callback that receives a non-null Context together with its LoadRequest.
 */
package app.ui.callback;

import android.content.Context;

import androidx.annotation.NonNull;

public interface ContextCallback {
    void onContextReady(@NonNull Context context, @NonNull LoadRequest request);
}
