/*
 * Tests the tracking controller against a rotator and a radio that the test plays on local TCP
 * sockets, with the settings and the TLE source given by system properties. The main test checks
 * the first azimuth, elevation and Doppler-shifted frequency against an independent prediction. It
 * feeds rotator and radio reports back into the status line and checks the park commands on stop.
 * It also checks the pass times shown for chosen QTHs, the refusal of a non-numeric QTH and the
 * TLE download. A second test checks the flipping of a pass that crosses north.
 */
package MainDesktop.GroundStation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import Application.TestProgram;

import CyviMex.IOResourceManager;

import MainDesktop.MainMDI;

import ValriNex.OrbitAngleCorrectionParameters;
import ValriNex.OrbitTwoLineElement;
import ValriNex.Repository.TLEDatabase;
import ValriNex.Tracking.TrackingAntennaRotatorInterface;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.LocalTime;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

import uk.me.g4dpz.satellite.GroundStationPosition;
import uk.me.g4dpz.satellite.PassPredictor;
import uk.me.g4dpz.satellite.SatPassTime;
import uk.me.g4dpz.satellite.SatPos;
import uk.me.g4dpz.satellite.Satellite;
import uk.me.g4dpz.satellite.SatelliteFactory;
import uk.me.g4dpz.satellite.TLE;

/**
 * Tracking the sample satellite.txt from the panel's QTH, with a TCP rotator and radio played by the test.
 */
public class TrackingControllerTest {

    /**
     * Parses what follows the first '=': for example, "##ASP=+123.45" gives 123.45, since
     * Double.parseDouble accepts the leading sign.
     */
    private static double value(String command) {
        return Double.parseDouble(command.substring(command.indexOf('=') + 1));
    }

    @Test
    public void trackingPointsTheAntennaAndTunesTheRadioThenParksAndTheTleDatabaseUpdates() throws Exception {
        // Port 0 lets the system pick free ports; the try block closes both servers at the end.
        try (ServerSocket rotatorServer = new ServerSocket(0); ServerSocket radioServer = new ServerSocket(0)) {
            File settings = File.createTempFile("groundstation", ".properties");
            Files.write(settings.toPath(), ("rotator=Zoli\nrotator.host=127.0.0.1\nrotator.port=" + rotatorServer.getLocalPort()
                    + "\nradio=Eth\nradio.host=127.0.0.1\nradio.port=" + radioServer.getLocalPort() + "\n").getBytes());
            System.setProperty("masat1.groundstation", settings.getPath());
            File tleSource = File.createTempFile("cubesat", ".txt");
            // The first three lines of satellite.txt become the TLE source; its fourth line holds
            // the downlink frequency used below.
            Files.write(tleSource.toPath(), Files.readAllLines(new File("satellite.txt").toPath()).subList(0, 3));
            System.setProperty("masat1.tleUrl", tleSource.toURI().toString());

            IOResourceManager resources = new IOResourceManager();
            resources.initialize();
            MainMDI mdi = new MainMDI();
            GroundStationSettingsPanel panel = new GroundStationSettingsPanel();
            panel.initialize();
            // Angle correction is turned off so the azimuth sent can be compared with the plain
            // prediction.
            TestProgram.find(panel, JCheckBox.class, "Enable Angle Correction").setSelected(false);
            TrackingController tracking = new TrackingController(panel, resources, new TLEDatabase(), mdi);
            panel.registerTrackingController(tracking);
            tracking.initialize();
            assertEquals(1, resources.getRadioController().size());
            // accept blocks until the controller connects, so initialize must already have opened
            // both connections.
            Socket rotator = rotatorServer.accept();
            Socket radio = radioServer.accept();
            BufferedReader rotatorIn = new BufferedReader(new InputStreamReader(rotator.getInputStream()));
            BufferedReader radioIn = new BufferedReader(new InputStreamReader(radio.getInputStream()));

            tracking.startTracking();
            // Taken right after startTracking, so the prediction below is for nearly the moment
            // the commands were computed.
            Date now = new Date();
            String az = rotatorIn.readLine();
            String el = rotatorIn.readLine();
            String frequency = radioIn.readLine();

            // the same computation, independently: the sample satellite from Budapest (19.05759 E)
            List<String> lines = Files.readAllLines(new File("satellite.txt").toPath());
            TLE tle = new TLE(lines.subList(0, 3).toArray(new String[3]));
            Satellite satellite = SatelliteFactory.createSatellite(tle);
            SatPos expected = satellite.getPosition(new GroundStationPosition(47.47699, 19.05759, 140), now);
            assertTrue(az, az.startsWith("##ASP="));
            double azimuthError = Math.abs(value(az) - Math.toDegrees(expected.getAzimuth()));
            // The azimuth error is measured around the circle: a difference of 359.5 degrees
            // counts as 0.5.
            assertTrue(az, Math.min(azimuthError, 360 - azimuthError) < 1);
            assertEquals(Math.toDegrees(expected.getElevation()), value(el), 1);
            // Doppler shift, with the range rate in km/s divided by the speed of light in km/s.
            // For example, 437.345 with a range rate of +5 gives 437.345 × (1 − 5/299792.458) ≈
            // 437.33771. The tolerance 2e-5 is in the unit of the file's frequency.
            double downlink = Double.parseDouble(lines.get(3)) * (1 - expected.getRangeRate() / 299792.458);
            assertTrue(frequency, frequency.startsWith("##SF0"));
            assertEquals(downlink, Double.parseDouble(frequency.substring(5)), 2e-5);

            // the rotator's report reaches the status line, and the rotator keeps it
            new PrintStream(rotator.getOutputStream(), true).print("$AAV=+123.45\r\n");
            // The reported 123.45 shows rounded to one decimal, while the rotator object keeps the
            // full value, read below from its private field.
            TestProgram.label(mdi.getContentPane(), "Antenna: az 123.5");
            java.lang.reflect.Field rotatorField = TrackingController.class.getDeclaredField("rotator");
            rotatorField.setAccessible(true);
            assertEquals(123.45, ((TrackingAntennaRotatorInterface) rotatorField.get(tracking)).getAntennaAz(), 0);
            // the radio's report: 437.345 MHz, transmitting
            new PrintStream(radio.getOutputStream(), true).print("*0437.34500401\r\n");
            TestProgram.label(mdi.getContentPane(), "Radio 0: 437.34500 MHz");
            assertTrue(resources.getRadioController().get(0).getPtt(0));

            tracking.stopTracking();
            String park;
            // Skips the lines sent before the stop until the park azimuth, which must be followed
            // directly by the park elevation.
            while (!(park = rotatorIn.readLine()).startsWith("##ASP=+000.00")) {
                // queries and positions sent before the stop
            }
            assertEquals("##ESP=+000.00", rotatorIn.readLine());

            // the pass shown from a QTH under the track: the pass in progress, or the next one once a pass has ended
            JTextField latitude = TestProgram.find(panel, JTextField.class, "+47.47699");
            JTextField longitude = TestProgram.find(panel, JTextField.class, "-19.05759");
            SimpleDateFormat clock = new SimpleDateFormat("HH:mm:ss");
            // The first round wants a QTH with a pass in progress; the second wants one whose pass
            // has ended, where the next pass is expected.
            for (boolean ended : new boolean[]{false, true}) {
                SatPassTime shown = null;
                for (int minutes = 1; shown == null && minutes < 30; minutes++) {
                    Date time = new Date();
                    // The satellite's sub-point some minutes ago gives a QTH under the track. The
                    // loop tries 1 to 29 minutes until one yields the wanted kind of pass.
                    SatPos under = satellite.getPosition(new GroundStationPosition(0, 0, 0),
                            new Date(time.getTime() - minutes * 60000L));
                    GroundStationPosition qth = new GroundStationPosition(Math.toDegrees(under.getLatitude()),
                            Math.toDegrees(under.getLongitude()), 140);
                    PassPredictor predictor = new PassPredictor(tle, qth);
                    // With the second argument true, the returned pass may have started before the
                    // given time, which the in-progress check relies on.
                    SatPassTime woundBack = predictor.nextSatPass(time, true);
                    // a pass predicted as ended is one whose satellite has set indeed
                    boolean up = satellite.getPosition(qth, time).getElevation() > 0;
                    if (ended ? woundBack.getEndTime().before(time) && !up
                            : woundBack.getStartTime().before(time) && time.before(woundBack.getEndTime()) && up) {
                        // In the ended case the expected pass is the next one after now, predicted
                        // without winding back.
                        shown = ended ? predictor.nextSatPass(time, false) : woundBack;
                        latitude.setText(String.valueOf(qth.getLatitude()));
                        longitude.setText(String.valueOf(-qth.getLongitude()));
                    }
                }
                tracking.startTracking();
                // the program predicts from a moment later: its pass times may differ by the predictor's steps
                String status = TestProgram.label(mdi.getContentPane(), ", pass ").getText();
                Matcher pass = Pattern.compile("pass (\\S+) - (\\S+),").matcher(status);
                // The start and end shown as HH:mm:ss must each lie within 30 seconds of the
                // expected ones.
                assertTrue(status, pass.find() && secondsApart(pass.group(1), clock.format(shown.getStartTime())) <= 30
                        && secondsApart(pass.group(2), clock.format(shown.getEndTime())) <= 30);
                tracking.stopTracking();
            }

            // a QTH that is not a number is refused before tracking starts
            latitude.setText("47,5");
            final JButton enable = TestProgram.find(panel, JButton.class, "Enable Tracking");
            // Uses invokeLater because the modal error dialog keeps the click from returning; this
            // thread then finds and closes the dialog.
            SwingUtilities.invokeLater(enable::doClick);
            TestProgram.dialog("The QTH is not a number");
            latitude.setText("+47.47699");

            // "Update TLE Database" downloads the sets of the database entry into TLE_DB_01.txt
            File database = new File("TLE_DB_01.txt");
            // Deleted first so the poll below waits for the new download, since a missing file has
            // length 0; the poll waits about five seconds at most.
            database.delete();
            tracking.updateTleDb();
            for (int i = 0; i < 50 && database.length() == 0; i++) {
                Thread.sleep(100);
            }
            assertEquals(Files.readAllLines(tleSource.toPath()), Files.readAllLines(database.toPath()));
            database.delete();
        }
    }

    /**
     * Difference between two clock times, taken around midnight. For example, 23:59:50 and
     * 00:00:10 are 86380 seconds apart directly and 20 seconds around midnight.
     */
    private static int secondsApart(String shown, String expected) {
        int apart = Math.abs(LocalTime.parse(shown).toSecondOfDay() - LocalTime.parse(expected).toSecondOfDay());
        return Math.min(apart, 86400 - apart);
    }

    @Test
    public void passCrossingNorthIsFollowedFlipped() {
        OrbitTwoLineElement tle = new OrbitTwoLineElement("SAT",
                "1 38081U 12006E   26344.50000000  .00001000  00000-0  10000-3 0  9998",
                "2 38081  69.4700 120.0000 0753000 250.0000 100.0000 13.98000000100017", false, 0f, 0f);
        OrbitAngleCorrectionParameters north = new OrbitAngleCorrectionParameters(new double[]{330, 350, 10, 30}, tle);
        // Azimuths 330 to 30 pass through north, so the point is flipped: azimuth 350 + 180 − 360
        // = 170, and elevation 180 − 30 = 150.
        assertArrayEquals(new double[]{170, 150}, north.correct(350, 30), 1e-9);
        OrbitAngleCorrectionParameters south = new OrbitAngleCorrectionParameters(new double[]{100, 180, 260}, tle);
        // Azimuths 100 to 260 stay south, so the point comes back unchanged.
        assertArrayEquals(new double[]{180, 30}, south.correct(180, 30), 1e-9);
    }
}
