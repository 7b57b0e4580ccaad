package location.city.lookup.model;

/** Why the device could not be located. */
public class LocateError {
    private final String message;

    public LocateError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
