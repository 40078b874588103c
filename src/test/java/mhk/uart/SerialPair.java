package mhk.uart;

import java.io.File;
import java.nio.file.Files;

import mhk.systemresources.ComPortResource;
import mhk.systemresources.SystemResources;

/**
 * A pseudo-terminal pair made with socat, as stubs/serial-standin.sh makes it: the program opens the port,
 * the test plays the device on the other end.
 */
public class SerialPair {

    public final Process socat;
    public final ComPortResource port;
    public final File device;

    public SerialPair() throws Exception {
        File dir = Files.createTempDirectory("serial").toFile();
        File tty = new File(dir, "tty");
        device = new File(dir, "tty.dev");
        // raw and echo=0 pass bytes unchanged and send nothing back to the writer.
        socat = new ProcessBuilder("socat", "pty,raw,echo=0,link=" + tty, "pty,raw,echo=0,link=" + device).start();
        for (int i = 0; i < 50 && !(tty.exists() && device.exists()); i++) {
            Thread.sleep(100);
        }
        // RXTX lists the paths in this property as serial ports, so the tty end is the first port
        // found.
        System.setProperty("gnu.io.rxtx.SerialPorts", tty.getPath());
        port = new SystemResources().getLocalSerialPorts().get(0);
    }
}
