package de.belsadex.guitools;

import java.awt.CardLayout;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Diese Klasse dient als Adapter zwischen Fenster und Menuanschluss
 * 
 * Erbe von AbstractAction
 */
public class EFrame_MenueAdapter extends AbstractAction {
	private static final long serialVersionUID = 1L;

	/**
	 * The frame whose content panel holds the cards, and the card name to show.
	 */
	private EFrame eFrame;
	private String panelBezeichnung;
	
	/**
	 * Diese Konstruktor dient als Adapter zum Ansprung von Spaltenfunktionen mittels Menueeintrag
	 * im Hauptmenue.
	 * 
	 * @param eFrame: Fenster, auf dem die Spaltenfunktion aufgesetzt werden soll
	 * @param panelBezeichnung: Kartenbezeichnung
	 */
	public EFrame_MenueAdapter(EFrame eFrame, String panelBezeichnung){
		this.eFrame=eFrame;
		this.panelBezeichnung=panelBezeichnung;
	}
	
	//An diese Stelle kommt die Routine, die beim Anklicken des Menueeintrags betaetigt werden soll...
	public void actionPerformed(ActionEvent e) {
		//Karten-Auswahl vorbereiten
		CardLayout myLayout=(CardLayout)eFrame.getFensterInhaltAdresse().getLayout();
		//Karte einblenden, die zur im Adapter gespeicherten Bezeichnung gehoert
		myLayout.show(eFrame.getFensterInhaltAdresse(),panelBezeichnung);			
	}	
}
