package ValriNex;

/**
 * The antenna angle correction for one pass. A pass whose azimuth crosses north would turn the rotator
 * all the way round in the middle of the pass: it is followed "flipped", the azimuth turned by 180 degrees
 * and the elevation taken over the zenith. The satellite's pointing offsets are added to every pass.
 */
public class OrbitAngleCorrectionParameters {

    private final boolean flip;
    private final double azimuthOffset;
    private final double elevationOffset;

    /**
     * @param azimuths the pass's azimuths in degrees, in time order
     * @param tle the satellite's elements, with its pointing offsets
     */
    public OrbitAngleCorrectionParameters(double[] azimuths, OrbitTwoLineElement tle) {
        boolean crossesNorth = false;
        for (int i = 1; i < azimuths.length; i++) {
            // A step of more than 180 degrees wraps past north, as 350 then 10. Fewer than two
            // azimuths never flip.
            crossesNorth |= Math.abs(azimuths[i] - azimuths[i - 1]) > 180;
        }
        this.flip = crossesNorth;
        this.azimuthOffset = tle.getAzimuthOffset();
        this.elevationOffset = tle.getElevationOffset();
    }

    public boolean isFlip() {
        return flip;
    }

    /**
     * @param azimuth satellite azimuth in degrees
     * @param elevation satellite elevation in degrees
     * @return the antenna's azimuth and elevation in degrees
     */
    public double[] correct(double azimuth, double elevation) {
        if (flip) {
            // 350 then 10 become 170 then 190, with no wrap. Elevation 30 becomes 150.
            azimuth = (azimuth + 180) % 360;
            elevation = 180 - elevation;
        }
        // Adding 360 keeps azimuths of 0 to 360 in range for offsets down to -360: 5 with -10
        // gives 355. Elevation is not wrapped.
        return new double[]{(azimuth + azimuthOffset + 360) % 360, elevation + elevationOffset};
    }
}
