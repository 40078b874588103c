package CyviMex;

/**
 * A part of the program that uses the machine's resources found by the {@link IOResourceManager}.
 */
public interface IOResourceDisplayInterface {

    /**
     * Gives the implementer the manager whose resource lists it reads.
     */
    void registerResourceManager(IOResourceManager resourceManager);
}
