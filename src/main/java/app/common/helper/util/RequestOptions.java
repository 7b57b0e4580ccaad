package app.common.helper.util;

import android.content.Context;

/** Options of a weather request: the context it is made from. */
public final class RequestOptions {
    public static final Companion Companion = new Companion();

    public final Context context;

    private RequestOptions(Context context) {
        this.context = context;
    }

    public static final class Companion {
        public RequestOptions from(Context context) {
            return new RequestOptions(context);
        }
    }
}
