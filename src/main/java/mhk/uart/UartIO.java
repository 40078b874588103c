package mhk.uart;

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

/**
 * Serial port link: writes bytes to the port and hands each received byte to the registered handler.
 */
public class UartIO implements SerialPortEventListener {

    private SerialPort serialPort;
    private InputStream in;
    private OutputStream out;
    private UartHandlerInterface handler;

    public void registerUartPacketConverter(UartHandlerInterface handler) {
        this.handler = handler;
    }

    /**
     * Opens a serial port.
     *
     * @param port the port ({@link mhk.systemresources.ComPortResource})
     * @param baud baud rate
     * @param dataBits data bits
     * @param parity parity (gnu.io numbering, 0 none)
     * @param stopBits stop bits (gnu.io numbering, 1 or 2)
     * @return true if the port is open
     */
    public boolean open(Resource port, int baud, int dataBits, int parity, int stopBits) {
        CommPortIdentifier portIdentifier = (CommPortIdentifier) port.getResource();
        try {
            // A port held by another owner is refused without trying to open it.
            if (portIdentifier.isCurrentlyOwned()) {
                return false;
            }
            // The owner name is this class's name, and the open waits up to 2000 ms.
            CommPort commPort = portIdentifier.open(this.getClass().getName(), 2000);
            if (!(commPort instanceof SerialPort)) {
                commPort.close();
                return false;
            }
            serialPort = (SerialPort) commPort;
            // The library takes stop bits before parity, which is the reverse of this method's
            // parameter order.
            serialPort.setSerialPortParams(baud, dataBits, stopBits, parity);
            serialPort.setFlowControlMode(SerialPort.FLOWCONTROL_NONE);
            in = serialPort.getInputStream();
            out = serialPort.getOutputStream();
            // The streams are assigned before the listener is added, so serialEvent never sees
            // them unset once events start.
            serialPort.addEventListener(this);
            serialPort.notifyOnDataAvailable(true);
            return true;
        } catch (PortInUseException ex) {
        } catch (UnsupportedCommOperationException ex) {
        } catch (IOException ex) {
        } catch (TooManyListenersException ex) {
        }
        // a port opened but not set up is closed again
        close();
        return false;
    }

    /**
     * When the port is not open, or the write fails, the bytes are dropped without notice.
     */
    public void write(byte[] data) {
        if (out != null) {
            try {
                out.write(data);
                out.flush();
            } catch (IOException ex) {
            }
        }
    }

    public void setFlowControl(int flowControl) {
        if (serialPort != null) {
            try {
                serialPort.setFlowControlMode(flowControl);
            } catch (UnsupportedCommOperationException ex) {
            }
        }
    }

    public void close() {
        if (serialPort != null) {
            serialPort.removeEventListener();
            serialPort.close();
        }
        // The fields are cleared even if nothing was open, so close can be called repeatedly.
        serialPort = null;
        in = null;
        out = null;
    }

    @Override
    public void serialEvent(SerialPortEvent event) {
        try {
            int b;
            // Runs on the serial library's event thread. It drains every available byte and passes
            // them one at a time to the handler.
            while (in != null && in.available() > 0 && (b = in.read()) >= 0) {
                if (handler != null) {
                    handler.receiveByte(b);
                }
            }
        } catch (IOException ex) {
        }
    }
}
