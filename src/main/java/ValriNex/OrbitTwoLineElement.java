package ValriNex;

import uk.me.g4dpz.satellite.TLE;

/**
 * A satellite's two-line element set, with the antenna pointing offsets kept for it.
 */
public class OrbitTwoLineElement {

    private final TLE tle;
    /**
     * Kept as float. OrbitAngleCorrectionParameters widens them to double and adds them after any
     * flip.
     */
    private final float azimuthOffset;
    private final float elevationOffset;

    /**
     * @param name satellite name
     * @param line1 first TLE line
     * @param line2 second TLE line
     * @param strict whether the TLE lines are checked strictly when read
     * @param azimuthOffset degrees added to the azimuth when angle correction is enabled
     * @param elevationOffset degrees added to the elevation when angle correction is enabled
     */
    public OrbitTwoLineElement(String name, String line1, String line2, boolean strict, float azimuthOffset,
            float elevationOffset) {
        // The array order name, line1, line2 is the layout the TLE class reads.
        this.tle = new TLE(new String[]{name, line1, line2}, strict);
        this.azimuthOffset = azimuthOffset;
        this.elevationOffset = elevationOffset;
    }

    public TLE getTle() {
        return tle;
    }

    public String getName() {
        // The name as the TLE object holds it.
        return tle.getName();
    }

    public float getAzimuthOffset() {
        return azimuthOffset;
    }

    public float getElevationOffset() {
        return elevationOffset;
    }
}
