/*
 * Looks for a registration file in the folder that holds the application's code. If the file's
 * first line is a valid email address, that line becomes PacketLogger's address. When the file is
 * missing, or force is set, it shows RegistrationForm. In the non-forced case, the calling thread
 * waits on a one-shot latch until formDone writes the file and releases it. The latch opens only
 * once, so a later non-forced wait on the same instance returns immediately.
 */
package Application;

import MainDesktop.MainMDI;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.security.CodeSource;
import java.util.concurrent.CountDownLatch;

import mhk.logging.PacketLogger;

public class RegistrationControl {

    private static String RegistrationFileName = "registration.txt";
    private String jarDir;
    private RegistrationForm form;
    private CountDownLatch latch = new CountDownLatch(1);
    private MainMDI mdi;

    public void checkRegistration(boolean force, MainMDI mdi) {

        try {

            CodeSource codeSource = RegistrationControl.class.getProtectionDomain().getCodeSource();
            File jarFile = new File(codeSource.getLocation().toURI().getPath());
            // jarDir is the parent of the code location: the jar's folder, or the folder above a
            // class directory.
            jarDir = jarFile.getParentFile().getPath();
            this.mdi = mdi;

            if (force) {
                // force reuses the missing-file branch to show the form without reading the file,
                // and the caller does not wait.
                throw new FileNotFoundException();
            }

            // Open the file
            File registrationFile = new File(jarDir,RegistrationFileName);
            FileInputStream fstream = new FileInputStream(registrationFile);
            // Get the object of DataInputStream
            DataInputStream in = new DataInputStream(fstream);
            BufferedReader br = new BufferedReader(new InputStreamReader(in));
         
            //Read the first line
            String readLine = br.readLine();
            // An invalid first line leaves the current address unchanged.
            if(RegistrationForm.isValidEmailAddress(readLine))
                PacketLogger.EmailAddress = readLine;
           
            //Close the input stream
            in.close();
        } catch (FileNotFoundException e){
            form = new RegistrationForm(this);
            form.setVisible(true);
            try {
                if(!force)
                    latch.await();
            } catch (InterruptedException ex) {
            }
        } catch (Exception e) {
        }
    }

    /**
     * Called back by the form: saves the current address to the registration file next to the
     * code, then opens the latch.
     */
    public void formDone() {
        try {
            File registrationFile = new File(jarDir,RegistrationFileName);
            // create the file
            registrationFile.createNewFile();
            FileWriter fstream = new FileWriter(registrationFile);
            BufferedWriter out = new BufferedWriter(fstream);
            // A null address is written as "none".
            out.write((PacketLogger.EmailAddress==null)?"none":PacketLogger.EmailAddress);
            //Close the output stream
            out.close();
            if (mdi != null) {
                mdi.setNetworkConnected(false, "");
            }
        } catch (Exception e) {
        }

        // countDown runs outside the try so a waiting caller is released even if writing fails.
        latch.countDown();
    }
}
