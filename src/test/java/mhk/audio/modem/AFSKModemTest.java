/*
 * Tests the AFSK modem end to end: packets are framed with TestFrames.onAir, modulated to samples,
 * and fed through the demodulator and the Masat-1 codec. Helpers build distinct packets, join
 * sample arrays and run the receive chain. The tests check three things: back-to-back frames each
 * come out once and in order, a frame survives added Gaussian noise while silence yields nothing,
 * and both modulators give the expected sample count within -1 to 1.
 */
package mhk.audio.modem;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static soltavik.TestFrames.onAir;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.sound.sampled.AudioFormat;

import org.junit.Test;

import soltavik.Masat1Codec;

public class AFSKModemTest {

    /**
     * Header APID, 0x80, service type 3, subtype 0x19 = 25; payload byte i is i * n cut to a byte,
     * so different n give different packets, e.g. n = 3 puts 12 in byte 4.
     */
    private static byte[] packet(int apid, int n) {
        byte[] p = new byte[32];
        p[0] = (byte) apid;
        p[1] = (byte) 0x80;
        p[2] = 0x03;
        p[3] = 0x19;
        for (int i = 4; i < 32; i++) {
            p[i] = (byte) (i * n);
        }
        return p;
    }

    /** Feeds every second sample, as the controller does, and decodes each frame found. */
    private static List<byte[]> receive(float[] samples) {
        // 22050 Hz because only every second sample of the 44100 Hz modulator output is fed in.
        AudioFormat half = new AudioFormat(22050, 16, 1, true, true);
        AFSKDemodulator demodulator = new AFSKDemodulator(half, 625, 575, 1825, 64);
        Masat1Codec codec = new Masat1Codec();
        List<byte[]> packets = new ArrayList<byte[]>();
        // Starting at index 1 and stepping by 2 keeps the odd samples, halving the rate.
        for (int i = 1; i < samples.length; i += 2) {
            byte[] frame = demodulator.demodulate(samples[i]);
            if (frame != null) {
                // A frame the codec refuses gives null and is dropped, so only frames passing its
                // checks are counted.
                byte[] packet = codec.decode(frame);
                if (packet != null) {
                    packets.add(packet);
                }
            }
        }
        return packets;
    }

    private static float[] concat(float[]... parts) {
        int n = 0;
        for (float[] p : parts) {
            n += p.length;
        }
        float[] all = new float[n];
        n = 0;
        for (float[] p : parts) {
            System.arraycopy(p, 0, all, n, p.length);
            n += p.length;
        }
        return all;
    }

    @Test
    public void framesInARowComeOutOnceEach() {
        AFSKModulator modulator = new AFSKModulator();
        // 5000 zero samples of silence; the second and third frames follow each other with no gap.
        float[] gap = new float[5000];
        float[] samples = concat(gap, modulator.modulate(onAir(packet(1, 3))), gap,
                modulator.modulate(onAir(packet(2, 5))), modulator.modulate(onAir(packet(4, 7))), gap);
        List<byte[]> packets = receive(samples);
        // Exactly three, in the order sent: a frame detected twice or lost would change the count.
        assertEquals(3, packets.size());
        assertArrayEquals(packet(1, 3), packets.get(0));
        assertArrayEquals(packet(2, 5), packets.get(1));
        assertArrayEquals(packet(4, 7), packets.get(2));
    }

    @Test
    public void noisyFrameStillDecodesAndSilenceGivesNothing() {
        float[] samples = concat(new float[3000], new AFSKModulator().modulate(onAir(packet(1, 9))), new float[3000]);
        Random random = new Random(3);
        for (int i = 0; i < samples.length; i++) {
            // Each sample gets noise with standard deviation 0.7; seed 3 makes the run repeat.
            samples[i] += (float) (0.7 * random.nextGaussian());
        }
        List<byte[]> packets = receive(samples);
        assertEquals(1, packets.size());
        assertArrayEquals(packet(1, 9), packets.get(0));

        // 100000 silent samples must give no frame at all.
        assertEquals(0, receive(new float[100000]).size());
    }

    @Test
    public void modulatorsStayWithinFullScale() {
        byte[] raw = onAir(packet(1, 1));
        for (float[] samples : new float[][]{new AFSKModulator().modulate(raw), new GFSKModulator().modulate(raw)}) {
            // Each on-air byte is 8 bits of 44100 / 625 samples each, divided last: a 200-byte
            // frame would give 200 * 8 * 44100 / 625 = 112896 samples.
            assertEquals(raw.length * 8 * 44100 / 625, samples.length);
            for (float s : samples) {
                if (s < -1 || s > 1) {
                    throw new AssertionError("sample out of range: " + s);
                }
            }
        }
    }
}
