/*
 * Base for per-function packets: byte 4 holds the function id, written from an enum's number;
 * subclasses override getFunctions to map it to their own enum, while this class returns null.
 */
package soltavik.telemetry.packet.datafield.General;

import java.io.Serializable;

import soltavik.telemetry.packet.datafield.Soltavik_TCTMPacketDatafield;
import soltavik.telemetry.packet.datafield.generalMasat1FunctionEnumInterface;

/**
 * Packet Per Function datafield.
 */
public class Soltavik_PacketDF_PerFunc extends Soltavik_TCTMPacketDatafield implements Serializable{

	public Soltavik_PacketDF_PerFunc() {
		super();
	}

	public Soltavik_PacketDF_PerFunc(byte[] data) {
		super(data);
	}

	/**
	 * The byte is sign-extended, so an id of 0x80 or above comes back negative, e.g. 0x80 gives
	 * -128.
	 */
	protected int getFunctionIDNumber() {
		return data[4];
	}
	
	protected void setFunctionIDNumber(int id) {
		data[4] = (byte)(id & 0xFF);
	}
	
	public void setFunctions(generalMasat1FunctionEnumInterface function){
		setFunctionIDNumber(function.getNumber());
	}
	
	public generalMasat1FunctionEnumInterface getFunctions(){
		return null;
	}
}
