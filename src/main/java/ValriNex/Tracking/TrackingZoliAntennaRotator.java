package ValriNex.Tracking;

import Networking.NioClient;
import Networking.NioResponseHandlerInterface;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.channels.SocketChannel;

import mhk.systemresources.Resource;

/**
 * Class for controlling an antenna rotator through a TCP link
 */
public class TrackingZoliAntennaRotator implements TrackingAntennaRotatorInterface, NioResponseHandlerInterface {
    /**
     * Replies arrive as text through handleResponse. nextResp collects one line starting at '$'.
     */
    private NioClient nioClient;
    private SocketChannel socket;
    private String nextResp = "";
    private double azimuth = 0;
    private double elevation = 0;
    private int mode = 0;
    private TrackingAntennaViewInterface view;

    /**
     * Open an ethernet connection to the antenna rotator
     * @param address The address of the antenna
     * @param port the ethernet port for connection
     * @param nioClient the NIO Client to use for send/ receive operations
     * @return true if the connection is successfully registered
     */
    @Override
    public boolean openEthernet(String address, int port, NioClient nioClient) {
        // A null client returns false without changing state. An unknown host also returns false
        // but keeps the client, so close and sendString still use it.
        if(nioClient != null) {
            // Initialize parameters and create socket
            boolean result = true;
            this.nioClient = nioClient;
            try {
                this.socket = nioClient.register(InetAddress.getByName(address), port, this);
            } catch (UnknownHostException ex) {
                result = false;
            }
            return result;
        } else {
            return false;
        }
    }
    /**
     * Open a serial connection to the antenna rotator (not supported)
     * @param port The serial port to use (Not used)
     * @param baudrate The baudrate for the serial port (Not used)
     * @param databits The number of databits for the serial port (Not used)
     * @param parity The parity setting for the serial port (Not used)
     * @param stopBits The number of stop bits for the serial port (Not used)
     * @return false (always returns false because serial is not supported)
     */
    @Override
    public boolean openSerial(Resource port, int baudrate, int databits, int parity, int stopBits) {
        return false;
    }
    /**
     * Close the Ethernet socket that is connected to the antenna rotator
     */
    @Override
    public void close() {
        // Only the socket is unregistered; the stored client is kept.
        if(nioClient != null) {
            // Close socket and connection if open
            this.nioClient.unregister(this.socket);
        }
    }
    /**
     * Move the antenna to a particular position
     * @param az Azimuth to move antenna in degrees.
     * @param el Elevation to move antenna in degrees.
     */
    @Override
    public void setAntennaPosition(double az, double el) {
        // Sends azimuth and elevation as two commands, each signed, with two decimals, zero-padded
        // to seven characters. For example, az 5.5 gives "##ASP=+005.50" and el -3.25 gives
        // "##ESP=-003.25".
        String cmd = String.format("##ASP=%+07.2f\r\n", az);
        sendString(cmd);
        cmd = String.format("##ESP=%+07.2f\r\n", el);
        sendString(cmd);
    }
    /**
     * Command the antenna rotator to move to a particular mode
     * @param mode The mode to move the antenna to (0: A, otherwise H)
     */
    @Override
    public void setMode(int mode) {
        String cmd;
        // Mode 0 maps to A and every other value maps to H, matching the decoded modes 0 for A and
        // 1 for H.
        if(mode == 0) {
            cmd = "##M=A\r\n";
        } else {
            cmd = "##M=H\r\n";
        }
        sendString(cmd);
    }
    /**
     * Request the current azimuth and return the stored value.
     * @return the azimuth in degrees
     */
    @Override
    public synchronized double getAntennaAz() {
        // The reply arrives later through handleResponse, so the returned value is from an earlier
        // reply, or 0 until one arrives.
        String cmd = "##AAV=?\r\n";
        sendString(cmd);
        return this.azimuth;
    }
    /**
     * Request the current elevation and return the stored value.
     * @return the elevation in degrees
     */
    @Override
    public synchronized double getAntennaEl() {
        String cmd = "##EAV=?\r\n";
        sendString(cmd);
        return this.elevation;
    }
    /**
     * Request the current antenna mode and return the stored value.
     * @return the mode that the antenna is operating in.
     */
    @Override
    public synchronized int getMode() {
        String cmd = "##M=?\r\n";
        sendString(cmd);
        return this.mode;
    }
    /**
     * Process incoming data from the antenna
     * @param rsp The received characters
     * @return true
     */
    @Override
    public synchronized boolean handleResponse(String rsp) {
        // Synchronized like the getters, so stored values are updated under the same lock they are
        // read with. nextResp persists across calls, so a line may arrive split over several
        // chunks. Only '$' resets nextResp; after '\n' the buffer is decoded but kept until the
        // next '$'.
        for(int i = 0; i < rsp.length(); i++){
            char c = rsp.charAt(i);
            switch(c) {
                case '\r':
                    break;
                case '$':
                    nextResp = "$";
                    break;
                case '\n':
                    decodeReceivedMessage(nextResp);
                    break;
                default:
                    nextResp += c;
                    break;
            }
        }
        return true;
    }
    /**
     * Process a string once it has been received from the antenna.
     * @param message The string to be processed
     */
    private void decodeReceivedMessage(String message) {
        try {
            // Lines look like "$AAV=12.5", "$EAV=30.0" or "$M=A". Short lines throw
            // IndexOutOfBoundsException and bad numbers throw NumberFormatException; both are
            // ignored.
            if(message.charAt(0) == '$') {
                switch(message.charAt(1)) {
                case 'A':
                    if(message.charAt(2) == 'A' && message.charAt(3) == 'V' && message.charAt(4) == '=') {
                        String[] split = message.split("=");
                        // Exactly one '=' is required. For example, "$AAV=12.5" splits into "$AAV"
                        // and "12.5".
                        if(split.length == 2) {
                            double val = Double.parseDouble(split[1]);
                            this.azimuth = val;
                            this.view.setCurrentAzimuth(val);
                        }
                    }
                    break;
                case 'E':
                    if(message.charAt(2) == 'A' && message.charAt(3) == 'V' && message.charAt(4) == '=') {
                        String[] split = message.split("=");
                        if(split.length == 2) {
                            double val = Double.parseDouble(split[1]);
                            this.elevation = val;
                            this.view.setCurrentElevation(val);
                        }
                    }
                    break;
                case 'M':
                    if(message.charAt(2) == '=') {
                        if(message.charAt(3) == 'A') {
                            this.mode = 0;
                        } else if(message.charAt(3) == 'H') {
                            this.mode = 1;
                        } else {
                            // -1 marks any mode letter other than A or H.
                            this.mode = -1;
                        }
                        // A view must be registered before replies arrive.
                        this.view.setCurrentMode(this.mode);
                    }
                    break;
                }
            }
            
        }catch(IndexOutOfBoundsException ex) {
            // Invalid packets are ignored
        } catch (NumberFormatException ex) {
            // Invalid packets are ignored
        }
    }
    /**
     * Send a string over the Ethernet connection
     * @param message The string to send
     */
    private void sendString(String message) {
        // Nothing is sent until openEthernet has stored a client. Send failures are dropped
        // without notice.
        if(nioClient != null) {
            try {
                this.nioClient.send(message, this.socket);
            } catch (IOException ex) {
                
            }
        }
    }

    @Override
    public void connectionClosed() {
        // A view must be registered before the connection closes.
        this.view.setConnected(false);
    }

    /**
     * Register antenna view for event callbacks
     * @param view to be registered
     */
    @Override
    public void registerTrackingAntennaViewInterface(TrackingAntennaViewInterface view) {
        this.view = view;
    }

    @Override
    public void parkAntenna() {
        // Parks at az 0, el 0.
        this.setAntennaPosition(0, 0);
    }
}
