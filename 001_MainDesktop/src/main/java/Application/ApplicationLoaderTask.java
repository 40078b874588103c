package Application;

import java.util.List;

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
        while( applicationComponentList.size() > 0){
            LoadableComponentInterface loadableComponent = applicationComponentList.remove(0);
            String componentName = loadableComponent.getLoadingComponentsName();
            List<LoadableComponentInterface> newInitList = loadableComponent.initialize();
            if(newInitList != null && !newInitList.isEmpty())
                applicationComponentList.addAll(0, newInitList);
            
            loadableComponentCounter++;
            setProgress(new Integer(
                    (loadableComponentCounter * 100)/
                    (loadableComponentCounter + applicationComponentList.size())
                ));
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
        //... not in use
    }

}
