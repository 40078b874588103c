// Stand-in for a Yaesu FT-897D radio's CAT port (no radio on these machines). It reads 5-byte CAT
// commands from the device end of a serial stand-in (see serial-standin.sh), prints each one, keeps
// the frequency and mode last set, and answers "read frequency and mode" with them.
// Run: java stubs/FT897DStandIn.java DEVICE_END

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FT897DStandIn {

    public static void main(String[] args) throws IOException {
        InputStream in = new FileInputStream(args[0]);
        OutputStream out = new FileOutputStream(args[0]);
        byte[] frequency = new byte[4];
        int mode = 0;
        byte[] cmd = new byte[5];
        while (true) {
            for (int n = 0; n < 5; ) {
                int r = in.read(cmd, n, 5 - n);
                if (r < 0) {
                    return;
                }
                n += r;
            }
            switch (cmd[4]) {
                case 0x01:
                    System.arraycopy(cmd, 0, frequency, 0, 4);
                    System.out.printf("FREQUENCY %02x%02x%02x%02x%n", cmd[0], cmd[1], cmd[2], cmd[3]);
                    break;
                case 0x07:
                    mode = cmd[0] & 0xFF;
                    System.out.println("MODE " + mode);
                    break;
                case 0x08:
                    System.out.println("PTT ON");
                    break;
                case (byte) 0x88:
                    System.out.println("PTT OFF");
                    break;
                case 0x03:
                    out.write(frequency);
                    out.write(mode);
                    out.flush();
                    System.out.println("READ FREQUENCY AND MODE");
                    break;
                // The radio answers status reads such as 0xE7 with a byte; this stub answers only
                // 0x03.
                default:
                    System.out.printf("UNKNOWN %02x%n", cmd[4]);
            }
            System.out.flush();
        }
    }
}
