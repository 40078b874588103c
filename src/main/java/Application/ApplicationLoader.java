/*
 * Drives startup and shutdown around a loading window. loadComponents shows the loader frame on
 * the Swing event thread, gives the frame and component list to a background worker, and listens
 * to that worker. propertyChange copies the worker's progress to the frame; when the worker
 * reaches DONE, it hides the frame and shows the main window. unloadComponents hides the main
 * window, keeps the frame up while each component shuts down, then ends the process.
 * registerMainUserInterface must run before loading finishes or unloading starts, because both
 * paths use mainUI.
 */
package Application;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public class ApplicationLoader implements PropertyChangeListener{

    private ApplicationLoaderFrame        loaderView     = new ApplicationLoaderFrame();
    private ApplicationLoaderTask         loaderModel    = new ApplicationLoaderTask();
    private JFrame                        mainUI;
    
    public void registerMainUserInterface(JFrame mainUI){
        this.mainUI = mainUI;
    }
    
    public void loadComponents(final List<LoadableComponentInterface> applicationComponentList){
        
        /* shows the loading screen and sets the displayable values */
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                loaderView.setTitle(GNDClient.PROGRAM_NAME + " - " + GNDClient.PROGRAM_VERSION);
                loaderView.setProgramName(GNDClient.PROGRAM_NAME);
                loaderView.setProgramVersion(GNDClient.PROGRAM_VERSION);
                loaderView.setProgress(0);
                loaderView.setLogMessage("Application started.");
                loaderView.setLocationRelativeTo(null);
                
                loaderView.setVisible(true);
            }
        });
        
        /* register the view object and the component list into the worker, then starts it */
        loaderModel.registerApplicationLoaderFrame(loaderView);
        loaderModel.registerApplicationComponentList(applicationComponentList);
        // The listener is attached before execute so that no progress or state event is missed.
        loaderModel.addPropertyChangeListener(this);
        loaderModel.execute();
    }
    
    /* shuts down all application components, then EXIT PROCESS */
    public void unloadComponents(final List<LoadableComponentInterface> applicationComponentList){
        mainUI.setVisible(false);
        loaderView.setLogMessage("Shutting down...");
        loaderView.setVisible(true);
        // Components shut down in the same order they were loaded, on the caller's thread.
        for(LoadableComponentInterface comp : applicationComponentList)
            comp.shutdown();
        loaderView.setVisible(false);
        System.exit(0);
    }

    /* responding to progress updates, sets the loading frame progress value */
    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        // Progress is read from the worker rather than from evt, so any property event, whether
        // progress or state, refreshes the bar.
        loaderView.setProgress(loaderModel.getProgress());
        // Only DONE changes the windows, and DONE is reached whether loading returned or threw.
        switch(loaderModel.getState()){
            case DONE:
                loaderView.setVisible(false);
                mainUI.setVisible(true);
                break;
        }
    }
}
