/*
 * Maps the numeric function IDs carried in ADCS telemetry to named constants, each of which
 * overrides toString with a display label and getNumber with its ID. The static getFunction lookup
 * turns a raw ID back into a constant and falls back to ERROR, so callers always get a non-null
 * value. The IDs have gaps: 5, 8 to 15, 18 and 19 match no constant and decode as ERROR.
 */
package soltavik.telemetry.packet.datafield.ADCS;

import soltavik.telemetry.packet.datafield.generalMasat1FunctionEnumInterface;

/**
 * This enum represents available functions and their ID in Telemetry packet,
 * where a function was being executed.
 */
public enum ADCSFunctions implements generalMasat1FunctionEnumInterface{
    /**
     * Fallback for unknown IDs; its number -1 lies below every other ID, and a lookup of -1 also
     * lands here.
     */
    ERROR{
        @Override
        public String toString() {
            return "Unable to decode function ID";
        }
        @Override
        public int getNumber() {
            return -1;
        }
    },
    /**
     * ADCS register functions use IDs 0 to 7 and SUN functions 16 and up; getFunction matches on
     * these numbers, not on ordinal(), so ordinal and ID differ from here on (this constant has
     * ordinal 1 but number 0).
     */
    WRITE_ADCS_SYSTEM_REGISTER{
        @Override
        public String toString() {
            return "Write ADCS SYSTEM Register";
        }
        @Override
        public int getNumber() {
            return 0;
        }
    },
    WRITE_ADCS_SET_REGISTER{
        @Override
        public String toString() {
            return "Write ADCS SET Register";
        }
        @Override
        public int getNumber() {
            return 1;
        }
    },
    WRITE_ADCS_MATRIX_REGISTER_1{
        @Override
        public String toString() {
            return "Write ADCS MATRIX Register 1";
        }
        @Override
        public int getNumber() {
            return 2;
        }
    },
    WRITE_ADCS_MATRIX_REGISTER_2{
        @Override
        public String toString() {
            return "Write ADCS MATRIX Register 2";
        }
        @Override
        public int getNumber() {
            return 3;
        }
    },
    SET_ADCS_CHANNELS{
        @Override
        public String toString() {
            return "Set ADCS Channels";
        }
        @Override
        public int getNumber() {
            return 4;
        }
    },    
    READ_ADCS_MATRIX_REGISTER{
        @Override
        public String toString() {
            return "Read ADCS MATRIX Register";
        }
        @Override
        public int getNumber() {
            return 6;
        }
    },
    READ_ADCS_CONTROL_REGISTER{
        @Override
        public String toString() {
            return "Read ADCS CONTROL Register";
        }
        @Override
        public int getNumber() {
            return 7;
        }
    }, 
   /***************************** SUN **************************************/
    WRITE_SUN_SYSTEM_REGISTER{
        @Override
        public String toString() {
            return "Write SUN SYSTEM Register";
        }
        @Override
        public int getNumber() {
            return 16;
        }
    },
    WRITE_SUN_SET_REGISTER{
        @Override
        public String toString() {
            return "Write SUN SET Register";
        }
        @Override
        public int getNumber() {
            return 17;
        }
    },
    SET_SUN_CHANNELS{
        @Override
        public String toString() {
            return "Set SUN Channels";
        }
        @Override
        public int getNumber() {
            return 20;
        }
    };
    
    /**
     * enum specific method to return element with id.
     *
     * @param id Function ID
     *
     * @return ADCS Function enum that corresponds to input id
     *
     */
    public static ADCSFunctions getFunction(int id){
        // Linear scan in declaration order; the numbers are unique, so at most one constant
        // matches, e.g. id 7 returns READ_ADCS_CONTROL_REGISTER and id 5 finds nothing.
        for (ADCSFunctions func : values()) {
            if(func.getNumber() == id){
                return func;
            }
        }
        // Reached for any ID with no constant, such as 5 or 18, so decoding never throws on
        // unexpected input.
        return ERROR;
    }

}
