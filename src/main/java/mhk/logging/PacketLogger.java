package mhk.logging;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.security.NoSuchAlgorithmException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import soltavik.telemetry.packet.Soltavik_GeneralTCTMPacket;
import soltavik.telemetry.packet.Soltavik_TC_PacketContainer;
import soltavik.telemetry.packet.header.Soltavik_ApplicationProcessID;

import mhk.authentication.Protection;

/**
 * This class is responsible for handling logging of raw packets.
 * Logged packets may also be sent as UDP messages to a server.
 * 
 */
public class PacketLogger
{
    /**
     * A valid email address in case of sending messages to the
     * server.
     */
    public static String					EmailAddress							= null;
    /**
     * Netwok socket for UDP packet sending.
     */
    private static DatagramSocket			socket									= null;
    /**
     * UDP port to send data to.
     */
    private static final int				Port									= 7600;
    /**
     * UDP packet target server; the system property masat1.packetServer points it elsewhere.
     */
    private static final String				Server									= "203.0.113.10";
    /**
     * Number of logged packets.
     */
    private static long						counter									= 0;
    /**
     * Log file used to save/export packet to.
     */
    private static File						allTmPacketsLogFile						= null;
	
    /**
     * Log file used to save/export FILE APID packets to.
     */
    private static File						fileTmPacketsLogFile					= null;

    /**
     * SimpleDateFormat and Calendar are not thread-safe. Here initLogger uses them, and it runs
     * only inside synchronized log.
     */
    private static Calendar					calendar								= Calendar.getInstance();
    
    private static SimpleDateFormat			format								= new SimpleDateFormat("yyyyMMdd");

    
    /**
     * Function called when initializing a log file used to log raw packet data.
     */
    private static void initLogger() {
    	
    	String	logFileName			= "";
    	String	fileTmPacketsLogFileName			= "";

    	// File names follow the current local day, e.g. "Masat-1_yyyyMMdd.log" with the digits
    	// filled in.
    	calendar.setTimeInMillis(System.currentTimeMillis()); // today's log files
    	logFileName				= "Masat-1_"+format.format(calendar.getTime())+".log";
    	fileTmPacketsLogFileName = "Masat-1_FILE_"+format.format(calendar.getTime())+".log";
    	
    	// A File is replaced only when the day's name changes, so logging moves to a new file when
    	// the date changes.
    	if (allTmPacketsLogFile == null || !allTmPacketsLogFile.getName().endsWith(logFileName) ) {
    		allTmPacketsLogFile = new File(logFileName);
    	}
    	
    	if (fileTmPacketsLogFile == null || !fileTmPacketsLogFile.getName().endsWith(fileTmPacketsLogFileName) ) {
    		fileTmPacketsLogFile = new File(fileTmPacketsLogFileName);
    	}
    	
    	// The UDP socket is created only once an email address is set. A failed creation leaves it
    	// null, and it is retried on the next call.
    	if (EmailAddress != null) {
    		if (socket == null)
    		{
    			try
    			{
    				socket = new DatagramSocket();
    			} catch (SocketException e)
    			{
    				// Failed to create socket, no packet logging will be done.
    			}
    		}
    	}
    }
    
	/**
	 * Line layout: "PACKET ", each data byte as two hex digits and a space, the SHA-1 of protect,
	 * a space, the received time in ms, then CRLF.
	 */
	private static String getPacketString (Soltavik_GeneralTCTMPacket packet) throws NoSuchAlgorithmException
	{
		String					spacket = "PACKET ";
		byte[]					b;
		String					protect = "";
		
		b = packet.getData();

		for (int i = 0; i < b.length; i++)
		{
			spacket += String.format("%02X ",b[i]);
			// The hash covers the signed decimal bytes, e.g. 0xFF becomes "-1:", followed by the
			// time. getPacket must rebuild it the same way.
			protect += String.format("%d:", b[i]);
		}
		
		// A missing received time is written and hashed as 0.
		protect += String.format("%d", packet.getReceivedTime()!=null?packet.getReceivedTime().getTime():0);

		spacket += Protection.Hash(protect);
		spacket += String.format(" %d\r\n", packet.getReceivedTime()!=null?packet.getReceivedTime().getTime():0);
		
		return spacket;
	}
	
    /**
     * Expects exactly 32 data bytes: token 0 is PACKET, tokens 1 to 32 are the bytes, 33 is the
     * hash and 34 is the time. Returns null for fewer than 35 tokens or a hash mismatch. A non-hex
     * byte or a bad time throws NumberFormatException.
     */
    public static Soltavik_GeneralTCTMPacket getPacket (String s) throws NoSuchAlgorithmException
	{
		Soltavik_GeneralTCTMPacket packet;
		byte[]					bb = new byte[32];
		String					sha;
		String[]	array = s.split(" ");
		
		if (array.length < 35)
		{
			// ERROR
			return null;
		}
		
	    String					protect = "";
		for (int i=0; i<32; i++) {
			// The byte cast keeps the signed value, so protect matches the "%d:" form written by
			// getPacketString.
			bb[i] = (byte)(Integer.parseInt(array[i+1],16)&0xff);
			protect += String.format("%d:", bb[i]);
		}
		
		long timestamp = Long.parseLong(array[34]);
		
		protect += String.format("%d", timestamp);
		
		sha = Protection.Hash(protect);
		
		if (sha.equals(array[33]))
		{
			packet = new Soltavik_GeneralTCTMPacket(bb); 
			packet.setReceivedTime(new Timestamp (timestamp));
			return packet;
		}

		// Hash mismatch
		return null;		
	}

	
    public static List<Soltavik_TC_PacketContainer> loadTCCommands (File inputFile)
	{
		List<Soltavik_TC_PacketContainer> list = new ArrayList<Soltavik_TC_PacketContainer>();
		Soltavik_GeneralTCTMPacket packet, packets[];
		ArrayList<Soltavik_GeneralTCTMPacket> packetArray = new ArrayList<Soltavik_GeneralTCTMPacket>();
		
		try
		{
			// Open the input file
			FileInputStream fstream = new FileInputStream(inputFile);
			// Get the object of DataInputStream
			DataInputStream in = new DataInputStream(fstream);
			BufferedReader br = new BufferedReader(new InputStreamReader(in));
			String strLine;
			// Read File Line By Line
			while ((strLine = br.readLine()) != null)
			{
				// Consecutive PACKET lines form one container. Any other line, including a blank
				// one, closes the current container, even an empty one.
				if (strLine.startsWith("PACKET"))
				{
					packet = getPacket(strLine);
					// Lines that fail the hash check are skipped without notice.
					if (packet != null)
					{
						packetArray.add(packet);
					}
				}
				else
				{
					packets = new Soltavik_GeneralTCTMPacket[packetArray.size()];
					packets = packetArray.toArray(packets);
					list.add(new Soltavik_TC_PacketContainer(packets));
					packetArray.clear();
				}
			}
			// Close the input stream
			in.close();
			
			// Packets after the last separator form a final container.
			if (packetArray.size()>0)
			{
				packets = new Soltavik_GeneralTCTMPacket[packetArray.size()];
				packets = packetArray.toArray(packets);
				list.add(new Soltavik_TC_PacketContainer(packets));
			}
		}
		catch (FileNotFoundException ex)
		{
			// Hash and read errors return the containers collected so far.
			Logger.getLogger(PacketLogger.class.getName()).log(Level.SEVERE, null, ex);
		}
		catch (NoSuchAlgorithmException ex)
		{
		}
		catch (IOException ex)
		{
		}
		
		return list;
	}

	
    /**
     * Static function to log the given packet to the daily log file.
     * 
     * @param packet
     *            Received packet.
     * @param fromAudioSource
     *            Whether the packet may also be sent as a UDP message.
     * @return The logged packet line.
     */
    public static synchronized String log(Soltavik_GeneralTCTMPacket packet, boolean fromAudioSource) {
    	FileOutputStream	out; 
    	String				packetLogLine = "";
    	
    	// Runs before each write so the file follows the date and the socket is set up once an
    	// email address appears.
    	initLogger(); // init logger
    	
    	try {
    			packetLogLine = getPacketString(packet); // get log line
    			out = new FileOutputStream(allTmPacketsLogFile, true); // open log file
    			out.write(packetLogLine.getBytes()); // write out
    			out.close(); // close log file
    			
    			// FILE APID packets are also written to the separate FILE log.
    			if (packet.getHeader().getApid() == Soltavik_ApplicationProcessID.FILE) {
    				out = new FileOutputStream(fileTmPacketsLogFile, true); // open log file
        			out.write(packetLogLine.getBytes()); // write out
        			out.close(); // close log file
    			}
	    		
    			// Check if email address is set and network socket also initialized
	    		if (EmailAddress != null && socket != null && fromAudioSource)
	    		{
	    			// The UDP message is the log line, including its CRLF, then a space and the
	    			// email address.
	    			String udpLine = packetLogLine + " "+EmailAddress;
			    	byte[] udpData = udpLine.getBytes();
			    	// The server is resolved on each send. The masat1.packetServer system property
			    	// overrides the default.
			    	InetAddress IPAddress = InetAddress.getByName(System.getProperty("masat1.packetServer", Server));
			    	
			    	// Create UDP packet with destination
			    	DatagramPacket          udpPacket = new DatagramPacket(udpData, udpData.length, IPAddress, Port);
			    	
			    	// Send UDP packet
			    	socket.send(udpPacket);
	    		}
		    		
				// counter counts only packets whose logging threw no exception.
				counter++;
    	}
    	catch (FileNotFoundException e) {}
		catch (IOException e) {}		
		catch (NoSuchAlgorithmException e) {}
    	
    	// Returns an empty string if building the line failed.
    	return packetLogLine;
    }

	public static void saveTCCommands (List<Soltavik_TC_PacketContainer> packets,
			File outputFile)
	{
		FileOutputStream	out;
		
		try
		{
			// Appends to an existing file. Each container is followed by a blank line, which
			// loadTCCommands reads back as a separator.
			out = new FileOutputStream(outputFile.getAbsolutePath(), true);
			for (Soltavik_TC_PacketContainer i : packets) {
				for (Soltavik_GeneralTCTMPacket packet : i.getPacketArray())
				{
					out.write(getPacketString(packet).getBytes());
				}
	    		out.write("\r\n".getBytes());
			}
			out.close();
		}
		catch (FileNotFoundException e) {}
		catch (IOException e) {}		
		catch (NoSuchAlgorithmException e) {}
		
		
	}


    /**
     * Static function used to dump raw data to log file.
     *
     * @param outputFile File to dump raw packets to.
     */
    public static synchronized void saveAsLogFile(File outputFile) {

		// Copies the current day's packet log character by character. An IOException stops the
		// copy without being reported.
		try {
			// File whose data we want to copy.
			FileReader in = new FileReader(allTmPacketsLogFile);
			// File we want to copy in to.
			FileWriter out = new FileWriter(outputFile);
			
			int c; 
			while((c=in.read())!=-1){
			    out.write(c);
			}
			
			// Closing the streams after copying the data.
			in.close();
			out.close();
		} catch(IOException e) {
			// No need for further handling when copying the logs.
		}
    }
    

    /**
     * Function used to retrieve the number of logged packets.
     *
     * @return         Logged packet counter.
     */
	public static long getCounter() {
		return counter;
	}
}
