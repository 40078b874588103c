package SeldeRia;

/**
 * Shows the current time that {@link CurrentTime} gives.
 */
public interface SeldeRiaInterface {

    void setCurrentTime(String currentTime);
}
