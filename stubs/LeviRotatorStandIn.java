// Stand-in for the Levi antenna rotator on a serial port (no rotator on these machines). It runs on the
// device end of a serial stand-in (see serial-standin.sh), prints each command, keeps the position last
// set ("W<az> <el>") and answers "?" with "a<az>e<el>" (three digits each) and CR LF.
// Run: java stubs/LeviRotatorStandIn.java DEVICE_END

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class LeviRotatorStandIn {

    public static void main(String[] args) throws IOException {
        InputStream in = new FileInputStream(args[0]);
        OutputStream out = new FileOutputStream(args[0]);
        int azimuth = 0;
        int elevation = 0;
        StringBuilder line = new StringBuilder();
        int c;
        while ((c = in.read()) >= 0) {
            if (c == '?') {
                System.out.println("?");
                out.write(String.format("a%03de%03d\r\n", azimuth, elevation).getBytes());
                out.flush();
            } else if (c == '\n') {
                String command = line.toString().trim();
                System.out.println(command);
                if (command.startsWith("W")) {
                    String[] position = command.substring(1).trim().split("\\s+");
                    azimuth = (int) Math.round(Double.parseDouble(position[0]));
                    elevation = (int) Math.round(Double.parseDouble(position[1]));
                }
                line.setLength(0);
            } else {
                line.append((char) c);
            }
        }
    }
}
