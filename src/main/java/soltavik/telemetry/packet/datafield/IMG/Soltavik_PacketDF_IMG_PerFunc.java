/*
 * Gives typed read and write access to the payload bytes of an imager per-function packet, on top
 * of the generic per-function datafield. getFunctions looks up the parent's function ID number in
 * IMGFunctions, and every other accessor works on fixed bytes from index 5 onward in the inherited
 * data array. Bytes 5 to 9 have more than one meaning (power state or file ID at 5; resolution,
 * downlink settings or the first timeout byte at 6), so the caller picks the accessors that fit
 * the packet's function, and a later setter overwrites an earlier one on the same byte.
 */
package soltavik.telemetry.packet.datafield.IMG;

import java.io.Serializable;

import soltavik.telemetry.packet.datafield.General.Soltavik_PacketDF_PerFunc;
import soltavik.telemetry.packet.datafield.generalMasat1FunctionEnumInterface;

public class Soltavik_PacketDF_IMG_PerFunc extends Soltavik_PacketDF_PerFunc implements Serializable {
    public Soltavik_PacketDF_IMG_PerFunc() {
    }

    public Soltavik_PacketDF_IMG_PerFunc(byte[] data) {
        super(data);
    }

    @Override
    public generalMasat1FunctionEnumInterface getFunctions() {
        return IMGFunctions.getFunction(getFunctionIDNumber());
    }

    public void setPowerState(IMGPowerState ps) {
        this.data[5] = (byte) (ps.getNumber() & 0xFF);
    }

    public IMGPowerState getPowerState() {
        return IMGPowerState.getState(this.data[5]);
    }


    /**
     * Writes the timeout as a 4-byte field at bytes 6 to 9, which overlaps the resolution, picture
     * count and delay bytes.
     */
    public void setOnOffTimeout(long to) {
        setLong(to, 6, 4);
    }

    public long getOnOffTimeout() {
        return getLong(6, 4);
    }


    public void setFileId(int id) {
        this.data[5] = (byte) (id & 0xFF);
    }

    public int getFileId() {
        return this.data[5] & 0xFF;
    }


    public void setResolution(IMGResolutions res) {
        this.data[6] = (byte) (res.getNumber() & 0xFF);
    }

    public IMGResolutions getResolution() {
        return IMGResolutions.getResolution(this.data[6]);
    }

    public void setNumberOfPictures(int num) {
        this.data[7] = (byte) (num & 0xFF);
    }

    public int getNumberOfPictures() {
        return this.data[7] & 0xFF;
    }


    public void setDelayBetweenPictures(int num) {
        this.data[8] = (byte) (num & 0xFF);
    }

    public int getDelayBetweenPictures() {
        return this.data[8] & 0xFF;
    }

    public void setDownlinkBaudrate(IMGDownlinkConfigurationsBaud b) {
        // Keeps the power nibble (high 4 bits) and clears the baud nibble, so the two settings can
        // be set in either order; the baud number must fit in 4 bits, or the OR also changes the
        // power nibble.
        this.data[6] = (byte) (this.data[6] & 0xF0);
        this.data[6] = (byte) (this.data[6] | b.getNumber());

    }

    public IMGDownlinkConfigurationsBaud getDownlinkBaudrate() {
        return IMGDownlinkConfigurationsBaud.getBaud(this.data[6] & 0x0F);
    }

    public void setDownlinkPower(IMGDownlinkConfigurationsPower b) {
        this.data[6] = (byte) (this.data[6] & 0x0F);
        this.data[6] = (byte) (this.data[6] | (b.getNumber() << 4));

    }

    public IMGDownlinkConfigurationsPower getDownlinkPower() {
        // Masks the high nibble and shifts it down, so a byte of 0x35 gives power number 3.
        return IMGDownlinkConfigurationsPower.getPower(((byte) (this.data[6] & 0xF0)) >> 4);
    }


}
