/*
 * Runs a doctor's practice queue on top of Praxis. The user first enters a maximum and opens the
 * practice, which enables the other three buttons. Registering shows the modal GuiAnmeldung,
 * stamps the returned patient with the next registration number and the current time, and stores
 * it. The treatment-room button calls the oldest waiting patient, while the waiting-room button
 * only shows who is next. Two Praxis counters form the queue: the numbers from the call counter up
 * to, but not including, the registration counter are the patients still waiting. Every event is
 * appended to the read-only text area.
 */
import java.awt.Button;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class GuiPraxis extends Frame {

  /**
   * Stays null until the open button is pressed; the handlers that use it can only run after that,
   * because their buttons start disabled.
   */
  private Praxis arztpraxis;	
  private GuiAnmeldung anmeldung;
  
  private TextArea ta_Infos = new TextArea("", 1, 1, TextArea.SCROLLBARS_NONE);
  private Label lb_MaxPatienten  = new Label();
  private TextField tf_MaxPatienten  = new TextField();
  private Button bt_PraxisOeffnen     = new Button();
  private Button bt_NeuerPatient        = new Button();
  private Button bt_insBehandlungszimmer = new Button();
  private Button bt_insWartezimmer     = new Button();


  public GuiPraxis(String title)  {
    super(title);

    addWindowListener(new WindowAdapter() {
      // Closing the main window ends the whole program.
      public void windowClosing(WindowEvent evt) { System.exit(0); }
    });
          
    int frameWidth=300;
    int frameHeight=300;
    setSize(frameWidth, frameHeight);
    Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
    int x=(d.width-getSize().width)/2;
    int y=(d.height-getSize().height)/2;
    setLocation(x, y);

    Panel cp = new Panel(null); add(cp);

      ta_Infos.setBounds(8, 152, 273, 105);
      ta_Infos.setEditable(false);
      ta_Infos.setText("\n");
      cp.add(ta_Infos);
        
      bt_NeuerPatient.setBounds(8, 48, 273, 25);
      bt_NeuerPatient.setLabel("Blick zum Anmelde-Terminal");
      bt_NeuerPatient.setEnabled(false);
      cp.add(bt_NeuerPatient);
      bt_NeuerPatient.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent evt) { bt_NeuerPatientActionPerformed(evt); }
      });
        
      // Creates a single dialog owned by this frame, which is reused for every registration.
      anmeldung = new GuiAnmeldung(this, "Patienten-Anmeldung", true);
    
      bt_insBehandlungszimmer.setBounds(8, 80, 275, 25);
      bt_insBehandlungszimmer.setLabel("Blick ins Behandlungszimmer");
      bt_insBehandlungszimmer.setEnabled(false);
      cp.add(bt_insBehandlungszimmer);
      bt_insBehandlungszimmer.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent evt) { bt_insBehandlungszimmerActionPerformed(evt); }
      });
      
      lb_MaxPatienten.setBounds(8, 19, 128, 16);
      lb_MaxPatienten.setText("Höchstzahl Patienten:");
      lb_MaxPatienten.setFont(new Font("MS Sans Serif", Font.PLAIN, 13));
      cp.add(lb_MaxPatienten);
        
      tf_MaxPatienten.setBounds(144, 16, 25, 24);
      tf_MaxPatienten.setText("50");
      cp.add(tf_MaxPatienten);
      
      bt_PraxisOeffnen.setBounds(184, 16, 97, 25);
      bt_PraxisOeffnen.setLabel("Praxis öffnen");
      cp.add(bt_PraxisOeffnen);
      bt_PraxisOeffnen.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent evt) { bt_PraxisOeffnenActionPerformed(evt); }
      });
        
      bt_insWartezimmer.setBounds(8, 112, 273, 25);
      bt_insWartezimmer.setLabel("Blick auf das Wartezimmer-Display");
      bt_insWartezimmer.setEnabled(false);
      cp.add(bt_insWartezimmer);
      bt_insWartezimmer.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent evt) { bt_insWartezimmerActionPerformed(evt); }
      });
    
    setResizable(false);
    setVisible(true);
  }

  public void bt_PraxisOeffnenActionPerformed(ActionEvent evt)  {
    // For example, an entry of 50 allows patients 1 to 50; text that is not a whole number throws
    // NumberFormatException before any button state changes.
    arztpraxis = new Praxis(Integer.parseInt(tf_MaxPatienten.getText()));
    ta_Infos.setText(arztpraxis.getInfo()); 
    bt_NeuerPatient.setEnabled(!arztpraxis.istVoll());
    bt_insBehandlungszimmer.setEnabled(true);
    bt_insWartezimmer.setEnabled(true);
    bt_PraxisOeffnen.setEnabled(false);

    tf_MaxPatienten.setEditable(false);
    lb_MaxPatienten.setText("Anzahl Patienten:");
    // From here on the maximum field becomes a read-only count of registered patients, starting at
    // 0 because the next number is 1.
    tf_MaxPatienten.setText((arztpraxis.getNaechsteAnmeldeNr()-1) + "");
  }

  public void bt_NeuerPatientActionPerformed(ActionEvent evt)  {
    // Returns only after the modal dialog has hidden itself, so getPatient then holds either the
    // new patient or an empty one.
    anmeldung.setVisible(true);
    
    if (!anmeldung.getPatient().istLeer()) {
      int aktNr = arztpraxis.getNaechsteAnmeldeNr();
      Patient neu = anmeldung.getPatient();
      neu.setLaufnummer(aktNr);
      neu.setAnmeldezeit(arztpraxis.getDatumZeit());
      // Stores the patient under the current number before incrementing, so patient n lands in
      // slot n; with a maximum of 50, the counter reaches 51 after the 50th registration and
      // istVoll disables this button.
      arztpraxis.setPatient(aktNr, neu);
      ta_Infos.append(arztpraxis.getSDatumZeit()+" - "+neu.getPatienteninfo(true)+" ist da.\n");
      arztpraxis.incNaechsteAnmeldeNr();
      bt_NeuerPatient.setEnabled(!arztpraxis.istVoll());
      tf_MaxPatienten.setText(aktNr+"");
    }
  }

  public void bt_insBehandlungszimmerActionPerformed(ActionEvent evt)  {
    // For example, after three registrations the registration counter is 4; if the call counter is
    // 2, patients 2 and 3 are waiting, #2 is called here, and the call counter moves to 3.
    if (arztpraxis.getNaechsterPatientNr() < arztpraxis.getNaechsteAnmeldeNr()) {
      Patient p = arztpraxis.getPatient(arztpraxis.getNaechsterPatientNr());
      ta_Infos.append(arztpraxis.getSDatumZeit()+" - "+p.getPatienteninfo(true)+" ist im Behandlungszimmer.\n");
      arztpraxis.incNaechsterPatientNr();
    } else ta_Infos.append("Kein Patient im Wartezimmer.\n");
  }

  public void bt_insWartezimmerActionPerformed(ActionEvent evt)  {
    if (arztpraxis.getNaechsterPatientNr() < arztpraxis.getNaechsteAnmeldeNr()) {
      // Shows the same patient the treatment-room button would call next, in the salutation form,
      // without advancing the queue.
      ta_Infos.append("Wartezimmer-Display: "+arztpraxis.getPatient(arztpraxis.getNaechsterPatientNr()).getPatienteninfo(false)+"\n");
    } else ta_Infos.append("Kein Patient im Wartezimmer.\n");
  }

  public static void main (String[] args) {
    new GuiPraxis("GuiPraxis");
  }
}
