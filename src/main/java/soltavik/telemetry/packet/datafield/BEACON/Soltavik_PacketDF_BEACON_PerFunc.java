/*
 * Per-function form of the beacon data field: the message sits at bytes 4–23, no execution delay
 * is stored, and every function ID resolves to BEACONFunctions.DEFAULT.
 */
package soltavik.telemetry.packet.datafield.BEACON;

import java.io.Serializable;
import java.nio.charset.Charset;

import soltavik.telemetry.packet.datafield.General.Soltavik_PacketDF_PerFunc;
import soltavik.telemetry.packet.datafield.generalMasat1FunctionEnumInterface;

public class Soltavik_PacketDF_BEACON_PerFunc extends Soltavik_PacketDF_PerFunc implements Serializable{

	//Constructor
	public Soltavik_PacketDF_BEACON_PerFunc(){
		
	}
	
	public Soltavik_PacketDF_BEACON_PerFunc(byte[] data){
		super(data);	
	}
 		
	@Override
	public void setExecutionDelayTime(long delayTime){
		//BEACON not have any Delay time data
	}
	
	@Override
	public long getExecutionDelayTime(){
		return 0L;
	}
	
	@Override
	public generalMasat1FunctionEnumInterface getFunctions(){
		// The ID is still read, but BEACONFunctions.getFunction returns DEFAULT for any value.
		return BEACONFunctions.getFunction(getFunctionIDNumber());
	}
	
	
	public void setBeaconMessage(String msg){
		if(20 < msg.length()){
			msg = msg.substring(0, 20);
		}
		// Offset 4 places the message after the first four bytes; getBeaconMessage reads from the
		// same offset, so both must change together.
		System.arraycopy(msg.getBytes(Charset.forName("ASCII")), 0, data, 4, msg.getBytes(Charset.forName("ASCII")).length);
	}
	
	public String getBeaconMessage(){
		StringBuilder sb = new StringBuilder();
		
		for(int i=0 ; i<20 ; i++){
			// Non-printable bytes become spaces, so the result is always 20 characters.
			char c = (char)data[4+i];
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
