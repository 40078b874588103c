/*
 * Runs component initialization off the event thread, one component at a time, in list order. Any
 * children a component returns are inserted directly after it. After each component it reports
 * percent progress and the component's name. process writes those names to the loader frame on the
 * event thread, and done shows a dialog if the background run threw.
 */
package Application;

import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.SwingWorker;

public class ApplicationLoaderTask extends SwingWorker<Boolean, String> {

    private ApplicationLoaderFrame          loaderView;
    private List<LoadableComponentInterface>applicationComponentList;
    
    public void registerApplicationComponentList(List<LoadableComponentInterface> applicationComponentList){
        this.applicationComponentList = applicationComponentList;
    }
    
    public void registerApplicationLoaderFrame(ApplicationLoaderFrame loaderView){
        this.loaderView = loaderView;
    }

    @Override
    protected Boolean doInBackground() throws Exception {
        setProgress(0);

        int loadableComponentCounter = 0;
        // The size is read again on every pass because initialize may insert children. For
        // example, with [A,B] where A returns [C], the list becomes [A,C,B], and progress after A
        // is 1*100/3 = 33.
        while( applicationComponentList.size() > loadableComponentCounter){
            LoadableComponentInterface loadableComponent = applicationComponentList.get(loadableComponentCounter);
            String componentName = loadableComponent.getLoadingComponentsName();
            List<LoadableComponentInterface> newInitList = loadableComponent.initialize();
            if(newInitList != null && !newInitList.isEmpty())
                applicationComponentList.addAll(loadableComponentCounter + 1, newInitList);
            
            loadableComponentCounter++;
            setProgress(
                    (loadableComponentCounter * 100)/
                    applicationComponentList.size()
                );
            // The name is published only after initialize returns, so the log lists components
            // that finished loading.
            publish(componentName);
            if(isCancelled()) break;
        }
        
        return true;
    }

    @Override
    protected void process(List<String> messages) {
        if(loaderView != null)
            for(String msg : messages)
                loaderView.setLogMessage(msg);
    }
    
    @Override
    public void done() {
        // get rethrows any exception from doInBackground wrapped in an ExecutionException, and
        // getCause shows the component's own exception.
        try {
            get();
        } catch (Exception ex) {
            // a component failed to load
            JOptionPane.showMessageDialog(loaderView, "Loading failed: " + ex.getCause(), GNDClient.PROGRAM_NAME,
                    JOptionPane.ERROR_MESSAGE);
        }
    }

}
