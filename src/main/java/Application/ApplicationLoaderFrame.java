/*
 * A small window of four stacked rows: a bold name, the version, a progress bar and the last
 * message. The loading code fills these rows through the four setters while it starts components,
 * and each setter only passes its value to its widget.
 */
package Application;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.WindowConstants;

/**
 * Loading screen: the program's name and version, the loading progress and the last loaded component.
 */
public class ApplicationLoaderFrame extends JFrame {

    public ApplicationLoaderFrame() {
        initComponents();
    }

    public void setProgramName(String name) {
        programNameLabel.setText(name);
    }

    public void setProgramVersion(String version) {
        programVersionLabel.setText(version);
    }

    /**
     * The bar runs from 0 to 100 and paints its value as a percentage, so 40 shows as 40% with the
     * bar two fifths full.
     */
    public void setProgress(int progress) {
        progressBar.setValue(progress);
    }

    public void setLogMessage(String message) {
        logMessageLabel.setText(message);
    }

    private void initComponents() {
        backgroundPanel = new JPanel(new GridLayout(4, 1, 0, 4));
        programNameLabel = new JLabel();
        programVersionLabel = new JLabel();
        progressBar = new JProgressBar(0, 100);
        logMessageLabel = new JLabel();

        // The title bar's close button does nothing, so only the code that shows this screen can
        // hide it or dispose of it.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        setResizable(false);

        backgroundPanel.setBackground(new Color(225, 225, 225));
        backgroundPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        // Resizing is off, so this preferred size, set before pack(), fixes the content at 360 by
        // 120 pixels. After the 10-pixel border and the three 4-pixel gaps, each row gets 22
        // pixels.
        backgroundPanel.setPreferredSize(new Dimension(360, 120));
        programNameLabel.setFont(new Font("Tahoma", Font.BOLD, 14));
        programNameLabel.setForeground(new Color(40, 55, 82));
        progressBar.setStringPainted(true);

        backgroundPanel.add(programNameLabel);
        backgroundPanel.add(programVersionLabel);
        backgroundPanel.add(progressBar);
        backgroundPanel.add(logMessageLabel);
        getContentPane().add(backgroundPanel);
        pack();
    }

    private JPanel backgroundPanel;
    private JLabel logMessageLabel;
    private JLabel programNameLabel;
    private JLabel programVersionLabel;
    private JProgressBar progressBar;
}
