/*
 * Opens the first enumerated serial port, writes a four-byte pattern, waits two seconds, then
 * closes the port and exits.
 */
package mhk.uart;

import mhk.systemresources.SystemResources;

public class test_UART {


        
        
    public static void main(String[] args) {
        SystemResources systemResources = new SystemResources();

        systemResources.initializeLocalResources(false,false,true,false);
        
        // The casts are needed because 0xAA and 0xFF exceed the byte range.
        byte[] data = new byte[]{0x00, 0x55, (byte) 0xAA, (byte) 0xFF};
        UartIO uio = new UartIO();
        // Each getLocalSerialPorts call enumerates the ports again; if no port is found, get(0)
        // throws IndexOutOfBoundsException.
        System.out.println("Opening: " + systemResources.getLocalSerialPorts().get(0).getResource());
        uio.open(systemResources.getLocalSerialPorts().get(0), 9600 , 8, 0, 1);
        uio.write(data);      
        
         try{Thread.sleep(2000);}catch(InterruptedException e){}
        uio.close();
        System.exit(0);
    }
    
}
