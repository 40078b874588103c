package ValriNex.Repository;

import ValriNex.OrbitTrackedObject;
import ValriNex.OrbitTwoLineElement;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Satellite and TLE information definitions
 */


public class TLEDatabase {
    
    /* ---------- PRIVATE VARIABLES ---------- */
    
    private HashMap<Integer, TLEDatabaseEntry> TLE_db = new HashMap<>();
    /**
     * Keyed by satellite id. getSatellitesAsList and getDatabasesAsList return copies in no
     * particular order.
     */
    private HashMap<Integer, OrbitTrackedObject> Satellite_db = new HashMap<>();

    /* ---------- PUBLIC METHODS ---------- */
    
    /**
     * Initialize the database and load stored data
     */
    public void initialize() {
        TLEDatabaseGroup group = new TLEDatabaseGroup(1, "Miscellaneous Satellites");
        // the system property masat1.tleUrl points the TLE source elsewhere
        TLEDatabaseEntry entry = new TLEDatabaseEntry(1, group, "CubeSats", System.getProperty("masat1.tleUrl", "http://celestrak.com/NORAD/elements/cubesat.txt"), new Timestamp(new Date().getTime()), true);
        this.addTleDbEntry(entry);
        // Runs after the TLE entry is added, because the satellite takes entry 1 as its source.
        OrbitTrackedObject sat = this.getSatellite();
        // Null when satellite.txt is missing or unreadable; the satellite table then stays empty.
        if (sat != null) {
            this.addSatelliteDbEntry(sat);
        }
    }
    /**
     * Add an item to the TLE Database
     * @param entry to add to the database
     */
    public void addTleDbEntry(TLEDatabaseEntry entry) {
        // An entry with the same id replaces the earlier one.
        this.TLE_db.put(entry.getId(), entry);
    }
    /**
     * Add an item to the Satellite Database
     * @param entry to add to the database
     */
    public void addSatelliteDbEntry(OrbitTrackedObject entry) {
        this.Satellite_db.put(entry.getSatelliteId(), entry);
    }
    /**
     * Get an entry from the TLE Database by ID
     * @param id of the entry
     * @return the entry in the TLE Database (or null if not found)
     */
    public TLEDatabaseEntry getTleEntryById(int id) {
        return this.TLE_db.get(id);
    }
    /**
     * Get an entry from the Satellite Database by ID
     * @param id of the entry
     * @return the entry in the Satellite Database (or null if not found)
     */
    public OrbitTrackedObject getSatelliteEntryById(int id) {
        return this.Satellite_db.get(id);
    }
    /**
     * Convert the TLE Database to a list
     * @return the TLE Database as a list
     */
    public List<TLEDatabaseEntry> getDatabasesAsList() {
        return new ArrayList<>(this.TLE_db.values());
    }
    /**
     * Convert the Satellite Database to a list
     * @return the Satellite Database as a list
     */
    public List<OrbitTrackedObject> getSatellitesAsList() {
        return new ArrayList<>(this.Satellite_db.values());
    }
    /**
     * Download the latest TLE data for every database entry.
     */
    public void updateTLEDatabases() {
        Iterator<TLEDatabaseEntry> itr = this.TLE_db.values().iterator();
        while (itr.hasNext()) {
            TLEDatabaseEntry entry = itr.next();
            // A failing entry is skipped, and the loop goes on to the next.
            try {
                // Download newest version of TLE data
                URL url = new URL(entry.getUrl());
                BufferedReader in = new BufferedReader(new InputStreamReader(url.openStream()));
                // One file per entry in the working directory, overwritten each time: id 1 gives
                // TLE_DB_01.txt. Lines are rewritten with CRLF whatever the source used.
                FileWriter fstream = new FileWriter(String.format("TLE_DB_%02d.txt", entry.getId()));
                BufferedWriter out = new BufferedWriter(fstream);
 
                // Download data to file
                String inputLine;
 
                while ((inputLine = in.readLine()) != null) {
                    out.write(inputLine+"\r\n");
                }

                in.close();
                out.close();
            } catch(MalformedURLException ex) {
               //TODO: LOG ERROR
            } catch(IOException ex) {
                
            } catch(Exception ex) {
                
            }
        }
    }
    /**
     * Load the satellite stored in satellite.txt
     * @return The satellite (or null if it is not available)
     */
    private OrbitTrackedObject getSatellite() {
        // The load time, stored as the satellite's update time.
        Timestamp now = new Timestamp(new Date().getTime());
        OrbitTrackedObject sat;
        if( new File("satellite.txt").exists() ) {
            try {
                FileInputStream fstream = new FileInputStream("satellite.txt");
                DataInputStream in = new DataInputStream(fstream);
                BufferedReader br = new BufferedReader(new InputStreamReader(in));
                OrbitTwoLineElement tle = new OrbitTwoLineElement(br.readLine(), br.readLine(), br.readLine(), false, 0f, 0f);
                // Always id 1, with TLE entry 1 as its source, so adding it replaces any earlier
                // satellite 1.
                sat = new OrbitTrackedObject(1, this.TLE_db.get(1), tle, now);
                sat.setDownlink(Double.valueOf(br.readLine()));
                sat.setUplink(Double.valueOf(br.readLine()));
                // A loaded satellite is tracked at once.
                sat.setTrackingEnabled(true);
                in.close();
            } catch (FileNotFoundException ex) {
                sat = null;
            } catch (IOException ex) {
                sat = null;
            }
        } else {
            sat = null;
        }
        return sat;
    }
}
