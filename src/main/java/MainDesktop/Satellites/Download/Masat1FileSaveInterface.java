/*
 * Save actions for a downloaded file; dialogs appear over parent.
 */
package MainDesktop.Satellites.Download;

import java.awt.Component;

public interface Masat1FileSaveInterface {
    void saveBinary(Component parent);
    void saveText(Component parent);
}
