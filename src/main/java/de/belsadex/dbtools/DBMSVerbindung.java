package de.belsadex.dbtools;

import java.io.FileInputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

/**
 * Verbindung zum DBMS (MariaDB) mit einem Benutzerkonto. Wo der Server steht, kommt aus der
 * Properties-Datei config/dbms.properties (Schluessel dbms.url).
 */
public class DBMSVerbindung {

	private Connection verbindung;

	//---------------------Konstruktor: oeffnet die Verbindung fuer das Benutzerkonto------------
	public DBMSVerbindung(String user, String password){
		String propertiesDatei="config/dbms.properties";
		try {
			FileInputStream ein=new FileInputStream(propertiesDatei);
			Properties myprop=new Properties();
			myprop.load(ein);
			ein.close();
			verbindung=DriverManager.getConnection(myprop.getProperty("dbms.url"),user,password);
		}
		catch (Exception e) {
			//Ohne Verbindung liefert checkDBMSVerbindung false
			System.out.println("\nFehler beim Verbindungsaufbau mit Konto "+user+": "+e.getMessage());
		}
	}

	//Routine, die prueft, ob die Verbindung benutzbar ist
	public boolean checkDBMSVerbindung(){
		try {
			return verbindung!=null && verbindung.isValid(5);
		}
		catch (SQLException e) {
			return false;
		}
	}

	//Routine, die ein Statement auf der Verbindung liefert (null im Fehlerfall)
	public Statement getStatement(){
		try {
			return verbindung.createStatement();
		}
		catch (SQLException e) {
			System.out.println("\nFehler beim Anlegen eines Statements: "+e.getMessage());
			return null;
		}
	}

	public void closeStatement(Statement myStatement){
		try {
			if (myStatement!=null) myStatement.close();
		}
		catch (SQLException e) {
			System.out.println("\nFehler beim Schliessen eines Statements: "+e.getMessage());
		}
	}

	public void closeDBMSVerbindung(){
		try {
			if (verbindung!=null) verbindung.close();
		}
		catch (SQLException e) {
			System.out.println("\nFehler beim Schliessen der Verbindung: "+e.getMessage());
		}
	}
}
