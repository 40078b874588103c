/*
 * Receives a radio's reported frequency, mode, PTT, signal level and connection state, per radio
 * number where given.
 */
package ValriNex.Radio;

/**
 * Shows what a radio reports.
 */
public interface TrackingRadioViewInterface {

    void setCurrentFrequency(int radioNumber, double freq);

    void setCurrentMode(int radioNumber, int mode);

    void setCurrentPTT(int radioNumber, boolean ptt);

    void setSMeter(int radioNumber, int level);

    void setConnected(boolean connected);
}
