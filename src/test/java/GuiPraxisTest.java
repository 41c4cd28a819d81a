/*
 * Tests a GuiPraxis window end to end. It finds AWT components recursively by type or button label
 * and fires action events on them directly. Each test builds a fresh window and disposes it
 * afterwards. Registration goes through a modal dialog that blocks the event thread, so a helper
 * thread waits for the dialog to show, then queues the form filling and closing onto the event
 * thread. Results are read from the text area's log, matched by regular expressions, and from the
 * count field.
 */
import static org.junit.Assert.*;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.Label;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Drives the real windows: the main window, and the modal registration dialog from a second thread. */
public class GuiPraxisTest {
  private GuiPraxis praxis;

  @Before public void starten() { praxis = new GuiPraxis("GuiPraxis"); }
  @After public void schliessen() { praxis.dispose(); }

  /**
   * Depth-first walk in component order. A matching container is both collected and descended
   * into, so its matching descendants follow it in the list.
   */
  private static <T extends Component> List<T> alle(Container c, Class<T> typ) {
    List<T> liste = new ArrayList<T>();
    for (Component k : c.getComponents()) {
      if (typ.isInstance(k)) liste.add(typ.cast(k));
      if (k instanceof Container) liste.addAll(alle((Container) k, typ));
    }
    return liste;
  }

  /**
   * Uses exact label equality and returns the first match. It fails with an AssertionError naming
   * the label instead of returning null.
   */
  private static Button knopf(Container c, String text) {
    for (Button b : alle(c, Button.class)) if (b.getLabel().equals(text)) return b;
    throw new AssertionError("kein Knopf " + text);
  }

  /**
   * dispatchEvent delivers the event to the button's listeners at once, without going through the
   * event queue. The label serves as the action command.
   */
  private static void klick(Button b) {
    b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel()));
  }

  private Button knopf(String text) { return knopf(praxis, text); }
  /**
   * Before opening, this field takes the maximum; afterwards it shows the patient count.
   */
  private TextField feld() { return alle(praxis, TextField.class).get(0); }
  private String infos() { return alle(praxis, TextArea.class).get(0).getText(); }

  private void oeffnen(String max) {
    feld().setText(max);
    klick(knopf("Praxis öffnen"));
  }

  /** Clicks the terminal button on the event thread, as a user does; meanwhile a second thread has the
   *  shown dialog filled and ended there too, inside the dialog's modal loop. */
  private void amTerminal(String vorname, String nachname, String gebdatum, String ende) throws Exception {
    // Expects the registration dialog to exist already as the first window owned by the main
    // window.
    final Dialog dialog = (Dialog) praxis.getOwnedWindows()[0];
    Thread t = new Thread(() -> {
      while (!dialog.isShowing()) Thread.yield();
      // This work can run while invokeAndWait is still blocked, because the dialog's modal loop
      // keeps processing queued events.
      EventQueue.invokeLater(() -> {
        List<TextField> f = alle(dialog, TextField.class);
        f.get(0).setText(vorname);
        f.get(1).setText(nachname);
        f.get(2).setText(gebdatum);
        // A null button name means closing through the window-closing event instead of a button.
        if (ende == null) dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING));
        else klick(knopf(dialog, ende));
      });
    });
    t.start();
    // Returns only when the click handler returns, that is, after the modal dialog has closed.
    EventQueue.invokeAndWait(() -> klick(knopf("Blick zum Anmelde-Terminal")));
    t.join();
    assertFalse(dialog.isShowing());
  }

  private void anmelden(String vorname, String nachname) throws Exception {
    amTerminal(vorname, nachname, "19880101", "Anmelden");
  }

  /**
   * One timestamp prefix: text, " / ", text, " - ", never crossing a line end.
   */
  private static final String ZEIT = "[^\\n]+ / [^\\n]+ - ";

  @Test(timeout = 20000) public void start() {
    assertTrue(praxis.isShowing());
    assertFalse(knopf("Blick zum Anmelde-Terminal").isEnabled());
    assertFalse(knopf("Blick ins Behandlungszimmer").isEnabled());
    assertFalse(knopf("Blick auf das Wartezimmer-Display").isEnabled());
  }

  @Test(timeout = 20000) public void praxisOeffnen() {
    // "drei" is not a number, so the resulting NumberFormatException may reach the caller.
    // Afterwards the window must still be unopened.
    try { oeffnen("drei"); } catch (NumberFormatException erwartet) { }
    assertTrue(knopf("Praxis öffnen").isEnabled());
    assertFalse(knopf("Blick zum Anmelde-Terminal").isEnabled());

    oeffnen("3");
    assertEquals("Die Praxis ist offen, aber noch kein Patient angemeldet.\n", infos());
    assertEquals("Anzahl Patienten:", alle(praxis, Label.class).get(0).getText());
    assertEquals("0", feld().getText());
    assertFalse(knopf("Praxis öffnen").isEnabled());
    assertTrue(knopf("Blick zum Anmelde-Terminal").isEnabled());
    assertTrue(knopf("Blick ins Behandlungszimmer").isEnabled());
    assertTrue(knopf("Blick auf das Wartezimmer-Display").isEnabled());
  }

  @Test(timeout = 20000) public void anmelden() throws Exception {
    oeffnen("3");
    anmelden("Donald", "Duck");
    anmelden("Gustav", "Gans");
    // With (?s), the leading .* can span the opening message. Patients are numbered #1, #2 in
    // registration order.
    assertTrue(infos().matches("(?s).*\n" + ZEIT + "Donald Duck \\(#1\\) ist da\\.\n"
        + ZEIT + "Gustav Gans \\(#2\\) ist da\\.\n"));
    assertEquals("2", feld().getText());

    String vorher = infos();
    // An empty first name, an empty last name and birth date "0" must each be rejected, leaving
    // the log and count unchanged.
    anmelden("", "Duck");
    anmelden("Daisy", "");
    amTerminal("Daisy", "Duck", "0", "Anmelden");
    assertEquals(vorher, infos());
    assertEquals("2", feld().getText());
  }

  @Test(timeout = 20000) public void zurueckOhneAnmeldung() throws Exception {
    oeffnen("3");
    amTerminal("Donald", "Duck", "19880101", "Zurück ohne Anmeldung");
    assertEquals("0", feld().getText());
    anmelden("Donald", "Duck");
    String vorher = infos();
    amTerminal("Gustav", "Gans", "19880101", "Zurück ohne Anmeldung");
    assertEquals(vorher, infos());
    assertEquals("1", feld().getText());
  }

  @Test(timeout = 20000) public void dialogSchliessen() throws Exception {
    oeffnen("3");
    anmelden("Donald", "Duck");
    amTerminal("Gustav", "Gans", "19880101", null);
    assertEquals("1", feld().getText());
    assertTrue(praxis.isShowing());
    anmelden("Daisy", "Duck");
    assertEquals("2", feld().getText());
  }

  @Test(timeout = 20000) public void behandlungszimmer() throws Exception {
    oeffnen("3");
    klick(knopf("Blick ins Behandlungszimmer"));
    anmelden("Donald", "Duck");
    anmelden("Gustav", "Gans");
    klick(knopf("Blick ins Behandlungszimmer"));
    klick(knopf("Blick ins Behandlungszimmer"));
    klick(knopf("Blick ins Behandlungszimmer"));
    // Trace: a look before anyone registers logs an empty waiting room. Then Donald and Gustav are
    // called in order, and the third look finds the room empty again.
    assertTrue(infos().matches("(?s)[^\\n]*\nKein Patient im Wartezimmer\\.\n.*ist da\\.\n"
        + ZEIT + "Donald Duck \\(#1\\) ist im Behandlungszimmer\\.\n"
        + ZEIT + "Gustav Gans \\(#2\\) ist im Behandlungszimmer\\.\n"
        + "Kein Patient im Wartezimmer\\.\n"));
  }

  @Test(timeout = 20000) public void wartezimmerDisplay() throws Exception {
    oeffnen("3");
    klick(knopf("Blick auf das Wartezimmer-Display"));
    anmelden("Donald", "Duck");
    anmelden("Gustav", "Gans");
    klick(knopf("Blick auf das Wartezimmer-Display"));
    klick(knopf("Blick auf das Wartezimmer-Display"));
    klick(knopf("Blick ins Behandlungszimmer"));
    klick(knopf("Blick auf das Wartezimmer-Display"));
    klick(knopf("Blick ins Behandlungszimmer"));
    klick(knopf("Blick auf das Wartezimmer-Display"));
    // The display names the next patient without removing him, so two looks both call Herr Duck.
    // After Donald is treated the display calls Gans, and after Gustav the room is empty.
    assertTrue(infos().matches("(?s)[^\\n]*\nKein Patient im Wartezimmer\\.\n.*ist da\\.\n"
        + "Wartezimmer-Display: Herr Duck bitte!\nWartezimmer-Display: Herr Duck bitte!\n"
        + "[^\\n]*\nWartezimmer-Display: Herr Gans bitte!\n"
        + "[^\\n]*\nKein Patient im Wartezimmer\\.\n"));
  }

  @Test public void datumZeitIstHeute() {
    // The cast drops any fraction, so the integer part of getDatumZeit must equal today's date
    // written as a yyyyMMdd number.
    assertEquals(new SimpleDateFormat("yyyyMMdd").format(new Date()),
        String.valueOf((long) new Praxis(3).getDatumZeit()));
  }
}
