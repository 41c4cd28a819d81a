/*
 * Keeps registered patients in a fixed-size array indexed by registration number, plus the
 * registration and call counters that GuiPraxis advances, and formats the current date and time.
 */
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

class Praxis
{
	private int naechsteAnmeldeNr;
	private int naechsterPatientNr;
	private String info;
	private Patient[] patienten;
	
// Konstruktor: Objekt ist leer 
	public Praxis()
	{
	} 

// Konstruktor: Neue Praxis
// Es können bis zu iMaxPatienten Patienten behandelt werden, 
// Nummerierung der Patienten von 1 bis iMaxPatienten. 
	public Praxis(int iMaxPatienten)
	{
		naechsteAnmeldeNr=1;
		naechsterPatientNr=1;
		info="Die Praxis ist offen, aber noch kein Patient angemeldet.\n";
		// Adds one extra slot because numbering starts at 1 and slot 0 stays unused; a maximum of
		// 50 gives length 51.
		patienten = new Patient[iMaxPatienten + 1];
	} 

// Getter Setter Methoden  	
	public String getInfo() {return info;}
	public int getNaechsteAnmeldeNr(){return naechsteAnmeldeNr;}
	public int getNaechsterPatientNr(){return naechsterPatientNr;}
	public void incNaechsterPatientNr(){naechsterPatientNr++;}
	public void incNaechsteAnmeldeNr(){naechsteAnmeldeNr++;}
	/**
	 * Becomes true once the next number would fall outside the array, for example 51 with length
	 * 51; with a maximum of 0 it is true at once.
	 */
	public boolean istVoll(){return naechsteAnmeldeNr>=patienten.length;}
	
	/**
	 * Packs the date and time into one number, with the date digits before the decimal point and
	 * the hour and minute digits after it.
	 */
	public double getDatumZeit() {return Double.parseDouble(new SimpleDateFormat("yyyyMMdd.HHmm").format(new Date()));}
	public String getSDatumZeit() {
		String out="";
		GregorianCalendar cal = new GregorianCalendar();
	   // Uses the default locale's medium date and short time formats, joined by " / ".
	   DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM);
	   out = df.format(cal.getTime());
		
	   out+=" / ";
	   df = DateFormat.getTimeInstance(DateFormat.SHORT);
	   out+=df.format(cal.getTime());
	   
	   return out;
	}
		                                                
	public void setPatient(int iNummer, Patient pNeu)	{	patienten[iNummer]= pNeu; }
	public Patient getPatient(int iNummer)	{	return patienten[iNummer]; }
}
// Ende Praxis
