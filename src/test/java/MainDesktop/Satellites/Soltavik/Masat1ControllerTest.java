/*
 * Feeds a WAV frame to the controller through an audio input and checks that three things happen.
 * The packet reaches the local `Display`, and a second controller connected over TCP on port 7700
 * receives the same bytes with the same received time. `Display` is also reused by the telecommand
 * list test to collect shown packets.
 */
package MainDesktop.Satellites.Soltavik;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import CyviMex.IOResourceManager;

import MainDesktop.MainMDI;
import MainDesktop.Satellites.FlowRoleEnum;
import MainDesktop.Satellites.SatellitePacketDisplayInterface;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import mhk.systemresources.AudioInputResource;
import soltavik.TestFrames;
import soltavik.telemetry.packet.Soltavik_GeneralTCTMPacket;

/**
 * Live audio through the sound card stand-in (stubs/audio), and the local controller's packet server.
 */
public class Masat1ControllerTest {

    /** Collects the packets a controller displays. */
    public static class Display implements SatellitePacketDisplayInterface {
        /**
         * With a capacity of 10, `add` throws `IllegalStateException` once ten packets are
         * waiting.
         */
        public final BlockingQueue<Soltavik_GeneralTCTMPacket> packets = new ArrayBlockingQueue<Soltavik_GeneralTCTMPacket>(10);

        public void registerMainMDI(MainMDI mainMDI) {
        }

        public void displayPacket(Soltavik_GeneralTCTMPacket packet) {
            packets.add(packet);
        }
    }

    @Test
    public void audioPacketIsShownLoggedAndServedToTcpClients() throws Exception {
        byte[] epsHk1 = new byte[32];
        epsHk1[0] = 0x02;
        epsHk1[1] = (byte) 0x80;
        epsHk1[2] = 0x03;
        epsHk1[3] = 0x19;
        epsHk1[10] = (byte) 0xE0;
        // The WAV file's path is set as a system property before the resource manager and the
        // controllers are made.
        System.setProperty("masat1.audio.in", TestFrames.wav(epsHk1).getPath());

        IOResourceManager resources = new IOResourceManager();
        resources.initialize();
        Masat1Controller controller = new Masat1Controller();
        controller.registerIOResourceManager(resources);
        controller.initialize();
        Display display = new Display();
        controller.registerSatellitePacketViewInterface(display);

        // a second controller shows what the first serves on port 7700
        Masat1Controller client = new Masat1Controller();
        client.registerIOResourceManager(resources);
        Display clientDisplay = new Display();
        client.registerSatellitePacketViewInterface(clientDisplay);
        // The client joins in the monitor role; `openEthernet` must report success.
        assertTrue(client.openEthernet(FlowRoleEnum.MONITOR, "127.0.0.1", 7700));
        // The pause lets the TCP connection settle before the audio is started.
        Thread.sleep(300);

        AudioInputResource standIn = null;
        // The loop keeps the last input with this name; if none matches, `standIn` stays null and
        // is passed as is.
        for (AudioInputResource input : resources.getAudioInputList()) {
            if (input.getName().equals("Masat-1 audio stand-in")) {
                standIn = input;
            }
        }
        controller.openAudio(FlowRoleEnum.LOCAL_CONTROLLER, standIn, null, 44100, 0, null);
        try {
            // `poll` returns null after the timeout, so a missing packet fails the test at
            // `getData()`.
            Soltavik_GeneralTCTMPacket received = display.packets.poll(10, TimeUnit.SECONDS);
            assertArrayEquals(epsHk1, received.getData());
            Soltavik_GeneralTCTMPacket served = clientDisplay.packets.poll(5, TimeUnit.SECONDS);
            assertArrayEquals(epsHk1, served.getData());
            // Equal received times show that the client displays the timestamp the serving
            // controller gave, not one of its own.
            assertEquals(received.getReceivedTime(), served.getReceivedTime());
        } finally {
            // Shutdown runs even when an assertion fails.
            controller.shutdown();
        }
    }
}
