package ValriNex.Tracking;

import Networking.NioClient;

import mhk.systemresources.Resource;
import mhk.uart.UartHandlerInterface;
import mhk.uart.UartIO;

/**
 * Rotator on a serial link. Positions are sent as "W" commands, and replies of the form "a" +
 * three digits + "e" + three digits are read byte by byte from the UART.
 */
public class TrackingLeviAntennaRotator implements UartHandlerInterface, TrackingAntennaRotatorInterface {
    private final UartIO uio;
    private String nextResp = "";
    private double azimuth = 0;
    private double elevation = 0;
    private int mode = 0;
    private TrackingAntennaViewInterface view;
    
    public TrackingLeviAntennaRotator() {
        this.uio = new UartIO();
    }
    
    /**
     * Register antenna view for event callbacks
     * @param view to be registered
     */
    @Override
    public void registerTrackingAntennaViewInterface(TrackingAntennaViewInterface view) {
        this.view = view;
    }
    
    /**
     * Open an ethernet connection to the antenna rotator (not supported)
     * @param address The address of the antenna (not used)
     * @param port the ethernet port for connection (Not used)
     * @param nioClient the Ethernet client to be used by the antenna
     * @return false (always because this is not supported)
     */
    @Override
    public boolean openEthernet(String address, int port, NioClient nioClient) {
        return false;
    }
    
    /**
     * Open a serial connection to the antenna rotator
     * @param port The serial port to use
     * @param baudrate The baudrate for the serial port
     * @param databits The number of databits for the serial port
     * @param parity The parity setting for the serial port
     * @param stopBits The number of stop bits for the serial port
     * @return true
     */
    @Override
    public boolean openSerial(Resource port, int baudrate, int databits, int parity, int stopBits) {
        synchronized(this.uio) {
            this.uio.registerUartPacketConverter(this);
            this.uio.open(port, baudrate, databits, parity, stopBits);
            this.uio.setFlowControl(0);
        }
        return true;
    }

    /**
     * Close the serial connection to the antenna rotator
     */
    @Override
    public void close() {
        synchronized(this.uio) {
            this.uio.close();
        }
    }
    
    /**
     * Move the antenna to a particular position
     * @param az Azimuth to move antenna in degrees.
     * @param el Elevation to move antenna in degrees.
     */
    @Override
    public void setAntennaPosition(double az, double el) {
        // Rounds to whole degrees with at least three digits. For example, az 45.6 and el 7.2 give
        // "W046 007\r\n".
        String cmd = String.format("W%03.0f %03.0f\r\n", az, el);
        sendBytes(cmd.getBytes());
    }
    
    /**
     * Mode changes are not supported by this rotator
     * @param mode The requested mode (not used)
     */
    @Override
    public void setMode(int mode) {
    }
    
    /**
     * Request the current position and return the last known azimuth.
     * @return the azimuth in degrees
     */
    @Override
    public synchronized double getAntennaAz() {
        // Only the "?" query is sent here. Its reply updates both azimuth and elevation later, so
        // this returns the value from an earlier reply, or 0 before any reply.
        String cmd = "?";
        sendBytes(cmd.getBytes());
        return this.azimuth;
    }
    
    /**
     * Get the current elevation that the antenna is at.
     * @return the elevation in degrees
     */
    @Override
    public synchronized double getAntennaEl() {
        // No query is sent. The value comes from the reply to an earlier getAntennaAz call.
        return this.elevation;
    }
    
    /**
     * Get the current antenna mode
     * @return the mode that the antenna is operating in.
     */
    @Override
    public synchronized int getMode() {
        return this.mode;
    }

    @Override
    public void parkAntenna() {
        // The park position is az 90, el 90, sent as "W090 090".
        this.setAntennaPosition(90, 90);
    }
    
    /**
     * Add a byte from the UART to be processed
     * @param value The byte to process
     */
    @Override
    public void receiveByte(int value) {
        // '\r' is dropped. 'a' restarts the buffer, so bytes before it are discarded. '\n' ends a
        // reply, which is decoded with the '\n' kept at index 8.
        String rsp = "" + (char)value;

        for(int i = 0; i < rsp.length(); i++){
            char c = rsp.charAt(i);
            switch(c) {
                case '\r':
                    break;
                case 'a':
                    this.nextResp = "a";
                    break;
                case '\n':
                    this.nextResp += c;
                    decodeReceivedMessage(this.nextResp);
                    this.nextResp = "";
                    break;
                default:
                    this.nextResp += c;
            }
        }
    }
    
    /**
     * Process a string once it has been received from the antenna.
     * @param message The string to be processed
     */
    private synchronized void decodeReceivedMessage(String message) {
        try {

            // A valid reply is 'a', three azimuth digits, 'e', three elevation digits and '\n'.
            // For example, "a123e045\n" gives az 123 and el 45. Short replies throw
            // IndexOutOfBoundsException and non-digits throw NumberFormatException; both are
            // ignored.
            if(message.charAt(0) == 'a' && message.charAt(4) == 'e' && message.charAt(8) == '\n') {
                String azStr = message.substring(1, 4);
                String elStr = message.substring(5, 8);

                this.azimuth = Integer.parseInt(azStr);
                this.elevation = Integer.parseInt(elStr);

                // A view must be registered before replies arrive.
                view.setCurrentAzimuth(this.azimuth);
                view.setCurrentElevation(this.elevation);
                // This rotator has no modes, so mode 0 is always reported.
                view.setCurrentMode(0);
            }
        }catch(IndexOutOfBoundsException ex) {
            // Invalid packets are ignored
        } catch (NumberFormatException ex) {
            // Invalid packets are ignored
        }
    }
    
    /**
     * Send data as a byte array to the antenna
     * @param data The data to send
     */
    public void sendBytes(byte[] data) {
        // Writes share the uio lock with open and close, so a command is not written while either
        // runs.
        synchronized(this.uio) {
            this.uio.write(data);
        }
    }
}
