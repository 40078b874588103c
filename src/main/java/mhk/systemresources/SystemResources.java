package mhk.systemresources;

import gnu.io.CommPortIdentifier;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.Mixer;
import javax.sound.sampled.SourceDataLine;
import javax.sound.sampled.TargetDataLine;

/**
 * Local resources are keyed by ids from one static counter, so ids are unique across all instances
 * in the JVM.
 */
public class SystemResources {
    //TODO: extend systemresources to support HID 
    /**
     * This class handles the enumeration of supported I/O resources
     */
    //TODO: make these configurable
    public static final float DEFAULT_SAMPLE_RATE = 44100;
    public static final int DEFAULT_SAMPLE_SIZE_IN_BITS = 16;
    public static final int DEFAULT_CHANNELS = 1;
    public static final boolean DEFAULT_SIGNED = true;
    public static final boolean DEFAULT_BIG_ENDIAN = true;
    /**
     * Each mixer is probed at these rates. Only rates from this list can appear in a resource's
     * rate list.
     */
    private static final float[] sampleRates = {
        43750,
        32000,
        DEFAULT_SAMPLE_RATE,
        48000,
        56000,
        88000,
        96000,
        172000,
        192000
        };
    /**
     * Ids are never reused. Re-enumerating a resource kind gives its resources new ids.
     */
    private static int localID = 0;

    private Map<Integer, Resource> localResources = new HashMap<>();
    private Map<Integer, Resource> remoteResources = new HashMap<>();

    private List<ComPortResource> localSerialPorts = new ArrayList<>();
    private List<EthernetResource> localEthernetPorts = new ArrayList<>();
    private List<AudioInputResource> localSoundInputPorts = new ArrayList<>();
    private List<AudioOutputResource> localSoundOutputPorts = new ArrayList<>();

    /**
     * Initialize local resource lists
     *
     * This method populates local resources for this instance.
     *
     * If this class is used on both ends of a client / server link, this method
     * should be called on each side to enumerate resource lists for both ends.
     * 
     * @param si enumerate sound inputs
     * @param so enumerate sound outputs
     * @param ser enumerate serial ports
     * @param eth enumerate network interfaces
     */
    public void initializeLocalResources(boolean si, boolean so, boolean ser, boolean eth) {
        if (si) {
            // Removing through the values view deletes the matching map entries. This must happen
            // before clear(), or the old entries stay in localResources.
            localResources.values().removeAll(localSoundInputPorts);
            localSoundInputPorts.clear();
            EnumerateAudioInputs();
        }
        if (so) {
            localResources.values().removeAll(localSoundOutputPorts);
            localSoundOutputPorts.clear();
            EnumerateAudioOutputs();
        }             
        if (ser) {
            localResources.values().removeAll(localSerialPorts);
            localSerialPorts.clear();
            EnumerateSerialPorts();
        }
        if (eth) {
            localResources.values().removeAll(localEthernetPorts);
            localEthernetPorts.clear();
            EnumerateEthernetPorts();
        }
    }

    /**
     * Entries are keyed by the resource's own id, and a later entry with the same id replaces the
     * earlier one. Remote entries are never removed.
     */
    public void initializeRemoteResources(List<Resource> list) {
        Iterator<Resource> itr = list.iterator();
        while (itr.hasNext()) {
            Resource res = itr.next();
            remoteResources.put(res.getId(), res);
        }
    }

    /**
     * Returns a list of local resources.
     * 
     * @return resourceList
     */
    public List<Resource> getLocalResourceList() {
        // The result is a new list in HashMap order, not in enumeration order.
        List<Resource> list = new ArrayList<>();
        Collection<Resource> values = localResources.values();
        Iterator<Resource> itr = values.iterator();
        while (itr.hasNext()) {
            list.add(itr.next());
        }
        return list;
    }

    
    /**
     * Returns a list of remote resources.
     * 
     * @param id not used
     * @return resourceList
     */
    public List<Resource> getRemoteResourceList(int id) {
        List<Resource> list = new ArrayList<>();
        Collection<Resource> values = remoteResources.values();
        Iterator<Resource> itr = values.iterator();
        while (itr.hasNext()) {
            list.add(itr.next());
        }
        return list;
    }

    /**
     * Returns resource 
     * 
     * It should be called only for handles to resources obtained from the same instance 
     * of a system resource list.
     * 
     * @param id
     */
    public Resource getLocalResourceById(int id) {
        return localResources.get(id);
    }

    /**
     * Returns resource 
     * 
     * It should be called only for handles to resources obtained from the same instance 
     * of a system resource list.
     * @param id
     */
    public Resource getRemoteResourceById(int id) {
        return remoteResources.get(id);
    }

    /**
     * Each getter re-enumerates its kind, which drops earlier resources and their ids from
     * localResources. The returned list is the internal one and is refilled by the next call.
     */
    public List<EthernetResource> getLocalEthernetPorts() {
        initializeLocalResources(false, false, false, true);
        return localEthernetPorts;
    }

    public List<ComPortResource> getLocalSerialPorts() {
        initializeLocalResources(false, false, true, false);
        return localSerialPorts;
    }

    public List<AudioInputResource> getLocalSoundInputPorts() {
        initializeLocalResources(true, false, false, false);
        return localSoundInputPorts;
    }

    public List<AudioOutputResource> getLocalSoundOutputPorts() {
        initializeLocalResources(false, true, false, false);
        return localSoundOutputPorts;
    }

    private void EnumerateAudioInputs() {
        AudioFormat af = new AudioFormat(DEFAULT_SAMPLE_RATE,
                                         DEFAULT_SAMPLE_SIZE_IN_BITS,
                                         DEFAULT_CHANNELS, 
                                         DEFAULT_SIGNED, 
                                         DEFAULT_BIG_ENDIAN); 

        // Get a list of all mixer objects on the machine
        Mixer.Info[] mixerInfo = AudioSystem.getMixerInfo();
        // A mixer that supports none of the rates is skipped, and it uses no id.
        for (Mixer.Info mixer : mixerInfo) {
            //create a mixer resource
            AudioInputResource air = new AudioInputResource(localID, mixer);
            for(float sr : sampleRates) {
                // Only the rate changes between probes. Sample size, channel count and byte order
                // come from the defaults.
                AudioFormat AF = new AudioFormat(sr,
                                         af.getSampleSizeInBits(),
                                         af.getChannels(), 
                                         true, 
                                         af.isBigEndian()); 
                // TargetDataLine means a capture line.
                DataLine.Info lineInfo = new DataLine.Info(TargetDataLine.class, AF);
                if (AudioSystem.getMixer(mixer).isLineSupported(lineInfo)) {
                    //if this mixer supports the line at this rate, record the rate
                    air.addSampleRate(sr);
                }
            }
            if(!air.getSampleRateList().isEmpty()) {
                localSoundInputPorts.add(air);
                // The resource was built with the current localID. The counter is advanced only
                // after the put, so the map key equals the resource's id.
                localResources.put(localID++, air);
            }
        }
    }

        private void EnumerateAudioOutputs() {
        AudioFormat af = new AudioFormat(DEFAULT_SAMPLE_RATE, 
                                            DEFAULT_SAMPLE_SIZE_IN_BITS, 
                                            DEFAULT_CHANNELS,
                                            DEFAULT_SIGNED, 
                                            DEFAULT_BIG_ENDIAN);
        // Get a list of all mixer objects on the machine
        Mixer.Info[] mixerInfo = AudioSystem.getMixerInfo();
        for (Mixer.Info mixer : mixerInfo) {
            //create a mixer resource
            AudioOutputResource aor = new AudioOutputResource(localID, mixer);
            for(float sr : sampleRates) {
                AudioFormat AF = new AudioFormat(sr,
                                         af.getSampleSizeInBits(),
                                         af.getChannels(), 
                                         true, 
                                         af.isBigEndian()); 
                // SourceDataLine means a playback line.
                DataLine.Info lineInfo = new DataLine.Info(SourceDataLine.class, AF);
                if (AudioSystem.getMixer(mixer).isLineSupported(lineInfo)) {
                    aor.addSampleRate(sr);
                }
            }
            if(!aor.getSampleRateList().isEmpty()) {
                localSoundOutputPorts.add(aor);
                localResources.put(localID++, aor);
            }
        }
    }

    private void EnumerateEthernetPorts() {
        try {
            Enumeration<NetworkInterface> nets = NetworkInterface.getNetworkInterfaces();
            // Only interfaces that are up and not virtual are listed. On a SocketException, the
            // interfaces added so far are kept.
            for (NetworkInterface netint : Collections.list(nets)) {
                //TODO: refactor to support an enum of enabled states
                if(netint.isUp() && !netint.isVirtual()) {
                    EthernetResource res = new EthernetResource(localID, netint);
                    localEthernetPorts.add(res);
                    localResources.put(localID++, res);
                }
            }
        } catch (SocketException ex) { }
    }

    private void EnumerateSerialPorts() {
        Enumeration<CommPortIdentifier> portEnum = CommPortIdentifier.getPortIdentifiers();
        // Every identifier is listed. UartIO.open refuses one that does not open as a SerialPort.
        for (CommPortIdentifier portIdentifier : Collections.list(portEnum)) {
            ComPortResource res = new ComPortResource(localID, portIdentifier);
            localSerialPorts.add(res);
            localResources.put(localID++, res);
        }
    }

    public void printLocalList() {
        //make a collection of values
        Collection<Resource> values = localResources.values();
        //get an iterator
        Iterator<Resource> itr = values.iterator();
        //traverse the map
        while (itr.hasNext()) {
            Resource next = itr.next();
            System.out.println(next.getId() + ": " + next.getName());
        }
    }

}
