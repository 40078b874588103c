/*
 * Drives the FT-897D CAT control through a socat pseudo-terminal pair, with the test reading
 * commands from the device end and writing the radio's answers. Each command is five bytes, read
 * whole by read5. The test checks that a refused port setting leaves the port openable and that
 * frequency and PTT commands go out as expected. It also checks that a frequency answer reaches
 * both the registered view and the radio's own getter. The @After hook stops socat however the
 * test ends.
 */
package mhk.radio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;

import ValriNex.Radio.TrackingRadioViewInterface;

import mhk.systemresources.SystemResources;
import mhk.uart.SerialPair;

/**
 * Drives the FT-897D through a serial pair; the test plays the radio.
 */
public class Yaesu_FT897DTest {

    /**
     * Set in the test and read in stopSocat, so the socat process is destroyed even when an
     * assertion fails.
     */
    private SerialPair serial;

    @After
    public void stopSocat() {
        serial.socat.destroy();
    }

    /**
     * Loops because one read may return fewer than the five bytes asked for.
     */
    private static byte[] read5(InputStream in) throws Exception {
        byte[] cmd = new byte[5];
        for (int n = 0; n < 5; ) {
            n += in.read(cmd, n, 5 - n);
        }
        return cmd;
    }

    @Test
    public void catCommandsReachTheRadioAndItsAnswerReachesTheView() throws Exception {
        serial = new SerialPair();
        // The program gets the tty link; tty.dev is kept for the test's radio side.
        assertTrue(serial.port.getName().endsWith("tty"));

        // Frequencies are shown with five decimals, e.g. 145.21 as 145.21000, so they compare as
        // strings.
        final BlockingQueue<String> shown = new ArrayBlockingQueue<String>(10);
        Yaesu_FT897D radio = new Yaesu_FT897D();
        radio.initialize();
        radio.registerTrackingRadioViewInterface(new TrackingRadioViewInterface() {
            public void setCurrentFrequency(int radioNumber, double freq) {
                shown.add(String.format("%.5f", freq));
            }
            public void setCurrentMode(int radioNumber, int mode) {
                shown.add("mode " + mode);
            }
            public void setCurrentPTT(int radioNumber, boolean ptt) {
            }
            public void setSMeter(int radioNumber, int level) {
            }
            public void setConnected(boolean connected) {
            }
        });
        // enumerating the ports again replaces those listed before
        SystemResources resources = new SystemResources();
        resources.initializeLocalResources(false, false, true, false);
        // Equal sizes mean the resource list holds each serial port once rather than once per
        // enumeration.
        assertEquals(resources.getLocalSerialPorts().size(), resources.getLocalResourceList().size());
        // a setting the port refuses leaves it free for the next open
        assertFalse(radio.open(serial.port, 9600, 9, 0, 2));
        assertTrue(radio.open(serial.port, 9600, 8, 0, 2));
        try (InputStream in = new FileInputStream(serial.device); OutputStream out = new FileOutputStream(serial.device)) {
            radio.setRxFrequency(0, 437.345);
            // 437.345 MHz goes as the packed BCD digits 43 73 45 00, then opcode 0x01.
            assertArrayEquals(new byte[]{0x43, 0x73, 0x45, 0x00, 0x01}, read5(in));
            radio.setPtt(0, true);
            // PTT on and off are the opcodes 0x08 and 0x88 after four zero bytes.
            assertArrayEquals(new byte[]{0, 0, 0, 0, 0x08}, read5(in));
            radio.setPtt(0, false);
            assertArrayEquals(new byte[]{0, 0, 0, 0, (byte) 0x88}, read5(in));

            radio.getFrequency(0);
            assertArrayEquals(new byte[]{0, 0, 0, 0, 0x03}, read5(in));
            // The answer 14 52 10 00 is BCD for 145.21000 MHz, and the fifth byte 0x08 reaches the
            // view as mode 8.
            out.write(new byte[]{0x14, 0x52, 0x10, 0x00, 0x08});
            out.flush();
            assertEquals("145.21000", shown.poll(5, TimeUnit.SECONDS));
            assertEquals("mode 8", shown.poll(5, TimeUnit.SECONDS));
            // The getter now gives 145.21 from the radio's answer, not the 437.345 set before.
            assertEquals(145.21, radio.getFrequency(0), 1e-9);
        } finally {
            radio.close();
        }
    }
}
