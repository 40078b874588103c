/*
 * Finds local I/O resources during initialize: mixers that support capture or playback lines,
 * network interfaces that are up and not virtual, and the ports gnu.io reports. Each one is
 * wrapped in a resource object, added to a per-kind list, and also stored in a map under a numeric
 * id. The per-kind lists are created in initialize, each with a toString caption, and the getters
 * return these live lists. initialize also creates the shared NioClient. A list of radio
 * controllers is kept for other components to fetch. shutdown empties the resource lists.
 */
package CyviMex;

import Application.LoadableComponentInterface;

import Networking.NioClient;

import ValriNex.Radio.TrackingRadioControllerInterface;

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

import mhk.systemresources.AudioInputResource;
import mhk.systemresources.AudioOutputResource;
import mhk.systemresources.ComPortResource;
import mhk.systemresources.EthernetResource;
import mhk.systemresources.Resource;

public class IOResourceManager implements LoadableComponentInterface{

    
    /**
     * The counter is static and shared by all instances, and it advances only when a resource is
     * kept. Ids therefore rise in discovery order: audio inputs, audio outputs, network
     * interfaces, then ports. A second initialize continues from the last number.
     */
    private static int          localID     = 0;
    private Map<Integer, Resource>
                                localResources;
    private List<IOResourceDisplayInterface>
                                displayList;
    
    private List<ComPortResource>    
                                localSerialPorts;
    private List<EthernetResource>    
                                localEthernetPorts;
    private List<AudioInputResource>  
                                localSoundInputPorts;
    private List<AudioOutputResource> 
                                localSoundOutputPorts;
    
    /* Default audio format used when probing the sound devices */
    private static final float   DEFAULT_SAMPLE_RATE           = 44100.0F;
    private static final int     DEFAULT_SAMPLE_SIZE_IN_BITS   = 16;
    private static final int     DEFAULT_CHANNELS              = 1;
    private static final boolean DEFAULT_SIGNED                = true;
    private static final boolean DEFAULT_BIG_ENDIAN            = true;
    
    /**
     * These are the candidate rates tested on each mixer; only the rate changes, while the other
     * settings come from the default format above.
     */
    private static final float sampleRates[]           = {43750, 32000, DEFAULT_SAMPLE_RATE, 48000, 56000, 88000, 96000, 172000, 192000};
    
    public String   getLoadingComponentsName(){
        return "Local Resources Discovered.";
    }
    
    /**
     * The returned list is always empty, so the loader inserts no children after this component.
     * All getters return null until this has run.
     */
    public List<LoadableComponentInterface> initialize(){
        List<LoadableComponentInterface> list = new ArrayList<LoadableComponentInterface>();
        displayList                     = new ArrayList<IOResourceDisplayInterface>();
        localResources                  = new HashMap<Integer, Resource>();
        // Each list is an anonymous ArrayList subclass whose toString gives a display caption for
        // its kind.
        localSerialPorts                = new ArrayList<ComPortResource>(){
            @Override
            public String toString(){ return "Serial (COM) Ports"; }
        };
        localEthernetPorts              = new ArrayList<EthernetResource>(){
            @Override
            public String toString(){ return "Network Interfaces"; }
        };
        localSoundInputPorts            = new ArrayList<AudioInputResource>(){
            @Override
            public String toString(){ return "Audio Recording Devices"; }
        };
        localSoundOutputPorts           = new ArrayList<AudioOutputResource>(){
            @Override
            public String toString(){ return "Audio Playback Devices"; }
        };
        
        // The call order fixes the order in which ids are handed out.
        EnumerateAudioInputs();
        EnumerateAudioOutputs();
        EnumerateEthernetPorts();
        EnumerateSerialPorts();
        // The client exists only after initialize, so getNioClient returns null before that.
        nioClient = new NioClient();
        return list;
    }
    
    public void shutdown(){
        localResources.clear();
        localSerialPorts.clear();
        localEthernetPorts.clear();
        localSoundInputPorts.clear();
        localSoundOutputPorts.clear();
    }
    
    @Override
    public String toString(){
        return "Resource Manager";
    }
    
    /**
     * The live list is returned rather than a copy, so callers see shutdown's clearing.
     */
    public List<AudioInputResource> getAudioInputList(){
        return localSoundInputPorts;
    }
    
    public List<AudioOutputResource> getAudioOutputList(){
        return localSoundOutputPorts;
    }
    
    public List<EthernetResource> getEthernetList(){
        return localEthernetPorts;
    }
    
    public List<ComPortResource> getSerielPortList(){
        return localSerialPorts;
    }
    
    private void EnumerateAudioInputs(){
        AudioFormat af = new AudioFormat(DEFAULT_SAMPLE_RATE, DEFAULT_SAMPLE_SIZE_IN_BITS,
                                                    DEFAULT_CHANNELS, DEFAULT_SIGNED, DEFAULT_BIG_ENDIAN);
        AudioInputResource air;
        // A single mixer may appear both here and among the outputs, and each entry gets its own
        // id. For example, a mixer that can capture only at 44100 and 48000 is kept with those two
        // rates. A mixer with no supported rate is dropped and uses no id, because the id is only
        // incremented on add.
        Mixer.Info[] mixerInfo = AudioSystem.getMixerInfo();
        for(Mixer.Info mixer : mixerInfo){
            air = new AudioInputResource(localID,mixer);
            for(float sr : sampleRates){
                AudioFormat AF = new AudioFormat(sr, af.getSampleSizeInBits(), af.getChannels(), DEFAULT_SIGNED, af.isBigEndian());
                // TargetDataLine asks whether the mixer can record in this format.
                DataLine.Info lineInfo = new DataLine.Info(TargetDataLine.class,AF);
                if(AudioSystem.getMixer(mixer).isLineSupported(lineInfo))
                    air.addSampleRate(sr);
            }
            if(!air.getSampleRateList().isEmpty()){
                localSoundInputPorts.add(air);
                localResources.put(localID++, air);
            }
        }
    }
    
    private void EnumerateAudioOutputs(){
        AudioFormat af = new AudioFormat(DEFAULT_SAMPLE_RATE, DEFAULT_SAMPLE_SIZE_IN_BITS,
                                                    DEFAULT_CHANNELS, DEFAULT_SIGNED, DEFAULT_BIG_ENDIAN);
        AudioOutputResource aor;
        Mixer.Info[] mixerInfo = AudioSystem.getMixerInfo();
        for(Mixer.Info mixer : mixerInfo){
            aor = new AudioOutputResource(localID,mixer);
            for(float sr : sampleRates){
                AudioFormat AF = new AudioFormat(sr, af.getSampleSizeInBits(), af.getChannels(), DEFAULT_SIGNED, af.isBigEndian());
                // SourceDataLine asks whether the mixer can play back in this format.
                DataLine.Info lineInfo = new DataLine.Info(SourceDataLine.class,AF);
                if(AudioSystem.getMixer(mixer).isLineSupported(lineInfo))
                    aor.addSampleRate(sr);
            }
            if(!aor.getSampleRateList().isEmpty()){
                localSoundOutputPorts.add(aor);
                localResources.put(localID++, aor);
            }
        }
    }
    
    private void EnumerateEthernetPorts(){
        try {
            Enumeration<NetworkInterface> nets = NetworkInterface.getNetworkInterfaces();
            // Interfaces that are down and virtual sub-interfaces are skipped. A SocketException
            // stops the scan, and interfaces already added stay in the lists.
            for (NetworkInterface netint : Collections.list(nets))
                if(netint.isUp() && !netint.isVirtual()){
                    EthernetResource res = new EthernetResource(localID,netint);
                    localEthernetPorts.add(res);
                    localResources.put(localID++, res);
                }
        } catch (SocketException ex) {
        }
    }
    
    private void EnumerateSerialPorts(){
        ComPortResource res;
        
        Enumeration<CommPortIdentifier> portEnum = CommPortIdentifier.getPortIdentifiers();

        // Every identifier gnu.io reports is kept, with no filter on port type.
        for (CommPortIdentifier portIdentifier : Collections.list(portEnum)) {
            res = new ComPortResource(localID, portIdentifier);
            localSerialPorts.add(res);
            localResources.put(localID++, res);
        }
    }
    
    public void printLocalList(){
        Collection<Resource> values = localResources.values();   
        Iterator<Resource> itr = values.iterator();
        while(itr.hasNext()){
            Resource next = itr.next();
        }
    }
    
    /* Global Networking */
    private NioClient nioClient;
    public NioClient getNioClient(){ return this.nioClient; }
    
    /* Global Radio Control */
    private List<TrackingRadioControllerInterface>
                        radioControllerList = new ArrayList<TrackingRadioControllerInterface>();
    
    /**
     * Controllers are appended, with duplicates allowed. The list is created with the object, so
     * registration works before initialize.
     */
    public void registerRadioController(TrackingRadioControllerInterface radioController){
        this.radioControllerList.add(radioController);
    }
    
    /**
     * Returns the live list, which is not cleared by shutdown.
     */
    public List<TrackingRadioControllerInterface> getRadioController(){
        return this.radioControllerList;
    }
}
