package Application;

import CyviMex.IOResourceManager;

import MainDesktop.MainMDI;

import SeldeRia.CurrentTime;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

/**
 * Starts the program as GNDClient.main joins it, and finds its windows and components as a user would.
 */
public class TestProgram {

    /** The components of the last start, as the loader leaves them for the shutdown. */
    public static List<LoadableComponentInterface> components;

    /** Loads the program's components with the program's loader and returns the main window once shown. */
    public static MainMDI start() throws InterruptedException {
        // The time display and the resource manager are registered with the main window before
        // anything is loaded.
        CurrentTime time = new CurrentTime();
        IOResourceManager resources = new IOResourceManager();
        MainMDI mdi = new MainMDI();
        mdi.registerResourceManager(resources);
        time.registerCurrentTimeDisplay(mdi);
        // The loader receives the components in this order: time, resources, main window.
        List<LoadableComponentInterface> components = new ArrayList<LoadableComponentInterface>();
        components.add(time);
        components.add(resources);
        components.add(mdi);
        TestProgram.components = components;
        ApplicationLoader loader = new ApplicationLoader();
        loader.registerMainUserInterface(mdi);
        loader.loadComponents(components);
        // Polls for up to about 10 s until the main window is showing.
        return window(MainMDI.class);
    }

    /** Chooses a file in the file chooser that a click on the button opens, or cancels it (file null). */
    public static void choose(final AbstractButton button, final File file) throws Exception {
        // invokeLater is used because the click opens a modal chooser. Waiting on the click would
        // block this thread until the chooser closes.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                button.doClick();
            }
        });
        // Polls 100 times at 100 ms, about 10 s, before failing.
        for (int i = 0; i < 100; i++) {
            for (Window w : Window.getWindows()) {
                final JFileChooser chooser = w.isShowing() && w instanceof JDialog
                        ? find(((JDialog) w).getContentPane(), JFileChooser.class, null) : null;
                if (chooser != null) {
                    SwingUtilities.invokeAndWait(new Runnable() {
                        public void run() {
                            if (file == null) {
                                chooser.cancelSelection();
                                return;
                            }
                            chooser.setSelectedFile(file);
                            chooser.approveSelection();
                        }
                    });
                    // the button's handler goes on once the dialog is closed
                    SwingUtilities.invokeAndWait(new Runnable() {
                        public void run() {
                        }
                    });
                    return;
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no file chooser");
    }

    /** Waits for a label with the text to show in the container. */
    public static JLabel label(Container root, String text) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            JLabel label = find(root, JLabel.class, text);
            if (label != null) {
                return label;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no label " + text);
    }

    /** Waits for a dialog that shows the text, and closes it. */
    public static void dialog(String text) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            for (Window w : Window.getWindows()) {
                // Only showing dialogs are searched. The matching dialog is disposed rather than
                // answered through its buttons.
                if (w.isShowing() && w instanceof JDialog && find(((JDialog) w).getContentPane(), JLabel.class, text) != null) {
                    w.dispose();
                    return;
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no dialog " + text);
    }

    /** The first visible window of a class. */
    public static <T extends Window> T window(Class<T> type) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            // Only Frame instances are searched, so a window type that is not a Frame is never
            // found.
            for (Frame frame : Frame.getFrames()) {
                if (type.isInstance(frame) && frame.isShowing()) {
                    return type.cast(frame);
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no window " + type.getSimpleName());
    }

    /** The first component of a class whose text (or toString) contains the given text. */
    public static <T extends Component> T find(Container root, Class<T> type, String text) {
        // Depth-first in component order. A container that matches is returned before its children
        // are looked at.
        for (Component c : root.getComponents()) {
            // A null text matches any component of the type. Otherwise a substring of the
            // component's text is enough.
            if (type.isInstance(c) && (text == null || text(c).contains(text))) {
                return type.cast(c);
            }
            if (c instanceof Container) {
                T found = find((Container) c, type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Labels, buttons and text components give their text. Any other component gives its toString.
     */
    private static String text(Component c) {
        if (c instanceof javax.swing.JLabel) {
            return ((javax.swing.JLabel) c).getText();
        }
        if (c instanceof javax.swing.AbstractButton) {
            return ((javax.swing.AbstractButton) c).getText();
        }
        if (c instanceof javax.swing.text.JTextComponent) {
            return ((javax.swing.text.JTextComponent) c).getText();
        }
        return String.valueOf(c);
    }
}
