/*
 * Saves a downloaded file's parts either as concatenated raw bytes or as decoded CSV. For text,
 * each part goes through one KZip and is grouped by the channel number from its header into a
 * Masat1DataFileChannel. The channels, sorted by number, become the columns of a
 * semicolon-separated file. A second file holds per-channel loss counts and histograms of sample
 * counts and precision values. File names come from the base class's save dialog, which also
 * reports write errors.
 */
package MainDesktop.Satellites.Download;

import MainDesktop.Satellites.TM.Soltavik_TMDataContainer;

import java.awt.Component;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import soltavik.telemetry.packet.datafield.FILE.FILETCTMFileType;

public class Masat1DataFile extends Masat1File {
    /**
     * Supplies the display name of each channel number for the CSV header row; initialize fills it
     * before use.
     */
    private Soltavik_TMDataContainer channelNames;

    public Masat1DataFile(int daq, long start, long stop, int num, int size, int parts, FILETCTMFileType type, Map<Integer, byte[]> map) {
        super(daq, start, stop, num, size, parts, type, map);
        channelNames = new Soltavik_TMDataContainer();
        channelNames.initialize();

        for(int i = 0; i < parts; i++) {
            if (map.containsKey(i)) {
                if (map.get(i)[0] == 17) {
                }
            }
        }
    }

    @Override
    public final void saveBinary(Component parent) {
        String fn = getFileName(parent);

        // An empty name means the dialog was cancelled, and nothing is written.
        if (fn.compareTo("") != 0) {
            try (FileOutputStream out = new FileOutputStream(fn + ".dat")) {
                // Parts are numbered from 1; missing ones are left out rather than padded.
                for(int i = 1; i <= numParts; i++) {
                    if (data.containsKey(i)) {
                        out.write(data.get(i));
                    }
                }
            } catch (IOException ex) {
                saveFailed(parent, ex);
            }
        }
    }

    
    @Override
    public final void saveText(Component parent) {
        // One decoder is reused for every part. Its getters describe only the last extracted
        // packet, so add must run before the next extract.
        KZip kzip = new KZip();
        TreeMap<Integer, Masat1DataFileChannel> decoded = new TreeMap<Integer, Masat1DataFileChannel>();
        int[] d;
        int channel;

        int cntr = 0;
        for(int i = 1; i <= numParts; i++) {
            if (data.containsKey(i)) {
                // extract returns null for an empty packet or an oversized raw one, and such parts
                // are skipped.
                d = kzip.extract(data.get(i));

                if (d != null) {
                    channel = kzip.GetType();

                    if (!decoded.containsKey(channel)) {
                        decoded.put(channel, new Masat1DataFileChannel(channel));
                    }

                    Masat1DataFileChannel ch = decoded.get(channel);
                    // If a channel rejects a packet, the method returns at once, before any
                    // dialog, so no file is written.
                    if(!ch.add(d, kzip)) {
                        return;
                    }
                }
            }
        }

        String fn = getFileName(parent);

        if (fn.compareTo("") != 0) {
            try (FileOutputStream out = new FileOutputStream(fn + ".csv")) {
                Masat1DataFileChannel ch;
                boolean over;
                Iterator<Masat1DataFileChannel> index = decoded.values().iterator();
                while(index.hasNext()) {
                    ch = index.next();
                    // Header cells have the form name (#channel); and appear in ascending channel
                    // order.
                    out.write(String.format("%s (#%d);", channelNames.getTMData(ch.getChannel()), ch.getChannel()).getBytes());
                }
                out.write("\r\n".getBytes());

                // one row per sample index, one column per channel, until every channel is exhausted
                over = false;
                while(!over) {
                    over = true;
                    index = decoded.values().iterator();
                    while(index.hasNext()) {
                        ch = index.next();
                        if (ch.hasNext()) {
                            over = false;
                            out.write(String.format("%d", ch.getNext()).getBytes());
                        }
                        // The separator is written even for an exhausted channel, so later columns
                        // stay aligned. The last pass finds no data and still emits one row of
                        // empty cells.
                        out.write(";".getBytes());
                    }
                    out.write("\r\n".getBytes());
                }
            } catch (IOException ex) {
                saveFailed(parent, ex);
            }
        }

        if (fn.compareTo("") != 0) {
            // Statistics go to a second file derived from the same chosen name. It is attempted
            // even if writing the CSV failed.
            try (FileOutputStream out = new FileOutputStream(fn + ".csv.stat.csv")) {
                Masat1DataFileChannel ch;
                Iterator<Masat1DataFileChannel> index;
                out.write("Channel;LostPacket;ReceivedPacket;LostData;ReceivedData;".getBytes());
                // Columns 0 to 169 count packets per sample count, then 0 to 15 count packets per
                // precision value, matching getSizeStat and getPostStat.
                for(int i = 0; i < 170; i++) {
                    out.write(String.format("%d;", i).getBytes());
                }
                for(int i = 0; i < 16; i++) {
                    out.write(String.format("%d;", i).getBytes());
                }
                out.write("\r\n".getBytes());

                index = decoded.values().iterator();
                while(index.hasNext()) {
                    ch = index.next();
                    out.write(String.format("%d;%d;%d;%d;%d;",
                        ch.getChannel(),
                        ch.getLostPacket(),
                        ch.getReceivedPacket(),
                        ch.getLostData(),
                        ch.getReceivedData()).getBytes());
                    for(int i = 0; i < 170; i++) {
                        out.write(String.format("%d;", ch.getSizeStat(i)).getBytes());
                    }
                    for(int i = 0; i < 16; i++) {
                        out.write(String.format("%d;", ch.getPostStat(i)).getBytes());
                    }
                    out.write("\r\n".getBytes());
                }
            } catch (IOException ex) {
                saveFailed(parent, ex);
            }
        }
    }
}
