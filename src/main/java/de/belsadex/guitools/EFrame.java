package de.belsadex.guitools;

import de.belsadex.dbtools.DBMSVerbindung;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 *
 *Erbe von javax.swing.JFrame
 */

//Fensterklasse mit Panel-Verwaltung, die auf de.belsadex.dbtools basiert

public class EFrame extends JFrame {
	private static final long serialVersionUID = 1L;
	/**
	 * Three entries: [0] account, [1] password, [2] status. The status is "" when cancelled,
	 * otherwise "angemeldet" or "abgemeldet".
	 */
	private String[] logonDaten;
	/**
	 * This panel uses a CardLayout. Each card name is the menu label given to haengePanelAnMenu,
	 * and EFrame_MenueAdapter looks the card up by that same name.
	 */
	private JPanel fensterInhalt;

	public String[] getLogonDaten() {
		return logonDaten;
	}

	public void setLogonDaten(String[] logonDaten) {
		this.logonDaten = logonDaten;
	}

	public JPanel getFensterInhaltAdresse() {
		return fensterInhalt;
	}

	//---------------------Konstruktor des Fensters----------------------------------
	/**
	 *Konstruktor der Fensterklasse. Zeigt zunaechst einen Logon-Dialog, um den Zugriff des Benutzers
	 *auf die Datenbank pruefen zu koennen.
	 */
	public EFrame(){		
		System.out.println("\nFensteraufbau mit de.belsadex.guitools Rel 2.2.4...");
		//Layoutmanagement des Fensters
		Container myCP=this.getContentPane();
		myCP.setLayout(new BorderLayout());
		//Panel das im anzuzeigenden Fenster eigegliedert werden soll
		fensterInhalt=new JPanel();
		//Layout des Panels festlegen
		JScrollPane myScrollPane=new JScrollPane(fensterInhalt,
				JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
				JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		myCP.add(myScrollPane);
		fensterInhalt.setLayout(new CardLayout());
		//Logon-Fenster zuerst
		setLogonDaten(zeigeLogonFenster(this));
		// An empty status means cancel. Any status other than "angemeldet" also ends the program,
		// so the frame is only built for an authenticated account.
		if (!(getLogonDaten()[2].equals(""))){
			if (getLogonDaten()[2].equals("angemeldet")) {
				System.out.println("\nBenutzer ist angemeldet mit Benutzerkonto "+getLogonDaten()[0]+".");
			}
			else {
				System.out.println("\nBenutzer wurde nicht erfolgreich authentifiziert!");
				System.exit(0);
			}
		}
		else {
			System.out.println("\nAnmeldevorgang wurde abgebrochen!");
			System.exit(0);
		}

		
		//Aktion bei Anklicken des Kreuzchens rechts oben
		addWindowListener(
				new WindowAdapter(){
					// This disposes only this frame; it does not call System.exit itself.
					public void windowClosing(WindowEvent e){
						dispose();
					}
				}
		);		
	}



	//Routine zum Anzeigen des Logon-Fensters als JDialog
	//myFrame=EFrame, auf dem aufgesetzt werden soll
	protected String[] zeigeLogonFenster(EFrame myFrame) {	
		ELogonDialog eLDialog=new ELogonDialog();
		boolean ok=eLDialog.showELogonDialog(this, "", "");
		// This default is returned when the dialog ends without OK, so index 2 is always readable
		// by the caller.
		String eingaben[]={"","",""};
		if (ok) eingaben=eLDialog.returnEingaben();

		return eingaben;
	}



	// Panel fuer Logon-Daten mit Ueberpruefung, wird in einem JDialog angezeigt
	private class ELogonDialog extends JPanel {
		private static final long serialVersionUID = 1L;
		/**
		 * The dialog appears at a fixed screen position, not centred on the owner.
		 */
		private Point dialogOrt=new Point(350,250);
		private JButton okBut;
		private JTextField kontoeingabe;
		private JPasswordField kennworteingabe;
		private boolean ok=false;
		private String eingaben[]=null;
		private JDialog dialogFenster;

		private ELogonDialog() {
			//Anlegen des Panels
			this.setLayout(new GridBagLayout());
			//Bestandteile des Panels einrichten
			kontoeingabe=new JTextField(20);
			kennworteingabe=new JPasswordField("");
			okBut=new JButton("OK");
			JButton cancelBut=new JButton("CANCEL");
			//Panel zusammenbauen
			Insets myI=new Insets(2,2,2,2);
			this.add(new Label("Benutzername:"),
					new GridBagConstraints(0,0,1,1,0.5,0.5,
							GridBagConstraints.NORTH,GridBagConstraints.HORIZONTAL,myI,0,0));
			this.add(kontoeingabe,
					new GridBagConstraints(1,0,1,1,0.5,0.5,
							GridBagConstraints.NORTH,GridBagConstraints.HORIZONTAL,myI,0,0));
			this.add(new Label("Kennwort:"),
					new GridBagConstraints(0,1,1,1,0.5,0.5,
							GridBagConstraints.NORTH,GridBagConstraints.HORIZONTAL,myI,0,0));
			this.add(kennworteingabe,
					new GridBagConstraints(1,1,1,1,0.5,0.5,
							GridBagConstraints.NORTH,GridBagConstraints.HORIZONTAL,myI,0,0));
			this.add(okBut,
					new GridBagConstraints(0,2,1,1,0.5,0.5,
							GridBagConstraints.NORTH,GridBagConstraints.NONE,myI,0,0));
			this.add(cancelBut,
					new GridBagConstraints(1,2,1,1,0.5,0.5,
							GridBagConstraints.NORTH,GridBagConstraints.NONE,myI,0,0));
			//Listener am Panel einhaengen
			okBut.addKeyListener(new ELogonDialogButton_KeyAdapter(this,"ok"));
			okBut.addMouseListener(new ELogonDialogButton_MouseAdapter(this,"ok"));
			cancelBut.addKeyListener(new ELogonDialogButton_KeyAdapter(this,"cancel"));
			cancelBut.addMouseListener(new ELogonDialogButton_MouseAdapter(this,"cancel"));
			//Listener fuer die Eingabefelder von Konto und Kennwort 
			kontoeingabe.addActionListener(new ELogonEingabefeld_ActionAdapter(this,"ok"));
			kennworteingabe.addActionListener(new ELogonEingabefeld_ActionAdapter(this,"ok"));
		}		

		//Routine zum Aufruf des JDialog-Fensters
		private boolean showELogonDialog(Component rufendesFenster, String benutzername, String passwort){
			Frame owner;
			//Hole ein uebergeordnetes Fenster...
			if (rufendesFenster instanceof Frame) owner=(Frame)rufendesFenster;
			else owner=(Frame)SwingUtilities.getAncestorOfClass(Frame.class, rufendesFenster);
			//Falls das Fenster noch nicht existiert oder der Besitzer sich geaendert hat,
			//wird das Fenster neu angelegt!
			if (dialogFenster==null || dialogFenster.getOwner()!=owner){
				dialogFenster=new JDialog(owner);
			}
			// Being modal, setVisible(true) below blocks until verarbeiteEingaben hides the
			// dialog.
			dialogFenster.setModal(true);
			//Anmeldedialog im Fenster anzeigen
			Container myCP=dialogFenster.getContentPane();
			myCP.setLayout(new GridLayout(1,1));
			myCP.add(this);			
			//Usereingabe initialisieren
			kontoeingabe.setText(benutzername);
			kennworteingabe.setText(passwort);
			//Welche Schaltflaeche startet
			dialogFenster.getRootPane().setDefaultButton(okBut);
			//Fensterinitialisierung
			dialogFenster.setLocation(dialogOrt);
			dialogFenster.setTitle("Benutzeranmeldung");
			dialogFenster.pack();
			dialogFenster.setResizable(false);
			// This call returns only after the dialog is hidden. dispose then releases its native
			// resources.
			dialogFenster.setVisible(true);
			dialogFenster.dispose();

			// This is true after OK even if authentication failed. The outcome is in eingaben[2].
			return ok;			
		}

		private String[] returnEingaben(){
			return eingaben;
		}

		//Routine zum Ueberpruefen des Logons, falls die Aktion "ok" ist
		private void verarbeiteEingaben(String aktion){
			// Any action other than "ok" counts as cancel and clears the inputs.
			if (aktion.equals("ok")){
				ok=true;
				eingaben=new String[3];
				eingaben[0]=kontoeingabe.getText();
				// getPassword returns a char array, turned into a String here for the connection.
				eingaben[1]=String.valueOf(kennworteingabe.getPassword());
				ELogonVerarbeitung elv=new ELogonVerarbeitung();

				// The credentials are checked by opening a DBMS connection with them.
				boolean logonOK=elv.pruefeLogon(eingaben);
				if (logonOK){
					JOptionPane.showMessageDialog(dialogFenster,
							"Benutzer wurde erfolgreich authentifiziert.",
							"Benutzerauthentifizierung",
							JOptionPane.INFORMATION_MESSAGE);
					eingaben[2]="angemeldet";
				}					
				else {
					JOptionPane.showMessageDialog(dialogFenster,
							"Benutzer wurde nicht erfolgreich authentifiziert!",
							"Benutzerauthentifizierung",
							JOptionPane.WARNING_MESSAGE);
					eingaben[2]="abgemeldet";
				}
			}
			else {
				ok=false;
				eingaben=null;
			}
			// Hiding the dialog releases the blocked setVisible call in showELogonDialog.
			dialogFenster.setVisible(false);
		}


	}



	//KeyAdapter fuer die Logon-Schaltflaechen
	private class ELogonDialogButton_KeyAdapter extends KeyAdapter {
		ELogonDialog eLDialog;
		String aktion;
		protected ELogonDialogButton_KeyAdapter(ELogonDialog eLDialog, String aktion){
			this.eLDialog=eLDialog;
			this.aktion=aktion;
		}
		/**
		 * Any key typed while the button has focus triggers the action.
		 */
		public void keyTyped(KeyEvent e) {
			eLDialog.verarbeiteEingaben(aktion);
		}	
	}

	//MouseAdapter fuer die Logon-Schaltflaechen
	private class ELogonDialogButton_MouseAdapter extends MouseAdapter {
		ELogonDialog eLDialog;
		String aktion;
		protected ELogonDialogButton_MouseAdapter(ELogonDialog eLDialog, String aktion){
			this.eLDialog=eLDialog;
			this.aktion=aktion;
		}
		public void mouseClicked(MouseEvent e) {
			eLDialog.verarbeiteEingaben(aktion);
		}
	}

	//ActionAdapter fuer das Konto- und das Kennwort-Feld (ermoeglicht direkte Bestaetigung mittels
	//Betaetigung der Eingabetaste!
	private class ELogonEingabefeld_ActionAdapter implements ActionListener {
		ELogonDialog eLDialog;
		String aktion;
		protected ELogonEingabefeld_ActionAdapter(ELogonDialog eLDialog, String aktion){
			this.eLDialog=eLDialog;
			this.aktion=aktion;				
		}	
		public void actionPerformed(ActionEvent e) {
			eLDialog.verarbeiteEingaben(aktion);
		}
	}



	/**
	 * Opens a connection only to test the credentials, then closes it again.
	 */
	private class ELogonVerarbeitung {

		//Routine zum Pruefen eines Logon-Datensatzes
		//Uebergabe: benutzername und passwort, Rueckgabe: true bei erfolgreicher Anmeldung
		private boolean pruefeLogon(String[] logonDaten){
			System.out.println("\nLogon-Versuch mit Konto "+logonDaten[0]+"...");
			DBMSVerbindung dbmsv=new DBMSVerbindung(logonDaten[0],logonDaten[1]);
			boolean logonOk=dbmsv.checkDBMSVerbindung();
			dbmsv.closeDBMSVerbindung();
			return logonOk;
		}

	}

	
	//Protected Routine zum Anhaengen eines Panels an eine Menue-Spalte. Prueft zuerst, ob der
	//Benutzer auf das angehaengte Panel zugreifen darf!
	//Uebergabe: mSpalte=javax.swing.JMenu, berechtigungen=Berechtigungen des Benutzers,
	//           className=vollstaendiger Klassenname des anzuhaengenden Panels,
	//           classBezeichung=Kurzname des einzuhaengenden Panels, der als Menueeintrag
	//           erscheinen soll.
	//Rueckgabe: true, wenn der Benutzer die Berechtigung besitzt, false, wenn nicht!
	protected boolean haengePanelAnMenu(JMenu mSpalte,
			String[] berechtigungen,
			String className,
			String classBezeichung){

		boolean einhaengen=false;
		// Exact match on the full class name. berechtigungen must not be null. Setting i to the
		// length ends the search at the first hit.
		for (int i=0;i<berechtigungen.length;i++){
			if (berechtigungen[i].equals(className)){
				einhaengen=true;
				i=berechtigungen.length;
			}
		}

		//Falls die Berechtigung vorhanden ist, hier das zugehoerige Panel einhaengen
		if (einhaengen) {
			// The panel class must be a Component with a constructor taking exactly one EFrame.
			// getDeclaredConstructor also finds non-public constructors.
			try{
				//dynamisches Laden des Klassen-Objekts
				Class<?> cl = Class.forName(className);
				//Uebergabeparameter an den Konstruktor in der Klasse bereitstellen
				@SuppressWarnings("rawtypes")
				Class[] ef = {EFrame.class};
				Object[] o = {this};
				//Dynamisches Instanzieren des Klassen-Objekts mit Ermittlung des Konstruktors
				Constructor<?> c = cl.getDeclaredConstructor(ef);
				//Instanzierung
				Object obj=c.newInstance(o);
				//Klasse auf dem Hauptfenster einhaengen...
				getFensterInhaltAdresse().add(classBezeichung,(Component)obj);
				//Zugang zur Nutzung der Klasse vorbereiten
				JMenuItem jmItem=new JMenuItem(classBezeichung);
				// The menu item is added only after the panel was created and added as a card.
				mSpalte.add(jmItem);				
				jmItem.addActionListener(new EFrame_MenueAdapter(this,classBezeichung));
			}
			//Fehlerbehandlung
			catch(ClassNotFoundException e){
				JOptionPane.showMessageDialog(this,"Klasse "+className+" für "+classBezeichung+" nicht gefunden");
				e.printStackTrace();
			}
			catch(SecurityException e) {
				JOptionPane.showMessageDialog(this,"Klasse "+className+" für "+classBezeichung+" hat keine Sicherheitsberechtigung");
				e.printStackTrace();
			}
			catch(NoSuchMethodException e) {
				JOptionPane.showMessageDialog(this,"Konstruktor der Klasse "+className+" für "+classBezeichung+" nicht gefunden");
				e.printStackTrace();
			}
			catch(IllegalArgumentException e) {
				JOptionPane.showMessageDialog(this,"Konstruktor der Klasse "+className+" für "+classBezeichung+" fehlerhaft");
				e.printStackTrace();
			}
			catch(InstantiationException e) {
				JOptionPane.showMessageDialog(this,"Instanzierungsfehler der Klasse "+className+" für "+classBezeichung+" nicht gefunden");
				e.printStackTrace();
			}
			catch(IllegalAccessException e) {
				JOptionPane.showMessageDialog(this,"Zugriffsfehler der Klasse "+className+" für "+classBezeichung+" nicht gefunden");
				e.printStackTrace();
			}
			catch(InvocationTargetException e) {
				JOptionPane.showMessageDialog(this,"Instanzierungsfehler der Klasse "+className+" für "+classBezeichung+" nicht gefunden");
				e.printStackTrace();
			}	
		}	

		// This reports only the permission; it is true even when loading the panel failed.
		return einhaengen;
	}

}
