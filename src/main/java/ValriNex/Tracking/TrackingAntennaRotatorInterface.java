package ValriNex.Tracking;

import Networking.NioClient;

import mhk.systemresources.Resource;

/**
 * An antenna rotator that tracking points.
 */
public interface TrackingAntennaRotatorInterface {

    void registerTrackingAntennaViewInterface(TrackingAntennaViewInterface view);

    /**
     * Each shown rotator supports one kind of link. The open method for the other kind returns
     * false.
     */
    boolean openEthernet(String address, int port, NioClient nioClient);

    boolean openSerial(Resource port, int baudrate, int databits, int parity, int stopBits);

    void close();

    /**
     * @param az azimuth in degrees
     * @param el elevation in degrees
     */
    void setAntennaPosition(double az, double el);

    void setMode(int mode);

    /**
     * Implementations may return the last stored value while a new reading is requested, so the
     * result can lag.
     */
    double getAntennaAz();

    double getAntennaEl();

    int getMode();

    void parkAntenna();
}
