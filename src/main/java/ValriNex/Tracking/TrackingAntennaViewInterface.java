package ValriNex.Tracking;

/**
 * Shows what an antenna rotator reports.
 */
public interface TrackingAntennaViewInterface {

    void setCurrentAzimuth(double azimuth);

    void setCurrentElevation(double elevation);

    /**
     * Receives the mode codes the rotators decode: 0, 1 or -1.
     */
    void setCurrentMode(int mode);

    void setConnected(boolean connected);
}
