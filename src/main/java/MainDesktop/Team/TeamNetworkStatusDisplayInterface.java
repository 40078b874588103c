package MainDesktop.Team;

/**
 * Views implementing this get a single callback; statusText explains why the connection failed.
 */
public interface TeamNetworkStatusDisplayInterface
{
  /**
   * Sets the network connection state.
   *
   * @param networkConnected True if network connected, false if not.
   * @param statusText Status text to indicate the reason for when connection
   * has failed.
   */
  public void setNetworkConnected(boolean networkConnected, String statusText);
}
