/*
 * Builds the Masat-1 window's tabs and, on initialize, wires them to the controller and starts
 * fading stale telemetry. The download panel and each telemetry panel are registered as packet
 * views, and the flow panel plus the telemetry panels are returned to be loaded as well. A
 * one-second Swing timer calls fadeValues on every telemetry panel until shutdown stops it. The
 * constructor fills telemetryPanels through initComponents, which initialize and the timer both
 * rely on.
 */
package MainDesktop.Satellites.Soltavik;

import Application.LoadableComponentInterface;

import MainDesktop.Satellites.Download.Masat1DownloadPanel;
import MainDesktop.Satellites.SatelliteADCSPanel;
import MainDesktop.Satellites.SatelliteCOMPanel;
import MainDesktop.Satellites.SatelliteEPSPanel;
import MainDesktop.Satellites.SatelliteOBCPanel;
import MainDesktop.Satellites.SatelliteTCSPanel;
import MainDesktop.Satellites.SatelliteTCTMFlowPanel;
import MainDesktop.Satellites.TC.Masat1_TCListPanel;
import MainDesktop.Satellites.TM.Soltavik_TMPanelBase;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JInternalFrame;
import javax.swing.JTabbedPane;
import javax.swing.Timer;
import javax.swing.WindowConstants;

/**
 * The Masat-1 window: the flow panel, the telemetry panels, the telecommand list and the downloads in tabs.
 */
public class Masat1InternalFrame extends JInternalFrame implements LoadableComponentInterface {

    /** Colour of a value received in the last 15 seconds. */
    public static Color fontActiveColor = Color.BLACK;
    /** Colour of a stale value. */
    public static Color fontInactiveColor = new Color(160, 160, 160);

    /**
     * Interval at which telemetry panels are asked to fade their values.
     */
    private static final int FADE_PERIOD = 1000; // ms

    private final Masat1Controller controller;
    private final SatelliteTCTMFlowPanel flowPanel;
    private final List<Soltavik_TMPanelBase> telemetryPanels = new ArrayList<Soltavik_TMPanelBase>();
    /**
     * Created at field initialisation, before the constructor body, so initComponents can add it
     * as a tab.
     */
    private final Masat1DownloadPanel downloadPanel = new Masat1DownloadPanel();
    private Timer fadeTimer;

    public Masat1InternalFrame(Masat1Controller controller, SatelliteTCTMFlowPanel flowPanel) {
        this.controller = controller;
        this.flowPanel = flowPanel;
        initComponents();
    }

    @Override
    public String getLoadingComponentsName() {
        return "Masat-1 window created.";
    }

    @Override
    public List<LoadableComponentInterface> initialize() {
        List<LoadableComponentInterface> list = new ArrayList<LoadableComponentInterface>();
        list.add(flowPanel);
        controller.registerSatellitePacketViewInterface(downloadPanel);
        for (Soltavik_TMPanelBase panel : telemetryPanels) {
            controller.registerSatellitePacketViewInterface(panel);
            // Each telemetry panel is cast to a loadable component, so every class passed to
            // addTelemetryTab must also implement that interface.
            list.add((LoadableComponentInterface) panel);
        }
        // A Swing timer fires on the event thread, so fadeValues runs on the same thread that
        // paints the panels.
        fadeTimer = new Timer(FADE_PERIOD, new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                for (Soltavik_TMPanelBase panel : telemetryPanels) {
                    panel.fadeValues();
                }
            }
        });
        fadeTimer.start();
        setVisible(true);
        return list;
    }

    @Override
    public void shutdown() {
        // Must follow initialize, since the timer is only created there.
        fadeTimer.stop();
    }

    private void initComponents() {
        tabbedPane = new JTabbedPane();

        setTitle("Masat-1");
        setClosable(true);
        setIconifiable(true);
        setResizable(true);
        setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);

        tabbedPane.addTab("Flow", flowPanel);
        addTelemetryTab("EPS", new SatelliteEPSPanel());
        addTelemetryTab("OBC", new SatelliteOBCPanel());
        addTelemetryTab("ADCS", new SatelliteADCSPanel());
        addTelemetryTab("COM", new SatelliteCOMPanel());
        addTelemetryTab("TCS", new SatelliteTCSPanel());
        // The telecommand list gets the controller so its Send button can queue packets on it.
        tabbedPane.addTab("Telecommands", new Masat1_TCListPanel(controller));
        tabbedPane.addTab("Downloads", downloadPanel);
        getContentPane().add(tabbedPane);
        pack();
    }

    private void addTelemetryTab(String title, Soltavik_TMPanelBase panel) {
        // Keeps the fade list and the tabs in the same order.
        telemetryPanels.add(panel);
        tabbedPane.addTab(title, panel);
    }

    private JTabbedPane tabbedPane;
}
