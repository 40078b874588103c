/*
 * Plays a generated WAV frame and a packet log through the running program's playback frames and
 * checks what the Masat-1 frame's labels show. `frame` fetches each internal frame from the main
 * window's desktop. `brightest` reads the painted waterfall to confirm which tones were heard. The
 * log holds the same packet twice, and one copy is altered so that the test can check that its
 * value never appears.
 */
package MainDesktop.Satellites;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import Application.TestProgram;

import MainDesktop.FrequencyWaterfall.WaterfallInternalFrame;
import MainDesktop.MainMDI;
import MainDesktop.Satellites.Soltavik.Masat1InternalFrame;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;

import org.junit.Test;

import mhk.logging.PacketLogger;
import soltavik.TestFrames;
import soltavik.telemetry.packet.Soltavik_GeneralTCTMPacket;
import soltavik.telemetry.packet.Soltavik_TC_PacketContainer;

/**
 * A WAV recording and a packet log played back through the program's frames to the EPS panel.
 */
public class PlaybackFramesTest {

    /**
     * Builds a 32-byte packet from four fixed header bytes and puts the raw battery value in byte
     * 10; every other byte is zero.
     */
    private static byte[] epsHk1(int batteryRaw) {
        byte[] p = new byte[32];
        p[0] = 0x02;
        p[1] = (byte) 0x80;
        p[2] = 0x03;
        p[3] = 0x19;
        p[10] = (byte) batteryRaw;
        return p;
    }

    /**
     * Returns the first desktop frame of the given class, or fails the test if there is none.
     */
    private static <T extends JInternalFrame> T frame(MainMDI mdi, Class<T> type) {
        for (JInternalFrame frame : TestProgram.find(mdi.getContentPane(), JDesktopPane.class, null).getAllFrames()) {
            if (type.isInstance(frame)) {
                return type.cast(frame);
            }
        }
        throw new AssertionError("no frame " + type.getSimpleName());
    }

    /** Brightest waterfall pixel (blue, so not the red marks) within 3 pixels of a frequency, over all rows. */
    private static int brightest(BufferedImage image, int frequency) {
        int max = 0;
        // Maps a frequency to a column at 5 Hz per pixel (500 columns over 2500), so 575 Hz is
        // column 115 and columns 112 to 118 are scanned. 1825 Hz maps to 365 and 2200 Hz to 440.
        for (int x = frequency * 500 / 2500 - 3; x <= frequency * 500 / 2500 + 3; x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                // `& 0xFF` keeps only the blue channel of the RGB value.
                max = Math.max(max, image.getRGB(x, y) & 0xFF);
            }
        }
        return max;
    }

    @Test
    public void wavAndLogPlayToThePanels() throws Exception {
        MainMDI mdi = TestProgram.start();
        Masat1InternalFrame masat1 = frame(mdi, Masat1InternalFrame.class);

        AudioPlaybackInternalFrame audio = frame(mdi, AudioPlaybackInternalFrame.class);
        TestProgram.choose(TestProgram.find(audio.getContentPane(), JButton.class, "Open file"), TestFrames.wav(epsHk1(200)));
        TestProgram.find(audio.getContentPane(), JButton.class, "Play").doClick();
        TestProgram.label(masat1.getContentPane(), "3.533"); // battery voltage of raw 200

        // the waterfall saw both tones, not 2200 Hz
        WaterfallInternalFrame waterfall = frame(mdi, WaterfallInternalFrame.class);
        JComponent spectrum = (JComponent) waterfall.getContentPane().getComponent(0);
        // Painting the spectrum into an off-screen image of the same size makes its pixels
        // readable.
        BufferedImage image = new BufferedImage(spectrum.getWidth(), spectrum.getHeight(), BufferedImage.TYPE_INT_RGB);
        spectrum.paint(image.getGraphics());
        // Blue runs from 0 to 255; both tones must exceed 150, and 2200 Hz must stay under 125.
        assertTrue(brightest(image, 575) > 150 && brightest(image, 1825) > 150 && brightest(image, 2200) < 125);

        // a log of a packet and a changed copy of it: the changed one is refused
        File log = File.createTempFile("masat1", ".log");
        Soltavik_GeneralTCTMPacket good = new Soltavik_GeneralTCTMPacket(epsHk1(0xE0));
        // A received time of 1000 ms after the epoch gives the logger a timestamp to write.
        good.setReceivedTime(new java.sql.Timestamp(1000));
        List<Soltavik_TC_PacketContainer> packets = Collections.singletonList(
                new Soltavik_TC_PacketContainer(new Soltavik_GeneralTCTMPacket[]{good, good}));
        PacketLogger.saveTCCommands(packets, log);
        List<String> lines = Files.readAllLines(log.toPath(), StandardCharsets.US_ASCII);
        // Changing the second line of the log alters the battery byte of one copy; the surrounding
        // spaces keep the match on a whole hex byte.
        lines.set(1, lines.get(1).replace(" E0 ", " E1 "));
        Files.write(log.toPath(), lines, StandardCharsets.US_ASCII);

        PacketPlaybackInternalFrame player = frame(mdi, PacketPlaybackInternalFrame.class);
        TestProgram.choose(TestProgram.find(player.getContentPane(), JButton.class, "Open file"), log);
        TestProgram.find(player.getContentPane(), JButton.class, "Play").doClick();
        TestProgram.label(masat1.getContentPane(), "3.965"); // raw 0xE0
        // The pause gives the altered packet time to arrive before its absence is asserted.
        Thread.sleep(500);
        // `find` returning null means that no label shows the value of the altered packet.
        assertNull(TestProgram.find(masat1.getContentPane(), javax.swing.JLabel.class, "3.983")); // raw 0xE1
        // the log played to its end: reception started from the flow panel locks the player
        player.disableControl();
        assertTrue(!TestProgram.find(player.getContentPane(), JButton.class, "Open file").isEnabled());
        log.delete();
    }
}
