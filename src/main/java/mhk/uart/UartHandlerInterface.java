/*
 * Declares receiving one byte as an int, sending byte arrays, and closing.
 */
package mhk.uart;

public interface UartHandlerInterface {
        void receiveByte(int b);
        void sendBytes(byte[] m);        
        void close(); 
}
