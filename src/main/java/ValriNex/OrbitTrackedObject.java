/*
 * Holds one satellite to track. Its id, orbital elements, TLE source and update time are fixed
 * when it is built, while its frequencies and tracking flag are set afterwards.
 */
package ValriNex;

import ValriNex.Repository.TLEDatabaseEntry;

import java.sql.Timestamp;

/**
 * A satellite to track: its orbit, where its orbit came from, and its radio frequencies.
 */
public class OrbitTrackedObject {

    private final int satelliteId;
    private final TLEDatabaseEntry source;
    private final OrbitTwoLineElement tle;
    /**
     * Kept with the source, but no getter reads it back.
     */
    private final Timestamp updated;
    /**
     * Stays 0 until setDownlink is called, as uplink does until setUplink.
     */
    private double downlink;
    private double uplink;
    /**
     * False until setTrackingEnabled(true) is called.
     */
    private boolean trackingEnabled;

    public OrbitTrackedObject(int satelliteId, TLEDatabaseEntry source, OrbitTwoLineElement tle, Timestamp updated) {
        this.satelliteId = satelliteId;
        this.source = source;
        this.tle = tle;
        this.updated = updated;
    }

    public int getSatelliteId() {
        return satelliteId;
    }

    public OrbitTwoLineElement getTle() {
        return tle;
    }

    /** @return downlink frequency in MHz */
    public double getDownlink() {
        return downlink;
    }

    public void setDownlink(double downlink) {
        this.downlink = downlink;
    }

    /** @return uplink frequency in MHz */
    public double getUplink() {
        return uplink;
    }

    public void setUplink(double uplink) {
        this.uplink = uplink;
    }

    public boolean isTrackingEnabled() {
        return trackingEnabled;
    }

    public void setTrackingEnabled(boolean trackingEnabled) {
        this.trackingEnabled = trackingEnabled;
    }
}
