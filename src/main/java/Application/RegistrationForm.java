/*
 * Shows an address field with an OK button and a skip button. OK accepts only text that
 * isValidEmailAddress passes and stores it trimmed in PacketLogger.EmailAddress, while skipping or
 * closing the window stores null. Both outcomes dispose of the form and then call formDone on the
 * RegistrationControl given to the constructor. A rejected address keeps the form open and shows
 * an error in the message row.
 */
package Application;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.regex.Pattern;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

import mhk.logging.PacketLogger;

/**
 * Registration form: the email address sent with each packet uploaded to the packet server.
 */
public class RegistrationForm extends JFrame {

    private static final Pattern EMAIL = Pattern.compile("[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}");

    private final RegistrationControl control;

    public RegistrationForm(RegistrationControl control) {
        this.control = control;
        initComponents();
        setLocationRelativeTo(null);
    }

    /**
     * @param address text to check
     * @return true if the text is an email address
     */
    public static boolean isValidEmailAddress(String address) {
        // Null gives false; surrounding spaces are trimmed first, and matches() requires the whole
        // remaining text to fit the pattern.
        return address != null && EMAIL.matcher(address.trim()).matches();
    }

    private void initComponents() {
        backgroundPanel = new JPanel(new GridLayout(4, 1, 0, 4));
        infoLabel = new JLabel();
        emailField = new JTextField();
        messageLabel = new JLabel(" ");
        buttonPanel = new JPanel();
        okButton = new JButton();
        skipButton = new JButton();

        setTitle("Registration");
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        // Closing the window counts as skipping, so formDone also runs on that path.
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent evt) {
                skipButtonActionPerformed(null);
            }
        });

        backgroundPanel.setBackground(new Color(225, 225, 225));
        backgroundPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        infoLabel.setText("Email address sent with the packets you receive:");
        messageLabel.setForeground(new Color(139, 37, 50));
        buttonPanel.setBackground(new Color(225, 225, 225));
        okButton.setText("OK");
        okButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });
        skipButton.setText("Continue without address");
        skipButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                skipButtonActionPerformed(evt);
            }
        });

        buttonPanel.add(okButton);
        buttonPanel.add(skipButton);
        backgroundPanel.add(infoLabel);
        backgroundPanel.add(emailField);
        backgroundPanel.add(messageLabel);
        backgroundPanel.add(buttonPanel);
        getContentPane().add(backgroundPanel);
        // Pressing Enter in the address field presses OK.
        getRootPane().setDefaultButton(okButton);
        pack();
    }

    private void okButtonActionPerformed(ActionEvent evt) {
        if (isValidEmailAddress(emailField.getText())) {
            PacketLogger.EmailAddress = emailField.getText().trim();
            dispose();
            control.formDone();
        } else {
            // The message quotes the text as typed, untrimmed, and the field keeps it so the user
            // can correct it.
            messageLabel.setText("\"" + emailField.getText() + "\" is not a valid email address.");
        }
    }

    private void skipButtonActionPerformed(ActionEvent evt) {
        // Null also replaces any address stored by an earlier registration.
        PacketLogger.EmailAddress = null;
        dispose();
        control.formDone();
    }

    private JPanel backgroundPanel;
    private JPanel buttonPanel;
    private JTextField emailField;
    private JLabel infoLabel;
    private JLabel messageLabel;
    private JButton okButton;
    private JButton skipButton;
}
