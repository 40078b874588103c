/*
 * Reads and writes the fields of the first file downlink part in the inherited byte buffer: a
 * 2-byte sequence number at offset 0, a 2-byte package count at 2, file id at 4, file type at 5, a
 * 3-byte data unit length at 6, 3 bytes of additional information at 9, and 8-byte start and stop
 * time codes at 12 and 20. The buffer needs at least 28 bytes for every accessor to work.
 */
package soltavik.telemetry.packet.datafield.FILE;

import java.io.Serializable;

import soltavik.telemetry.packet.datafield.Soltavik_TCTMPacketDatafield;
import soltavik.telemetry.packet.datafield.TIME.CCSTimeCode;

public class Soltavik_PacketDF_FILE_FirstDLPart extends Soltavik_TCTMPacketDatafield implements Serializable{

	public Soltavik_PacketDF_FILE_FirstDLPart() {
		super();
	}

	public Soltavik_PacketDF_FILE_FirstDLPart(byte[] data) {
		super(data);
	}

	public int getSequenceNumber(){
		return (int)getLong(0,2);
	}
	public void setSequenceNumber(int count){
		setLong(count, 0,2);
	}
	
	
	
	public int getNumberOfPackages(){
		return (int)getLong(2,2);
	}
	public void setNumberOfPackages(int num){
		setLong(num, 2,2);
	}
	
	public int getFileId() {
		return 0xFF & data[4];
	}
	public void setFileId(int id) {
		data[4] = (byte)(0xFF & id);
	}
	
	public FILETCTMFileType getFileType() {
		return FILETCTMFileType.getTCTMFileType(0xFF & data[5]);
	}
	public void setFileType(FILETCTMFileType type) {
		data[5] = (byte)(type.getNumber());
	}
	
	public long getDataUnitLength() {
		return getLong(6,3);
	}
	public void setDataUnitLength(long length) {
		setLong(length,6,3);
	}
	
	public int getAdditionalFileInformation() {
		// Assembles the three bytes big-endian, e.g. 0x01, 0x02, 0x03 gives 0x010203 = 66051; the
		// setter keeps only the low 24 bits of d.
		return ((0xFF & data[9])<<16) + ((0xFF & data[10])<<8) + (0xFF & data[11]);
	}
	public void setAdditionalFileInformation(int d) {
		data[9] = (byte)(0xFF & (d>>16));
		data[10] = (byte)(0xFF & (d>>8));
		data[11] = (byte)(0xFF & d);
	}
	
	public CCSTimeCode getStartTimeCode() {
		// Copies the 8 bytes into a fresh array, so the time code is not built on this packet's
		// buffer.
		byte[] data8 = new byte[8];
		System.arraycopy(data, 12, data8, 0, data8.length);
		return new CCSTimeCode(data8);
	}
	
	public void setStartTimeCode(CCSTimeCode ccsTimeCode){
		System.arraycopy(ccsTimeCode.getData(), 0, data, 12, 8);
	}
	
	public CCSTimeCode getStopTimeCode() {
		byte[] data8 = new byte[8];
		System.arraycopy(data, 20, data8, 0, data8.length);
		return new CCSTimeCode(data8);
	}
	public void setStopTimeCode(CCSTimeCode ccsTimeCode){
		System.arraycopy(ccsTimeCode.getData(), 0, data, 20, 8);
	}
	
}
