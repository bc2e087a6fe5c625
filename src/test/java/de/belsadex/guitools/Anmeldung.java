package de.belsadex.guitools;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Bedient die Fenster der Tests wie ein Benutzer: Maus und Tastatur ueber java.awt.Robot (Xvfb).
 */
class Anmeldung {

	private static Robot robot;

	/**
	 * Baut das Fenster in einem eigenen Thread auf, tippt im Anmeldedialog Konto und Kennwort,
	 * bestaetigt mit der Eingabetaste im Feld eingabetasteIn (0 Konto, 1 Kennwort) oder bei -1
	 * mit einem Klick auf OK und schliesst die Meldung der Authentifizierung.
	 */
	static <T extends EFrame> T anmelden(Callable<T> aufbau, String konto, String kennwort,
			int eingabetasteIn) throws Exception {
		FutureTask<T> fenster=new FutureTask<>(aufbau);
		new Thread(fenster).start();
		JDialog dialog=warteAufDialog("Benutzeranmeldung");
		List<JTextField> felder=suche(dialog,JTextField.class);
		tippe(felder.get(0),konto);
		tippe(felder.get(1),kennwort);
		if (eingabetasteIn>=0) {
			//Leerer Text: nur den Fokus in das Feld der Eingabetaste holen
			tippe(felder.get(eingabetasteIn),"");
			taste(KeyEvent.VK_ENTER);
		}
		else klicke(suche(dialog,JButton.class).get(0));
		schliesseMeldung(warteAufDialog("Benutzerauthentifizierung"));
		return fenster.get(30,TimeUnit.SECONDS);
	}

	//Klickt die einzige Schaltflaeche der Meldung an
	static void schliesseMeldung(JDialog meldung) {
		SwingUtilities.invokeLater(suche(meldung,JButton.class).get(0)::doClick);
	}

	static JDialog warteAufDialog(String titel) throws Exception {
		for (int i=0;i<300;i++) {
			for (Window w:Window.getWindows()) {
				if (w instanceof JDialog && w.isShowing() && titel.equals(((JDialog)w).getTitle())) {
					return (JDialog)w;
				}
			}
			Thread.sleep(100);
		}
		throw new AssertionError("Kein Dialog "+titel);
	}

	static <K extends Component> List<K> suche(Container behaelter, Class<K> typ) {
		List<K> gefunden=new ArrayList<>();
		for (Component c:behaelter.getComponents()) {
			if (typ.isInstance(c)) gefunden.add(typ.cast(c));
			if (c instanceof Container) gefunden.addAll(suche((Container)c,typ));
		}
		return gefunden;
	}

	private static void klicke(Component c) throws Exception {
		Point p=c.getLocationOnScreen();
		robot().mouseMove(p.x+c.getWidth()/2,p.y+c.getHeight()/2);
		robot().mousePress(InputEvent.BUTTON1_DOWN_MASK);
		robot().mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
	}

	//Klickt in das Feld, bis es den Fokus hat, und tippt den Text (Kleinbuchstaben und Ziffern)
	private static void tippe(JTextField feld, String text) throws Exception {
		for (int i=0;i<50 && !feld.isFocusOwner();i++) {
			klicke(feld);
			Thread.sleep(200);
		}
		for (char z:text.toCharArray()) taste(KeyEvent.getExtendedKeyCodeForChar(z));
		for (int i=0;i<50 && feld.getDocument().getLength()<text.length();i++) Thread.sleep(100);
	}

	private static void taste(int code) throws Exception {
		robot().keyPress(code);
		robot().keyRelease(code);
	}

	private static Robot robot() throws Exception {
		if (robot==null) {
			robot=new Robot();
			robot.setAutoDelay(20);
		}
		return robot;
	}
}
