package Application;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;

/**
 * Finds components of the program's windows, as a user would, for the GUI tests.
 */
public class SwingFinder {

    /** The first visible window of a class. */
    public static <T extends Window> T window(Class<T> type) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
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
        for (Component c : root.getComponents()) {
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

    private static String text(Component c) {
        if (c instanceof javax.swing.JLabel) {
            return ((javax.swing.JLabel) c).getText();
        }
        if (c instanceof javax.swing.AbstractButton) {
            return ((javax.swing.AbstractButton) c).getText();
        }
        return String.valueOf(c);
    }
}
