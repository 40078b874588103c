/*
 * Connects the Masat-1 codec to a serial port, an audio link and an ethernet client, and runs the
 * threads that move packets between these links and the displays. Packets queued by addTxPacket
 * wait in txList for the transmit thread. That thread encodes each one and then either frames and
 * modulates it while keying the radios, or writes it to the UART; nothing is sent over ethernet.
 * UART bytes and audio sample blocks queued by the driver callbacks are drained by receive
 * threads. Decoded packets and packets parsed from ethernet lines all go to displayPacket.
 * initialize and registerIOResourceManager must run before any open method, and the shared
 * isRunning flag ends the transmit and receive loops.
 */
package MainDesktop.Satellites.Soltavik;

import Application.LoadableComponentInterface;

import CyviMex.IOResourceManager;

import MainDesktop.Satellites.AudioObserverInterface;
import MainDesktop.Satellites.FlowRoleEnum;
import MainDesktop.Satellites.ModulationTypeEnum;
import MainDesktop.Satellites.SatelliteControllerInterface;
import MainDesktop.Satellites.SatelliteDecoderInterface;
import MainDesktop.Satellites.SatelliteInterfaceEnum;
import MainDesktop.Satellites.SatellitePacketDisplayInterface;
import MainDesktop.Satellites.TM.Soltavik_TMDataContainer;

import Networking.NIOServer;
import Networking.NioClient;
import Networking.NioResponseHandlerInterface;

import ValriNex.Radio.TrackingRadioControllerInterface;

import ElnoZo.Audio.SatelliteAudioDriver;
import ElnoZo.SatellitePacketDecoderInterface;
import ElnoZo.Uart.SatelliteUartDriver;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.channels.SocketChannel;
import java.security.NoSuchAlgorithmException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import javax.sound.sampled.AudioFormat;

import soltavik.Masat1Codec;
import soltavik.telemetry.packet.Soltavik_GeneralTCTMPacket;

import mhk.audio.modem.AFSKDemodulator;
import mhk.audio.modem.AFSKModulator;
import mhk.audio.modem.GFSKModulator;
import mhk.logging.PacketLogger;
import mhk.systemresources.AudioInputResource;
import mhk.systemresources.AudioOutputResource;
import mhk.systemresources.Resource;

/**
 * Masat-1 controller: encodes packets with the Masat-1 codec and sends them over the serial port or audio,
 * and decodes packets received from serial, audio or ethernet for display.
 */
public class Masat1Controller implements LoadableComponentInterface, SatellitePacketDecoderInterface, SatelliteDecoderInterface,
        SatelliteControllerInterface, NioResponseHandlerInterface {

    /**
     * Wait in milliseconds after the radios are first keyed in a transmit burst, before the audio
     * plays.
     */
    private static final int AMP_RELAY_DELAY = 500;
    /**
     * Wait in milliseconds after each TX frequency sync, and after re-keying for later packets of
     * a burst.
     */
    private static final int TUNING_RADIO_DELAY = 100;
    private static final int INTER_PKT_DELAY = 100;
    // Telemetry data container
    public static final Soltavik_TMDataContainer TMDataContainer = new Soltavik_TMDataContainer();
    private static final int OBC_DELAY = 500;
    /**
     * Decimation factor for received audio. The demodulator is built for the input rate divided by
     * DIV, and firePutAudioSamples passes on only every DIV-th sample, so a 48000 Hz input is
     * demodulated at 24000 Hz.
     */
    private static final int DIV = 2;
    /**
     * Demodulator settings: 625 baud with tones F0 and F1 in Hz. The tones are also reported by
     * getLowFrequency and getHighFrequency.
     */
    private static final int DEFAULT_BAUD_RATE = 625;
    private static final int DEFAULT_F0 = 575;
    private static final int DEFAULT_F1 = 1825;
    /**
     * TCP port on which the local-controller server forwards the log line of each displayed
     * packet.
     */
    private static final int LOCAL_CONTROLLER_PORT = 7700;
    /**
     * Checked by the worker threads on every loop pass; volatile so that a false written by a
     * close method on another thread is seen by them.
     */
    private volatile boolean isRunning;
    /**
     * Bytes framed around every coded packet on the audio link, in the order preamble, sync word,
     * code, lead-out; set in initialize.
     */
    private byte[] SI4432_preamble;
    private byte[] SI4432_syncWord;
    private byte[] SI4432_leadOut;
    private NioClient ethernetRxClient = null;
    private SocketChannel ethernetSocket;
    private String ethernetResponse = "";
    private Thread uartRxThread;
    private Thread audioRxThread;
    private AFSKModulator afskModulator;
    private AFSKDemodulator afskDemodulator;
    private GFSKModulator gfskModulator;
    private Thread txThread;
    private Masat1Codec codec;
    private SatelliteUartDriver uartDriver;
    private SatelliteAudioDriver audioDriver;
    private SatelliteInterfaceEnum satelliteInterface;
    /**
     * Every packet goes to these displays in registration order.
     */
    private LinkedList<SatellitePacketDisplayInterface> displayInterfaces = new LinkedList<SatellitePacketDisplayInterface>();
    /**
     * The three lists below are producer-consumer queues. Producers add and call notifyAll while
     * holding the list's monitor, and one worker thread removes from index 0, so items are handled
     * first in, first out.
     */
    private final ArrayList<Integer> uartRxList = new ArrayList<Integer>();
    private final ArrayList<float[]> audioRxList = new ArrayList<float[]>();
    private final ArrayList<Soltavik_GeneralTCTMPacket> txList = new ArrayList<Soltavik_GeneralTCTMPacket>();
    private ModulationTypeEnum ModulationType;
    private List<AudioObserverInterface> audioObservers = new LinkedList<AudioObserverInterface>();
    private FlowRoleEnum role;
    /**
     * Passed to PacketLogger.log so each log line records whether the packet came over audio; true
     * only between openAudio and closeAudio.
     */
    private boolean fromAudioSource;
    /**
     * Stays null if the server could not be created, and displayPacket then forwards nothing.
     */
    private NIOServer localControllerServer = null;
    private Thread localControllerThread = null;
    private IOResourceManager resourceManager;

    public Masat1Controller() {
        super();
    }

    @Override
    public String getLoadingComponentsName() {
        return "Masat-1 Controller";
    }

    /**
     * Sets the role to local controller and builds the framing bytes, modulators, codec and both
     * drivers. Registers this object as the packet decoder of both drivers, starts the TCP server
     * thread, and returns the telemetry container as the only component to load. An IOException
     * from the server is dropped, leaving the server null.
     */
    @Override
    public List<LoadableComponentInterface> initialize() {
        role = FlowRoleEnum.LOCAL_CONTROLLER;

        List<LoadableComponentInterface> list = new ArrayList<LoadableComponentInterface>();

        SI4432_preamble = new byte[]{(byte) 0x55, (byte) 0x55, (byte) 0x55, (byte) 0x55, (byte) 0x55, (byte) 0x55, (byte) 0x55, (byte) 0x55};
        SI4432_syncWord = new byte[]{(byte) 0xE2, (byte) 0x40};
        SI4432_leadOut = new byte[]{(byte) 0, (byte) 0};

        // Create modulators, codec and audio driver
        afskModulator = new AFSKModulator();
        gfskModulator = new GFSKModulator();
        codec = new Masat1Codec();
        audioDriver = new SatelliteAudioDriver();
        // It will take care of decoding the packet
        audioDriver.registerSatellitePacketDecoder(this);
        uartDriver = new SatelliteUartDriver();
        uartDriver.registerSatellitePacketDecoder(this);

        list.add(TMDataContainer);

        if (role == FlowRoleEnum.LOCAL_CONTROLLER) {
            // serve each decoded packet's log line to the TCP clients
            try {
                localControllerServer = new NIOServer(LOCAL_CONTROLLER_PORT);
                localControllerThread = new Thread(localControllerServer);
                localControllerThread.start();
            } catch (IOException ex) {
            }
        }

        fromAudioSource = false;
        
        return list;
    }

    /**
     * Closes all three links in turn. Each close method also clears isRunning and waits up to one
     * second for each of its threads.
     */
    @Override
    public void shutdown() {
        isRunning = false;

        // close everything
        closeSerial();
        closeEthernet();
        closeAudio();
    }

    public void registerIOResourceManager(IOResourceManager resourceManager) {
        this.resourceManager = resourceManager;
    }

    @Override
    public void registerSatellitePacketViewInterface(SatellitePacketDisplayInterface display) {
        displayInterfaces.addLast(display);
    }

    /**
     * Opens the UART before setting isRunning, and sets isRunning before starting the threads,
     * since a thread that finds it false ends at once.
     */
    @Override
    public void openSerial(FlowRoleEnum role, Resource port, int baudrate, int databits, int parity, int stopBits) {
        this.role = role;
        satelliteInterface = SatelliteInterfaceEnum.SERIAL_PORT;
        uartDriver.open(port, baudrate, databits, parity, stopBits);
        isRunning = true;

        createTxThread();
        createUARTRxThread();
    }

    /**
     * isRunning is cleared first and the threads are interrupted, so a thread blocked in wait
     * wakes, sees the flag and leaves its loop. Each join waits at most 1000 ms, and packets still
     * queued for transmit are discarded.
     */
    @Override
    public void closeSerial() {
        isRunning = false;

        // stop the current thread
        if (txThread != null) {
            txThread.interrupt();
            try {
                txThread.join(1000);
            } catch (InterruptedException ex) {
            }
        }
        if (uartRxThread != null) {
            uartRxThread.interrupt();
            try {
                uartRxThread.join(1000);
            } catch (InterruptedException ex) {
            }
        }
        // close serail port
        uartDriver.close();

        // clear up
        txList.clear();
    }

    /**
     * Starts the transmit thread, then registers this object as the response handler of a new NIO
     * client connection. Returns false when the host name can't be resolved.
     */
    @Override
    public boolean openEthernet(FlowRoleEnum role, String host, int port) {
        this.role = role;
        satelliteInterface = SatelliteInterfaceEnum.ETHERNET;
        isRunning = true;

        createTxThread();

        ethernetRxClient = new NioClient();
        try {
            ethernetSocket = ethernetRxClient.register(InetAddress.getByName(host), port, this);
        } catch (UnknownHostException ex) {
            // no link: the transmit thread started for it ends
            closeEthernet();
            return false;
        }

        return true;
    }

    /**
     * Stops the transmit thread the same way as closeSerial, then unregisters the socket if a
     * client was created. Pending transmit packets are discarded.
     */
    @Override
    public void closeEthernet() {
        isRunning = false;

        // stop the current thread
        if (txThread != null) {
            txThread.interrupt();
            try {
                txThread.join(1000);
            } catch (InterruptedException ex) {
            }
        }

        if (ethernetRxClient != null) {
            ethernetRxClient.unregister(ethernetSocket);
        }
        // clear up
        txList.clear();
    }

    /**
     * Opens the audio driver. When the driver reports an input format, builds the demodulator at
     * half that sample rate and tells observers the full rate. fromAudioSource and isRunning are
     * set before the threads start.
     */
    @Override
    public void openAudio(FlowRoleEnum role, AudioInputResource aci, AudioOutputResource aco, float inputSampleRate,
            float outputSampleRate, ModulationTypeEnum ModulationType) {
        this.role = role;
        this.ModulationType = ModulationType;
        satelliteInterface = SatelliteInterfaceEnum.AUDIO;
        audioDriver.open(aci, aco, inputSampleRate, outputSampleRate);

        if (audioDriver.getInputAudioFormat() != null) {
            // create a demodulator working at half the input sample rate
            AudioFormat inputAF = new AudioFormat(audioDriver.getInputAudioFormat().getEncoding(),
                    audioDriver.getInputAudioFormat().getSampleRate() / DIV,
                    audioDriver.getInputAudioFormat().getSampleSizeInBits(),
                    audioDriver.getInputAudioFormat().getChannels(),
                    audioDriver.getInputAudioFormat().getFrameSize(),
                    audioDriver.getInputAudioFormat().getFrameRate(),
                    audioDriver.getInputAudioFormat().isBigEndian());

            afskDemodulator = new AFSKDemodulator(inputAF, DEFAULT_BAUD_RATE, DEFAULT_F0, DEFAULT_F1, 64);

            // Notify the listeners
            fireSetSampleRate(audioDriver.getInputAudioFormat());
        }

        fromAudioSource = true;

        isRunning = true;

        createTxThread();
        createAudioRxThread();
    }

    @Override
    public void closeAudio() {
        isRunning = false;

        // stop the current thread
        if (txThread != null) {
            txThread.interrupt();
            try {
                txThread.join(1000);
            } catch (InterruptedException ex) {
            }
        }

        if (audioRxThread != null) {
            audioRxThread.interrupt();
            try {
                audioRxThread.join(1000);
            } catch (InterruptedException ex) {
            }
        }

        // close audio driver
        audioDriver.close();
        fromAudioSource = false;
    }

    /**
     * Appends the packet to the transmit queue and wakes the transmit thread waiting on txList.
     * The instanceof test fails only for null, so a null packet is dropped.
     */
    @Override
    public void addTxPacket(Soltavik_GeneralTCTMPacket packet) {
        if (packet instanceof Soltavik_GeneralTCTMPacket) {
            synchronized (txList) {
                txList.add(packet);
                txList.notifyAll();
            }
        }
    }

    /**
     * Each pass takes the oldest sample block under the lock and demodulates it outside the lock,
     * so addAudioSamples is not held up meanwhile. With an empty queue the thread waits for a
     * notifyAll or an interrupt, then loops to recheck isRunning.
     */
    private void createAudioRxThread() {
        // Start the receiving thread
        audioRxThread = new Thread() {

            @Override
            public void run() {
                while (isRunning) {
                    float[] samples = null;

                    synchronized (audioRxList) {
                        if (audioRxList.size() > 0) {
                            samples = audioRxList.remove(0);
                        } else {
                            try {
                                audioRxList.wait();
                            } catch (InterruptedException ex) {
                            }
                        }
                    }
                    if (samples != null) {
                        firePutAudioSamples(samples);
                    }
                }
            }
        };

        audioRxThread.start();
    }

    /**
     * Feeds the codec one received byte at a time. processReceivedPacket ignores a null result, so
     * bytes that don't complete a packet yield nothing.
     */
    private void createUARTRxThread() {
        // Start the receiving thread
        uartRxThread = new Thread() {

            @Override
            public void run() {
                while (isRunning) {
                    Integer receivedByte = null;

                    synchronized (uartRxList) {
                        if (0 < uartRxList.size()) {
                            receivedByte = uartRxList.remove(0);
                        } else {
                            try {
                                uartRxList.wait();
                            } catch (InterruptedException ex) {
                            }
                        }
                    }
                    if (receivedByte != null) {
                        byte[] decode = codec.decode((byte) receivedByte.intValue());
                        processReceivedPacket(decode);
                    }
                }
            }
        };

        uartRxThread.start();
    }

    /**
     * counter starts at 0 on every call, so the decimation phase is not kept across blocks. A
     * 5-sample block feeds its 2nd and 4th samples to the demodulator, and the next block again
     * starts with its 2nd. Observers then get the whole undecimated block.
     */
    private void firePutAudioSamples(float[] samples) {
        long counter = 0;
        // catch demodulated bytes
        for (float sample : samples) {
            // since samplerate is double as expected, divide
            // the samples
            counter++;

            if (counter % DIV == 0) {
                byte[] demod = afskDemodulator.demodulate(sample);
                if (demod != null) {
                    byte[] decode = codec.decode(demod);
                    processReceivedPacket(decode);
                }

                counter = 0;
            }
        }

        // notify all observers
        for (AudioObserverInterface observer : audioObservers) {
            observer.putAudioSamples(samples);
        }
    }

    /**
     * Observers get the undivided input rate, cast to int.
     */
    private void fireSetSampleRate(AudioFormat af) {
        for (AudioObserverInterface observer : audioObservers) {
            observer.setSampleRate((int) af.getSampleRate());
        }
    }

    /**
     * Wraps the decoded bytes in a packet stamped with the current time and hands it to
     * displayPacket; a null result from the codec is skipped.
     */
    private void processReceivedPacket(byte[] decode) {
        if (decode != null) {
            Soltavik_GeneralTCTMPacket packet = new Soltavik_GeneralTCTMPacket(decode);
            // put the received time
            packet.setReceivedTime(new Timestamp((new Date()).getTime()));
            // display the packet in the packet pad
            displayPacket(packet);
        }
    }

    /**
     * Common sink for packets from serial, audio, ethernet and feedWithPacket. Each packet is
     * shown, logged, and its log line is forwarded to TCP clients when the server exists.
     */
    private void displayPacket(Soltavik_GeneralTCTMPacket packet) {
        // show the packet on every registered display
        for (SatellitePacketDisplayInterface display : displayInterfaces) {
            display.displayPacket(packet);
        }
        // log the packet
        String logString = PacketLogger.log(packet, fromAudioSource);

        // If the role is local controller, send to clients
        if (localControllerServer != null) {
            localControllerServer.send(logString);
        }
    }

    /**
     * Transmit loop: takes packets from txList in order. When the queue is empty, it releases PTT
     * on channels 0 and 2 of every radio controller and waits. The radio list is fetched once,
     * when the thread starts.
     */
    private void createTxThread() {
        // Start the transmit thread
        txThread = new Thread() {

            @Override
            public void run() {
                // Set to true after each wait that ends by notification (from addTxPacket or
                // clearTxCue), but not after an interrupt. Set back to false once a burst's first
                // audio packet keys the radios.
                boolean firstTransmission = false;
                List<TrackingRadioControllerInterface> rcs = resourceManager.getRadioController();
                while (isRunning) {
                    Soltavik_GeneralTCTMPacket packet = null;
                    // wait for packet

                    synchronized (txList) {
                        if (txList.size() > 0) {
                            packet = txList.remove(0);
                            System.out.println("Packet removed from FIFO.");
                        } else {
                            // set TX radio to RX
                            try {
                                for (TrackingRadioControllerInterface radio : rcs) {
                                    radio.setPtt(0, false);
                                    radio.setPtt(2, false);
                                }
                                txList.wait();
                                firstTransmission = true;
                            } catch (InterruptedException ex) {
                                System.out.println("BB");
                            }
                        }
                    }

                    if (packet != null) {
                        // send the packet
                        if (satelliteInterface != null) {
                            // The UART driver takes ints, so each coded byte is widened without
                            // sign: a byte of -1 becomes 255.
                            byte[] code = codec.code(packet.getData());
                            int[] codeI = new int[code.length];
                            for(int i = 0; i < code.length; i++){
                                codeI[i] = code[i] & 0xFF;
                            }
                            switch (satelliteInterface) {
                                case ETHERNET:
                                    // nothing is sent over ethernet
                                    break;
                                case AUDIO:
                                    float[] samplesToPlay;
                                    // Frame layout: 8 preamble bytes, 2 sync bytes, the coded
                                    // packet, then 2 lead-out bytes, so a 30-byte code gives a
                                    // 42-byte frame.
                                    byte[] rawPacket = new byte[SI4432_preamble.length + SI4432_syncWord.length + code.length + SI4432_leadOut.length];
                                    System.arraycopy(SI4432_preamble, 0, rawPacket, 0, SI4432_preamble.length);
                                    System.arraycopy(SI4432_syncWord, 0, rawPacket, SI4432_preamble.length, SI4432_syncWord.length);
                                    System.arraycopy(code, 0, rawPacket, SI4432_preamble.length + SI4432_syncWord.length, code.length);
                                    System.arraycopy(SI4432_leadOut, 0, rawPacket, SI4432_preamble.length + SI4432_syncWord.length + code.length, SI4432_leadOut.length);
                                    // ModulationType comes from openAudio, and any value other
                                    // than GFSK modulates with AFSK.
                                    switch (ModulationType) {
                                        case AFSK:
                                            samplesToPlay = afskModulator.modulate(rawPacket);
                                            break;
                                        case GFSK:
                                            samplesToPlay = gfskModulator.modulate(rawPacket);
                                            break;
                                        default:
                                            samplesToPlay = afskModulator.modulate(rawPacket);
                                            break;
                                    }
                                    // set TX radio to TX
                                    if (firstTransmission) {
                                        firstTransmission = false;
                                        for (TrackingRadioControllerInterface radio : rcs) {
                                            radio.synchronizeTxFreq(0);
                                        }
                                        try {
                                            Thread.sleep(200);
                                        } catch (InterruptedException ex) {
                                        }

                                        System.out.println("Radio set to TX.");
                                        // set the relay to transmit
                                        for (TrackingRadioControllerInterface radio : rcs) {
                                            radio.setPtt(0, true);
                                            radio.setPtt(2, true);
                                        }
                                        try {
                                            Thread.sleep(AMP_RELAY_DELAY);
                                        } catch (InterruptedException ex) {
                                        }
                                    } else {
                                        try {
                                            for (TrackingRadioControllerInterface radio : rcs) {
                                                radio.setPtt(0, true);
                                                radio.setPtt(2, true);
                                            }
                                            Thread.sleep(TUNING_RADIO_DELAY);
                                        } catch (InterruptedException ex) {
                                        }
                                    }
                                    // Before each packet's audio, the TX frequency is synced again
                                    // with a further 100 ms wait. A burst's first packet therefore
                                    // starts playing about 200 + 500 + 100 = 800 ms after it
                                    // leaves the queue, plus the time the radio calls take.
                                    for (TrackingRadioControllerInterface radio : rcs) {
                                        radio.synchronizeTxFreq(0);
                                    }
                                    try {
                                        Thread.sleep(TUNING_RADIO_DELAY);
                                    } catch (InterruptedException ex) {
                                    }
                                    // Play the audio
                                    audioDriver.writeToAudioOutput(samplesToPlay);
                                    break;
                                case SERIAL_PORT:
                                    // send it to the output driver
                                    try {
                                        // Serial packets are paced 500 ms apart, and PTT is not
                                        // keyed on this path.
                                        uartDriver.write(codeI);
                                        Thread.sleep(500);
                                    } catch (InterruptedException ex) {
                                    }
                                    break;
                            }
                        }
                    }
                }
            }
        };

        txThread.start();
    }

    /**
     * Called by the UART driver for each received byte; queues the byte and wakes the UART receive
     * thread.
     */
    @Override
    public void addUartByte(Integer receivedByte) {
        synchronized (uartRxList) {
            uartRxList.add(receivedByte);
            uartRxList.notifyAll();
        }
    }

    /**
     * Called by the audio driver with each captured block; queues it and wakes the audio receive
     * thread.
     */
    @Override
    public void addAudioSamples(float[] receivedFloatArray) {
        synchronized (audioRxList) {
            audioRxList.add(receivedFloatArray);
            audioRxList.notifyAll();
        }
    }

    @Override
    public void addEthernetPacket(Object packet) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Builds the demodulator from a supplied format, for samples passed in through
     * feedAudioDemodulator instead of the audio driver. It uses the same halved rate and settings
     * as openAudio, and observers get the full rate.
     */
    @Override
    public void openAudioDemodulator(AudioFormat af) {
        AudioFormat inputAF = new AudioFormat(af.getEncoding(), af.getSampleRate() / DIV, af.getSampleSizeInBits(), af.getChannels(),
                af.getFrameSize(), af.getFrameRate(), af.isBigEndian());
        afskDemodulator = new AFSKDemodulator(inputAF, DEFAULT_BAUD_RATE, DEFAULT_F0, DEFAULT_F1, 64);
        fireSetSampleRate(af);
    }

    /**
     * Demodulates on the caller's thread, not on the audio receive thread.
     */
    @Override
    public void feedAudioDemodulator(float[] samples) {
        firePutAudioSamples(samples);
    }

    @Override
    public void closeAudioDemodulator() {
        afskDemodulator = null;
    }

    @Override
    public int getSampleRate() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public int getLowFrequency() {
        return DEFAULT_F0;
    }

    @Override
    public int getHighFrequency() {
        return DEFAULT_F1;
    }

    @Override
    public void registerAudioObserver(AudioObserverInterface observer) {
        audioObservers.add(observer);
    }

    @Override
    public void feedWithPacket(Soltavik_GeneralTCTMPacket packet) {
        displayPacket(packet);
    }

    /**
     * Changes only the current demodulator's baud rate and is ignored while none exists. A later
     * openAudio or openAudioDemodulator builds a new demodulator at 625 baud.
     */
    @Override
    public void setBaud(int baud) {
        if (afskDemodulator != null) {
            afskDemodulator.changeBaud(baud);
        }
    }

    /**
     * Drops all queued packets. notifyAll wakes the transmit thread, which finds the queue empty,
     * releases PTT and waits again, so the next packet starts a new burst.
     */
    @Override
    public void clearTxCue() {
        synchronized (txList) {
            this.txList.clear();
            this.txList.notifyAll();
        }
    }

    /**
     * A line may arrive split across calls, so partial text is kept in ethernetResponse between
     * calls. A newline clears the buffer. A carriage return parses the buffer with
     * PacketLogger.getPacket and displays any packet found, but leaves the buffer as it is. With
     * CRLF endings, "abc" then CR LF parses "abc" and then clears it. A line ended by a bare
     * newline is discarded unparsed. The method returns true for every input.
     */
    @Override
    public boolean handleResponse(String rsp) {
        // parse received bytes, if received packet is meaningful display it in the packet pad
        for (int i = 0; i < rsp.length(); i ++) {
            switch (rsp.charAt(i)) {
                case '\n':
                    // start a new line
                    ethernetResponse = "";
                    break;
                case '\r':
                    // process received response
                    try {
                        Soltavik_GeneralTCTMPacket p = PacketLogger.getPacket(ethernetResponse);
                        if (p != null) {
                            displayPacket(p);
                        }
                    } catch (NoSuchAlgorithmException ex) {
                    }
                    break;
                default:
                    ethernetResponse += rsp.charAt(i);
                    break;
            }
        }
        return true;
    }

    @Override
    public void connectionClosed() {
    }
}
