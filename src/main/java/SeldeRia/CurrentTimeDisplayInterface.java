package SeldeRia;

/**
 * Shows the current time that {@link CurrentTime} gives.
 */
public interface CurrentTimeDisplayInterface {

    /**
     * Called on the Swing event thread about three times a second.
     */
    void setCurrentTime(String currentTime);
}
