/*
 * Wraps a Java Sound mixer descriptor as an AUDIO_INPUT resource named after the mixer, and
 * collects the sample rates added to it.
 */
package mhk.systemresources;

import java.util.ArrayList;
import java.util.List;

import javax.sound.sampled.Mixer;

public class AudioInputResource extends Resource {
    
    private List <Float> sampleRateList = new ArrayList<>();

    public AudioInputResource(int id, Mixer.Info resource) {
        super(id, resource.getName(), ResourceTypeEnum.AUDIO_INPUT, resource);
    }

    public List<Float> getSampleRateList() {
        return sampleRateList;
    }

    public void addSampleRate(float sr) {
        sampleRateList.add(sr);
    }

    @Override
    public Mixer.Info getResource() {
        // This cast cannot fail, because the stored object is set only from this constructor's
        // Mixer.Info.
        return (Mixer.Info) super.getResource(); 
    }
    
}
