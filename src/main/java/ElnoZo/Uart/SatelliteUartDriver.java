/*
 * Wraps an RXTX serial port for a satellite packet decoder. open takes the port identifier from a
 * Resource, applies the line settings, turns off flow control and registers this object as the
 * port's event listener. Incoming bytes then reach serialEvent, which passes them one at a time to
 * the decoder given to registerSatellitePacketDecoder. write, the control-line setters and close
 * all use the same serialPort and stream fields, and close clears them so open can be called
 * again.
 */
package ElnoZo.Uart;

import ElnoZo.SatellitePacketDecoderInterface;

import gnu.io.CommPort;
import gnu.io.CommPortIdentifier;
import gnu.io.PortInUseException;
import gnu.io.SerialPort;
import gnu.io.SerialPortEvent;
import gnu.io.SerialPortEventListener;
import gnu.io.UnsupportedCommOperationException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.TooManyListenersException;

import mhk.systemresources.Resource;

public class SatelliteUartDriver implements SerialPortEventListener {
    public SerialPort serialPort;
    private InputStream in;
    private OutputStream out;    
    private SatellitePacketDecoderInterface decoder;
    
    public boolean open(Resource port, int baudrate,int databits,int parity,int stopBits){
        boolean ret = false;
        
        CommPortIdentifier portIdentifier = (CommPortIdentifier) port.getResource();
        
        try {
            if (portIdentifier.isCurrentlyOwned()) {
                // Returns before the close call below, so any fields from an earlier open are left
                // as they are.
                return(false);
            }
            else {
                // The 2000 is the open timeout in milliseconds, and the class name is recorded as
                // the port's owner.
                CommPort commPort = portIdentifier.open(this.getClass().getName(),2000);
                if (commPort instanceof SerialPort) {
                    serialPort = (SerialPort) commPort;
                    // setSerialPortParams takes stop bits before parity, so open's arguments are
                    // passed in a different order here.
                    serialPort.setSerialPortParams(baudrate,databits,stopBits,parity);
                    serialPort.setFlowControlMode(SerialPort.FLOWCONTROL_NONE);
                    
                    in = serialPort.getInputStream();
                    out = serialPort.getOutputStream();
                
            
                    serialPort.addEventListener(this);
                    serialPort.notifyOnDataAvailable(true);
                    
                    ret = true;
                }
            }
        } catch (PortInUseException ex) {} catch (UnsupportedCommOperationException ex) {} catch (IOException ex) {} catch (TooManyListenersException ex) {}
        // a port opened but not set up is closed again
        if (!ret)
            close();
        return(ret);
    }
    public void close(){
        try {
            if(in!=null)
                in.close();
            if(out!=null)
                out.close();
        } catch (IOException ex) {
            
        }
        if(serialPort!=null)
            serialPort.close();
        in = null;
        out = null;
        serialPort = null;
    }
    public void registerSatellitePacketDecoder(SatellitePacketDecoderInterface decoder){
        this.decoder = decoder;
    }
    public void write(int[] data){
        if(out!=null){
            try {
                // OutputStream.write sends only the low eight bits of each int, so 0x1FF goes out
                // as 0xFF; an IOException ends the loop and the remaining values are not sent.
                for(int d:data)
                    out.write(d);
            } catch (IOException ex) {
          
            }
        }
    }
    @Override
    public void serialEvent(SerialPortEvent spe) {
        Integer data;
        try {
            // Reads only bytes already available, so the event thread is not blocked; a read of -1
            // also ends the loop.
            while (in.available() > 0 && -1 <(data = in.read())) {
                decoder.addUartByte(data);
            }
        } catch (IOException e) {}
    }
    
    public void setFlowControl(int flowControl){
        try {
            // This and the DTR and RTS setters use serialPort directly, so they need a successful
            // open first.
            serialPort.setFlowControlMode(flowControl);
        } catch (UnsupportedCommOperationException ex) {}
    }
    public void setDTR(boolean setDTR){
        serialPort.setDTR(setDTR);
    }
    public void setRTS(boolean setRTS){
        serialPort.setRTS(setRTS);
    }
}
