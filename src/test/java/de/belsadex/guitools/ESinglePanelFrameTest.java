/*
 * Checks that ESinglePanelFrame sizes its window around the panel, using the frame and menu sizes
 * from config/fenster.properties, and centres it on the screen.
 */
package de.belsadex.guitools;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.io.FileInputStream;
import java.util.Properties;

import javax.swing.JPanel;

import org.junit.jupiter.api.Test;

class ESinglePanelFrameTest {

	@Test
	void fensterUmPanelIstZentriert() throws Exception {
		Properties werte=new Properties();
		try (FileInputStream ein=new FileInputStream("config/fenster.properties")) {
			werte.load(ein);
		}
		JPanel panel=new JPanel();
		panel.setSize(400,300);
		ESinglePanelFrame fenster=new ESinglePanelFrame(panel,"Test");
		// Width is panel width plus frame width plus 2; height also adds menu height. With a frame
		// width of 16, the width is 400+16+2=418, and on a 1920-pixel screen x=(1920-418)/2=751.
		int breite=400+Integer.parseInt(werte.getProperty("fenster.rahmen.breite"))+2;
		int hoehe=300+Integer.parseInt(werte.getProperty("fenster.rahmen.hoehe"))
				+Integer.parseInt(werte.getProperty("fenster.menu.hoehe"))+2;
		Dimension bildschirm=Toolkit.getDefaultToolkit().getScreenSize();
		assertEquals(new Rectangle((bildschirm.width-breite)/2,(bildschirm.height-hoehe)/2,breite,hoehe),
				fenster.getBounds());
		//Schliessen beendet die JVM, daher nur unsichtbar machen
		fenster.dispose();
	}
}
