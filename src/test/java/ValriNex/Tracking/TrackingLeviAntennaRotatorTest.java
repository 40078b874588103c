/*
 * Drives the Levi antenna rotator over a socat pseudo-terminal pair, with the test reading and
 * writing the device end. It sets a position and checks the command line sent, then asks for
 * azimuth and checks the query character. Finally it writes a report and checks that the rotator
 * passes azimuth and then elevation to the registered view.
 */
package ValriNex.Tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import mhk.uart.SerialPair;

/**
 * The Levi rotator on a serial pair; the test plays the rotator.
 */
public class TrackingLeviAntennaRotatorTest {

    @Test
    public void positionReachesTheRotatorAndItsReportReachesTheView() throws Exception {
        SerialPair serial = new SerialPair();
        // Both setters feed one queue, so the values are polled in the order the rotator reports
        // them.
        final BlockingQueue<Double> shown = new ArrayBlockingQueue<Double>(10);
        TrackingLeviAntennaRotator rotator = new TrackingLeviAntennaRotator();
        rotator.registerTrackingAntennaViewInterface(new TrackingAntennaViewInterface() {
            public void setCurrentAzimuth(double azimuth) {
                shown.add(azimuth);
            }
            public void setCurrentElevation(double elevation) {
                shown.add(elevation);
            }
            public void setCurrentMode(int mode) {
            }
            public void setConnected(boolean connected) {
            }
        });
        assertTrue(rotator.openSerial(serial.port, 9600, 8, 0, 1));
        try (BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(serial.device)));
                OutputStream out = new FileOutputStream(serial.device)) {
            rotator.setAntennaPosition(123.4, 45.6);
            // Degrees are rounded to whole numbers and zero-padded to three digits: 123.4 gives
            // 123 and 45.6 gives 046.
            assertEquals("W123 046", in.readLine());
            rotator.getAntennaAz();
            // Only the query's first character is checked; the report written next answers it.
            assertEquals('?', in.read());
            out.write("a123e046\r\n".getBytes());
            out.flush();
            // The report's a123 and e046 reach the view as 123.0 and 46.0.
            assertEquals(123.0, shown.poll(5, TimeUnit.SECONDS), 0);
            assertEquals(46.0, shown.poll(5, TimeUnit.SECONDS), 0);
        } finally {
            rotator.close();
            // socat is stopped separately, since closing the rotator releases only its own end.
            serial.socat.destroy();
        }
    }
}
