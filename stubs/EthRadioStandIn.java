// Stand-in for the radios controlled over TCP by TrackingEthRadioController (no radio on these
// machines). It listens on PORT (default 4532) on this machine, prints each command, keeps each radio's
// frequency, mode and PTT last set (##SF<n><MHz>, ##SM<n><mode>, ##ST<n>, ##SR<n>) and answers ##G<n>
// with "*<n><MHz, 9 characters><mode><S-meter><PTT: 1 transmit, 0 receive>".
// Run: java stubs/EthRadioStandIn.java [PORT]

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

public class EthRadioStandIn {

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 4532;
        String[] frequency = {"000.00000", "000.00000", "000.00000", "000.00000"};
        char[] mode = {'0', '0', '0', '0'};
        char[] ptt = {'0', '0', '0', '0'};
        try (ServerSocket server = new ServerSocket(port, 5, InetAddress.getLoopbackAddress())) {
            while (true) {
                try (Socket client = server.accept()) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream()));
                    PrintStream out = new PrintStream(client.getOutputStream(), true);
                    String line;
                    while ((line = in.readLine()) != null) {
                        System.out.println(line);
                        if (line.startsWith("##G") && line.length() == 4) {
                            int n = line.charAt(3) - '0';
                            out.print("*" + n + frequency[n] + mode[n] + "0" + ptt[n] + "\r\n");
                            continue;
                        }
                        if (line.length() < 5 || !line.startsWith("##")) {
                            continue;
                        }
                        int n = line.charAt(4) - '0';
                        switch (line.substring(2, 4)) {
                            case "SF":
                                frequency[n] = line.substring(5);
                                break;
                            case "SM":
                                mode[n] = line.charAt(5);
                                break;
                            case "ST":
                                ptt[n] = '1';
                                break;
                            case "SR":
                                ptt[n] = '0';
                                break;
                        }
                    }
                }
            }
        }
    }
}
