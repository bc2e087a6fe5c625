/*
 * Builds a window that shows one given panel in a scroll pane and closes the whole program when
 * the window is closed. The constructor reads the panel's current size and hands it to
 * berechneFensterPosition, which adds frame, menu and scroll-pane margins and centres the result
 * on the screen. The returned FensterAnordnung then sets the location and size before the frame is
 * made visible.
 */
package de.belsadex.guitools;

import java.awt.Container;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.FileInputStream;
import java.util.Properties;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class ESinglePanelFrame extends JFrame {
	private static final long serialVersionUID = 100L;

	//---------------------Konstruktor des Fensters----------------------------------
	public ESinglePanelFrame(JPanel mainPanel, String titel){
		
		System.out.println("\nFensteraufbau mit de.belsadex.guitools Rel 2.2.4...");
		//Layoutmanagement des Fensters
		Container myCP=this.getContentPane();
		myCP.setLayout(new GridLayout(1,1));
		//Panel, von dem die Groesse des Fensters abgeleitet wird
		JScrollPane myScrollPane=new JScrollPane(mainPanel);
		myCP.add(myScrollPane);		
		//Titelleiste des Fensters
		this.setTitle(titel);
		
		//Abmessungen und Position des Fensters festlegen
		int panelBreite=mainPanel.getWidth();
		int panelHoehe=mainPanel.getHeight();
		FensterAnordnung fa=berechneFensterPosition(this,panelBreite,panelHoehe);
		
		this.setLocation(fa.getXPosition(),fa.getYPosition());
		this.setSize(fa.getFensterBreite(),fa.getFensterHoehe());
				
		//Aktion bei Anklicken des Kreuzchens rechts oben
		this.addWindowListener(
			new WindowAdapter(){
				public void windowClosing(WindowEvent e){
					// Exits the whole JVM, not just this window.
					System.exit(0);
				}
			}
		);
		
		//Fenster sichtbar machen...
		this.setVisible(true);
	}

	
	// Routine, die Position und Abmessung des Frames aus Systemeigenschaften und Frame-Eigenschaften ableitet
		private FensterAnordnung berechneFensterPosition(ESinglePanelFrame mf, int panelBreite, int panelHoehe) {
			Properties myprop=null;
			
			int rahmenHoehe=0;
			int rahmenBreite=0;
			int menueHoehe=0;
			
			// One pixel per scroll-pane border side, counted on both sides of each dimension
			// below.
			int scrollPaneRahmenBreite=1;
			int scrollPaneRahmenHoehe=1;
			
			//Fensterauftrittdaten kommen aus einer Properties-Datei
			String propertiesDatei="config/fenster.properties";
			try {
				FileInputStream ein=new FileInputStream(propertiesDatei);
				myprop=new Properties();
				myprop.load(ein);
				ein.close();
				rahmenHoehe=Integer.parseInt(myprop.getProperty("fenster.rahmen.hoehe"));
				rahmenBreite=Integer.parseInt(myprop.getProperty("fenster.rahmen.breite"));
				menueHoehe=Integer.parseInt(myprop.getProperty("fenster.menu.hoehe"));
			}
			catch (Exception e) {
				System.out.println("\nFehler beim Einlesen oder Auswerten der Properties-Datei "+propertiesDatei+"!\n");
				rahmenHoehe=30;
				rahmenBreite=20;
				menueHoehe=20;
			}
			
			// Example: a 400x300 panel with the default values gives a width of 400+20+2=422 and a
			// height of 300+30+20+2=352.
			int fensterBreite=panelBreite+rahmenBreite+2*scrollPaneRahmenBreite;
			int fensterHoehe=panelHoehe+rahmenHoehe+menueHoehe+2*scrollPaneRahmenHoehe;
			
			int desktopHoehe=Toolkit.getDefaultToolkit().getScreenSize().height;	
			int desktopBreite=Toolkit.getDefaultToolkit().getScreenSize().width;
			
			// On a 1920x1080 screen this gives x=(1920-422)/2=749 and y=(1080-352)/2=364. Integer
			// division drops the remainder, and a window larger than the screen gets negative
			// coordinates.
			int xPosition=(desktopBreite-fensterBreite)/2;
			int yPosition=(desktopHoehe-fensterHoehe)/2;	
			
			return new FensterAnordnung(xPosition,yPosition,fensterBreite,fensterHoehe);
		}
		
	//Klasse fuer die Anordnung des Frames
	private class FensterAnordnung{
		private int xPosition,yPosition,fensterBreite,fensterHoehe;
		protected FensterAnordnung(int xPosition, int yPosition, int fensterBreite, int fensterHoehe){
			this.xPosition=xPosition;
			this.yPosition=yPosition;
			this.fensterBreite=fensterBreite;
			this.fensterHoehe=fensterHoehe;
		}
		protected int getXPosition(){
			return xPosition;
		}
		protected int getYPosition(){
			return yPosition;
		}
		protected int getFensterBreite(){
			return fensterBreite;
		}
		protected int getFensterHoehe(){
			return fensterHoehe;
		}			
	}

}
