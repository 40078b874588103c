/*
 * Decodes the COM housekeeping data field into four telemetry values (IDs 288–291): two packet
 * counters read through getLong, plus an RSSI level and a board temperature, each derived from a
 * single unsigned byte.
 */
package soltavik.telemetry.packet.datafield.COM;

import java.io.Serializable;
import java.sql.Timestamp;

import soltavik.telemetry.packet.datafield.Soltavik_TCTMPacketDatafield;
import soltavik.telemetry.packet.datafield.Soltavik_TMDataValue;

public final class Soltavik_PacketDF_COM_HK1 extends Soltavik_TCTMPacketDatafield implements Serializable {

	//Constructor
	public Soltavik_PacketDF_COM_HK1() {

	}

	public Soltavik_PacketDF_COM_HK1(byte[] data, Timestamp receivedTime) {
		super(data);

		TMDataValueList.add(new Soltavik_TMDataValue(288,			getTelemetryPacketCounter(), receivedTime));
		TMDataValueList.add(new Soltavik_TMDataValue(289,		getTelecommandPacketCounter(), receivedTime));
		TMDataValueList.add(new Soltavik_TMDataValue(290,						getRSSILevel(), receivedTime));
		TMDataValueList.add(new Soltavik_TMDataValue(291,			getCOMBoardTemperature(), receivedTime));
	}

	public long getTelemetryPacketCounter(){
		// Bytes 0–3 hold the TM counter and bytes 4–7 the TC counter; the RSSI byte follows at 8.
		return getLong(0x00, 4);
	}

	public long getTelecommandPacketCounter(){
		return getLong(0x04, 4);
	}

    // Raw readings above 230 are reported as 0
    public double getRSSILevel(){
    	double RSSIRaw = (this.data[8] & 0xff)*1d;
    	if(230.0 < RSSIRaw)
    	    return 0.0d;
    	else
    	    return (RSSIRaw - 230)/1.75d;
    
    }
    public double getCOMBoardTemperature(){
    	// The byte is read unsigned and offset by 64, e.g. 0x50 (80) gives 16.
    	return (this.data[9] & 0xff)-64;                         
    }

}
