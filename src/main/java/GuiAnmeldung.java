/*
 * Runs a modal registration dialog that collects a first name, a last name and a birth date typed
 * as an eight-digit number, then hides itself. Both exits set the result before hiding. The
 * register button builds a filled Patient. The back button and the window close box build an empty
 * one. A caller blocked in setVisible(true) can therefore read a non-null result with getPatient.
 */
import java.awt.Button;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class GuiAnmeldung extends Dialog {
  /**
   * Holds the result of the latest dialog run and is overwritten by each run; it is null until the
   * dialog has been closed once.
   */
  private Patient neuerPatient;

  private Label lb_Titel    = new Label();
  private Button bt_anmelden       = new Button();
  private Label lb_vorname   = new Label();
  private Label lb_nachname     = new Label();
  private TextField tf_vorname         = new TextField();
  private TextField tf_nachname         = new TextField();
  private Label lb_Gebdatum     = new Label();
  private TextField tf_Gebdatum         = new TextField();
  private Button bt_zurueck       = new Button();

  public GuiAnmeldung(Frame owner, String title, boolean modal)  {
    super(owner, title, modal);

    addWindowListener(new WindowAdapter() {
      // Sends a window close through the back handler, with a null event, so it also yields an
      // empty Patient instead of leaving the previous result.
      public void windowClosing(WindowEvent evt) { bt_zurueckActionPerformed(null); }
    });
          
    int frameWidth=300;
    int frameHeight=300;
    setSize(frameWidth, frameHeight);
    Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
    // Centres the dialog: on a 1920 by 1080 screen the 300 by 300 dialog lands at x 810, y 390.
    int x=(d.width-getSize().width)/2;
    int y=(d.height-getSize().height)/2;
    setLocation(x, y);

    // With a null layout, each component is placed only by its setBounds pixel rectangle.
    Panel cp = new Panel(null); add(cp);

    
    lb_Titel.setBounds(40, 8, 203, 24);
    lb_Titel.setText("Patienten-Anmeldung");
    lb_Titel.setFont(new Font("MS Sans Serif", Font.BOLD, 19));
    cp.add(lb_Titel);
    
    bt_anmelden.setBounds(168, 200, 113, 25);
    bt_anmelden.setLabel("Anmelden");
    cp.add(bt_anmelden);
    bt_anmelden.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) { bt_anmeldenActionPerformed(evt); }
    });
    
    lb_vorname.setBounds(40, 48, 55, 16);
    lb_vorname.setText("Vorname");
    lb_vorname.setFont(new Font("MS Sans Serif", Font.PLAIN, 13));
    cp.add(lb_vorname);
    
    lb_nachname.setBounds(40, 80, 66, 16);
    lb_nachname.setText("Nachname");
    lb_nachname.setFont(new Font("MS Sans Serif", Font.PLAIN, 13));
    cp.add(lb_nachname);
    
    tf_vorname.setBounds(120, 48, 121, 24);
    // Fills the fields with sample values, so pressing register at once gives a non-empty patient.
    tf_vorname.setText("Donald");
    cp.add(tf_vorname);
    
    tf_nachname.setBounds(120, 80, 121, 24);
    tf_nachname.setText("Duck");
    cp.add(tf_nachname);
    
    lb_Gebdatum.setBounds(40, 117, 63, 16);
    lb_Gebdatum.setText("Gebdatum");
    lb_Gebdatum.setFont(new Font("MS Sans Serif", Font.PLAIN, 13));
    cp.add(lb_Gebdatum);
    
    tf_Gebdatum.setBounds(120, 112, 121, 24);
    tf_Gebdatum.setText("19880101");
    cp.add(tf_Gebdatum);
    
    bt_zurueck.setBounds(8, 200, 153, 25);
    bt_zurueck.setLabel("Zurück ohne Anmeldung");
    cp.add(bt_zurueck);
    bt_zurueck.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) { bt_zurueckActionPerformed(evt); }
    });
    
    setResizable(false);
    setVisible(false);
  }

  public void bt_anmeldenActionPerformed(ActionEvent evt)  {
    // Integer.parseInt throws NumberFormatException on text that is not a whole number, and the
    // dialog then stays open; the sex is always passed as false, so the waiting-room salutation is
    // always "Herr".
    neuerPatient = new Patient(tf_vorname.getText(), tf_nachname.getText(), Integer.parseInt(tf_Gebdatum.getText()), false);
    setVisible(false);
  }

  public void bt_zurueckActionPerformed(ActionEvent evt)  {
    // Builds a Patient with null names and birth date 0, which istLeer reports as empty, so the
    // caller skips registration.
    neuerPatient = new Patient();
    setVisible(false);
  }

  public Patient getPatient() { return neuerPatient; }

}

//  Ende Klasse GuiAnmeldung
