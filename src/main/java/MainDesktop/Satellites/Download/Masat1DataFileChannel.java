/*
 * Collects one channel's decoded samples across packets and keeps statistics on them. These are
 * how often each sample count and precision appeared, and how many packets and samples were
 * received or, judged by the 5-bit counter, lost. Samples are read back in arrival order through
 * hasNext and getNext after all packets are added.
 */
package MainDesktop.Satellites.Download;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.TreeMap;

public class Masat1DataFileChannel {
    private LinkedList<Integer> data;
    /**
     * Histograms mapping a precision value, or a sample count, to the number of packets that had
     * it.
     */
    private TreeMap<Integer, Integer> statPost;
    private TreeMap<Integer, Integer> statLen;

    private int channel;
    private int lostPacket;
    private int receivedPacket;
    private int lostData;
    private int receivedData;
    /**
     * Counter value of the previous packet; -1 so the first packet is expected to carry 0.
     */
    private int serial;

    private Iterator<Integer> index;

    // packet size that occurred most often so far
    private int getMaxLenFrequency() {
        int max = 0;
        int len = 0;
        // Scans sizes 0 to 169; ties keep the smallest size, and 0 results when none is recorded.
        for(int i = 0; i < 170; i++) {
            if (statLen.containsKey(i)) {
                if (statLen.get(i) != null) {
                    if (statLen.get(i) > max) {
                        max = statLen.get(i);
                        len = i;
                    }
                }
            }
        }
        return len;
    }

    public Masat1DataFileChannel(int ch) {
        channel = ch;
        lostPacket = 0;
        receivedPacket = 0;
        receivedData = 0;
        lostData = 0;
        serial = -1;
        data = new LinkedList<Integer>();

        statPost = new TreeMap<Integer, Integer>();
        statLen = new TreeMap<Integer, Integer>();

        index = null;
    }

    public boolean add(int[] d, KZip zip) {        
        int counter = zip.GetCnt();
        int size = zip.GetSize();
        int post = zip.GetPost();

        // A false return makes the caller abandon the whole export.
        if (size > d.length) {
            return false;
        }

        if (!statLen.containsKey(size)) {
            statLen.put(size, 1);
        } else {
            statLen.put(size, statLen.get(size) + 1);
        }

        if (!statPost.containsKey(post)) {
            statPost.put(post, 1);
        } else {
            statPost.put(post, statPost.get(post) + 1);
        }

        receivedPacket++;
        receivedData += size;

        // 5 bit packet counter wraps at 32
        serial = (serial + 1) % 32;
        // Example: expected 5, counter 8 gives 3 lost; expected 30, counter 2 gives 2 + 2 = 4 lost
        // (30, 31, 0, 1). Lost samples are estimated as lost packets times the most common size,
        // which already includes this packet. serial then resyncs to the counter.
        if (serial != counter) {
            if (counter > serial) {                
                lostPacket += counter - serial;
                lostData += (counter - serial) * getMaxLenFrequency();
            } else {
                lostPacket += counter + (32 - serial);
                lostData += (counter + (32 - serial)) * getMaxLenFrequency();
            }
            serial = counter;
        }

        for(int j = 0; j < size; j++) {
            data.addLast(d[j]);
        }
        
        return true;
    }

    public int getLostPacket() {
        return lostPacket;
    }

    public boolean hasNext() {
        // The iterator is created on the first call and never reset, so samples can be read only
        // once. add must not run afterwards, because the list iterator fails fast on changes.
        if (index == null) {
            index = data.iterator();
        }

        return index.hasNext();
    }

    /**
     * Requires an earlier hasNext call, since index is null until then.
     */
    public int getNext() {
        return index.next();
    }

    public int getChannel() {
        return channel;
    }

    public int getReceivedPacket() {
        return receivedPacket;
    }

    public int getReceivedData() {
        return receivedData;
    }

    public int getLostData() {
        return lostData;
    }

    public int getPostStat(int num) {
        if (statPost.containsKey(num)) {
            return statPost.get(num);
        } else {
            return 0;
        }
    }

    public int getSizeStat(int num) {
        if (statLen.containsKey(num)) {
            return statLen.get(num);
        } else {
            return 0;
        }
    }    
}
