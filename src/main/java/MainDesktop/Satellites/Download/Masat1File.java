/*
 * Base class for a downloaded file. It holds the file's metadata and its parts as a map from part
 * number to bytes. It also offers the save-dialog and error-message helpers that subclasses use.
 * Both save methods throw here, so a subclass has to override them.
 */
package MainDesktop.Satellites.Download;

import java.awt.Component;
import java.io.IOException;
import java.util.Map;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import soltavik.telemetry.packet.datafield.FILE.FILETCTMFileType;

public class Masat1File implements Masat1FileSaveInterface {
    protected long startTime;
    protected long stopTime;
    protected int daq;
    protected int fileNumber;
    protected int fileSize;
    protected int numParts;
    protected FILETCTMFileType fileType;
    /**
     * The caller's map is stored as given, so later changes to it show up here.
     */
    protected Map<Integer, byte[]> data;

    public Masat1File(int daq,
        long start,
        long stop,
        int num,
        int size,
        int parts,
        FILETCTMFileType type,
        Map<Integer, byte[]> map)
    {
        this.daq = daq;
        this.startTime = start;
        this.stopTime = stop;
        this.fileNumber = num;
        this.fileSize = size;
        this.numParts = parts;
        this.fileType = type;
        this.data = map;

    }

    public int getFileNumber() {
        return fileNumber;
    }

    public int getFileSize() {
        return fileSize;
    }

    public FILETCTMFileType getFileType() {
        return fileType;
    }

    public int getNumParts() {
        return numParts;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getStopTime() {
        return stopTime;
    }

    public int getDAQ() {
        return daq;
    }

    /**
     * Returns the chosen absolute path, or an empty string when the dialog is not approved, which
     * callers treat as a cancel.
     */
    protected String getFileName(Component parent) {
        JFileChooser chooser = new JFileChooser();
        int returnVal = chooser.showSaveDialog(parent);
        if (returnVal == JFileChooser.APPROVE_OPTION){
            return chooser.getSelectedFile().getAbsolutePath();
        }
        return "";
    }

    /* tells the user that a file could not be written */
    protected void saveFailed(Component parent, IOException ex) {
        JOptionPane.showMessageDialog(parent, "The file could not be saved: " + ex.getMessage(), "Save",
                JOptionPane.ERROR_MESSAGE);
    }
        
    @Override
    public void saveBinary(Component parent) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void saveText(Component parent) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
