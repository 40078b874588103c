/*
 * Declares the operations a satellite link controller offers. Serial, Ethernet or audio links are
 * opened and closed, each in a given flow role. Outbound packets are queued or cleared, a packet
 * view and an audio observer are registered, and sample rate and frequency bounds are reported.
 */
package MainDesktop.Satellites;

import soltavik.telemetry.packet.Soltavik_GeneralTCTMPacket;

import mhk.systemresources.AudioInputResource;
import mhk.systemresources.AudioOutputResource;
import mhk.systemresources.Resource;

public interface SatelliteControllerInterface {
	void openSerial(FlowRoleEnum role, Resource comPort, int baud, int dataBits, int parity, int stopBits);
	
	void closeSerial();
	
	/**
	 * Only the Ethernet opener returns a boolean; the serial and audio openers return nothing.
	 */
	boolean openEthernet(FlowRoleEnum role, String ipAddress, int port);
	
	void closeEthernet();
	
	void openAudio(FlowRoleEnum role, AudioInputResource inputRes, AudioOutputResource outputRes, float inputSampleRate, float outputSampleRate, ModulationTypeEnum modulationType);
	
	void closeAudio();
	
	void addTxPacket(Soltavik_GeneralTCTMPacket packet);
	
	void clearTxCue();
	
	void registerSatellitePacketViewInterface(SatellitePacketDisplayInterface viewInterface);
	
	void registerAudioObserver(AudioObserverInterface audioObs);
	
	int getSampleRate();
	
	int getLowFrequency();
	
	int getHighFrequency();
	
	void setBaud(int baud);
}
