/*
 * Groups the packets that make up one telecommand. Every getter except getSize and getPacketArray
 * reads only the first packet. Every setter writes to all packets so they agree with what the
 * getters report.
 */
package soltavik.telemetry.packet;

import soltavik.telemetry.packet.datafield.General.Soltavik_PacketDF_PerFunc;
import soltavik.telemetry.packet.header.Soltavik_Acknowledgement;
import soltavik.telemetry.packet.header.Soltavik_ServiceSubType;
import soltavik.telemetry.packet.header.Soltavik_ServiceType;

public class Soltavik_TC_PacketContainer {

	/**
	 * The caller's array is held directly, not copied. With an empty array, every first-packet
	 * reader throws ArrayIndexOutOfBoundsException.
	 */
	private Soltavik_GeneralTCTMPacket[] array;
	
	public Soltavik_TC_PacketContainer(Soltavik_GeneralTCTMPacket[] array) {
		this.array = array;
	}
	
	public Soltavik_GeneralTCTMPacket[] getPacketArray() {
		return this.array;
	}
	
	public String getSubsystem() {
		return this.array[0].getHeader().getApid().getShortName();
	}

	public String getService() {
		return this.array[0].getHeader().getServiceSubType().toString();
	}
	
	/**
	 * Returns a command name only when the first packet is function management / perform function.
	 * The cast then requires its data field to be a Soltavik_PacketDF_PerFunc, and otherwise
	 * throws ClassCastException. Any other service returns an empty string.
	 */
	public String getCommand() {
		
		if(this.array[0].getHeader().getServiceType() == Soltavik_ServiceType.FUNCTION_MANAGEMENT_SERVICE &&
				this.array[0].getHeader().getServiceSubType() == Soltavik_ServiceSubType.PERFORM_FUNCTION)
		{
			return ((Soltavik_PacketDF_PerFunc)this.array[0].getDatafield()).getFunctions().toString();

		}

		return "";
	}

	
	public int getSize() {
		return this.array.length;
	}
	
	/**
	 * Any value other than the acceptance ACK flag, including a NACK or null, yields false.
	 */
	public boolean isAcceptanceAck() {
		Soltavik_Acknowledgement b = this.array[0].getHeader().getAcceptanceAcknowledge();
		
		return b == Soltavik_Acknowledgement.ACK_ACCEPTANCE_FLAG;
	}

	/**
	 * true maps to the ACK flag and false to the NACK flag on every packet.
	 */
	public void setAcceptanceAck(boolean b) {
		for(int i=0; i<this.array.length; i++) {
			this.array[i].getHeader().setAcceptanceAcknowledge(b?Soltavik_Acknowledgement.ACK_ACCEPTANCE_FLAG:Soltavik_Acknowledgement.NACK_ACCEPTANCE_FLAG);
		}
	}

	public boolean isExecutionAck() {
		Soltavik_Acknowledgement b = this.array[0].getHeader().getExecutionAcknowledge();
		
		return b == Soltavik_Acknowledgement.ACK_EXECUTION_FLAG;
	}

	public void setExecutionAck(boolean b) {
		for(int i=0; i<this.array.length; i++) {
			this.array[i].getHeader().setExecutionAcknowledge(b?Soltavik_Acknowledgement.ACK_EXECUTION_FLAG:Soltavik_Acknowledgement.NACK_EXECUTION_FLAG);
		}
	}

	/**
	 * The delay is taken from the first packet's data field only.
	 */
	public long getDelayTime() {
		return this.array[0].getDatafield().getExecutionDelayTime();
	}
	
	/**
	 * Writes the same delay into every packet's data field.
	 */
	public void setDelayTime(long time) {
		for(int i=0; i<this.array.length; i++) {
			this.array[i].getDatafield().setExecutionDelayTime(time);
		}
	}

	
	/**
	 * Uses the first packet's text, which is its service subtype.
	 */
	public String toString() {
		return this.array[0].toString();
	}
}
