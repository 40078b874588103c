package ValriNex.Prediction;

import java.io.Serializable;

/**
 * CONTAINS SATELLITE POSITION INFORMATION.
 */
public class SatellitePosition implements Serializable
{

  /**
   * No serialVersionUID is declared, so the default one derives from this class's fields; adding,
   * renaming or retyping any of them stops older serialized instances from loading.
   */
  public String Name; //SATELLITE NAME
  public double sat_lat; //NUMERICAL SATELLITE LATITUDE
  public char sat_latC;  //SATELLITE LATITUDE C (NORTH OR SOUTH)
  public double sat_lon; //NUMERICAL SATELLITE LONGITUDE
  public char sat_lonC;  //SATELLITE LONGITUDE C (EAST OR WEST)
  public double dir_az; //DIRECTION OF SATELLITE, AZIMUTH
  public double dir_el; //DIRECTION OF SATELLITE, ELEVATION
  /**
   * Each distance and velocity is stored twice, in miles and kilometers, as independent fields; a
   * writer must set both of a pair to keep them consistent.
   */
  public double vel_mi; //DIVE OR CLIMB RANGE VELOCITY (IN MI/SEC)
  public double vel_km; //DIVE OR CLIMB RANGE VELOCITY (IN KM/SEC)
  public double foot_mi; //SATELLITE FOOTPRINT (IN MILES)
  public double foot_km; //SATELLITE FOOTPRINT (IN KILOMETERS)
  public double alt_mi; //SATELLITE ALTITUDE ABOVE GROUND (IN MILES)
  public double alt_km; //SATELLITE ALTITUDE ABOVE GROUND (IN KILOMETERS)
  public double slant_mi; //SATELLITE SLANT-RANGE DISTANCE (IN MILES)
  public double slant_km; //SATELLITE SLANT-RANGE DISTANCE (IN KILOMETERS)
  public double eclipse_depth; //ECLIPSE DEPTH OF SATELLITE
  public double orbital_phase; //ORBITAL PHASE
  public String orb_model; //ORBITAL MODEL USED
  public double squint; //SQUINT ANGLE, SIGNED + RIGHT, - LEFT
  public long orbit; //ORBIT NUMBER (SO FAR)
  public boolean visible; //IS SAT CURRENTLY VISIBLE TO OBSERVER?
  public boolean sunlight; //IS SAT CURRENTLY IN SUNLIGHT?
  public boolean aoshappens; //EXPECTED TO ACQUIRE?
  public boolean geostac; //GEOSTATIONARY SATELLITE?
  public double sat_range; //SATELLITE RANGE
  public double sat_range_rate; //SATELLITE RANGE RATE
  public boolean decayed; //IS SATELLITE DECAYED?
  public double sun_az; //SUN'S AZIMUTH
  public double sun_el; //SUN'S ELEVATION
}
