/*
 * Declares an audio demodulator lifecycle: open it with an audio format, feed it float sample
 * buffers, then close it. Packets can also be fed in directly.
 */
package MainDesktop.Satellites;

import javax.sound.sampled.AudioFormat;

import soltavik.telemetry.packet.Soltavik_GeneralTCTMPacket;

public interface SatelliteDecoderInterface {
	void openAudioDemodulator(AudioFormat format);
	
	void feedAudioDemodulator(float[] microPhoneData);
	
	void feedWithPacket(Soltavik_GeneralTCTMPacket packetToProcess);
	
	void closeAudioDemodulator();
}
