/*
 * Represents one 32-byte telecommand/telemetry packet made of a 4-byte header followed by a
 * 28-byte data field. The byte-array constructor splits the input and parses the header first. It
 * then reads the header's APID, service type and service subtype to choose a specific data field
 * class, and falls back to the generic data field when no branch matches. getData rebuilds the 32
 * bytes from the two parts. The received time lives here and reaches the data field only through
 * setReceivedTime.
 */
package soltavik.telemetry.packet;

import java.io.Serializable;
import java.sql.Timestamp;

import soltavik.telemetry.packet.datafield.ADCS.Soltavik_PacketDF_ADCS_HK1;
import soltavik.telemetry.packet.datafield.ADCS.Soltavik_PacketDF_ADCS_HK2;
import soltavik.telemetry.packet.datafield.ADCS.Soltavik_PacketDF_ADCS_HK3;
import soltavik.telemetry.packet.datafield.ADCS.Soltavik_PacketDF_ADCS_PerFunc;
import soltavik.telemetry.packet.datafield.BEACON.Soltavik_PacketDF_BEACON_HK1;
import soltavik.telemetry.packet.datafield.BEACON.Soltavik_PacketDF_BEACON_PerFunc;
import soltavik.telemetry.packet.datafield.COM.Soltavik_PacketDF_COM_HK1;
import soltavik.telemetry.packet.datafield.EPS.Soltavik_PacketDF_EPS_HK1;
import soltavik.telemetry.packet.datafield.EPS.Soltavik_PacketDF_EPS_HK2;
import soltavik.telemetry.packet.datafield.EPS.Soltavik_PacketDF_EPS_HK3;
import soltavik.telemetry.packet.datafield.EPS.Soltavik_PacketDF_EPS_PerFunc;
import soltavik.telemetry.packet.datafield.FILE.Soltavik_PacketDF_FILE_DLPart;
import soltavik.telemetry.packet.datafield.FILE.Soltavik_PacketDF_FILE_FirstDLPart;
import soltavik.telemetry.packet.datafield.FILE.Soltavik_PacketDF_FILE_PerFunc;
import soltavik.telemetry.packet.datafield.FILE.Soltavik_PacketDF_FILE_RepeatParts;
import soltavik.telemetry.packet.datafield.IMG.Soltavik_PacketDF_IMG_PerFunc;
import soltavik.telemetry.packet.datafield.Soltavik_TCTMPacketDatafield;
import soltavik.telemetry.packet.datafield.OBC.Soltavik_PacketDF_OBC_ChangeTimeReportGenerationRate;
import soltavik.telemetry.packet.datafield.OBC.Soltavik_PacketDF_OBC_HK1;
import soltavik.telemetry.packet.datafield.OBC.Soltavik_PacketDF_OBC_HK2;
import soltavik.telemetry.packet.datafield.OBC.Soltavik_PacketDF_OBC_PerFunc;
import soltavik.telemetry.packet.datafield.OBC.Soltavik_PacketDF_OBC_SetOnBoardTime;
import soltavik.telemetry.packet.datafield.TIME.Soltavik_PacketDF_TIME_TimeReport;
import soltavik.telemetry.packet.header.Soltavik_TCTMPacketHeader;

public class Soltavik_GeneralTCTMPacket implements Serializable {
	
	private Soltavik_TCTMPacketHeader header;
	private Soltavik_TCTMPacketDatafield datafield;
	/**
	 * No constructor assigns this, so it stays null until setReceivedTime is called.
	 */
	protected Timestamp receivedTime;
	
	/**
	 * Starts with an empty header and an empty generic data field.
	 */
	public Soltavik_GeneralTCTMPacket() {
		this.header = new Soltavik_TCTMPacketHeader();
		this.datafield = new Soltavik_TCTMPacketDatafield();
	}
	
	public Soltavik_GeneralTCTMPacket(byte[] data) {

		// Check parameter
		if(data == null || data.length != 32) {
			this.header = new Soltavik_TCTMPacketHeader();
			this.datafield = new Soltavik_TCTMPacketDatafield();
		} else {
			// Initialize Header and Datafield
			byte[] dataH = new byte[4];
			byte[] dataD = new byte[28];
			// Bytes 0–3 go to the header and bytes 4–31 to the data field, so data[4] becomes
			// dataD[0].
			System.arraycopy(data, 0, dataH, 0, 4);
			System.arraycopy(data, 4, dataD, 0, 28);
			// The header has to be assigned before constructDatafield runs, because the dispatch
			// reads its APID and service fields; swapping these two lines would dereference a null
			// header.
			this.header = new Soltavik_TCTMPacketHeader(dataH);
			// receivedTime is still null at this point, so the time-stamped data field classes are
			// built with null; a later setReceivedTime call passes the real time on to them.
			this.datafield = constructDatafield(dataD);			
		}
	}

	/**
	 * Keeps both references exactly as passed, with no copying and no null check.
	 */
	public Soltavik_GeneralTCTMPacket(Soltavik_TCTMPacketHeader header, Soltavik_TCTMPacketDatafield datafield) {
		super();
		this.header = header;
		this.datafield = datafield;
	}
	
	/**
	 * Uses a three-level switch on APID, then service type, then service subtype, and the first
	 * matching case returns. Any combination without a case breaks out to the generic fallback.
	 * For example, EPS with the housekeeping service and HOUSEKEEPING_PARAMETER_2_REPORT yields
	 * EPS_HK2, while EPS with RESPONSE_FOR_PERFORM_FUNCTION has no case and gets the generic
	 * field. A null enum from the header makes the switch throw NullPointerException.
	 */
	private Soltavik_TCTMPacketDatafield constructDatafield(byte[] data) {
		switch(header.getApid()) {
		case TIME:
			switch(header.getServiceType()) {
			case TIME_MANAGEMENT_SERVICE:
				// For TIME, only the service type is checked, so every subtype under time
				// management parses as a time report.
				return new Soltavik_PacketDF_TIME_TimeReport(data, this.receivedTime);
			}
			break;
		case ADCS:
			switch(header.getServiceType()) {
			case HOUSEKEEPING_AND_DIAGNOSTIC_DATA_REPORTING_SERVICE:
				switch(header.getServiceSubType()) {
				case HOUSEKEEPING_PARAMETER_1_REPORT:
					return new Soltavik_PacketDF_ADCS_HK1(data, this.receivedTime);
				case HOUSEKEEPING_PARAMETER_2_REPORT:
					return new Soltavik_PacketDF_ADCS_HK2(data, this.receivedTime);
				case HOUSEKEEPING_PARAMETER_3_REPORT:
					return new Soltavik_PacketDF_ADCS_HK3(data, this.receivedTime);
				}
				break;
			case FUNCTION_MANAGEMENT_SERVICE:
				switch(header.getServiceSubType()) {
				case PERFORM_FUNCTION:
					return new Soltavik_PacketDF_ADCS_PerFunc(data);
				// In ADCS, both the request and the response subtype parse with the same PerFunc
				// class.
				case RESPONSE_FOR_PERFORM_FUNCTION:
					return new Soltavik_PacketDF_ADCS_PerFunc(data);
				}
				break;
			}
			break;
		case BEACON:
			switch(header.getServiceType()) {
			case HOUSEKEEPING_AND_DIAGNOSTIC_DATA_REPORTING_SERVICE:
				switch(header.getServiceSubType()) {
				case HOUSEKEEPING_PARAMETER_1_REPORT:
					return new Soltavik_PacketDF_BEACON_HK1(data, this.receivedTime);
				}
				break;
			case FUNCTION_MANAGEMENT_SERVICE:
				switch(header.getServiceSubType()) {
				case PERFORM_FUNCTION:
					return new Soltavik_PacketDF_BEACON_PerFunc(data);
				}
				break;
			}			
			break;
		case COM:
			switch(header.getServiceType()) {
			case HOUSEKEEPING_AND_DIAGNOSTIC_DATA_REPORTING_SERVICE:
				switch(header.getServiceSubType()) {
				case HOUSEKEEPING_PARAMETER_1_REPORT:
					return new Soltavik_PacketDF_COM_HK1(data, this.receivedTime);
				}
				break;
			}
			break;
		case EPS:
			switch(header.getServiceType()) {
			case HOUSEKEEPING_AND_DIAGNOSTIC_DATA_REPORTING_SERVICE:
				switch(header.getServiceSubType()) {
				case HOUSEKEEPING_PARAMETER_1_REPORT:
					return new Soltavik_PacketDF_EPS_HK1(data, this.receivedTime);
				case HOUSEKEEPING_PARAMETER_2_REPORT:
					return new Soltavik_PacketDF_EPS_HK2(data, this.receivedTime);
				case HOUSEKEEPING_PARAMETER_3_REPORT:
					return new Soltavik_PacketDF_EPS_HK3(data, this.receivedTime);
				}
				break;
			case FUNCTION_MANAGEMENT_SERVICE:
				switch(header.getServiceSubType()) {
				case PERFORM_FUNCTION:
					return new Soltavik_PacketDF_EPS_PerFunc(data);
				}
				break;
			}			
			break;
		case OBC:
			switch(header.getServiceType()) {
			case HOUSEKEEPING_AND_DIAGNOSTIC_DATA_REPORTING_SERVICE:
				switch(header.getServiceSubType()) {
				case HOUSEKEEPING_PARAMETER_1_REPORT:
					return new Soltavik_PacketDF_OBC_HK1(data, this.receivedTime);
				case HOUSEKEEPING_PARAMETER_2_REPORT:
					return new Soltavik_PacketDF_OBC_HK2(data, this.receivedTime);
				}
				break;
			case FUNCTION_MANAGEMENT_SERVICE:
				switch(header.getServiceSubType()) {
				case PERFORM_FUNCTION:
					return new Soltavik_PacketDF_OBC_PerFunc(data);
				}
				break;
			// Only OBC handles the time management service with a command subtype, using separate
			// classes for rate change and set-time.
			case TIME_MANAGEMENT_SERVICE:
				switch(header.getServiceSubType()) {
				case CHANGE_TIME_REPORT_GENERATION_RATE:
					return new Soltavik_PacketDF_OBC_ChangeTimeReportGenerationRate(data);
				case SET_ONBOARD_TIME:
					return new Soltavik_PacketDF_OBC_SetOnBoardTime(data);
				}
				break;
			}
			break;
		case FILE:
			switch(header.getServiceType()) {
			case LARGE_DATA_TRANSFER_SERVICE:
				switch(header.getServiceSubType()) {
				// The first downlink part has its own parser. Intermediate, last and repeated
				// parts fall through to the shared DLPart parser below.
				case FIRST_DOWNLINK_PART_REPORT:
					return new Soltavik_PacketDF_FILE_FirstDLPart(data);
				case INTERMEDIATE_DOWNLINK_PART_REPORT:
				case LAST_DOWNLINK_PART_REPORT:
				case REPEATED_PART_REPORT:
					return new Soltavik_PacketDF_FILE_DLPart(data);
				case REPEAT_PARTS:
					return new Soltavik_PacketDF_FILE_RepeatParts(data);
				}
				break;
			case FUNCTION_MANAGEMENT_SERVICE:
				switch(header.getServiceSubType()) {
				case PERFORM_FUNCTION:
					return new Soltavik_PacketDF_FILE_PerFunc(data);
				}
				break;
			}
			break;
		case IMG:
			switch(header.getServiceType()) {
			case FUNCTION_MANAGEMENT_SERVICE:
				switch(header.getServiceSubType()) {
				case PERFORM_FUNCTION:
					return new Soltavik_PacketDF_IMG_PerFunc(data);
				}
			}
			break;
		}
		
		// Nothing match, if you want to enter more service and service sub type use above
		return new Soltavik_TCTMPacketDatafield(data);
	}
	


	/**
	 * Serialises as the header's first 4 bytes followed by the data field's first 28. If either
	 * part returns fewer bytes, System.arraycopy throws IndexOutOfBoundsException.
	 */
	public byte[] getData() {
		byte[] d = new byte[32];
		System.arraycopy(header.getData(), 0, d, 0, 4);
		System.arraycopy(datafield.getData(), 0, d, 4, 28);
		return d;
	}
	
	/**
	 * Prints the raw bytes to standard output, header first and then the data field.
	 */
	public void printBytes() {
		System.out.println("--[ Header    RAW] --");
		header.printBytes();
		System.out.println("--[ Datafield RAW] --");
		datafield.printBytes();
	}
	
	/**
	 * Prints the decoded form, in the same order as printBytes.
	 */
	public void print() {
		System.out.println("--[ Header    ] --");
		header.print();
		System.out.println("--[ Datafield ] --");
		datafield.print();
	}

	public Soltavik_TCTMPacketHeader getHeader() {
		return header;
	}

	public void setHeader(Soltavik_TCTMPacketHeader header) {
		this.header = header;
	}

	public Soltavik_TCTMPacketDatafield getDatafield() {
		return datafield;
	}

	public void setDatafield(Soltavik_TCTMPacketDatafield datafield) {
		this.datafield = datafield;
	}
	
	public Timestamp getReceivedTime() {
		return receivedTime;
	}

	/**
	 * Also passes the time to the current data field, so the data field must be non-null; if the
	 * data field is replaced later, the new one does not receive this time until this setter is
	 * called again.
	 */
	public void setReceivedTime(Timestamp receivedTime) {
		this.receivedTime = receivedTime;
		this.datafield.setReceivedTime(receivedTime);
	}
	
	/**
	 * Shows only the service subtype, so packets with the same subtype print the same.
	 */
	public String toString() {
		return header.getServiceSubType().toString();
	}
	
}
