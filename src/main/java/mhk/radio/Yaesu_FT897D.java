/*
 * Drives the radio over a serial link. Each setter packs its argument into a five-byte CAT frame
 * and writes it through UartIO, and the bytes that come back are passed in one at a time through
 * receiveByte. Only the frequency-and-mode query waits for an answer. command() records how many
 * reply bytes to accept, and receiveByte decodes a complete answer into the cached frequency and
 * mode and pushes both to the registered view. openEthernet always returns false.
 */
package mhk.radio;

import Networking.NioClient;

import ValriNex.Radio.TrackingRadioControllerInterface;
import ValriNex.Radio.TrackingRadioViewInterface;

import mhk.systemresources.Resource;
import mhk.uart.UartHandlerInterface;
import mhk.uart.UartIO;

/**
 * Yaesu FT-897D controlled through its CAT port: 5-byte commands, four parameter bytes then the opcode.
 * The radio is one: every radio number addresses it.
 */
public class Yaesu_FT897D implements TrackingRadioControllerInterface, UartHandlerInterface {

    private static final byte SET_FREQUENCY = 0x01;
    private static final byte READ_FREQUENCY_AND_MODE = 0x03;
    private static final byte SET_MODE = 0x07;
    private static final byte PTT_ON = 0x08;
    private static final byte PTT_OFF = (byte) 0x88;

    private UartIO uart;
    private TrackingRadioViewInterface view;
    /**
     * Holds the bytes of a frequency-and-mode answer, which is always five bytes long.
     */
    private final byte[] reply = new byte[5];
    private int replyLength = 0;
    /**
     * Number of reply bytes receiveByte still accepts. It is 0 after every command except the
     * query, so stray bytes are dropped.
     */
    private int expectedReply = 0;
    private double frequency;
    /**
     * Stored by setTxFrequency and sent to the radio only when synchronizeTxFreq is called.
     */
    private double txFrequency;
    private int mode;
    private boolean ptt;

    public void initialize() {
        uart = new UartIO();
        uart.registerUartPacketConverter(this);
    }

    public boolean open(Resource port, int baudrate, int databits, int parity, int stopBits) {
        return openSerial(port, baudrate, databits, parity, stopBits);
    }

    @Override
    public boolean openSerial(Resource port, int baudrate, int databits, int parity, int stopBits) {
        // Creates the UART on first use, so openSerial works even if initialize was never called.
        if (uart == null) {
            initialize();
        }
        return uart.open(port, baudrate, databits, parity, stopBits);
    }

    @Override
    public boolean openEthernet(String address, int port, NioClient nioClient) {
        return false;
    }

    @Override
    public void registerTrackingRadioViewInterface(TrackingRadioViewInterface view) {
        this.view = view;
    }

    @Override
    public void close() {
        if (uart != null) {
            uart.close();
        }
    }

    /**
     * Synchronized with receiveByte so that resetting the reply counters cannot interleave with a
     * byte that is arriving. Resetting replyLength also discards a partial answer left by an
     * earlier query.
     */
    private synchronized void command(byte p1, byte p2, byte p3, byte p4, byte opcode, int replyBytes) {
        expectedReply = replyBytes;
        replyLength = 0;
        sendBytes(new byte[]{p1, p2, p3, p4, opcode});
    }

    /* frequency in MHz as the 8 BCD digits of 10 Hz steps */
    private void setFrequency(double freq) {
        // Example: 145.825 MHz gives f = 14582500. Pairs of digits are taken from the low end and
        // packed into bcd[3] down to bcd[0], giving 0x14 0x58 0x25 0x00.
        long f = Math.round(freq * 1e5);
        byte[] bcd = new byte[4];
        for (int i = 3; i >= 0; i--) {
            bcd[i] = (byte) ((f % 10) | ((f / 10 % 10) << 4));
            f /= 100;
        }
        command(bcd[0], bcd[1], bcd[2], bcd[3], SET_FREQUENCY, 0);
    }

    @Override
    public void setRxFrequency(int radioNumber, double freq) {
        setFrequency(freq);
    }

    @Override
    public void setTxFrequency(int radioNumber, double freq) {
        txFrequency = freq;
    }

    @Override
    public void synchronizeTxFreq(int radioNumber) {
        setFrequency(txFrequency);
    }

    @Override
    public void setMode(int radioNumber, int mode) {
        // The mode byte goes in the first parameter slot. The cached mode is left unchanged, so
        // getMode still reports the value last read.
        command((byte) mode, (byte) 0, (byte) 0, (byte) 0, SET_MODE, 0);
    }

    @Override
    public void setPtt(int radioNumber, boolean ptt) {
        this.ptt = ptt;
        command((byte) 0, (byte) 0, (byte) 0, (byte) 0, ptt ? PTT_ON : PTT_OFF, 0);
    }

    /**
     * Asks the radio for its frequency and mode; the answer reaches the view.
     *
     * @return the frequency last read, in MHz
     */
    @Override
    public double getFrequency(int radioNumber) {
        // The returned value comes from an earlier answer, because the new answer arrives later
        // through receiveByte.
        command((byte) 0, (byte) 0, (byte) 0, (byte) 0, READ_FREQUENCY_AND_MODE, 5);
        return frequency;
    }

    @Override
    public int getMode(int radioNumber) {
        return mode;
    }

    @Override
    public boolean getPtt(int radioNumber) {
        return ptt;
    }

    @Override
    public int getSMeter(int radioNumber) {
        return 0;
    }

    @Override
    public synchronized void receiveByte(int b) {
        if (replyLength >= expectedReply) {
            return;
        }
        reply[replyLength++] = (byte) b;
        if (replyLength == 5) {
            long f = 0;
            for (int i = 0; i < 4; i++) {
                // Decodes two BCD digits per byte. For 0x14 0x58 0x25 0x00, f grows as 14, 1458,
                // 145825, 14582500, which divided by 1e5 gives 145.825 MHz.
                f = f * 100 + ((reply[i] >> 4) & 0x0F) * 10 + (reply[i] & 0x0F);
            }
            frequency = f / 1e5;
            mode = reply[4] & 0xFF;
            // Stops accepting bytes until the next query.
            expectedReply = 0;
            if (view != null) {
                view.setCurrentFrequency(0, frequency);
                view.setCurrentMode(0, mode);
            }
        }
    }

    @Override
    public void sendBytes(byte[] m) {
        if (uart != null) {
            uart.write(m);
        }
    }
}
