package soltavik;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import mhk.audio.modem.AFSKModulator;
import mhk.crc.CRC;

/**
 * Masat-1 downlink frames for the tests, made with the project's own coder and modulator.
 */
public class TestFrames {

    /** A packet coded as the satellite codes it: CRC-16, then the convolutional code (CRC bits flipped by crcError). */
    public static byte[] coded(byte[] packet, int crcError) {
        CRC crc = new CRC();
        crc.initialize(CRC.CrcType.IBM);
        // Only the first 32 packet bytes are copied, and a shorter packet throws; the CRC runs
        // over the whole array given.
        byte[] data34 = new byte[34];
        System.arraycopy(packet, 0, data34, 0, 32);
        System.arraycopy(crc.Generate(packet), 0, data34, 32, 2);
        // crcError is XORed into the last CRC byte; 0 leaves the CRC intact.
        data34[33] ^= crcError;
        return new Viterbi().encode(data34);
    }

    /** A frame on air as Masat1Controller frames it: preamble, sync word, coded packet, lead-out. */
    public static byte[] onAir(byte[] packet) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < 8; i++) {
            out.write(0x55);
        }
        out.write(0xE2);
        out.write(0x40);
        out.writeBytes(coded(packet, 0));
        out.write(0);
        out.write(0);
        return out.toByteArray();
    }

    /** A WAV file (44100 Hz, 16 bit) of the packets' frames, with silence around each. */
    public static File wav(byte[]... packets) throws IOException {
        // 4,000,000 bytes hold 2,000,000 samples, about 45 s at 44100 Hz; more frames overflow.
        // Starting at byte 44100 leaves 22050 samples, 0.5 s, of silence.
        ByteBuffer pcm = ByteBuffer.allocate(4 * 1000000);
        pcm.position(44100);
        for (byte[] packet : packets) {
            for (float sample : new AFSKModulator().modulate(onAir(packet))) {
                // ByteBuffer writes big-endian, as the format below declares.
                pcm.putShort((short) (sample * 32767));
            }
            pcm.position(pcm.position() + 44100);
        }
        File file = File.createTempFile("masat1-frames", ".wav");
        file.deleteOnExit();
        AudioFormat format = new AudioFormat(44100, 16, 1, true, true);
        AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(pcm.array(), 0, pcm.position()), format,
                pcm.position() / 2), AudioFileFormat.Type.WAVE, file);
        return file;
    }
}
