/*
 * Callback that receives a Surface once one becomes available.
 */
package app.surface;

import android.view.Surface;

public interface SurfaceListener {
    void onSurfaceAvailable(Surface surface);
}
