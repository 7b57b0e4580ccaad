package app.airquality;

/** What the start-up ad step left for the rest of the start-up: whether it was skipped or closed. */
public class AdHost {
    public boolean skipped;
    public boolean closed;
}
