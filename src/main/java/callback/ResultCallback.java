package callback;

/** Receives a result. */
public interface ResultCallback<T> {
    void call(T result);
}
