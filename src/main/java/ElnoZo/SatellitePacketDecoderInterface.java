/*
 * Receives incoming UART bytes, audio sample blocks and Ethernet packets for decoding.
 */
package ElnoZo;

public interface SatellitePacketDecoderInterface {
    public void addUartByte(Integer uartByte);

    public void addAudioSamples(float[] samples);

    public void addEthernetPacket(Object packet);
}
