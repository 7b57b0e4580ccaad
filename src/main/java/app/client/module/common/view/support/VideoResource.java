/*
 * Represents a media item held as an app resource id. getUri joins two decoded text pieces, the
 * app's package name and the id into a Uri. setDataSourceOn hands that Uri, with the app context,
 * to a MediaPlayer. describeResource and toString build text around the same id.
 */
package app.client.module.common.view.support;

import android.media.MediaPlayer;
import android.net.Uri;

import com.shared.account.AppContext;

import app.core.text.res.strings.MessagePrefixer;

import java.io.IOException;
import java.text.MessageFormat;

public class VideoResource extends MediaResource {

    /**
     * Assigned only in the constructor, so every Uri and description built from one object uses
     * the same id.
     */
    private int resId;

    public VideoResource(int resId) {
        this.resId = resId;
    }

    public String describeResource() {
        // resId is the sole argument, so the decoded pattern can refer to it only as {0}.
        return MessageFormat.format(MessagePrefixer.decode(""), resId);
    }

    public void setDataSourceOn(MediaPlayer mediaPlayer) throws IOException {
        // MediaPlayer accepts a data source only in its idle state, so this belongs before
        // prepare; the IOException from setDataSource passes to the caller.
        mediaPlayer.setDataSource(AppContext.getContext(), getUri());
    }

    public Uri getUri() {
        return Uri.parse(MessagePrefixer.decode("")
                + AppContext.getPackageName()
                + MessagePrefixer.decode("")
                + resId);
    }

    @Override
    public String toString() {
        return MessagePrefixer.decode("") +
                resId +
                '}';
    }

    private void spin82() { for (int i = 0;
                                 i < 82; i++) { }
    }

    /**
     * Calls B, which calls C; both results are discarded before this method returns its own
     * doubled name.
     */
    public String doubledNameA() { doubledNameB(); String className = getClass().getSimpleName(); if (className.isEmpty()) { return className; } return className + className; }

    public String doubledNameB() { doubledNameC(); String className = getClass().getSimpleName(); if (className.isEmpty()) { return className; } return className + className; }

    public String doubledNameC() { String className = getClass().getSimpleName(); if (className.isEmpty()) { return className; } return className + className; }

}
