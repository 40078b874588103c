/*
 * Maps the downlink baud code kept in a packet nibble to a constant with a display string; getBaud
 * scans the constants in declaration order and falls back to ERROR when nothing matches.
 */
package soltavik.telemetry.packet.datafield.FILE;

public enum FILEDownlinkConfigurationsBaud {
		ERROR{
			public String toString(){
				return "Unable to decode downlink configuration";
			}
			public byte getNumber(){
				return (byte)0xff;
			}
		},
		B625{
			public String toString(){
				return "625 baud";
			}
			public byte getNumber(){
				return (byte)0x0;
			}
		},
		B1250{
			public String toString(){
				return "1250 baud";
			}
			public byte getNumber(){
				return (byte)0x1;
			}
		},
		B9600{
			public String toString(){
				return "2500 baud";
			}
			public byte getNumber(){
				return (byte)0x2;
			}
		};
	
	public abstract byte getNumber();

	/**
	 * The byte code is widened to int before comparing, so getBaud(-1) matches ERROR directly,
	 * while 255 matches nothing and still ends at ERROR.
	 */
	public static FILEDownlinkConfigurationsBaud getBaud(int id) {
		for (FILEDownlinkConfigurationsBaud func: FILEDownlinkConfigurationsBaud.values()){
			if (func.getNumber()==id){
				return func;
			}
		}
		return FILEDownlinkConfigurationsBaud.ERROR;
	}
}
