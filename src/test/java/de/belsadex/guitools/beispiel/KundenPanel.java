/*
 * Example panel whose label shows the logged-in account, taken as element 0 of the frame's logon
 * data.
 */
package de.belsadex.guitools.beispiel;

import de.belsadex.guitools.EFrame;

import javax.swing.JLabel;
import javax.swing.JPanel;

//Beispiel-Panel, das haengePanelAnMenu mit dem Hauptfenster instanziert
public class KundenPanel extends JPanel {
	private static final long serialVersionUID = 1L;

	public KundenPanel(EFrame eFrame){
		add(new JLabel("Kunden von "+eFrame.getLogonDaten()[0]));
	}
}
