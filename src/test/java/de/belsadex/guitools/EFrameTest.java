/*
 * Logs in through the dialog with Anmeldung and checks what EFrame provides afterwards: the logon
 * data, menu entries that switch panel cards, and haengePanelAnMenu attaching only permitted
 * classes that can be loaded. Each test disposes its window so that later lookups of dialogs by
 * title do not find leftover frames.
 */
package de.belsadex.guitools;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.belsadex.guitools.beispiel.ArtikelPanel;
import de.belsadex.guitools.beispiel.Beispiel;
import de.belsadex.guitools.beispiel.KundenPanel;

import java.awt.Component;
import java.util.Arrays;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.jupiter.api.Test;

class EFrameTest {

	@Test
	void anmeldungMitEingabetaste() throws Exception {
		// Argument 1 presses Enter in the password field; the third expected element is the status
		// after a successful login.
		EFrame fenster=Anmeldung.anmelden(EFrame::new,"anna","anna1",1);
		assertArrayEquals(new String[] {"anna","anna1","angemeldet"},fenster.getLogonDaten());
		fenster.dispose();
		//Die Eingabetaste im Kontofeld meldet ebenso an
		fenster=Anmeldung.anmelden(EFrame::new,"bernd","bernd1",0);
		assertArrayEquals(new String[] {"bernd","bernd1","angemeldet"},fenster.getLogonDaten());
		fenster.dispose();
	}

	@Test
	void menueeintragZeigtKarteDesPanels() throws Exception {
		//Das Beispiel haengt fuer anna (zwei Gruppen) beide Panels an das Menue
		Beispiel fenster=Anmeldung.anmelden(Beispiel::new,"anna","anna1",-1);
		JMenu ansichten=fenster.getJMenuBar().getMenu(0);
		// The content container holds one card per attached panel in the order Beispiel attaches
		// them, Kunden first, then Artikel.
		Component[] karten=fenster.getFensterInhaltAdresse().getComponents();
		assertEquals(2,ansichten.getItemCount());
		assertEquals(2,karten.length);
		// invokeAndWait returns only after the click has run on the event dispatch thread, so the
		// visibility check sees the switched card.
		SwingUtilities.invokeAndWait(ansichten.getItem(1)::doClick);
		assertTrue(karten[1] instanceof ArtikelPanel && karten[1].isVisible() && !karten[0].isVisible());
		fenster.dispose();
	}

	@Test
	void nurBerechtigteKlassenWerdenEingehaengt() throws Exception {
		EFrame fenster=Anmeldung.anmelden(EFrame::new,"bernd","bernd1",-1);
		String[] berechtigungen=BerechtigungsPruefung.pruefeBerechtigungen("beispieldb","bernd","bernd1");
		JMenu menue=new JMenu();
		// bernd's permissions lack ArtikelPanel, so that call is expected to return false and
		// attach nothing.
		assertFalse(fenster.haengePanelAnMenu(menue,berechtigungen,ArtikelPanel.class.getName(),"Artikel"));
		assertTrue(fenster.haengePanelAnMenu(menue,berechtigungen,KundenPanel.class.getName(),"Kunden"));

		//Ein berechtigter Name ohne Klasse wird gemeldet und haengt nichts an
		String fehlt="de.belsadex.guitools.beispiel.FehltPanel";
		String[] mitFehlendem=Arrays.copyOf(berechtigungen,berechtigungen.length+1);
		mitFehlendem[berechtigungen.length]=fehlt;
		// The call runs on its own thread because the error message dialog blocks it until closed;
		// the test thread finds that dialog by its default title.
		FutureTask<Boolean> einhaengen=new FutureTask<>(
				()->fenster.haengePanelAnMenu(menue,mitFehlendem,fehlt,"Fehlt"));
		new Thread(einhaengen).start();
		JDialog meldung=Anmeldung.warteAufDialog(
				UIManager.getString("OptionPane.messageDialogTitle",fenster.getLocale()));
		assertTrue(Anmeldung.suche(meldung,JOptionPane.class).get(0).getMessage().toString().contains(fehlt));
		Anmeldung.schliesseMeldung(meldung);
		assertTrue(einhaengen.get(30,TimeUnit.SECONDS));
		// The unloadable class added neither a menu item nor a card, so only the Kunden entry
		// remains.
		assertEquals(1,menue.getItemCount());
		assertEquals(1,fenster.getFensterInhaltAdresse().getComponentCount());
		fenster.dispose();
	}
}
