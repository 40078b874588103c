/*
 * Maps the file-type byte of a file downlink packet to a constant with a display name; the lookup
 * scans all constants and returns ERROR when no number matches.
 */
package soltavik.telemetry.packet.datafield.FILE;

public enum FILETCTMFileType {
	ERROR {
		public int getNumber() {
			return -1;
		}
		public String toString() {
			return "Error decoding file type";
		}
	},
	STATUS_FILE {
		public int getNumber() {
			return 0x10;
		}
		public String toString() {
			return "Status File";
		}
	},
	DATA_FILE {
		public int getNumber() {
			return 0x21;
		}
		public String toString() {
			return "Data File";
		}
	},
	PICTURE_80X64 {
		public int getNumber() {
			return 0x81;
		}
		public String toString() {
			return "Picture: 80 x 64";
		}
	},
	PICTURE_160X128 {
		public int getNumber() {
			return 0x83;
		}
		public String toString() {
			return "Picture: 160 x 128";
		}
	},
	PICTURE_320X240 {
		public int getNumber() {
			return 0x85;
		}
		public String toString() {
			return "Picture: 320 x 240";
		}
	},
	PICTURE_640X480 {
		public int getNumber() {
			return 0x87;
		}
		public String toString() {
			return "Picture: 640 x 480";
		}
	};
	
	public abstract int getNumber();
	
	/**
	 * Callers pass an unsigned byte (0..255), so ERROR's -1 is never matched that way; writing
	 * ERROR stores 0xFF, which reads back as 255 and resolves to ERROR through the fallback.
	 */
	public static FILETCTMFileType getTCTMFileType(int type) {
		for(FILETCTMFileType ft : FILETCTMFileType.values()) {
			if(ft.getNumber() == type) {
				return ft;
			}
		}
		return FILETCTMFileType.ERROR;
	}
}
