/*
 * Writes the parts of a downloaded file, held in the inherited map by part number, to a .jpeg file
 * in part order, dropping block headers and filling gaps with zeros. Parts come in blocks of
 * twenty. The first part of each block carries a 4-byte header whose bytes 2-3 give the bytes
 * remaining. That count then sets how much of each later part is written. Nothing is written when
 * the chosen file name is empty.
 */
package MainDesktop.Satellites.Download;

import java.awt.Component;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

import soltavik.telemetry.packet.datafield.FILE.FILETCTMFileType;

public class Masat1ImageFile extends Masat1File
{
    public Masat1ImageFile(int daq, long start, long stop, int num, int size, int parts,
                    FILETCTMFileType type, Map<Integer, byte[]> map)
    {
        super(daq, start, stop, num, size, parts, type, map);
    }

    // little-endian byte count stored in bytes 2-3 of the first packet of a block
    private int getLeftBytes(byte []ln)
    {
	return (0xFF & ln[2]) + 256*(0xFF & ln[3]);
    }

    @Override
    public final void saveBinary(Component parent)
    {
	String fn = this.getFileName(parent);
	if(fn.compareTo("")!=0)
	{
	    try (FileOutputStream out = new FileOutputStream(fn+".jpeg"))
	    {
		byte []ln;
		byte []empty = new byte[26];
		int leftBytes = 0;
		int ln_size = 26;
		int subtr = 0;
		// Trace with a header count of 500: part 1 writes 22 bytes (478 left), parts 2-19 write 26
		// each (10 left), and part 20 writes only 10. A missing part is written as zeros of the
		// length it would have had.
		for (int i=1; i<=this.numParts; i++)
		{
		    int packet_offset = (i-1)%20;
		    ln = empty;
		    int off = 0;
		    ln_size = 26;
		    if(this.data.containsKey(i))
		    {
			ln = this.data.get(i);
			switch(packet_offset)
			{
			case 0:
			    leftBytes = this.getLeftBytes(ln);
			    off = 4;
			    ln_size-=off;
			    break;
			case 19:
			    if(leftBytes > 0)    ln_size = leftBytes;
			    else ln_size = 16;
			    break;
			}
			subtr = ln_size;
		    }
		    else
		    {
			if(leftBytes>0)
			{
			    ln_size = leftBytes;
			    if(ln_size>26) ln_size=26;
			}
			else
			{
			    switch(packet_offset)
			    {
			    case 0:
				ln_size = 22;
				break;
			    case 19:
				ln_size = 16;
				break;
			    }
			}
			subtr = ln_size;
		    }
		    out.write(ln, off, ln_size);
		    if(leftBytes>0)
		    {
			leftBytes-=subtr;
		    }
		}
	    }
	    catch (IOException ex)
	    {
		this.saveFailed(parent, ex);
	    }
	}
    }
}
