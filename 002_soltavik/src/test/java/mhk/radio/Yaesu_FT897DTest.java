package mhk.radio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;

import ValriNex.Radio.TrackingRadioViewInterface;

import mhk.systemresources.ComPortResource;
import mhk.systemresources.SystemResources;

/**
 * Drives the FT-897D through a pseudo-terminal pair made with socat; the test plays the radio.
 */
public class Yaesu_FT897DTest {

    private Process socat;

    @After
    public void stopSocat() {
        if (socat != null) {
            socat.destroy();
        }
    }

    private static byte[] read5(InputStream in) throws Exception {
        byte[] cmd = new byte[5];
        for (int n = 0; n < 5; ) {
            n += in.read(cmd, n, 5 - n);
        }
        return cmd;
    }

    @Test
    public void catCommandsReachTheRadioAndItsAnswerReachesTheView() throws Exception {
        File dir = Files.createTempDirectory("ft897d").toFile();
        File port = new File(dir, "ttyFT");
        File device = new File(dir, "ttyFT.dev");
        socat = new ProcessBuilder("socat", "pty,raw,echo=0,link=" + port, "pty,raw,echo=0,link=" + device).start();
        for (int i = 0; i < 50 && !(port.exists() && device.exists()); i++) {
            Thread.sleep(100);
        }
        System.setProperty("gnu.io.rxtx.SerialPorts", port.getPath());
        ComPortResource resource = new SystemResources().getLocalSerialPorts().get(0);
        assertEquals(port.getPath(), resource.getName());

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
        assertTrue(radio.open(resource, 9600, 8, 0, 2));
        try (InputStream in = new FileInputStream(device); OutputStream out = new FileOutputStream(device)) {
            radio.setRxFrequency(0, 437.345);
            assertArrayEquals(new byte[]{0x43, 0x73, 0x45, 0x00, 0x01}, read5(in));
            radio.setPtt(0, true);
            assertArrayEquals(new byte[]{0, 0, 0, 0, 0x08}, read5(in));
            radio.setPtt(0, false);
            assertArrayEquals(new byte[]{0, 0, 0, 0, (byte) 0x88}, read5(in));

            radio.getFrequency(0);
            assertArrayEquals(new byte[]{0, 0, 0, 0, 0x03}, read5(in));
            out.write(new byte[]{0x14, 0x52, 0x10, 0x00, 0x08});
            out.flush();
            assertEquals("145.21000", shown.poll(5, TimeUnit.SECONDS));
            assertEquals("mode 8", shown.poll(5, TimeUnit.SECONDS));
            assertEquals(145.21, radio.getFrequency(0), 1e-9);
        } finally {
            radio.close();
        }
    }
}
