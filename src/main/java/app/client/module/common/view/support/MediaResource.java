package app.client.module.common.view.support;

import android.media.MediaPlayer;
import android.net.Uri;

import java.io.IOException;

/** A media source that can describe itself, name its Uri and hand it to a MediaPlayer. */
public abstract class MediaResource {

    public abstract String describeResource();

    public abstract void setDataSourceOn(MediaPlayer mediaPlayer) throws IOException;

    public abstract Uri getUri();
}
