/*
 * Checks the decoding and encoding of Masat-1 telecommand and telemetry packets. The value helper
 * searches a decoded packet's data list by id. The tests cover the OBC HK1 vector and the signed
 * six-byte coulomb integrators of EPS and ADCS packets. They also cover the password generator's
 * need for a hexadecimal key and a byte round trip of an EPS perform-function command. The last
 * two check service subtypes decoded together with their service type, and the on-board time
 * report.
 */
package soltavik.telemetry.packet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Timestamp;

import org.junit.Test;

import soltavik.telemetry.packet.datafield.EPS.EPSFunctions;
import soltavik.telemetry.packet.datafield.EPS.Soltavik_PacketDF_EPS_PerFunc;
import soltavik.telemetry.packet.datafield.OBC.Soltavik_PacketDF_OBC_HK1;
import soltavik.telemetry.packet.datafield.Soltavik_TMDataValue;
import soltavik.telemetry.packet.header.Soltavik_Acknowledgement;
import soltavik.telemetry.packet.header.Soltavik_ApplicationProcessID;
import soltavik.telemetry.packet.header.Soltavik_PacketType;
import soltavik.telemetry.packet.header.Soltavik_SequenceFlag;
import soltavik.telemetry.packet.header.Soltavik_ServiceSubType;
import soltavik.telemetry.packet.header.Soltavik_ServiceType;
import soltavik.telemetry.packet.header.Soltavik_TCTMPacketHeader;
import soltavik.telemetry.password.Soltavik_Password;

public class Soltavik_GeneralTCTMPacketTest {

    /**
     * Returns the first value with the id and fails with the id in the message when none has it,
     * instead of handing back null.
     */
    private static Object value(Soltavik_GeneralTCTMPacket packet, int id) {
        for (Soltavik_TMDataValue v : packet.getDatafield().getDataList()) {
            if (v.getId() == id) {
                return v.getValue();
            }
        }
        throw new AssertionError("no value " + id);
    }

    @Test
    public void obcHk1VectorGivesItsTelemetryValues() {
        byte[] p = new byte[32];
        // APID 1, 0x80, service type 3, subtype 0x19 = 25, which decode below as TM, OBC,
        // stand-alone and housekeeping report 1.
        p[0] = 0x01; p[1] = (byte) 0x80; p[2] = 0x03; p[3] = 0x19;
        p[4] = (byte) -86; p[8] = (byte) -86; p[9] = (byte) -86; p[10] = (byte) -86; p[19] = 5; p[25] = 10;
        Soltavik_GeneralTCTMPacket packet = new Soltavik_GeneralTCTMPacket(p);
        // Each data value carries this received time; the last assert reads it back from the first
        // value.
        packet.setReceivedTime(new Timestamp(1000));

        Soltavik_TCTMPacketHeader header = packet.getHeader();
        assertEquals(Soltavik_PacketType.TM, header.getPacketType());
        assertEquals(Soltavik_ApplicationProcessID.OBC, header.getApid());
        assertEquals(Soltavik_SequenceFlag.STAND_ALONE, header.getSequenceFlag());
        assertEquals(Soltavik_ServiceSubType.HOUSEKEEPING_PARAMETER_1_REPORT, header.getServiceSubType());
        assertTrue(packet.getDatafield() instanceof Soltavik_PacketDF_OBC_HK1);

        // p[4] = -86 is 0xAA = 170, the low byte; the zero bytes after it leave the counter at 170
        // as a long.
        assertEquals(170L, value(packet, 304));           // timer counter, little endian
        assertEquals("OBC-2", value(packet, 305));        // status byte 0xAA
        assertEquals("Low Voltage", value(packet, 323));  // battery flag set
        // Raw 5 gives 5 * 250 / 256 - 50 = -45.117 for id 339, and raw 10 gives 10 * 2.5 / 256 =
        // 0.0977 for id 345.
        assertEquals(5 * 250.0 / 256.0 - 50.0, (Double) value(packet, 339), 1e-9);
        assertEquals(10 * 2.5 / 256.0, (Double) value(packet, 345), 1e-9);
        assertEquals(new Timestamp(1000), packet.getDatafield().getDataList().get(0).getTimestamp());
    }

    @Test
    public void coulombIntegratorsAreSignedSixByteValues() {
        // EPS HK1: HK1 value (bytes 0x0D..0x12, little endian) and HK3 value (bytes 0x13..0x18)
        byte[] p = new byte[32];
        p[0] = 0x02; p[1] = (byte) 0x80; p[2] = 0x03; p[3] = 0x19;
        // Only the top byte of the six (offset 0x12) is 1, so read little endian the value is 1 <<
        // 40 = 1099511627776.
        p[4 + 0x12] = 0x01;
        // Six 0xFF bytes must read as -1 in signed 48 bits, not as 2^48 - 1 = 281474976710655.
        java.util.Arrays.fill(p, 4 + 0x13, 4 + 0x19, (byte) 0xFF);
        Soltavik_GeneralTCTMPacket hk1 = new Soltavik_GeneralTCTMPacket(p);
        assertEquals(1L << 40, value(hk1, 44));
        assertEquals(-1L, value(hk1, 121));
        // EPS HK2: bytes 0x13..0x18
        p = new byte[32];
        p[0] = 0x02; p[1] = (byte) 0x80; p[2] = 0x03; p[3] = 0x1a;
        java.util.Arrays.fill(p, 4 + 0x13, 4 + 0x19, (byte) 0xFF);
        // A low byte of 0xFE under five 0xFF bytes is -2 in 48-bit two's complement.
        p[4 + 0x13] = (byte) 0xFE;
        assertEquals(-2L, value(new Soltavik_GeneralTCTMPacket(p), 81));
        // ADCS HK1: bytes 14..19
        p = new byte[32];
        p[0] = 0x04; p[1] = (byte) 0x80; p[2] = 0x03; p[3] = 0x19;
        // Only the top byte 0x80 is set, which is the sign bit of 48 bits, giving -(2^47) =
        // -140737488355328.
        p[4 + 19] = (byte) 0x80;
        assertEquals(-(1L << 47), value(new Soltavik_GeneralTCTMPacket(p), 166));
    }

    @Test
    public void passwordNeedsAHexadecimalMasterKey() {
        Soltavik_Password password = new Soltavik_Password();
        password.setCounter((short) 7);
        // One call gives a four-byte password and moves the counter from 7 to 8.
        assertEquals(4, password.getPassword("12345678").length);
        assertEquals(8, password.getCounter());
        try {
            // "master" is not hexadecimal, so getPassword must throw IllegalArgumentException
            // before the next line fails the test.
            password.getPassword("master");
            throw new AssertionError("a password made without the key");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void epsPerformFunctionSurvivesItsBytes() {
        // built as Soltavik_TC_EpsDialog builds a "set channels" command
        Soltavik_TCTMPacketHeader header = new Soltavik_TCTMPacketHeader();
        header.setPacketType(Soltavik_PacketType.TC);
        header.setSequenceCounter(1);
        header.setSequenceFlag(Soltavik_SequenceFlag.STAND_ALONE);
        header.setApid(Soltavik_ApplicationProcessID.EPS);
        header.setServiceType(Soltavik_ServiceType.FUNCTION_MANAGEMENT_SERVICE);
        header.setServiceSubType(Soltavik_ServiceSubType.PERFORM_FUNCTION);
        header.setAcceptanceAcknowledge(Soltavik_Acknowledgement.ACK_ACCEPTANCE_FLAG);
        header.setExecutionAcknowledge(Soltavik_Acknowledgement.NACK_EXECUTION_FLAG);
        Soltavik_PacketDF_EPS_PerFunc datafield = new Soltavik_PacketDF_EPS_PerFunc();
        datafield.setChannelEnabled(3, true);
        datafield.setAAVG(5);
        datafield.setFunctions(EPSFunctions.SET_HK2_CHANNELS);
        byte[] bytes = new Soltavik_GeneralTCTMPacket(header, datafield).getData();
        // Pinning the header as C2 81 08 01 catches any change in how the setters pack their
        // fields; service type 8 with subtype 1 is what the subtype test decodes as
        // PERFORM_FUNCTION.
        assertArrayEquals(new byte[]{(byte) 0xC2, (byte) 0x81, 8, 1}, java.util.Arrays.copyOf(bytes, 4));

        // Parsing the bytes back must give the same bytes and the same acknowledge flags,
        // function, channel 3 and AAVG value.
        Soltavik_GeneralTCTMPacket back = new Soltavik_GeneralTCTMPacket(bytes);
        assertArrayEquals(bytes, back.getData());
        assertEquals(Soltavik_Acknowledgement.ACK_ACCEPTANCE_FLAG, back.getHeader().getAcceptanceAcknowledge());
        assertEquals(Soltavik_Acknowledgement.NACK_EXECUTION_FLAG, back.getHeader().getExecutionAcknowledge());
        Soltavik_PacketDF_EPS_PerFunc df = (Soltavik_PacketDF_EPS_PerFunc) back.getDatafield();
        assertEquals(EPSFunctions.SET_HK2_CHANNELS, df.getFunctions());
        assertEquals(20, EPSFunctions.SET_HK2_CHANNELS.getNumber());
        assertTrue(df.isChannelEnabled(3));
        assertEquals(5, df.getAAVG());
    }

    @Test
    public void subTypeIsDecodedWithItsServiceType() {
        // Subtype 1 means something different under each service type: under 8 it is
        // PERFORM_FUNCTION, under 13 FIRST_DOWNLINK_PART_REPORT, under 1
        // ACCEPTANCE_REPORT_SUCCESS. The header therefore has to use byte 2 to read byte 3.
        assertEquals(Soltavik_ServiceSubType.PERFORM_FUNCTION,
                new Soltavik_TCTMPacketHeader(new byte[]{2, (byte) 0x80, 8, 1}).getServiceSubType());
        assertEquals(Soltavik_ServiceSubType.FIRST_DOWNLINK_PART_REPORT,
                new Soltavik_TCTMPacketHeader(new byte[]{5, (byte) 0x80, 13, 1}).getServiceSubType());
        assertEquals(Soltavik_ServiceSubType.ACCEPTANCE_REPORT_SUCCESS,
                new Soltavik_TCTMPacketHeader(new byte[]{1, (byte) 0x80, 1, 1}).getServiceSubType());
        // Under service type 3, subtype 1 decodes as ERROR, while subtypes 25 to 27 there are the
        // housekeeping reports built elsewhere.
        assertEquals(Soltavik_ServiceSubType.ERROR,
                new Soltavik_TCTMPacketHeader(new byte[]{1, (byte) 0x80, 3, 1}).getServiceSubType());
    }

    @Test
    public void timeReportGivesTheOnBoardTime() {
        byte[] p = new byte[32];
        // APID 0 with service type 9 and subtype 2 makes a time report.
        p[0] = 0x00; p[1] = (byte) 0x80; p[2] = 0x09; p[3] = 0x02;
        // The fields are plain binary bytes: 0x14, 0x0a and 0x06 give 20:10:06 and 0x50 = 80 gives
        // the hundredths, while 0x12 and 0x13 join high byte first into 18 * 256 + 19 = 4627.
        byte[] time = {0x50, 0x14, 0x0a, 0x06, 0x12, 0x13, 0x24, 0x0a, 0};
        System.arraycopy(time, 0, p, 4, time.length);
        Soltavik_GeneralTCTMPacket packet = new Soltavik_GeneralTCTMPacket(p);
        assertEquals("20:10:06.80", value(packet, 0x101));
        assertEquals(18 * 256 + 19, value(packet, 0x100));
        assertEquals(10, value(packet, 0x103));
    }
}
