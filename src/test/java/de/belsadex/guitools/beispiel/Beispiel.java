package de.belsadex.guitools.beispiel;

import de.belsadex.guitools.BerechtigungsPruefung;
import de.belsadex.guitools.EFrame;
import de.belsadex.guitools.ESinglePanelFrame;

import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPanel;

/**
 * Beispiel fuer den Einsatz der guitools: Hauptfenster mit Anmeldung und einem Menue, an dem die
 * Panels haengen, die der angemeldete Benutzer in der Beispieldatenbank beispieldb nutzen darf.
 * Mit dem Argument "einzel" wird stattdessen ein einzelnes Panel in einem ESinglePanelFrame gezeigt.
 */
public class Beispiel extends EFrame {
	private static final long serialVersionUID = 1L;

	public Beispiel(){
		//Anmeldung erfolgt im Konstruktor von EFrame
		String[] berechtigungen=BerechtigungsPruefung.pruefeBerechtigungen("beispieldb",
				getLogonDaten()[0],getLogonDaten()[1]);
		JMenuBar menueLeiste=new JMenuBar();
		JMenu ansichten=new JMenu("Ansichten");
		menueLeiste.add(ansichten);
		setJMenuBar(menueLeiste);
		haengePanelAnMenu(ansichten,berechtigungen,KundenPanel.class.getName(),"Kunden");
		haengePanelAnMenu(ansichten,berechtigungen,ArtikelPanel.class.getName(),"Artikel");
		setTitle("Beispiel - "+getLogonDaten()[0]);
		setSize(500,350);
		setVisible(true);
	}

	public static void main(String[] args){
		if (args.length>0 && args[0].equals("einzel")) {
			JPanel panel=new JPanel();
			panel.add(new JLabel("Einzelnes Panel mit 400 x 300 Pixeln"));
			panel.setSize(400,300);
			new ESinglePanelFrame(panel,"Beispiel - einzelnes Panel");
		}
		else new Beispiel();
	}
}
