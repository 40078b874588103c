/*
 * Decodes a beacon message stored as 20 ASCII bytes at the start of the data field and adds it as
 * telemetry value 272 when built from received bytes; setBeaconMessage writes into those same
 * bytes.
 */
package soltavik.telemetry.packet.datafield.BEACON;

import java.io.Serializable;
import java.nio.charset.Charset;
import java.sql.Timestamp;

import soltavik.telemetry.packet.datafield.Soltavik_TCTMPacketDatafield;
import soltavik.telemetry.packet.datafield.Soltavik_TMDataValue;

public final class Soltavik_PacketDF_BEACON_HK1 extends Soltavik_TCTMPacketDatafield implements Serializable{

	//Constructor
	public Soltavik_PacketDF_BEACON_HK1(){
		
	}
	
	public Soltavik_PacketDF_BEACON_HK1(byte[] data, Timestamp receivedTime){
		super(data);		
		
		TMDataValueList.add(new Soltavik_TMDataValue(272,	getBeaconMessage(), receivedTime));		
	}	

	
	public void setBeaconMessage(String msg){
		// Cutting to 20 characters keeps the copy inside bytes 0–19; a shorter message leaves the
		// later bytes as they were.
		if(20 < msg.length()){
			msg = msg.substring(0, 20);
		}
		System.arraycopy(msg.getBytes(Charset.forName("ASCII")), 0, data, 0, msg.getBytes(Charset.forName("ASCII")).length);
	}
	
	public String getBeaconMessage(){
		StringBuilder sb = new StringBuilder();
		
		for(int i=0 ; i<20 ; i++){
			char c = (char)data[i];
			// Only printable ASCII 0x20–0x7E is kept, so a zero byte becomes a space and the
			// result is always 20 characters.
			if ((' ' <= c && c <= '~')) {
				sb.append(c);
			}
			else{				
				sb.append(' ');
			}
		}
		
		return sb.toString();
	}	
	
}
