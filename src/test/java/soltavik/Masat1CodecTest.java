package soltavik;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import mhk.crc.CRC;

import org.junit.Test;

public class Masat1CodecTest {

    /** The OBC HK1 test vector of test_TMDecoder. */
    static byte[] obcHk1() {
        byte[] p = new byte[32];
        p[0] = 0x01;
        p[1] = (byte) 0x80;
        p[2] = 0x03;
        p[3] = 0x19;
        // -86 is 0xAA.
        p[4] = (byte) -86;
        p[8] = (byte) -86;
        p[9] = (byte) -86;
        p[10] = (byte) -86;
        p[19] = 5;
        p[25] = 10;
        return p;
    }

    static byte[] frame(byte[] packet) {
        return TestFrames.coded(packet, 0);
    }

    private static byte[] frame(byte[] packet, int crcError) {
        return TestFrames.coded(packet, crcError);
    }

    @Test
    public void decodesACodedFrameDespiteFlippedBits() {
        byte[] frame = frame(obcHk1());
        // Bits count from the most significant bit of each byte: bit 377 is mask 0x40 of byte 47.
        for (int bit : new int[]{377, 300, 433, 506, 494, 409}) {
            frame[bit / 8] ^= (byte) (0x80 >> (bit % 8));
        }
        assertArrayEquals(obcHk1(), new Masat1Codec().decode(frame));
    }

    @Test
    public void codedPacketDecodesBack() {
        // code must give exactly the frame built here: CRC-16, then the convolutional code.
        assertArrayEquals(frame(obcHk1()), new Masat1Codec().code(obcHk1()));
        assertArrayEquals(obcHk1(), new Masat1Codec().decode(new Masat1Codec().code(obcHk1())));
    }

    @Test
    public void refusesAWrongCrcOrAnInvalidHeader() {
        // 0x01 flips the lowest bit of the second CRC byte.
        assertNull(new Masat1Codec().decode(frame(obcHk1(), 0x01)));

        // a correct CRC over a header with bit 4 of byte 0 set is no Masat-1 packet
        byte[] badHeader = obcHk1();
        badHeader[0] |= 0x10;
        assertNull(new Masat1Codec().decode(frame(badHeader)));
        // nor is a service subtype of zero
        byte[] noSubType = obcHk1();
        noSubType[3] = 0;
        assertNull(new Masat1Codec().decode(frame(noSubType)));
    }

    @Test
    public void crcIsTheIbmCrc16AsTheRadioComputesIt() {
        CRC crc = new CRC();
        crc.initialize(CRC.CrcType.IBM);
        // CRC-16, polynomial 0x8005, initial value 0xFFFF, MSB first: check value of "123456789"
        assertArrayEquals(new byte[]{(byte) 0xAE, (byte) 0xE7}, crc.Generate("123456789".getBytes()));
    }
}
