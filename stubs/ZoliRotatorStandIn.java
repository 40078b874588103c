// Stand-in for the Zoli antenna rotator on TCP (no rotator on these machines). It listens on PORT
// (default 4533) on this machine, prints each command, keeps the azimuth, elevation and mode last set
// (##ASP=, ##ESP=, ##M=) and answers the queries (##AAV=?, ##EAV=?, ##M=?) with "$..." lines.
// Run: java stubs/ZoliRotatorStandIn.java [PORT]

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

public class ZoliRotatorStandIn {

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 4533;
        String azimuth = "+000.00";
        String elevation = "+000.00";
        String mode = "A";
        try (ServerSocket server = new ServerSocket(port, 5, InetAddress.getLoopbackAddress())) {
            while (true) {
                try (Socket client = server.accept()) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream()));
                    PrintStream out = new PrintStream(client.getOutputStream(), true);
                    String line;
                    while ((line = in.readLine()) != null) {
                        System.out.println(line);
                        if (line.equals("##AAV=?")) {
                            out.print("$AAV=" + azimuth + "\r\n");
                        } else if (line.equals("##EAV=?")) {
                            out.print("$EAV=" + elevation + "\r\n");
                        } else if (line.equals("##M=?")) {
                            out.print("$M=" + mode + "\r\n");
                        } else if (line.startsWith("##ASP=")) {
                            azimuth = line.substring(6);
                        } else if (line.startsWith("##ESP=")) {
                            elevation = line.substring(6);
                        } else if (line.startsWith("##M=")) {
                            mode = line.substring(4);
                        }
                    }
                }
            }
        }
    }
}
