/*
 * Maps the numeric error code of a verification packet to a constant with a readable message;
 * getErrorCode scans every constant in declaration order and returns ERROR for any code that has
 * no constant.
 */
package soltavik.telemetry.packet.datafield.General;

/**
 * Error message used in verification packets
 *
 */
public enum TCTMVerificationErrorCode {
	/**
	 * Fallback for unmatched codes; its number -1 cannot clash with the non-negative codes below,
	 * though getErrorCode(-1) also lands here by direct match.
	 */
	ERROR {
		public int getNumber() {
			return -1;
		}
		public String toString() {
			return "Error decoding Error code";
		}
	},
	/**
	 * Codes 0x0 to 0x5 cover faults in the packet itself: APID, length, checksum, type, subtype
	 * and application data.
	 */
	ILLEGAL_APID {
		public int getNumber() {
			return 0x0;
		}
		public String toString() {
			return "Illegal APID";
		}
	},
	INVALID_LENGTH_PACKET {
		public int getNumber() {
			return 0x1;
		}
		public String toString() {
			return "Incomplete or invalid length packet";
		}
	},
	INCORRECT_CHECKSUM {
		public int getNumber() {
			return 0x2;
		}
		public String toString() {
			return "Incorrect checksum";
		}
	},
	ILLEGAL_PACKET_TYPE {
		public int getNumber() {
			return 0x3;
		}
		public String toString() {
			return "Illegal packet type";
		}
	},
	ILLEGAL_PACKET_SUBTYPE {
		public int getNumber() {
			return 0x4;
		}
		public String toString() {
			return "Illegal packet subtype";
		}
	},
	ILLEGAL_APPLICATION_DATA {
		public int getNumber() {
			return 0x5;
		}
		public String toString() {
			return "Illegal application data";
		}
	},
	/**
	 * Codes 0x10 to 0x15 cover timing, state, password and counter-window failures; 0x16 and 0x17
	 * have no constant and resolve to ERROR.
	 */
	TIMEOUT_ERROR {
		public int getNumber() {
			return 0x10;
		}
		public String toString() {
			return "Timeout Error";
		}
	},
	ILLEGAL_STATE_ERROR {
		public int getNumber() {
			return 0x11;
		}
		public String toString() {
			return "Illegal State Error";
		}
	},
	ILLEGAL_PASSWORD {
		public int getNumber() {
			return 0x12;
		}
		public String toString() {
			return "Illegal Password";
		}
	},
	COUNTER_IS_OUT_OF_THE_WINDOW {
		public int getNumber() {
			return 0x13;
		}
		public String toString() {
			return "Counter is Out of the Window";
		}
	},
	ERROR_IN_PASSWORD_FIELD_1 {
		public int getNumber() {
			return 0x14;
		}
		public String toString() {
			return "Error in Password Field 1";
		}
	},
	ERROR_IN_PASSWORD_FIELD_2 {
		public int getNumber() {
			return 0x15;
		}
		public String toString() {
			return "Error in Password Field 2";
		}
	},
	/**
	 * Codes 0x18 to 0x1A report the state of the requested function.
	 */
	FUNCTION_ALREADY_IN_PROGRESS {
		public int getNumber() {
			return 0x18;
		}
		public String toString() {
			return "Function already in progress";
		}
	},
	FUNCTION_NO_PROGRESS {
		public int getNumber() {
			return 0x19;
		}
		public String toString() {
			return "Function is not progressing";
		}
	},
	FUNCTION_NOT_AVAILABLE_IN_THIS_MODE {
		public int getNumber() {
			return 0x1A;
		}
		public String toString() {
			return "Function not available in this mode";
		}
	},
	/**
	 * Codes 0x20 and 0x21 report a subsystem that cannot be reached.
	 */
	SUBSYSTEM_NOT_RESPONDING {
		public int getNumber() {
			return 0x20;
		}
		public String toString() {
			return "Subsystem not responding";
		}
	},
	SUBSYSTEM_NOT_POWERED {
		public int getNumber() {
			return 0x21;
		}
		public String toString() {
			return "Subsystem not powered";
		}
	};

	public abstract int getNumber();
	
	/**
	 * A linear scan over the 18 constants; e.g. code 0x1B matches none and yields ERROR.
	 */
	public static TCTMVerificationErrorCode getErrorCode(int code){
		for (TCTMVerificationErrorCode cd: TCTMVerificationErrorCode.values()){
			if (cd.getNumber()==code){
				return cd;
			}
		}
		return TCTMVerificationErrorCode.ERROR;
	}
}
