/*
 * Wraps 32-byte packets in a CRC and a convolutional code for sending, and recovers them from
 * received bytes. code appends a two-byte CRC and encodes the 34 bytes into 64. Both decode paths
 * run the Viterbi decoder and then checkCRC, which returns null unless the header and CRC tests
 * pass, and sets or clears the sync flag that the byte-wise decode reads.
 */
package soltavik;

import java.nio.ByteBuffer;

import mhk.crc.CRC;

public class Masat1Codec
{

	private CRC crc;
	private Viterbi viterbi;

	private boolean inSync = false;

	private int inCntr = 0;

	public static long BitErrorCounter = 0;
	public static long PacketCounter = 0;
	public static long CleanPacketCounter = 0;

	private ByteBuffer buffer;
	
	public Masat1Codec()
	{

		crc = new CRC();
		viterbi = new Viterbi();

		buffer = ByteBuffer.allocate(64);
		buffer.put(new byte[64]);

		crc.initialize(CRC.CrcType.IBM);

	}

	public byte[] code(byte[] data32)
	{
		return addViterbi(addCRC(data32));
	}

	public byte[] decode(byte[] aData)
	{
		// The static totals are updated only here, not by the byte-wise decode, and are shared by
		// every instance.
		Viterbi.BitErrorCounter = 0;

		byte[] packet = checkCRC(checkViterbi(aData));
                        
		if (packet != null)
		{
			PacketCounter++;
			BitErrorCounter += Viterbi.BitErrorCounter;
			if (Viterbi.BitErrorCounter == 0)
				CleanPacketCounter++;
		}

		return packet;

	}

        public byte[] decode(byte newData) {

        // flip, get and compact drop the oldest byte and leave position 63, so after the put the
        // array holds the last 64 bytes in arrival order.
        buffer.flip();
        // drop the oldest byte
        buffer.get();
        buffer.compact();
        // append the newest byte
        buffer.put(newData);

        
        // After a frame passes, decoding runs only on every 64th byte, at the next frame boundary;
        // out of sync, every one-byte shift is tried.
        if(inSync) {
                inCntr++;
                if(inCntr == 64) {
                    inCntr = 0;
                    return checkCRC(checkViterbi(buffer.array()));
                }
                else {
                    return null;
                }            
        }
        else {
            return checkCRC(checkViterbi(buffer.array()));
        }

    }

    private byte[] checkCRC(byte[] data34) {

        byte[] data32 = new byte[32];
        System.arraycopy(data34, 0, data32, 0, 32);
        byte[] dataCRC = crc.Generate(data32);

        // Byte 0 needs bits 0x70 clear and a low nibble of at most 7, and bytes 2 and 3 need their
        // top two bits clear and a nonzero low six bits; e.g. header 01 80 03 1a passes.
        if ((data32[0] & 0x70) == 0
                && (data32[2] & 0xC0) == 0
                && (data32[3] & 0xC0) == 0
                && (data32[2] & 0x3F) != 0
                && (data32[3] & 0x3F) != 0
                && 0 <= (data32[0] & 0x0F) && (data32[0] & 0x0F) <= 7
                && dataCRC[0] == data34[32]
                && dataCRC[1] == data34[33])

        {
            inSync = true;
            return data32;
        }
        else
        {
            inSync = false;
            inCntr = 0;
            
            return null;
}

        
    }

    private byte[] checkViterbi(byte[] data64) {
        return viterbi.decodeViterbi(data64);

    }

    public int getError()
    {
        return viterbi.getError();
    }

    
    private byte[] addCRC(byte[] data32)
    {

    	byte [] data34 = new byte[34];

    	byte [] dataCRC = crc.Generate(data32);

    	System.arraycopy(data32, 0, data34, 0, 32);
    	System.arraycopy(dataCRC, 0, data34, 32, 2);

    	return data34;

    }

    private byte[] addViterbi(byte[] data34)
    {
        return viterbi.encode(data34);
    }
    
}
