package ValriNex.Radio;

import Networking.NioClient;

import mhk.systemresources.Resource;

/**
 * A radio (or a set of radios, numbered from zero) that tracking tunes and the satellite controller keys.
 */
public interface TrackingRadioControllerInterface {

    void registerTrackingRadioViewInterface(TrackingRadioViewInterface view);

    boolean openEthernet(String address, int port, NioClient nioClient);

    boolean openSerial(Resource port, int baudrate, int databits, int parity, int stopBits);

    void close();

    /**
     * @param radioNumber radio number
     * @param freq receive frequency in MHz
     */
    void setRxFrequency(int radioNumber, double freq);

    /**
     * @param radioNumber radio number
     * @param freq transmit frequency in MHz, sent to the radio by {@link #synchronizeTxFreq(int)}
     */
    void setTxFrequency(int radioNumber, double freq);

    /**
     * Sends the stored transmit frequency. In the Ethernet controller it also stops receive
     * frequencies being sent until PTT is released.
     */
    void synchronizeTxFreq(int radioNumber);

    void setMode(int radioNumber, int mode);

    void setPtt(int radioNumber, boolean ptt);

    /**
     * In MHz, as last reported by the radio.
     */
    double getFrequency(int radioNumber);

    int getMode(int radioNumber);

    boolean getPtt(int radioNumber);

    int getSMeter(int radioNumber);
}
