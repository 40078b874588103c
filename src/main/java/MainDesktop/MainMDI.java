/*
 * A loadable main window; registerResourceManager must run before initialize. initialize builds
 * the resource manager frame, the Masat-1 controller with its flow panel and frame, and the ground
 * station frame with its tracking controller. It wires each of these to the shared resource
 * manager and to this window, then returns them for the loader to start next. addInternalFrame
 * gives every frame a Windows menu item. The status line's left, centre and right labels are fed
 * by setNetworkConnected, setTrackingStatus and setCurrentTime.
 */
package MainDesktop;

import Application.GNDClient;
import Application.LoadableComponentInterface;
import Application.RegistrationControl;

import CyviMex.IOResourceDisplayInterface;
import CyviMex.IOResourceManager;

import MainDesktop.GroundStation.GroundStationSettingsPanel;
import MainDesktop.GroundStation.TrackingController;
import MainDesktop.Satellites.SatelliteTCTMFlowPanel;
import MainDesktop.Satellites.Soltavik.Masat1Controller;
import MainDesktop.Satellites.Soltavik.Masat1InternalFrame;
import MainDesktop.Team.TeamNetworkStatusDisplayInterface;
import MainDesktop.Tools.ResourceManagerInternalFrame;

import SeldeRia.CurrentTimeDisplayInterface;

import ValriNex.Repository.TLEDatabase;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyVetoException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JDesktopPane;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

import mhk.logging.PacketLogger;

/**
 * The main window: a desktop of internal frames, a menu that opens each of them, and a status line.
 */
public class MainMDI extends JFrame implements LoadableComponentInterface, CurrentTimeDisplayInterface,
        TeamNetworkStatusDisplayInterface, IOResourceDisplayInterface {

    /**
     * The resource manager is null until registerResourceManager runs, and initialize hands it to
     * every part it builds, so registration must come first.
     */
    private IOResourceManager resourceManager;

    public MainMDI() {
        initComponents();
    }

    @Override
    public String getLoadingComponentsName() {
        return "Main Window created.";
    }

    @Override
    public List<LoadableComponentInterface> initialize() {
        // The returned order is the order the loader receives the parts: resource frame, Masat-1
        // controller, Masat-1 frame, ground station panel, tracking controller.
        List<LoadableComponentInterface> list = new ArrayList<LoadableComponentInterface>();

        ResourceManagerInternalFrame resourceManagerFrame = new ResourceManagerInternalFrame();
        resourceManagerFrame.registerResourceManager(resourceManager);
        addInternalFrame(resourceManagerFrame);
        list.add(resourceManagerFrame);

        // One controller serves the flow panel as both its satellite controller and its decoder,
        // and it is shared with the Masat-1 frame.
        Masat1Controller masat1Controller = new Masat1Controller();
        masat1Controller.registerIOResourceManager(resourceManager);
        SatelliteTCTMFlowPanel flowPanel = new SatelliteTCTMFlowPanel(masat1Controller);
        flowPanel.registerResourceManager(resourceManager);
        flowPanel.registerSatelliteController(masat1Controller);
        flowPanel.registerSatelliteDecoderInterface(masat1Controller);
        flowPanel.registerMainMDI(this);
        flowPanel.setSatelliteName("Masat-1");
        Masat1InternalFrame masat1Frame = new Masat1InternalFrame(masat1Controller, flowPanel);
        addInternalFrame(masat1Frame);
        list.add(masat1Controller);
        list.add(masat1Frame);

        GroundStationSettingsPanel groundStationPanel = new GroundStationSettingsPanel();
        // A plain frame that is resizable, closable, maximizable and iconifiable. HIDE_ON_CLOSE
        // keeps it alive, so its Windows menu item can show it again. The frame itself isn't
        // returned, only the panel it holds.
        JInternalFrame groundStationFrame = new JInternalFrame("Ground Station", true, true, true, true);
        groundStationFrame.setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
        groundStationFrame.getContentPane().add(groundStationPanel);
        groundStationFrame.pack();
        addInternalFrame(groundStationFrame);
        // The tracking controller gets its own new TLEDatabase, plus this window for its status
        // text.
        TrackingController trackingController = new TrackingController(groundStationPanel, resourceManager, new TLEDatabase(), this);
        groundStationPanel.registerTrackingController(trackingController);
        list.add(groundStationPanel);
        list.add(trackingController);

        // Fills the network label at start, including the registered address or "none".
        setNetworkConnected(false, "");
        return list;
    }

    @Override
    public void shutdown() {
        // Only disposes of the window and everything on its desktop.
        dispose();
    }

    @Override
    public void registerResourceManager(IOResourceManager resourceManager) {
        this.resourceManager = resourceManager;
    }

    /**
     * Puts an internal frame on the desktop and a menu item that opens it into the Windows menu; a frame that is
     * visible already is brought in front of the others.
     *
     * @param frame the internal frame
     */
    public void addInternalFrame(final JInternalFrame frame) {
        desktopPane.add(frame);
        if (frame.isVisible()) {
            // shown at start: in front, in the desktop's bottom right corner
            frame.setLocation(desktopPane.getWidth() - frame.getWidth(), desktopPane.getHeight() - frame.getHeight());
            desktopPane.moveToFront(frame);
        }
        // The item is labelled with the title at this moment, so a later title change doesn't
        // reach the menu.
        JMenuItem item = new JMenuItem(frame.getTitle());
        item.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                frame.setVisible(true);
                // Un-iconifying or selecting may be vetoed; a veto is ignored, and the frame is
                // still made visible and brought to the front.
                try {
                    frame.setIcon(false);
                    frame.setSelected(true);
                } catch (PropertyVetoException ex) {
                }
                frame.toFront();
            }
        });
        windowsMenu.add(item);
    }

    @Override
    public void setCurrentTime(String currentTime) {
        timeLabel.setText(currentTime);
    }

    /**
     * Shows the tracked satellite and what the ground station's devices report.
     *
     * @param status the text
     */
    public void setTrackingStatus(String status) {
        trackingLabel.setText(status);
    }

    @Override
    public void setNetworkConnected(boolean networkConnected, String statusText) {
        // PacketLogger.EmailAddress is read on each call: setNetworkConnected(false, "") with no
        // address gives "Network not connected | Registered: none", and a non-empty status text is
        // added after a colon.
        networkLabel.setText((networkConnected ? "Network connected" : "Network not connected")
                + (statusText.isEmpty() ? "" : ": " + statusText)
                + " | Registered: " + (PacketLogger.EmailAddress == null ? "none" : PacketLogger.EmailAddress));
    }

    private void initComponents() {
        desktopPane = new JDesktopPane();
        statusPanel = new JPanel(new BorderLayout());
        networkLabel = new JLabel(" ");
        timeLabel = new JLabel(" ");
        trackingLabel = new JLabel(" ", JLabel.CENTER);
        menuBar = new JMenuBar();
        fileMenu = new JMenu();
        saveLogMenuItem = new JMenuItem();
        registrationMenuItem = new JMenuItem();
        exitMenuItem = new JMenuItem();
        windowsMenu = new JMenu();

        // Closing is left to the windowClosing handler, which calls GNDClient.closeProgram just as
        // File > Exit does.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        // 1280x800 is the size pack() gives the window, which is then centred on the screen.
        setPreferredSize(new Dimension(1280, 800));
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent evt) {
                GNDClient.closeProgram();
            }
        });

        desktopPane.setBackground(new Color(225, 225, 225));
        statusPanel.setBorder(BorderFactory.createEtchedBorder());

        fileMenu.setText("File");
        saveLogMenuItem.setText("Save packet log as...");
        saveLogMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                saveLogMenuItemActionPerformed(evt);
            }
        });
        fileMenu.add(saveLogMenuItem);
        registrationMenuItem.setText("Registration...");
        registrationMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                registrationMenuItemActionPerformed(evt);
            }
        });
        fileMenu.add(registrationMenuItem);
        fileMenu.addSeparator();
        exitMenuItem.setText("Exit");
        exitMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                GNDClient.closeProgram();
            }
        });
        fileMenu.add(exitMenuItem);
        menuBar.add(fileMenu);
        windowsMenu.setText("Windows");
        menuBar.add(windowsMenu);
        setJMenuBar(menuBar);

        statusPanel.add(networkLabel, BorderLayout.WEST);
        statusPanel.add(trackingLabel, BorderLayout.CENTER);
        statusPanel.add(timeLabel, BorderLayout.EAST);
        getContentPane().add(desktopPane, BorderLayout.CENTER);
        getContentPane().add(statusPanel, BorderLayout.SOUTH);
        pack();
        setLocationRelativeTo(null);
    }

    private void saveLogMenuItemActionPerformed(ActionEvent evt) {
        JFileChooser chooser = new JFileChooser();
        if (chooser.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
            // Cancelling does nothing; an approved choice goes to PacketLogger.saveAsLogFile as
            // picked.
            PacketLogger.saveAsLogFile(chooser.getSelectedFile());
        }
    }

    private void registrationMenuItemActionPerformed(ActionEvent evt) {
        // Each choice makes a new RegistrationControl, and an address stored in
        // PacketLogger.EmailAddress only reaches the network label on the next setNetworkConnected
        // call.
        new RegistrationControl().checkRegistration(true, this);
    }

    private JDesktopPane desktopPane;
    private JMenuItem exitMenuItem;
    private JMenu fileMenu;
    private JMenuBar menuBar;
    private JLabel networkLabel;
    private JMenuItem registrationMenuItem;
    private JMenuItem saveLogMenuItem;
    private JPanel statusPanel;
    private JLabel timeLabel;
    private JLabel trackingLabel;
    private JMenu windowsMenu;
}
