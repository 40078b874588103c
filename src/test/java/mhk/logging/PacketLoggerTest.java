/*
 * Checks the packet logger's text line and its UDP forwarding. A helper builds an APID 2
 * housekeeping packet with byte 10 set to 42 and a fixed received time. The first test logs it and
 * finds the line at the end of the day's log file in the working directory. It then parses the
 * line back and expects a changed byte or a short line to be refused. The second test points the
 * packet server at loopback and expects the line plus the email address as one datagram on port
 * 7600.
 */
package mhk.logging;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.file.Files;
import java.sql.Timestamp;
import java.util.List;

import org.junit.Test;

import soltavik.telemetry.packet.Soltavik_GeneralTCTMPacket;

public class PacketLoggerTest {

    private static Soltavik_GeneralTCTMPacket packet() {
        byte[] p = new byte[32];
        p[0] = 0x02; p[1] = (byte) 0x80; p[2] = 0x03; p[3] = 0x19; p[10] = 42;
        Soltavik_GeneralTCTMPacket packet = new Soltavik_GeneralTCTMPacket(p);
        // 1234567 ms since the epoch, the number the logged line ends with.
        packet.setReceivedTime(new Timestamp(1234567L));
        return packet;
    }

    @Test
    public void logLineReadsBackAndAChangedByteIsRefused() throws Exception {
        String line = PacketLogger.log(packet(), false).trim();
        // The line gives the packet bytes in upper-case hex after PACKET.
        assertTrue(line.startsWith("PACKET 02 80 03 19 "));
        assertTrue(line.endsWith(" 1234567"));
        // The file name carries today's date, so this reads the file the logger just appended to,
        // whose last line must be this one.
        List<String> day = Files.readAllLines(new File(System.getProperty("user.dir"),
                "Masat-1_" + new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date()) + ".log").toPath());
        assertEquals(line, day.get(day.size() - 1));

        Soltavik_GeneralTCTMPacket back = PacketLogger.getPacket(line);
        assertArrayEquals(packet().getData(), back.getData());
        assertEquals(1234567L, back.getReceivedTime().getTime());

        // Byte 10 holds 42, written as 2A; changing it alone to 2B must make getPacket return
        // null.
        assertNull(PacketLogger.getPacket(line.replace(" 2A ", " 2B ")));
        // A line with only two bytes is refused as well.
        assertNull(PacketLogger.getPacket("PACKET 02 80"));
    }

    @Test
    public void packetFromAudioGoesToThePacketServerWithTheEmail() throws Exception {
        System.setProperty("masat1.packetServer", "127.0.0.1");
        PacketLogger.EmailAddress = "user@example.org";
        // The test plays the packet server on loopback port 7600 and waits at most five seconds
        // for the datagram.
        try (DatagramSocket server = new DatagramSocket(7600, InetAddress.getLoopbackAddress())) {
            server.setSoTimeout(5000);
            String line = PacketLogger.log(packet(), true);
            DatagramPacket received = new DatagramPacket(new byte[1024], 1024);
            server.receive(received);
            assertEquals(line + " user@example.org",
                    new String(received.getData(), 0, received.getLength()));
        } finally {
            // Reset so that later logging carries no email address.
            PacketLogger.EmailAddress = null;
        }
    }
}
