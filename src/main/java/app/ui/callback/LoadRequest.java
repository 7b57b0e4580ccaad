package app.ui.callback;

/** A request to load something; a ContextCallback gets the one its context belongs to. */
public interface LoadRequest {
}
