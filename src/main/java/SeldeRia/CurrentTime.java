/*
 * Keeps local and UTC formatters. After initialize, a Swing timer pushes the local date-and-time
 * string to every registered display about three times a second, and shutdown stops that timer.
 * The date-and-time formatters are static and shared, so formatDateString works only after some
 * instance has been initialized. The time-only formatters belong to each instance.
 */
package SeldeRia;

import Application.LoadableComponentInterface;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import javax.swing.Timer;

public class CurrentTime implements ActionListener, LoadableComponentInterface {

    public enum TIME_FORMAT{
        TIME_LOCAL,
        TIME_UTC,
    }
    
    /**
     * At 333 ms per tick, a displayed seconds value lags the clock by at most about a third of a
     * second.
     */
    private static final int    refreshRate = 333; // ms
    private static DateFormat   dfm_local;       //Date,Time formatter local
    private static DateFormat   dfm_utc;         //Date,Time formatter UTC
    private DateFormat   tfm_local;       //time formatter local
    private DateFormat   tfm_utc;         //time formatter UTC
    private Timer               timer;
    private List<CurrentTimeDisplayInterface>
                                displayList     = new ArrayList<CurrentTimeDisplayInterface>();
    
    public String   getLoadingComponentsName(){
        return "Current Time Module Initialized.";
    }
    
    /**
     * This returns null, which the loader treats as having no children to load. The formatters and
     * timer exist only after this runs.
     */
    public List<LoadableComponentInterface> initialize(){   
        /* Initialize date,time formatter */
        dfm_local = new  SimpleDateFormat("yyyy-MM-dd HH:mm:ss z");
        dfm_local.setTimeZone(TimeZone.getDefault());
        dfm_utc = new  SimpleDateFormat("yyyy-MM-dd HH:mm:ss z");
        dfm_utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        tfm_local = new  SimpleDateFormat("[HH:mm:ss z]");
        tfm_local.setTimeZone(TimeZone.getDefault());
        tfm_utc = new  SimpleDateFormat("[HH:mm:ss z]");
        tfm_utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        
        // A Swing Timer fires on the event thread, so actionPerformed and the display updates run
        // there.
        timer = new Timer(refreshRate,this);
        timer.start();
        return null;
    }
    
    public void shutdown(){
        timer.stop();
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Each display receives a freshly formatted local string, so displays on the same tick may
        // differ by a second at a boundary.
        for(CurrentTimeDisplayInterface d : displayList)
            d.setCurrentTime(getCurrentDateString(TIME_FORMAT.TIME_LOCAL));
        
    }
    
    public void registerCurrentTimeDisplay(CurrentTimeDisplayInterface display){
        displayList.add(display);
    }
    
    /**
     * Any format other than TIME_LOCAL, which here means TIME_UTC, falls through to the UTC
     * formatter.
     */
    public String getCurrentTimeOnly(TIME_FORMAT format){
        switch(format){
            case TIME_LOCAL:
                return tfm_local.format(new Date());
            default:
                return tfm_utc.format(new Date());
        }
    }
    
    public String getCurrentDateString(TIME_FORMAT format){
        switch(format){
            case TIME_LOCAL:
                return dfm_local.format(new Date());
            default:
                return dfm_utc.format(new Date());
        }
    }
    
    /**
     * Timestamp extends Date, so the shared formatter accepts it; any nanosecond part is not shown
     * by this pattern.
     */
    public static String formatDateString(Timestamp date,TIME_FORMAT format) {
        switch(format){
            case TIME_LOCAL:
                return dfm_local.format(date);
            default:
                return dfm_utc.format(date);
        }
    }
}
