class Patient
{
	private int laufnummer;  		// Anmeldenummer dieses Patienten
	private String nachname;     	// die Daten des Patienten
	private String vorname;
	private int gebdatum;
	private boolean istWeiblich;
	private double anmeldezeit;  	// wann in die Praxis gekommen?
	private double behandlungsbeginn;  	// wann Behandlung begonnen?
	private double behandlungsende;  	// wann Behandlung abgeschlossen.
	
// Konstruktor: Objekt ist leer (Laufnummer 0)
	public Patient()
	{
	} 

// Konstruktor: Neuer Patient, der sich Anmelden will
	public Patient(String sVorname, String sNachname, int iGebdatum, boolean bWeiblich)
	{
		// A new patient starts with number 0 and registration time 0. Both are set when the
		// patient is registered.
		laufnummer= 0;
		nachname = sNachname;
		vorname = sVorname;
		gebdatum = iGebdatum;
		istWeiblich = bWeiblich;
		anmeldezeit = 0;
	} 
	
// Konstruktor: Laufender Patient, der in der Praxis ist
	public Patient(int iNr, String sVorname, String sNachname, int iGebdatum, boolean bWeiblich, double dAnmeldung)
	{
		laufnummer= iNr;
		nachname = sNachname;
		vorname = sVorname;
		gebdatum = iGebdatum;
		istWeiblich = bWeiblich;
		anmeldezeit = dAnmeldung;
	} 
	
// Standardinfo zum Patienten formatiert als String
	public String getPatienteninfo(boolean bFuerArzt) {
		String anrede;
		if (istWeiblich) anrede="Frau "; else anrede="Herr ";
		if (bFuerArzt) {
			// Doctor view, for example "Vorname Nachname (#3)".
			return vorname+" "+nachname+" (#"+laufnummer+")";
		} else {
			// Waiting-room call, for example "Herr Nachname bitte!".
			return anrede+nachname+" bitte!";
		} 
	}

// Getter Setter Methoden  	
	public void setLaufnummer(int iNummer)   {
    laufnummer = iNummer;
	}

	public void setAnmeldezeit(double dDatumZeit)   {
    anmeldezeit = dDatumZeit;
	}
	
	public boolean istLeer() {
		// With the no-argument constructor the names are null, which "".equals does not count as
		// empty. So only gebdatum==0 marks that object as empty.
		return "".equals(nachname)||"".equals(vorname)||gebdatum==0;
	}
	
} 
// Ende Patient
