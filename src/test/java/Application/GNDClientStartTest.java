/*
 * Exercises the program's start-up and registration under a display. It starts the program through
 * TestProgram and checks the status clock, the resource tree, the stacking of internal frames and
 * the list of loaded components. It checks that a component failing to initialize is reported in a
 * dialog. It then drives the registration form with a bad and then a good email address. The
 * registration test writes the shared registration.txt beside the compiled classes and puts back
 * whatever was there before.
 */
package Application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import CyviMex.IOResourceTree;

import MainDesktop.FrequencyWaterfall.WaterfallInternalFrame;
import MainDesktop.MainMDI;
import MainDesktop.Satellites.Soltavik.Masat1Controller;

import java.awt.Point;
import java.awt.Rectangle;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.JButton;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreeModel;

import org.junit.Test;

import mhk.logging.PacketLogger;
import mhk.systemresources.SystemResources;

/**
 * The start as GNDClient.main joins it, and the registration, under a display (Xvfb).
 */
public class GNDClientStartTest {

    @Test
    public void loaderStartsTheComponentsAndShowsTheMainWindow() throws Exception {
        MainMDI mdi = TestProgram.start();
        // Gives the clock component time to write its first time into the status line before the
        // label is searched for.
        Thread.sleep(1000);
        // The label is matched on today's date alone, formatted yyyy-MM-dd, so the time of day
        // shown need not agree.
        assertNotNull("current time in the status line",
                TestProgram.find(mdi.getContentPane(), JLabel.class, new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())));

        // the resource manager frame lists the resource kinds, the serial ports among them
        JTree tree = TestProgram.find(mdi.getContentPane(), IOResourceTree.class, null);
        TreeModel model = tree.getModel();
        // The root holds four resource kinds. Index 3 is the serial ports node, whose child count
        // must equal the ports the system reports.
        assertEquals(4, model.getChildCount(model.getRoot()));
        assertEquals("Serial (COM) Ports", model.getChild(model.getRoot(), 3).toString());
        assertEquals(new SystemResources().getLocalSerialPorts().size(), model.getChildCount(model.getChild(model.getRoot(), 3)));

        // the frequency waterfall, shown at start, stands in front, leaving the Masat-1 window's controls uncovered
        JDesktopPane desktop = TestProgram.find(mdi.getContentPane(), JDesktopPane.class, null);
        for (JInternalFrame frame : desktop.getAllFrames()) {
            if (frame instanceof WaterfallInternalFrame) {
                Rectangle bounds = frame.getBounds();
                // The component at the frame's centre must be the frame itself, so no other
                // internal frame lies over it.
                assertEquals(frame, desktop.getComponentAt((int) bounds.getCenterX(), (int) bounds.getCenterY()));
            }
        }
        JButton waterfallButton = TestProgram.find(desktop, JButton.class, "Frequency waterfall");
        // Converts point (1, 1) inside the button to desktop coordinates. The deepest component
        // there must be the button, meaning no frame covers it.
        Point button = SwingUtilities.convertPoint(waterfallButton, 1, 1, desktop);
        assertEquals(waterfallButton, SwingUtilities.getDeepestComponentAt(desktop, button.x, button.y));

        // the components that were loaded stay listed, so that closing the program shuts them down
        boolean controllerListed = false;
        for (LoadableComponentInterface component : TestProgram.components) {
            // ORs over the whole list, so the controller may sit anywhere in it.
            controllerListed |= component instanceof Masat1Controller;
        }
        assertTrue(controllerListed);
        mdi.dispose();
    }

    @Test
    public void componentThatFailsToLoadIsReported() throws Exception {
        ApplicationLoaderTask task = new ApplicationLoaderTask();
        task.registerApplicationComponentList(new ArrayList<LoadableComponentInterface>(Arrays.asList(
                new LoadableComponentInterface() {
                    public String getLoadingComponentsName() {
                        return "failing";
                    }

                    public List<LoadableComponentInterface> initialize() {
                        throw new IllegalStateException("no settings");
                    }

                    public void shutdown() {
                    }
                })));
        // The component's initialize throws, and the loader must show the message in a dialog,
        // which TestProgram.dialog waits for and closes.
        task.execute();
        TestProgram.dialog("no settings");
    }

    @Test
    public void registrationRefusesABadAddressAndKeepsAGoodOne() throws Exception {
        final MainMDI mdi = new MainMDI();
        // registration.txt lies in the parent directory of the location the classes were loaded
        // from; its bytes are saved first so they can be put back.
        File registration = new File(new File(RegistrationControl.class.getProtectionDomain().getCodeSource()
                .getLocation().toURI()).getParentFile(), "registration.txt");
        byte[] before = registration.exists() ? Files.readAllBytes(registration.toPath()) : null;
        // Runs on the event dispatch thread, as do the clicks below.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                new RegistrationControl().checkRegistration(true, mdi);
            }
        });
        final RegistrationForm form = TestProgram.window(RegistrationForm.class);
        final JTextField email = TestProgram.find(form.getContentPane(), JTextField.class, null);
        final JButton ok = TestProgram.find(form.getContentPane(), JButton.class, "OK");
        // Cleared so that the checks below see only what this test's clicks set.
        PacketLogger.EmailAddress = null;
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                email.setText("bad-address");
                ok.doClick();
            }
        });
        assertTrue(form.isDisplayable());
        assertEquals(null, PacketLogger.EmailAddress);
        assertNotNull(TestProgram.find(form.getContentPane(), JLabel.class, "not a valid email address"));

        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                email.setText("user@example.org");
                ok.doClick();
            }
        });
        // A good address closes the form, sets the logger's address and writes exactly that text
        // to the file.
        assertTrue(!form.isDisplayable());
        assertEquals("user@example.org", PacketLogger.EmailAddress);
        assertEquals("user@example.org", new String(Files.readAllBytes(registration.toPath())));
        assertNotNull(TestProgram.find(mdi.getContentPane(), JLabel.class, "Registered: user@example.org"));

        // the next start reads it back
        PacketLogger.EmailAddress = null;
        // With false and no window, the check reads the saved file back into the logger's address.
        new RegistrationControl().checkRegistration(false, null);
        assertEquals("user@example.org", PacketLogger.EmailAddress);
        PacketLogger.EmailAddress = null;
        // A file that did not exist before is deleted again; otherwise its old bytes are written
        // back.
        if (before == null) {
            registration.delete(); // the program's first start still asks
        } else {
            Files.write(registration.toPath(), before);
        }
    }
}
