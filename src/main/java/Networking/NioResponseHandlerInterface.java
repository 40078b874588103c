package Networking;

/**
 * Receives what arrives on a connection registered with {@link NioClient}.
 */
public interface NioResponseHandlerInterface {

    /**
     * @param response the characters that arrived
     * @return true if the response was handled
     */
    boolean handleResponse(String response);

    /**
     * Called when the far end closed the connection or it could not be made.
     */
    void connectionClosed();
}
