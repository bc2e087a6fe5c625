package de.belsadex.guitools;

import de.belsadex.dbtools.DBMSVerbindung;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

public class BerechtigungsPruefung {
	
	private static final long	serialVersionUID	= 1L;

	/**
	 * Only static use is intended, so no instances can be created.
	 */
	private BerechtigungsPruefung() {}

	
	//---------------Ermittelt mittels Standardverfahren die Berechtigungen eines Benutzers--------
	/**
	 * Diese Routine prueft fuer einen uebergebenen Benutzer die diesem Benutzer zugestandenen Berechtigungen
	 * durch Auswerten der Berechtigungsdatenbank und liefert diese als String-Array zurueck
	 * 
	 * @param db	-Name der zu pruefenden Datenbank	
	 * @param user	-Benutzername
	 * @param password	-Benutzerpasswort
	 * @return	String-Array mit Zugriffsberechtigungen - ist das Array leer, so hat der Benutzer 
	 *          keine Zugriffsberechtigungen.
	 */
	public static String[] pruefeBerechtigungen(String db, String user, String password){

		//Pruefung des Benutzers durch Oeffnen der entsprechenden Datenbank mit dem zu pruefenden Benutzerkonto
		System.out.println("\nBerechtigungspruefung mit de.belsadex.guitools Rel 2.2.4...");
		DBMSVerbindung myDBMS= new DBMSVerbindung(user,password);
		Vector<String> bv=new Vector<>();
		// The statement and both queries run only when the connection check succeeds; otherwise
		// the result is an empty array.
		if(myDBMS.checkDBMSVerbindung()) {
			Statement myStatement=myDBMS.getStatement();

			//Prueft, ob der User auf die Datenbank zugreifen darf
			System.out.println("\nBerechtigungen fuer User "+user+" in Datenbank "+db+" werden geprueft...");
			boolean usedb=false;
			// A failing USE is taken to mean the user may not access db, and the permission query
			// is then skipped.
			try {
				String sqlBefehl="USE "+db+";";
				myStatement.execute(sqlBefehl);
				usedb=true;								
			} catch (SQLException sqle) {
				System.out.println("\nFehler - der Benutzer darf nicht auf die Datenbank "+db+" zugreifen!");	
			}
			//Nur wenn auf die Datenbank zugegriffen werden darf wird die Datenbank durchsucht
			if (usedb) {	
				// The join runs memberships to groups to policies to permissions. DISTINCT keeps a
				// permission granted through several groups from appearing twice.
				try {
					//Berechtigungen des Benutzers ueber seine Gruppenmitgliedschaften ermitteln
					//(Hochkommas im Benutzernamen werden maskiert)
					String sqlBefehl=
							"SELECT DISTINCT berechtigungen.berechtigung FROM berechtigungen,"
									+"mitgliedschaften,richtlinien,benutzergruppen WHERE "
									+"mitgliedschaften.user = '"+String.valueOf(user).replace("'","''")+"'"
									+" AND mitgliedschaften.gruppe = benutzergruppen.gruppe"
									+" AND benutzergruppen.gruppe = richtlinien.gruppe"
									+" AND richtlinien.berechtigung = berechtigungen.berechtigung";
					ResultSet rs=myStatement.executeQuery(sqlBefehl);	
					while (rs.next()) {						
						bv.addElement(rs.getString(1));
					}
					rs.close();
				} 
				catch (SQLException sqle) {
					System.out.println("\nFehler bei der Berechtigungsprüfung");
					sqle.printStackTrace();
					System.out.println("SQL Status: "+sqle.getSQLState());
				}
			}
			// The statement is closed before the connection.
			myDBMS.closeStatement(myStatement);
		}
		myDBMS.closeDBMSVerbindung();



		//Vorbereitung des Rueckgabe-Arrays
		String[] berechtigungen=null;
		if (bv!=null) {
			// The Vector is copied into a String array. Length 0 means the user has no
			// permissions.
			Object[] bvo=bv.toArray();
			berechtigungen=new String[bvo.length];
			for (int i=0;i<bvo.length;i++) berechtigungen[i]=bvo[i].toString();
		}
		//Ausgabe der Berechtigungen
		if (berechtigungen==null) 
			System.out.println("\nErgebnis der Berechtigungs-Pruefung:\nDer Benutzer hat keinen Zugriff auf die Datenbank!");
		else if (berechtigungen.length==0)
			System.out.println("\nErgebnis der Berechtigungs-Pruefung:\nDer Benutzer hat in der Datenbank keine Berechtigungen!");
		else {
			System.out.println("\nErgebnis der Berechtigungs-Pruefung:\nDer Benutzer hat in der Datenbank folgende Berechtigungen:");	
			for (int i=0;i<berechtigungen.length;i++) System.out.println((i+1)+") "+berechtigungen[i]);
		}
		return berechtigungen;
	}
}
