/*
 * Merges packet lines from three log files into one output file sorted by sequence number.
 * loadPackets reads each input line by line and stores every line beginning with PACKET in the
 * shared static TreeMap, keyed by getSequenceNumber. main then writes the map's values in
 * ascending key order with CRLF line endings. An input that is missing or can't be read adds
 * nothing.
 */
package MainDesktop.Satellites.Download;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class sortFilePackets
{
    /**
     * Keyed by sequence number, so a number seen again, in the same or a later file, replaces the
     * earlier line, and only the last line loaded for it is written.
     */
    private static Map<Integer, String> mp = new TreeMap<Integer, String>();

    public static void main(String[] args) throws IOException
    {
        File inputFile1 = new File("Masat-1_FILE_20120220_1603_K.log");
        File inputFile2 = new File("Masat-1_FILE_20120220_1603_Y.log");
        File inputFile3 = new File("Masat-1_FilteredFile_source.log");
        File ouputFile = new File("Masat-1_FilteredFile.log");
        
        loadPackets(inputFile1);
        loadPackets(inputFile2);
        loadPackets(inputFile3);

        List<String> list = new ArrayList<String>(mp.values());

        FileWriter fileOutputStream = new FileWriter(ouputFile);
        BufferedWriter outputStream = new BufferedWriter(fileOutputStream);

        for (String line : list) 
        {
            outputStream.write(line + "\r\n");
        }

        outputStream.close();
        System.exit(0);
        
    }

    private static void loadPackets(File inputFile)
    {
        try
        {
            FileInputStream fileInputStream = new FileInputStream(inputFile);

            DataInputStream inputStream = new DataInputStream(fileInputStream);
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            String strLine;

            while ((strLine = bufferedReader.readLine()) != null)
            {
                if (strLine.startsWith("PACKET"))
                {
                    mp.put(getSequenceNumber(strLine), strLine);
                }
            }

            inputStream.close();
        } catch (FileNotFoundException ex)
        {
        } catch (IOException ex)
        {
        }
    }

    private static int getSequenceNumber(String line)
    {
        String str = "";
        // Characters 22-23 followed by 19-20 form four hex digits. A line with 01 at 19-20 and 2A
        // at 22-23 yields 0x2A01 = 10753, so the pair at 19-20 is the low byte.
        str = str + line.charAt(22) + line.charAt(23);
        str = str + line.charAt(19) + line.charAt(20);
        return Integer.parseInt(str, 16);
    }
}
