/*
 * Gives typed access to the parameter bytes of an ADCS or SUN function datafield, decoding its
 * function ID through ADCSFunctions. Every accessor reads or writes fixed offsets of the shared
 * data array, and several overlap: byte 5 serves as system register, matrix mux, ADEC and SUN
 * system register, and the 8-byte set registers cover bytes 5 to 12, including part of the channel
 * mask at 11 to 14. Which view is valid depends on the function ID, so set fields for one function
 * only.
 */
package soltavik.telemetry.packet.datafield.ADCS;

import java.io.Serializable;

import soltavik.telemetry.packet.datafield.General.Soltavik_PacketDF_PerFunc;
import soltavik.telemetry.packet.datafield.generalMasat1FunctionEnumInterface;

/**
 * Packet&#39;s DataField container class for periodic task in ADCS
 * subsystem in MASAT-1 mission.
 */
public class Soltavik_PacketDF_ADCS_PerFunc extends Soltavik_PacketDF_PerFunc implements Serializable {

    /**
     * Default constructor.
     */
    public Soltavik_PacketDF_ADCS_PerFunc() {
    }

    /**
     * Constructor from existing data
     *
     * @param data Data containing a Packet&#39;s Datafield in form of byte
     * array.
     */
    public Soltavik_PacketDF_ADCS_PerFunc(byte[] data) {
        super(data);
    }

    /**
     * Returns name of function, which must be defined in Enum format. Most
     * likely all subsystems will have different set of functions for their
     * packets. This function is defined to return function specific to
     * corresponding subsystem. Must be overrided in all subsystem classes.
     *
     * @return name of function, that was ran
     */
    @Override
    public generalMasat1FunctionEnumInterface getFunctions() {
        // IDs with no matching constant come back as ERROR rather than null.
        return ADCSFunctions.getFunction(this.getFunctionIDNumber());
    }

    public void setAdcsSystemRegister(int b) {
        // Keeps only the low 8 bits, so 300 is stored as 44; the getter masks again to return 0 to
        // 255.
        data[5] = (byte) (b & 0xFF);
    }

    public int getAdcsSystemRegister() {
        return data[5] & 0xFF;
    }

    public void setADCS1Register(int b) {
        data[6] = (byte) (b & 0xFF);
    }

    public int getADCS1Register() {
        return data[6] & 0xFF;
    }

    public void setADCS2Register(int b) {
        data[7] = (byte) (b & 0xFF);
    }

    public int getADCS2Register() {
        return data[7] & 0xFF;
    }

    public void setAdcsSetRegister(byte[] b) {
        // Null or any length other than 8 is ignored silently, leaving data unchanged.
        if (b != null && b.length == 8) {
            System.arraycopy(b, 0, data, 5, b.length);
        }
    }

    public byte[] getAdcsSetRegister() {
        byte[] retval = new byte[8];
        // A fresh copy, so edits to the result do not reach the datafield.
        System.arraycopy(data, 5, retval, 0, retval.length);
        return retval;
    }

    public void setAdcsMatrixMux(int d) {
        data[5] = (byte) (d & 0xFF);
    }

    public int getAdcsMatrixMux() {
        return data[5] & 0xFF;
    }

    public void setAdcsMatrixRegister(byte[] b) {
        // Matrix register bytes sit at 6 to 17, right after the mux byte at 5.
        if (b != null && b.length == 12) {
            System.arraycopy(b, 0, data, 6, b.length);
        }
    }

    public byte[] getAdcsMatrixRegister() {
        byte[] retval = new byte[12];
        System.arraycopy(data, 6, retval, 0, retval.length);
        return retval;
    }

    public void setAdcsGetMatrixMux(int d) {
        data[5] = (byte) (d & 0xFF);
    }

    public int getAdcsGetMatrixMux() {
        return data[5] & 0xFF;
    }

    public void setADEC(int d) {
        data[5] = (byte) (d & 0xFF);
    }

    public int getADEC() {
        return data[5] & 0xFF;
    }

    public void setAAVG(int d) {
        data[6] = (byte) (d & 0xFF);
    }

    public int getAAVG() {
        return data[6] & 0xFF;
    }

    public void setZDECH(int d) {
        data[7] = (byte) (d & 0xFF);
    }

    public int getZDECH() {
        return data[7] & 0xFF;
    }

    public void setZDECL(int d) {
        data[8] = (byte) (d & 0xFF);
    }

    public int getZDECL() {
        return data[8] & 0xFF;
    }

    public void setZNUMH(int d) {
        data[9] = (byte) (d & 0xFF);
    }

    public int getZNUMH() {
        return data[9] & 0xFF;
    }

    public void setZNUML(int d) {
        data[10] = (byte) (d & 0xFF);
    }

    public int getZNUML() {
        return data[10] & 0xFF;
    }

    public void setChannelEnabled(int channel, boolean state) {
        // Read-modify-write of a 32-bit bitmask in bytes 11 to 14, one bit per channel; enabling
        // channel 3 on an all-zero mask gives 8.
        long setting = getLong(11, 4);
        if (state) {
            setting |= (1L << channel);
        } else {
            setting &= ~(1L << channel);
        }
        this.setLong(setting, 11, 4);
    }

    public boolean isChannelEnabled(int channel) {
        long setting = getLong(11, 4);
        return (setting & (1L << channel)) != 0;
    }
    
       /***************************** SUN **************************************/
       
    public void setSunSystemRegister(int b) {
        data[5] = (byte) (b & 0xFF);
    }

    public int getSunSystemRegister() {
        return data[5] & 0xFF;
    }

    public void setSunSetRegister(byte[] b) {
        if (b != null && b.length == 8) {
            System.arraycopy(b, 0, data, 5, b.length);
        }
    }

    public byte[] getSunSetRegister() {
        byte[] retval = new byte[8];
        System.arraycopy(data, 5, retval, 0, retval.length);
        return retval;
    }

    public void printByteInBinaryFormat() {
        long currentByte;
        long setting = getLong(11, 4);
        for (int i = 0; i < 4; i++) {
            // The cast keeps byte i of the mask; its sign extension does not matter because only
            // bits 0 to 7 are printed below.
            currentByte = (byte) (setting >>> i * 8);
            for (int j = 0; j < 8; j++) {
                // Prints the lowest byte first and each byte most significant bit first, so a mask
                // of 1 prints 00000001 followed by 24 zeros.
                System.out.print((((currentByte >> (7-j)) & 1) == 1) ? 1 : 0);
            }
        }
        System.out.println("");
    }
}
