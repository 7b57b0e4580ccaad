package callbacks;

/** An action without arguments. */
public interface SimpleAction {
    void call();
}
