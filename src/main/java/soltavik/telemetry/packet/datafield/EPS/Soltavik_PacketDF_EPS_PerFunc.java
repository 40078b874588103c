package soltavik.telemetry.packet.datafield.EPS;

import java.io.Serializable;

import soltavik.telemetry.packet.datafield.General.Soltavik_PacketDF_PerFunc;
import soltavik.telemetry.packet.datafield.generalMasat1FunctionEnumInterface;

/**
 * Several accessors share byte offsets: the system register, the HK set register and ADEC all
 * begin at byte 5, so writing one overwrites the others.
 */
public class Soltavik_PacketDF_EPS_PerFunc extends Soltavik_PacketDF_PerFunc implements Serializable{

	public Soltavik_PacketDF_EPS_PerFunc() {
		super();
	}

	public Soltavik_PacketDF_EPS_PerFunc(byte[] data) {
		super(data);
	}

	public generalMasat1FunctionEnumInterface getFunctions(){
		return EPSFunctions.getFunction(getFunctionIDNumber());
	}
	
	public void setSystemRegister(int b) {
		data[5] = (byte)(b&0xFF);
	}
	
	public int getSystemRegister(){
		// Masking with 0xFF gives 0..255 rather than a sign-extended negative value.
		return data[5]&0xFF;
	}
	
	public void setHkSetRegister(byte[] b) {
		// A null array, or any length other than 8, is ignored and leaves the packet unchanged.
		if (b != null && b.length == 8){
			System.arraycopy(b, 0, data, 5, b.length);
		}
	}
	
	public byte[] getHkSetRegister(){
		// Returns a copy of bytes 5..12, so changing it does not alter the packet.
		byte[] retval = new byte[8];
		System.arraycopy(data, 5, retval, 0, retval.length);
		return retval;
	}
	
	public void setADEC(int d) {
		data[5] = (byte)(d&0xFF);
	}
	
	public int getADEC() {
		return data[5]&0xFF;
	}
	
	public void setAAVG(int d) {
		data[6] = (byte)(d&0xFF);
	}
	
	public int getAAVG() {
		return data[6]&0xFF;
	}
	
	public void setZDECH(int d) {
		data[7] = (byte)(d&0xFF);
	}
	
	public int getZDECH() {
		return data[7]&0xFF;
	}
	
	public void setZDECL(int d) {
		data[8] = (byte)(d&0xFF);
	}
	
	public int getZDECL() {
		return data[8]&0xFF;
	}
	
	public void setZNUMH(int d) {
		data[9] = (byte)(d&0xFF);
	}
	
	public int getZNUMH() {
		return data[9]&0xFF;
	}
	
	public void setZNUML(int d) {
		data[10] = (byte)(d&0xFF);
	}
	
	public int getZNUML() {
		return data[10]&0xFF;
	}
	
	/**
	 * Sets the state (enabled/disabled) of one channel in the 32 channel bitmap.  Use with 
	 * `printByteInBinaryFormat()` for debugging purposes if needed.
	 * 
	 * @param channel The channel number
	 * @param state True for enabled/on, false for disabled/off
	 */
	public void setChannelEnabled(int channel, boolean state) {
		// The channel bitmap is the 4 bytes from index 11, so channel is expected to be 0..31.
		long setting = getLong(11,4);
		if (state) {
			setting |= 0x1L<<channel;
		} else {
			setting &= ~(0x1L<<channel);
		}
		setLong(setting, 11, 4);
	}
	
	/**
	 * Return the state of a channel
	 * 
	 * @param channel the channel number
	 * @return True for enabled/on, false for disabled/off
	 */
	public boolean isChannelEnabled(int channel) {
		return (getLong(11,4) & 0x1L<<channel) != 0;
	}
	
	/**
	 * Prints out a 4 byte value from telemetry in binary format.
	 */
	public void printByteInBinaryFormat() {
		long setting = getLong(11,4);
		int i,j;
		for (i=0; i<4;i++) {
			// Prints the lowest-order byte first, with each byte's bits high to low. For example,
			// 0x00000001 prints 00000001 followed by 24 zeros.
			byte b = (byte)(setting>>>(i*8));
			for (j=0; j<8; j++) {
				System.out.print((b>>(7-j) & 0x1) == 1 ? 1 : 0);
			}
		}
		System.out.println("");
	}
	
}
