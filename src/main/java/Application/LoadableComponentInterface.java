package Application;

import java.util.List;

/**
 * A part of the program that the loader starts, in order, and stops at the end.
 */
public interface LoadableComponentInterface {

    /**
     * @return the text the loading screen shows once the component is loaded
     */
    String getLoadingComponentsName();

    /**
     * Starts the component.
     *
     * @return the components it created, which the loader starts next (or null)
     */
    List<LoadableComponentInterface> initialize();

    /**
     * Stops the component.
     */
    void shutdown();
}
