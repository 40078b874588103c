/*
 * Entry point of the program. It sets the look and feel and creates the startup components in load
 * order: time module, I/O resource manager, then main window. It wires the window as the time
 * display and as the resource consumer, runs the registration check, and passes the list to
 * ApplicationLoader. closeProgram shuts everything down through the same list. The static fields
 * hold single instances that are shared for the life of the process.
 */
package Application;

import SeldeRia.CurrentTime;

import CyviMex.IOResourceManager;

import MainDesktop.MainMDI;

import java.awt.Font;
import java.util.ArrayList;
import java.util.List;

import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import mhk.audio.modem.AFSKDemodulator;

public class GNDClient {
    
    /* System properties */
    public static final boolean         PRIVATE_RELEASE = false;
    public static final String          PROGRAM_NAME    = "Ground Station Client";
    public static final String          PROGRAM_VERSION = "2012. 02. 20.";
    
    /* Program components */
    private static List<LoadableComponentInterface>
                                        appComponents;
    private static ApplicationLoader    appLoader;
    private static CurrentTime          currentTimeModul;
    private static IOResourceManager    ioResourceManager;
    private static MainMDI              mainMDI;
    
    
    /**
     * @param args the command line arguments
     */
    public static void main(String[] args) {   
        setLookAndFeel();
        // The release flag is copied into the demodulator's static field before any component is
        // created.
        AFSKDemodulator.PRIVATE_RELEASE             = PRIVATE_RELEASE;
        appLoader                                   = new ApplicationLoader();
        appComponents                               = new ArrayList<LoadableComponentInterface>();
        
        /* Initialize components */
        currentTimeModul                            = new CurrentTime();
        // The order of add calls is the order in which initialize runs and the order of shutdown.
        appComponents.add(currentTimeModul);
        
        ioResourceManager                           = new IOResourceManager();
        appComponents.add(ioResourceManager);
        
        mainMDI                                     = new MainMDI();
        mainMDI.setTitle(GNDClient.PROGRAM_NAME + " - " + GNDClient.PROGRAM_VERSION);
        // The manager is handed over before its initialize has run, and its resource lists are
        // created only there.
        mainMDI.registerResourceManager(ioResourceManager);
        
        /* Register components */
        currentTimeModul.registerCurrentTimeDisplay(mainMDI);
        appComponents.add(mainMDI);
        // The main window is registered so the loader can show it once the worker reports DONE.
        appLoader.registerMainUserInterface(mainMDI);
        
        
        (new RegistrationControl()).checkRegistration(false, null);

        appLoader.loadComponents(appComponents);
    }
    
    /* initiates program termination */
    public static void closeProgram() {
        // This never returns normally, because unloadComponents ends in System.exit.
        appLoader.unloadComponents(appComponents);
    }

    
    /* set nimbus look n feel if available on system */
    private static void setLookAndFeel() {
        // Nimbus is preferred; otherwise the system look and feel is used, and any failure leaves
        // the current one in place.
        boolean useDefault = true;
        try {
	    for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    UIManager.setLookAndFeel(info.getClassName());
                    // The font is set after Nimbus is installed so that it goes into Nimbus's own
                    // defaults.
                    UIManager.getLookAndFeelDefaults().put("defaultFont", new Font("Arial", Font.PLAIN, 11)); 
                    useDefault = false;
                    break;
                }
            }
            if(useDefault)
                UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
              
	} catch (ClassNotFoundException ex) {
        } catch (InstantiationException ex) {
        } catch (IllegalAccessException ex) {
        } catch (UnsupportedLookAndFeelException ex) {
        }
    }

}
