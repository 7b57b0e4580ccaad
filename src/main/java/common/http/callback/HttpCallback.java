package common.http.callback;

/** Receives a request's status (0 on success), its message and the reply body. */
public interface HttpCallback<T> {
    void onCallback(int statusCode, String detailMessage, T data);
}
