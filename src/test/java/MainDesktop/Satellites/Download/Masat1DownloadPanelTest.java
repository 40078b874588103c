/*
 * Checks that the Downloads panel rebuilds downlinked files from file-transfer packets fed to a
 * controller, and that it saves them. `first` and `part` build the raw 32-byte packets. The first
 * test feeds a 20-part picture and a 3-part data file, then checks the table's part counts. It
 * then drives the panel's Save buttons through `TestProgram.choose` and compares the written
 * files. The second test runs `sortFilePackets` in a separate JVM over three logs in a temp
 * directory and checks the merged log.
 */
package MainDesktop.Satellites.Download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import Application.TestProgram;

import MainDesktop.Satellites.Soltavik.Masat1Controller;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.Test;

import soltavik.telemetry.packet.Soltavik_GeneralTCTMPacket;
import soltavik.telemetry.packet.datafield.FILE.FILETCTMFileType;
import soltavik.telemetry.packet.datafield.FILE.Soltavik_PacketDF_FILE_FirstDLPart;
import soltavik.telemetry.packet.header.Soltavik_TCTMPacketHeader;

/**
 * A picture and a data file downlinked part by part, listed and saved by the Downloads tab.
 */
public class Masat1DownloadPanelTest {

    /**
     * The announcement packet starts with the same three bytes as `part` but carries 1 in its
     * fourth byte, followed by 28 bytes of the datafield; `getData()` must return at least 28
     * bytes or the copy throws.
     */
    private static Soltavik_GeneralTCTMPacket first(int fileId, FILETCTMFileType type, int parts, int length) {
        Soltavik_PacketDF_FILE_FirstDLPart datafield = new Soltavik_PacketDF_FILE_FirstDLPart();
        datafield.setFileId(fileId);
        datafield.setFileType(type);
        datafield.setNumberOfPackages(parts);
        datafield.setDataUnitLength(length);
        byte[] p = new byte[32];
        System.arraycopy(new byte[]{0x05, (byte) 0x80, 13, 1}, 0, p, 0, 4);
        System.arraycopy(datafield.getData(), 0, p, 4, 28);
        return new Soltavik_GeneralTCTMPacket(p);
    }

    /**
     * Puts the sequence little-endian in bytes 4 and 5, so sequence 300 becomes 0x2C, 0x01, and
     * fills bytes 6 to 31 from the first 26 bytes of `data26`.
     */
    private static Soltavik_GeneralTCTMPacket part(int sequence, byte[] data26) {
        byte[] p = new byte[32];
        System.arraycopy(new byte[]{0x05, (byte) 0x80, 13, 2, (byte) sequence, (byte) (sequence >> 8)}, 0, p, 0, 6);
        System.arraycopy(data26, 0, p, 6, 26);
        return new Soltavik_GeneralTCTMPacket(p);
    }

    private static void click(final JTable table, int row, JButton button, File file) throws Exception {
        table.setRowSelectionInterval(row, row);
        TestProgram.choose(button, file);
    }

    @Test
    public void pictureAndDataFileAreAssembledAndSaved() throws Exception {
        // The controller's static container is initialized before the controller and panel are
        // built.
        Masat1Controller.TMDataContainer.initialize();
        Masat1Controller controller = new Masat1Controller();
        Masat1DownloadPanel panel = new Masat1DownloadPanel();
        // The panel is registered as the controller's view, so every packet fed below reaches it.
        controller.registerSatellitePacketViewInterface(panel);
        JFrame frame = new JFrame();
        frame.getContentPane().add(panel);
        frame.pack();
        frame.setVisible(true);

        // a 506-byte picture in one block of 20 parts: 4-byte header (bytes left in the block) and 22 bytes,
        // 18 parts of 26 bytes, 16 bytes in the last
        byte[] jpeg = new byte[506];
        // Each byte is `i * 7` cut to 8 bits, for example 40 gives 280, which is 24, so parts
        // reassembled in the wrong order would fail the final array comparison.
        for (int i = 0; i < jpeg.length; i++) {
            jpeg[i] = (byte) (i * 7);
        }
        controller.feedWithPacket(first(7, FILETCTMFileType.PICTURE_80X64, 20, 506));
        // 20 parts of 26 bytes give 520 bytes: 4 header bytes and 506 picture bytes fill 510 of
        // them, so the last part ends with 10 zero bytes.
        byte[] block = new byte[20 * 26];
        // Bytes 2 and 3 hold 506 little-endian, 0xFA then 0x01; bytes 0 and 1 stay zero.
        block[2] = (byte) (506 & 0xFF);
        block[3] = (byte) (506 >> 8);
        System.arraycopy(jpeg, 0, block, 4, 506);
        // Sequences start at 1, and part i carries block bytes `(i-1)*26` up to `i*26`, so part 20
        // takes bytes 494 to 519.
        for (int i = 1; i <= 20; i++) {
            controller.feedWithPacket(part(i, Arrays.copyOfRange(block, (i - 1) * 26, i * 26)));
        }

        // a data file of two channels (33 and 36) as KZip byte frames: type, 0x70, size, counter, values
        controller.feedWithPacket(first(8, FILETCTMFileType.DATA_FILE, 3, 78));
        // `Arrays.copyOf` pads each frame with zeros to 26 bytes: channel 33 sends 10, 11 and 12,
        // channel 36 sends 20 and 21, and channel 33's next frame sends 13.
        byte[][] frames = {{33, 0x70, 3, 0, 10, 11, 12}, {36, 0x70, 2, 0, 20, 21}, {33, 0x70, 1, 1, 13}};
        for (int i = 0; i < frames.length; i++) {
            controller.feedWithPacket(part(i + 1, Arrays.copyOf(frames[i], 26)));
        }
        // Waiting for an empty task on the event thread lets the table updates queued before it
        // finish before the table is read.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // the table was told of the parts
            }
        });

        JTable table = TestProgram.find(panel, JTable.class, null);
        assertEquals(2, table.getRowCount());
        assertEquals("20 / 20", table.getValueAt(0, 2));
        assertEquals("3 / 3", table.getValueAt(1, 2));

        File dir = Files.createTempDirectory("downloads").toFile();
        click(table, 0, TestProgram.find(panel, JButton.class, "Save binary"), null);
        // `delete` returns false for a missing file, so this passes only if neither name was
        // written to the working directory.
        assertTrue("a cancelled save writes nothing", !new File("default.jpeg").delete() && !new File(".jpeg").delete());
        // The parent folder `missing` does not exist, so the save must fail and raise a dialog
        // containing this text.
        click(table, 0, TestProgram.find(panel, JButton.class, "Save binary"), new File(dir, "missing/picture"));
        TestProgram.dialog("could not be saved");
        click(table, 0, TestProgram.find(panel, JButton.class, "Save binary"), new File(dir, "picture"));
        // The panel appends `.jpeg` to the chosen name, and the file must equal the 506 picture
        // bytes with the 4-byte header and the zero padding removed.
        assertArrayEquals(jpeg, Files.readAllBytes(new File(dir, "picture.jpeg").toPath()));
        assertTrue(!TestProgram.find(panel, JButton.class, "Save text").isEnabled());

        click(table, 1, TestProgram.find(panel, JButton.class, "Save text"), new File(dir, "data"));
        List<String> csv = Files.readAllLines(new File(dir, "data.csv").toPath());
        assertEquals("Battery Voltage (EPS) (#33);Battery Temperature (EPS) (#36);", csv.get(0));
        assertEquals("10;20;", csv.get(1));
        // Channel 33's column reads 10, 11, 12 and then 13 from its second frame. Channel 36 has
        // only two values, so its cell in that fourth data row is empty.
        assertEquals("13;;", csv.get(4));
        List<String> stat = Files.readAllLines(new File(dir, "data.csv.stat.csv").toPath());
        // The line is passed as the assertion message, so a failure prints it.
        assertTrue(stat.get(1), stat.get(1).startsWith("33;0;2;0;4;"));
    }

    @Test
    public void sortFilePacketsMergesLogsBySequenceNumber() throws Exception {
        File dir = Files.createTempDirectory("sort").toFile();
        String[] names = {"Masat-1_FILE_20120220_1603_K.log", "Masat-1_FILE_20120220_1603_Y.log", "Masat-1_FilteredFile_source.log"};
        // Sequence 3 appears in both FILE logs and the logs list sequences out of order, so the
        // merge must drop the duplicate and sort; the expected result is 0, 1, 2, 3.
        int[][] sequences = {{3, 1}, {2, 3}, {0}};
        for (int f = 0; f < 3; f++) {
            StringBuilder log = new StringBuilder();
            for (int sequence : sequences[f]) {
                // The sequence is written low byte first, as in `part`, and each line carries 26
                // zero data bytes and ends in CRLF.
                log.append(String.format("PACKET 05 80 0D 02 %02X %02X", sequence & 0xFF, sequence >> 8));
                log.append(" 00".repeat(26)).append(" hash 0\r\n");
            }
            Files.write(new File(dir, names[f]).toPath(), log.toString().getBytes());
        }
        // The class runs in a child JVM with this test's class path, and the temp directory is its
        // working directory, so it finds the logs there; the test requires exit code 0.
        Process sort = new ProcessBuilder("java", "-cp", System.getProperty("java.class.path"),
                "MainDesktop.Satellites.Download.sortFilePackets").directory(dir).start();
        assertEquals(0, sort.waitFor());
        List<String> merged = Files.readAllLines(new File(dir, "Masat-1_FilteredFile.log").toPath());
        assertEquals(4, merged.size());
        for (int i = 0; i < 4; i++) {
            assertTrue(merged.get(i), merged.get(i).startsWith(String.format("PACKET 05 80 0D 02 %02X 00", i)));
        }
    }
}
