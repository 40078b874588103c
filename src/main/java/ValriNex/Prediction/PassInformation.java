package ValriNex.Prediction;

import ValriNex.OrbitAngleCorrectionParameters;

import java.sql.Timestamp;

/**
 * Object that holds information about a single orbit pass.
 */
public class PassInformation
{
  /**
   * Satellite Id in the database
   */
  public int satelliteId;
  
  /**
   * Priority value.
   */
  public int priority;
  /**
   * Name of the satellite 
   */
  public String satelliteName; 
  /**
   * Timestamp of AOS (Acquisition of Signal).
   */
  public Timestamp aos; 
  /**
   * Timestamp of LOS (Loss of Signal).
   */
  public Timestamp los; 
  /**
   * pass length (seconds).
   */
  public double passLength; 
  /**
   * Max elevation.
   */
  public double maxElevation;
  /**
   * Orbit number.
   */
  public long orbitNumber;
  /**
   * Flag to indicate an active pass (true if satellite is visible).
   */
  public boolean visible;
  /**
   * Contains the angle correction parameters for this orbit.
   */
  public OrbitAngleCorrectionParameters oacp;
}
