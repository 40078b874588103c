/*
 * initialize loads the TLE database and the device settings, opens at most one rotator and one
 * radio, and creates a one-second Swing timer; startTracking picks the satellite and starts that
 * timer. On each tick, actionPerformed computes the look angles from the panel's QTH and predicts
 * the pass when needed. If the panel allows, it steers the rotator and retunes the radio for
 * Doppler, then publishes a status line through MainMDI. Device callbacks write antennaReport and
 * radioReport, and showStatus joins them with the position text each time it runs.
 */
package MainDesktop.GroundStation;

import Application.LoadableComponentInterface;

import CyviMex.IOResourceManager;

import MainDesktop.MainMDI;

import ValriNex.OrbitAngleCorrectionParameters;
import ValriNex.OrbitTrackedObject;
import ValriNex.Prediction.PassInformation;
import ValriNex.Prediction.SatellitePosition;
import ValriNex.Radio.TrackingEthRadioController;
import ValriNex.Radio.TrackingRadioControllerInterface;
import ValriNex.Radio.TrackingRadioViewInterface;
import ValriNex.Repository.TLEDatabase;
import ValriNex.Tracking.TrackingAntennaRotatorInterface;
import ValriNex.Tracking.TrackingAntennaViewInterface;
import ValriNex.Tracking.TrackingLeviAntennaRotator;
import ValriNex.Tracking.TrackingZoliAntennaRotator;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileInputStream;
import java.io.IOException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Properties;

import javax.swing.Timer;

import mhk.radio.Yaesu_FT897D;
import mhk.systemresources.ComPortResource;
import uk.me.g4dpz.satellite.GroundStationPosition;
import uk.me.g4dpz.satellite.PassPredictor;
import uk.me.g4dpz.satellite.SatPassTime;
import uk.me.g4dpz.satellite.SatPos;
import uk.me.g4dpz.satellite.Satellite;
import uk.me.g4dpz.satellite.SatelliteFactory;

/**
 * Ground station tracking: follows the satellite of satellite.txt from the QTH of the Ground Station panel,
 * points the antenna rotator and tunes the radio with the Doppler shift, once a second. The devices are
 * named in groundstation.properties (or the file the system property masat1.groundstation names); without
 * them the position is computed and shown only.
 */
public class TrackingController implements LoadableComponentInterface, ActionListener {

    private static final int TRACKING_PERIOD = 1000; // ms
    private static final double SPEED_OF_LIGHT = 299792.458; // km/s
    /**
     * A 600-second pass therefore gets 61 azimuth samples, one every 10 s from AOS.
     */
    private static final int PASS_SAMPLE_PERIOD = 10000; // ms between the azimuths that decide the angle correction

    private final GroundStationSettingsPanel panel;
    private final IOResourceManager resourceManager;
    private final TLEDatabase tleDatabase;
    private final MainMDI mainMDI;
    /**
     * Rotator and radio stay null when the settings name no known kind, and every use checks for
     * null.
     */
    private TrackingAntennaRotatorInterface rotator;
    private TrackingRadioControllerInterface radio;
    private Timer timer;
    private OrbitTrackedObject trackedObject;
    private Satellite satellite;
    /**
     * The pass is null until predicted or after a failed prediction; actionPerformed predicts
     * again whenever it is null or its LOS has passed.
     */
    private PassInformation pass;
    private SatellitePosition position;
    /**
     * Both reports are set by the device callbacks, and showStatus leaves out a report that is
     * still empty.
     */
    private String antennaReport = "";
    private String radioReport = "";

    public TrackingController(GroundStationSettingsPanel panel, IOResourceManager resourceManager, TLEDatabase tleDatabase,
            MainMDI mainMDI) {
        this.panel = panel;
        this.resourceManager = resourceManager;
        this.tleDatabase = tleDatabase;
        this.mainMDI = mainMDI;
    }

    @Override
    public String getLoadingComponentsName() {
        return "Tracking Controller initialized.";
    }

    @Override
    public List<LoadableComponentInterface> initialize() {
        try {
            tleDatabase.initialize();
        } catch (RuntimeException ex) {
            // an unreadable satellite.txt: nothing to track
        }
        Properties settings = new Properties();
        // A missing or unreadable file is ignored and leaves the settings empty, and empty
        // "rotator" and "radio" kinds open no device.
        try (FileInputStream in = new FileInputStream(System.getProperty("masat1.groundstation", "groundstation.properties"))) {
            settings.load(in);
        } catch (IOException ex) {
        }
        openRotator(settings);
        openRadio(settings);
        // The timer is created but not started, and startTracking, stopTracking and shutdown all
        // need it, so they need initialize to have run first. Being a Swing timer, it runs each
        // step on the event dispatch thread.
        timer = new Timer(TRACKING_PERIOD, this);
        return null;
    }

    @Override
    public void shutdown() {
        timer.stop();
        if (rotator != null) {
            rotator.close();
        }
        if (radio != null) {
            radio.close();
        }
    }

    /**
     * Searches the resource manager's serial ports by exact name; a name that matches nothing, or
     * a null name from a missing property, gives null.
     */
    private ComPortResource serialPort(String name) {
        for (ComPortResource port : resourceManager.getSerielPortList()) {
            if (port.getName().equals(name)) {
                return port;
            }
        }
        return null;
    }

    private void openRotator(Properties settings) {
        // Only "Zoli" (Ethernet) and "Levi" (serial) are known; any other value returns before a
        // view is registered.
        String kind = settings.getProperty("rotator", "");
        if (kind.equals("Zoli")) {
            rotator = new TrackingZoliAntennaRotator();
        } else if (kind.equals("Levi")) {
            rotator = new TrackingLeviAntennaRotator();
        } else {
            return;
        }
        // The view keeps the last azimuth and elevation, so either update rewrites the report with
        // both values. A disconnect replaces the report, while a connect keeps whatever it held.
        rotator.registerTrackingAntennaViewInterface(new TrackingAntennaViewInterface() {
            private double azimuth;
            private double elevation;

            public void setCurrentAzimuth(double azimuth) {
                this.azimuth = azimuth;
                showReport();
            }

            public void setCurrentElevation(double elevation) {
                this.elevation = elevation;
                showReport();
            }

            public void setCurrentMode(int mode) {
            }

            public void setConnected(boolean connected) {
                antennaReport = connected ? antennaReport : "Antenna: not connected";
                showStatus();
            }

            private void showReport() {
                antennaReport = String.format("Antenna: az %.1f el %.1f", azimuth, elevation);
                showStatus();
            }
        });
        if (kind.equals("Zoli")) {
            rotator.openEthernet(settings.getProperty("rotator.host"), Integer.parseInt(settings.getProperty("rotator.port")),
                    resourceManager.getNioClient());
        } else {
            ComPortResource port = serialPort(settings.getProperty("rotator.serialPort"));
            if (port != null) {
                // A serial port that can't be found leaves the rotator created but unopened, and
                // the baud rate defaults to 9600.
                rotator.openSerial(port, Integer.parseInt(settings.getProperty("rotator.baud", "9600")), 8, 0, 1);
            }
        }
    }

    private void openRadio(Properties settings) {
        String kind = settings.getProperty("radio", "");
        if (kind.equals("Eth")) {
            radio = new TrackingEthRadioController();
        } else if (kind.equals("FT897D")) {
            radio = new Yaesu_FT897D();
        } else {
            return;
        }
        radio.registerTrackingRadioViewInterface(new TrackingRadioViewInterface() {
            public void setCurrentFrequency(int radioNumber, double freq) {
                // Frequency reports for any radio number other than the panel's selection are
                // ignored.
                if (radioNumber == panel.getRadioNumberToUse()) {
                    radioReport = String.format("Radio %d: %.5f MHz", radioNumber, freq);
                    showStatus();
                }
            }

            public void setCurrentMode(int radioNumber, int mode) {
            }

            public void setCurrentPTT(int radioNumber, boolean ptt) {
            }

            public void setSMeter(int radioNumber, int level) {
            }

            public void setConnected(boolean connected) {
                radioReport = connected ? radioReport : "Radio: not connected";
                showStatus();
            }
        });
        if (kind.equals("Eth")) {
            radio.openEthernet(settings.getProperty("radio.host"), Integer.parseInt(settings.getProperty("radio.port")),
                    resourceManager.getNioClient());
        } else {
            ComPortResource port = serialPort(settings.getProperty("radio.serialPort"));
            if (port != null) {
                // As with the rotator, an unknown port leaves the radio unopened, yet the next
                // step still registers it.
                radio.openSerial(port, Integer.parseInt(settings.getProperty("radio.baud", "9600")), 8, 0, 2);
            }
        }
        // the satellite controller keys this radio's PTT when it transmits
        resourceManager.registerRadioController(radio);
    }

    /**
     * Downloads the TLE sets of every database entry, on a thread of its own.
     */
    public void updateTleDb() {
        // The download runs on a new thread, so the caller does not wait for it.
        new Thread() {
            @Override
            public void run() {
                tleDatabase.updateTLEDatabases();
            }
        }.start();
    }

    public void startTracking() {
        trackedObject = null;
        // Each enabled candidate overwrites the previous one, so when several are enabled the last
        // one in the list is tracked.
        for (OrbitTrackedObject candidate : tleDatabase.getSatellitesAsList()) {
            if (candidate.isTrackingEnabled()) {
                trackedObject = candidate;
            }
        }
        if (trackedObject == null) {
            mainMDI.setTrackingStatus("Tracking: no satellite (satellite.txt)");
            return;
        }
        satellite = SatelliteFactory.createSatellite(trackedObject.getTle().getTle());
        // Clearing the pass makes the first step predict one for the new satellite.
        pass = null;
        timer.start();
        // Runs the first step at once instead of a second later; the event argument is not used.
        actionPerformed(null);
    }

    public void stopTracking() {
        timer.stop();
        // The antenna is parked only when a rotator exists and the panel allows antenna control;
        // the radio is left on its last frequencies.
        if (rotator != null && panel.isAntennaControlEnabled()) {
            rotator.parkAntenna();
        }
        mainMDI.setTrackingStatus("Tracking stopped");
    }

    /* the panel's longitude is positive to the west, as in predict */
    private GroundStationPosition qth() {
        // A panel value of 19.06 is therefore passed on as -19.06.
        return new GroundStationPosition(panel.getQthLatitude(), -panel.getQthLongitude(), panel.getQthAltitude());
    }

    /**
     * One tracking step: position, pass, antenna, radio.
     */
    @Override
    public void actionPerformed(ActionEvent evt) {
        // One timestamp serves both the position and the pass check, so the two agree.
        Date now = new Date();
        GroundStationPosition qth = qth();
        SatPos pos = satellite.getPosition(qth, now);
        position = new SatellitePosition();
        position.Name = trackedObject.getTle().getName();
        // The library gives angles in radians, and they are stored in degrees.
        position.dir_az = Math.toDegrees(pos.getAzimuth());
        position.dir_el = Math.toDegrees(pos.getElevation());
        position.sat_lat = Math.toDegrees(pos.getLatitude());
        position.sat_lon = Math.toDegrees(pos.getLongitude());
        position.alt_km = pos.getAltitude();
        position.sat_range = pos.getRange();
        position.slant_km = pos.getRange();
        position.sat_range_rate = pos.getRangeRate();
        position.vel_km = pos.getRangeRate();
        // Visible means above the horizon, that is, elevation above zero.
        position.visible = pos.getElevation() > 0;
        // A null pass left by a failed prediction is retried on every step.
        if (pass == null || now.after(pass.los)) {
            pass = predictPass(qth, now);
        }

        if (rotator != null && panel.isAntennaControlEnabled()) {
            double[] antenna = {position.dir_az, position.dir_el};
            // The correction is used only while the satellite is up and a pass is known; otherwise
            // the raw angles go to the rotator.
            if (panel.isAngleCorrectionEnabled() && position.visible && pass != null) {
                antenna = pass.oacp.correct(position.dir_az, position.dir_el);
            }
            rotator.setAntennaPosition(antenna[0], antenna[1]);
            // These two calls ask the rotator for its current angles, which the view registered in
            // openRotator turns into the antenna report.
            rotator.getAntennaAz();
            rotator.getAntennaEl();
        }
        if (radio != null && panel.isRadioControlEnabled()) {
            int n = panel.getRadioNumberToUse();
            double[] offsets = panel.getOffsetFrequences(); // uplink, downlink in Hz
            // Range rate divided by the speed of light gives the Doppler factor: a receding
            // satellite (positive rate) is heard lower and must be sent higher. At 5 km/s the
            // factor is 1.668e-5, so a 435 MHz downlink is tuned to about 434.99275 MHz, 7.3 kHz
            // down. The panel's offsets are in Hz and are divided by 1e6 before being added.
            double doppler = position.sat_range_rate / SPEED_OF_LIGHT;
            radio.setRxFrequency(n, trackedObject.getDownlink() * (1 - doppler) + offsets[1] / 1e6);
            radio.setTxFrequency(n, trackedObject.getUplink() * (1 + doppler) + offsets[0] / 1e6);
            // Asks the radio for the tuned frequency, which the view from openRadio shows when it
            // is for this radio number.
            radio.getFrequency(n);
        }
        showStatus();
    }

    /* the next pass (or the current one) and its angle correction */
    private PassInformation predictPass(GroundStationPosition qth, Date now) {
        try {
            PassPredictor predictor = new PassPredictor(trackedObject.getTle().getTle(), qth);
            SatPassTime next = predictor.nextSatPass(now, true);
            if (next.getEndTime().before(now)) {
                // winding back found a pass that has ended
                next = predictor.nextSatPass(now, false);
            }
            PassInformation info = new PassInformation();
            info.satelliteId = trackedObject.getSatelliteId();
            info.satelliteName = trackedObject.getTle().getName();
            info.aos = new Timestamp(next.getStartTime().getTime());
            info.los = new Timestamp(next.getEndTime().getTime());
            // Pass length in seconds, for example 600.0 for a ten-minute pass.
            info.passLength = (info.los.getTime() - info.aos.getTime()) / 1000.0;
            info.maxElevation = next.getMaxEl();
            // True when the pass has already begun, that is, a wound-back pass that is still under
            // way.
            info.visible = !now.before(info.aos);
            // One sample every 10 s from AOS, plus one: a 600 s pass gives 61 samples with the
            // last at LOS, and a 605 s pass also gives 61, with the last 5 s before LOS.
            double[] az = new double[(int) ((info.los.getTime() - info.aos.getTime()) / PASS_SAMPLE_PERIOD) + 1];
            for (int i = 0; i < az.length; i++) {
                long t = info.aos.getTime() + (long) i * PASS_SAMPLE_PERIOD;
                az[i] = Math.toDegrees(satellite.getPosition(qth, new Date(t)).getAzimuth());
            }
            info.oacp = new OrbitAngleCorrectionParameters(az, trackedObject.getTle());
            return info;
        } catch (Exception ex) {
            // no pass over this QTH
            return null;
        }
    }

    private void showStatus() {
        StringBuilder status = new StringBuilder();
        // The position part is shown only while the timer runs, so after stopTracking a device
        // callback's status shows just the device reports.
        if (position != null && timer.isRunning()) {
            status.append(String.format("%s: az %.1f el %.1f, range rate %.3f km/s", position.Name, position.dir_az,
                    position.dir_el, position.sat_range_rate));
            if (pass != null) {
                // Times print as HH:mm:ss in the default time zone, and "(flipped)" is added when
                // the angle correction reports a flip.
                status.append(String.format(", pass %s - %s, max el %.0f%s",
                        new SimpleDateFormat("HH:mm:ss").format(pass.aos), new SimpleDateFormat("HH:mm:ss").format(pass.los),
                        pass.maxElevation, pass.oacp.isFlip() ? " (flipped)" : ""));
            }
        }
        for (String report : new String[]{antennaReport, radioReport}) {
            if (!report.isEmpty()) {
                // " | " goes only between parts; with no position and both reports empty, the
                // status line is cleared.
                status.append(status.length() > 0 ? " | " : "").append(report);
            }
        }
        mainMDI.setTrackingStatus(status.toString());
    }
}
