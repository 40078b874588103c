package ValriNex.Radio;

import Networking.NioClient;
import Networking.NioResponseHandlerInterface;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.channels.SocketChannel;

import mhk.systemresources.Resource;

/**
 * Controls tracking radios over an Ethernet connection.
 */
public class TrackingEthRadioController implements TrackingRadioControllerInterface, NioResponseHandlerInterface
{
  private NioClient nioClient;
  private SocketChannel socket;
  private String nextResp = "";
  /**
   * Four radios, numbered 0 to 3. setRxFrequency, setTxFrequency and synchronizeTxFreq index these
   * arrays unchecked, so another number throws; the getters return 0 or false instead.
   */
  private double[] currentFrequency = {0, 0, 0, 0};
  private int[] mode = {0, 0, 0, 0};
  private int[] sMeter = {0, 0, 0, 0};
  private boolean[] ptt = {false, false, false, false};
  private double[] txFrequency = {437.400, 437.400, 437.400, 437.400};
  private double[] rxFrequency = {437.400, 437.400, 437.400, 437.400};
  private final Object txLock = new Object();
  private final Object txStateLock = new Object();
  /**
   * TX lasts from synchronizeTxFreq or PTT on until PTT off. While in TX, receive frequencies are
   * stored but not sent, so they cannot retune the radio away from its transmit frequency.
   */
  private enum TXRXSTATE {RX, TX};
  private TXRXSTATE state = TXRXSTATE.RX;

  private TrackingRadioViewInterface view;

  /**
   * Registers the TrackingRadioViewInterface class with the TrackingRadioController
   * enabling communication between a view and this class.
   * @param view The TrackingRadioViewInterface class
   */
  @Override
  public void registerTrackingRadioViewInterface(TrackingRadioViewInterface view)
  {
    this.view = view;
  }

  /**
   * Opens a communications channel with the specified network address.
   *
   * @param address The address to open.
   * @param port The port number.
   * @param nioClient The nio client object to use for communications.
   * @return True if successful.
   */
  @Override
  public boolean openEthernet(String address, int port, NioClient nioClient)
  {
    if(nioClient == null) return false;

    this.nioClient = nioClient;
    try {
      // The result says only that the name resolved. A failed connection is reported to
      // connectionClosed and leaves socket null.
      socket = nioClient.register(InetAddress.getByName(address), port, this);
    } catch(UnknownHostException ex)
    {
      return false;
    }
    return true;
  }

  /**
   * Opens a communications channel with the specified serial port name.
   * Not supported by this controller.
   *
   * @param port The resource name object to open. 
   * @param baudrate Baudrate of the port.
   * @param databits Number of data bits.
   * @param parity Parity type.
   * @param stopBits Number of stop bits.
   * @return Always false.
   */
  @Override
  public boolean openSerial(Resource port, int baudrate, int databits, int parity, int stopBits)
  {
    return false;
  }
  
  /**
   * Closes the communications port.
   */
  @Override
  public void close()
  {
    if(nioClient != null)
      nioClient.unregister(socket);
  }

  /**
   * Sets the radio's rx frequency
   *
   * @param radioNumber The radio number, indexed from zero.
   * @param freq The frequency to set in MHz
   */  
  @Override
  public void setRxFrequency(int radioNumber, double freq)
  {
    rxFrequency[radioNumber] = freq;
    String cmd = null;
    synchronized(txStateLock)
    {
      if(state == TXRXSTATE.RX)       
        cmd = String.format("##SF%d%09.5f\r\n", radioNumber, freq);
    }
    if(cmd != null)
       sendString(cmd);
  }
  
  /**
   * Sets the radio's transmit frequency
   *
   * @param radioNumber The radio number, indexed from zero.
   * @param freq The frequency to set in MHz
   */  
  @Override
  public void setTxFrequency(int radioNumber, double freq)
  {
    synchronized(txLock)
    {
      txFrequency[radioNumber] = freq;
    }
  }
  
  /**
   * Synchronizes the transmit frequency with the radio.
   * @param radioNumber The radio number to set
   */
  @Override
  public void synchronizeTxFreq(int radioNumber)
  {
    // The state goes to TX first, so receive updates stop being sent from here until PTT is
    // released.
    synchronized(txStateLock)
    {
      state = TXRXSTATE.TX;
    }
    
    String cmd;
    synchronized(txLock)
    {
      cmd = String.format("##SF%d%09.5f\r\n", radioNumber, txFrequency[radioNumber]);
    }
    sendString(cmd);  
  }
  
  /**
   * Sets the radio mode.
   *
   * @param radioNumber The radio number, indexed from zero.
   * @param mode The mode to set.
   */
  @Override
  public void setMode(int radioNumber, int mode)
  {
     String cmd = String.format("##SM%d%d\r\n", radioNumber, mode);
     sendString(cmd);
  }

  /**
   * Sets the radio's PTT state
   *
   * @param radioNumber The radio number, indexed from zero.
   * @param ptt The PTT state.
   */
  @Override
  public void setPtt(int radioNumber, boolean ptt)
  {
    String cmd;
    if(ptt)
    {
      synchronized(txStateLock)
      {
        state = TXRXSTATE.TX;
      }
      cmd = String.format("##ST%d\r\n", radioNumber);
    }
    else
    {
      synchronized(txStateLock)
      {
        // Back in RX, later setRxFrequency calls are sent again; a frequency stored meanwhile is
        // not resent here.
        state = TXRXSTATE.RX;
      }
      cmd = String.format("##SR%d\r\n", radioNumber);      
    }
    sendString(cmd);
  }
  
  /**
   * Gets the receive frequency of the radio with the specified channel number.
   *
   * @param radioNumber The radio number, indexed from zero.
   * @return The frequency of the specified radio to retrieve
   */
  @Override
  public double getFrequency(int radioNumber)
  {
    if(radioNumber >= 0 && radioNumber < currentFrequency.length)
    {
      // This queries all four radios. Replies arrive later on the network thread, so the value
      // returned comes from an earlier reply, or is 0 before any reply.
      String cmd = String.format("##G0\r\n");
      sendString(cmd);
      cmd = String.format("##G1\r\n");
      sendString(cmd);
      cmd = String.format("##G2\r\n");
      sendString(cmd);
      cmd = String.format("##G3\r\n");
      sendString(cmd);
      return currentFrequency[radioNumber];
    }
    return 0;
  }

  /**
   * Gets the mode of the radio with the specified channel number.
   *
   * @param radioNumber The radio number, indexed from zero.
   * @return The mode of the specified radio to retrieve
   */
  @Override
  public int getMode(int radioNumber)
  {
    // Cached from the last reply; -1 when that reply's field did not parse. The same holds for
    // getSMeter.
    if(radioNumber >= 0 && radioNumber < mode.length)
      return mode[radioNumber];
    return 0;
  }

  /**
   * Gets the PTT state of the radio with the specified channel number.
   *
   * @param radioNumber The radio number, indexed from zero.
   * @return The PTT state of the specified radio to retrieve
   */
  @Override
  public boolean getPtt(int radioNumber)
  {
    if(radioNumber >= 0 && radioNumber < ptt.length)
      return ptt[radioNumber];
    return false;
  }

  /**
   * Gets the signal strength of the radio with the specified channel number.
   *
   * @param radioNumber The radio number, indexed from zero.
   * @return The signal strength of the specified radio to retrieve
   */
  @Override
  public int getSMeter(int radioNumber)
  {
    if(radioNumber >= 0 && radioNumber < sMeter.length)
      return sMeter[radioNumber];
    return 0;
  }

  /**
   * Handles incoming data and decodes each completed line.
   *
   * @param rsp The received response.
   * @return Always true.
   */
  @Override
  public boolean handleResponse(String rsp)
  {
    // Runs on the network thread with chunks that may split or join lines. '*' starts a line and
    // drops what was collected before it; '\r' is ignored; '\n' decodes.
    for(int i = 0; i < rsp.length(); i++)
    {
      char c = rsp.charAt(i);
      switch(c)
      {
        case '*':
          nextResp = "*";
          break;
        case '\n':
          decodeReceivedMessage(nextResp);
          break;
        case '\r':
          break;           
        default:
          nextResp += c;
          break;
      }
    }
    return true;
  }

  /**
   * Decodes a radio message and updates this object with the message data.
   *
   * @param message The string message to decode.
   */
  private void decodeReceivedMessage(String message)
  {
    try
    {
      // The layout is '*', the radio digit, nine frequency characters, then mode, hex S-meter and
      // PTT: "*1145.800003A1" is radio 1, 145.8 MHz, mode 3, S-meter 10, PTT on.
      if(message.charAt(0) == '*')
      {
        // A radio digit above 3 or a non-digit throws and is caught below, so the message is
        // ignored.
        int ch = Integer.parseInt("" + message.charAt(1));
        currentFrequency[ch] = decodeFrequency(message);
        mode[ch] = decodeMode(message);
        sMeter[ch] = decodeSMeter(message);
        ptt[ch] = decodePtt(message);

        // Update the view
        view.setCurrentFrequency(ch, currentFrequency[ch]);
        view.setCurrentMode(ch, mode[ch]);
        view.setCurrentPTT(ch, ptt[ch]);
        view.setSMeter(ch, sMeter[ch]);
      }
    } catch(IndexOutOfBoundsException ex)
    {

    } catch(NumberFormatException ex){    
    }
  }

  /**
   * Decodes the PTT state from the specified message.
   *
   * @param message The string to decode
   * @return PTT state to intialize with
   */
  private boolean decodePtt(String message)
  {
    boolean retval = false;
    try
    {
      // Any other character, or a message too short to hold one, gives false.
      if(message.charAt(13) == '1') //PTT ON
        return true;
      else if(message.charAt(13) == '0') //RECEIVE
        return false;
    } catch(IndexOutOfBoundsException ex)
    {

    }
    return retval;
  }

  /**
   * Decodes the sMeter state from the specified message.
   *
   * @param message The string to decode
   * @return sMeter level to initialize with
   */
  private int decodeSMeter(String message)
  {
    int value = -1;
    try
    {
      // A hex digit, so 'A' gives 10; anything else gives -1.
      value = Integer.parseInt("" + message.charAt(12), 16);
    } catch(NumberFormatException ex)
    {
      
    }
    return value;
  }

  /**
   * Decodes the mode state from the specified message.
   *
   * @param message The string to decode
   * @return Mode to initialize with
   */
  private int decodeMode(String message)
  {
    int value = -1;
    
    try
    {
      value = Integer.parseInt("" + message.charAt(11), 10);
    } catch(NumberFormatException ex)
    {
      
    }
    return value;
  }

  /**
   * Decodes the frequency from the specified message.
   *
   * @param message The string to decode
   * @return Frequency to initialize with
   */
  private double decodeFrequency(String message)
  {
    double value = 0;
    
    try
    {
      // Characters 2 to 10 are the nine that %09.5f sends; unparseable text gives 0.
      value = Double.parseDouble(message.substring(2, 11));
    } catch(NumberFormatException ex)
    {
      
    }
    return value;
  }

  /**
   * Called when the connection has closed
   */
  @Override
  public void connectionClosed()
  {
    // This may run on the caller of register when the connection cannot be made, not only on the
    // network thread.
    view.setConnected(false);
  }

  /**
   * Sends a string to the remote radio.
   * @param message String to send.
   */
  private void sendString(String message)
  {
    if(nioClient != null)
    {
      try
      {
        // A null socket or a closed connection throws, and the command is then dropped.
        nioClient.send(message, socket);
      } catch(IOException ex)
      {

      }
    }
  }  

}
