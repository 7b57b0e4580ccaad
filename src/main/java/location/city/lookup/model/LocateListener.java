package location.city.lookup.model;

/** Hears where the device is, or why it could not be found. */
public interface LocateListener {
    void onFailure(LocateError error);

    void onSuccess(LocateResult location);
}
