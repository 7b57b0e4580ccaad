/*
 * Each public request method settles the method, URL and optional body and passes them to send.
 * send runs the exchange on a shared thread pool, then posts the result to the main looper. The
 * host argument is accepted but not read here. Reply bodies are read in full as UTF-8 text, from
 * the error stream when the status is outside 200 to 299.
 */
package core.net.http.base;

import android.os.Handler;
import android.os.Looper;
import android.net.Uri;

import com.shared.account.AppContext;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import common.http.callback.HttpCallback;

/**
 * Sends HTTP requests off the main thread and hands the reply to the callback on the main thread:
 * status 0 with the body on success, otherwise the HTTP status (or -1 when no reply came) with its
 * message. A URL without a scheme is resolved against {@link #defaultConnectionURL()}.
 */
public abstract class BaseHttpService {
    /**
     * Shared by every instance; a cached pool starts a thread for each concurrent request and
     * reuses idle ones.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public abstract String defaultConnectionURL();

    public void get(AppContext host, String url, HttpCallback<String> callback) {
        send("GET", url, null, callback);
    }

    /**
     * Each entry is appended, encoded, after any query the URL already has, in the map's iteration
     * order; for example "forecast" with city=a b becomes "forecast?city=a%20b". params must not
     * be null.
     */
    public void get(AppContext host, String url, HashMap<String, String> params, HttpCallback<String> callback) {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.appendQueryParameter(param.getKey(), param.getValue());
        }
        send("GET", builder.build().toString(), null, callback);
    }

    public void post(AppContext host, String url, String body, HttpCallback<String> callback) {
        send("POST", url, body, callback);
    }

    private void send(String method, String url, String body, HttpCallback<String> callback) {
        EXECUTOR.execute(() -> {
            int status;
            String message;
            String data = "";
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(new URL(defaultConnectionURL()), url).openConnection();
                connection.setRequestMethod(method);
                // The body is written as UTF-8 before the status is read; a null body sends
                // nothing.
                if (body != null) {
                    connection.setDoOutput(true);
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(body.getBytes(StandardCharsets.UTF_8));
                    }
                }
                // getResponseCode sends the request if it has not gone yet and blocks until the
                // status line arrives.
                int code = connection.getResponseCode();
                // String.valueOf turns a missing message into the text "null" rather than a null
                // reference.
                message = String.valueOf(connection.getResponseMessage());
                if (code >= 200 && code < 300) {
                    status = 0;
                    data = read(connection.getInputStream());
                } else {
                    status = code;
                    // A non-2xx reply still delivers its error body, or an empty string when there
                    // is none.
                    data = read(connection.getErrorStream());
                }
                connection.disconnect();
            } catch (IOException e) {
                // Any I/O failure reports -1 with the exception's message and an empty body.
                status = -1;
                message = String.valueOf(e.getMessage());
            }
            // Copied into effectively final locals because the lambda below captures them.
            int finalStatus = status;
            String finalMessage = message;
            String finalData = data;
            // The callback runs on the main thread, so it may touch views.
            mainHandler.post(() -> callback.onCallback(finalStatus, finalMessage, finalData));
        });
    }

    private static String read(InputStream in) throws IOException {
        // getErrorStream can return null when the server sent no body, and that reads as an empty
        // string.
        if (in == null) {
            return "";
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = stream.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            // Decodes the whole buffer at once, so multi-byte characters split across 4096-byte
            // chunks stay intact.
            return out.toString("UTF-8");
        }
    }
}
