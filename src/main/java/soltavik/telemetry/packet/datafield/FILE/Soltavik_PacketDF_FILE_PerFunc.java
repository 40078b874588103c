/*
 * Adds FILE fields after the function id of a per-function packet: file id at byte 5 and a
 * configuration byte at 6, whose low nibble holds the downlink baud code and high nibble the power
 * code; setPattern and getPattern treat that same byte as one whole value.
 */
package soltavik.telemetry.packet.datafield.FILE;

import java.io.Serializable;

import soltavik.telemetry.packet.datafield.General.Soltavik_PacketDF_PerFunc;
import soltavik.telemetry.packet.datafield.generalMasat1FunctionEnumInterface;

public class Soltavik_PacketDF_FILE_PerFunc extends Soltavik_PacketDF_PerFunc implements Serializable{

	public Soltavik_PacketDF_FILE_PerFunc() {
		super();
	}

	public Soltavik_PacketDF_FILE_PerFunc(byte[] data) {
		super(data);
	}

	public generalMasat1FunctionEnumInterface getFunctions(){
		return FILEFunctions.getFunction(getFunctionIDNumber());
	}
	
	public void setFileId(int id) {
		data[5] = (byte)(0xff&id);
	}
	
	public int getFileId() {
		return 0xff&data[5];
	}
	
	//lower 4 bits
	public void setDownlinkBaudrate(FILEDownlinkConfigurationsBaud b) {
		// Clears only the low nibble first, so the power code in the high nibble survives the OR.
		data[6] &= 0xF0;
		data[6] |= b.getNumber();
	}
	
	public FILEDownlinkConfigurationsBaud getDownlinkBaudrate(){
		return FILEDownlinkConfigurationsBaud.getBaud(data[6] & 0x0F);
	}
	
	//upper 4 bits
	public void setDownlinkPower(FILEDownlinkConfigurationsPower b) {
		data[6] &= 0x0F;
		data[6] |= (b.getNumber()<<4);
	}
	
	public FILEDownlinkConfigurationsPower getDownlinkPower(){
		// Masking before the shift drops the byte's sign extension and gives 0..15, e.g. 0xA3
		// yields 10.
		return FILEDownlinkConfigurationsPower.getPower((data[6] & 0xF0)>>4);
	}
	
	public void setPattern(int pattern) {
		data[6] = (byte)(pattern&0xFF);
	}
	
	public int getPattern() {
		return data[6]&0xFF;
	}
}
