/*
 * Checks that BerechtigungsPruefung.pruefeBerechtigungen against the example database beispieldb
 * returns the class names of the panels an account may use.
 */
package de.belsadex.guitools;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import de.belsadex.guitools.beispiel.ArtikelPanel;
import de.belsadex.guitools.beispiel.KundenPanel;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class BerechtigungsPruefungTest {

	@Test
	void zweiGruppenLiefernJedeBerechtigungEinmal() {
		String[] berechtigungen=BerechtigungsPruefung.pruefeBerechtigungen("beispieldb","anna","anna1");
		// Sorting makes the comparison independent of result order; the expected array holds each
		// class once, so a repeated name would fail on length.
		Arrays.sort(berechtigungen);
		assertArrayEquals(new String[] {ArtikelPanel.class.getName(),KundenPanel.class.getName()},berechtigungen);
	}

	@Test
	void ohneZugriffOderMitFalschemKennwortLeer() {
		// Both cases expect an empty array rather than null, since reading length on null would
		// throw.
		assertEquals(0,BerechtigungsPruefung.pruefeBerechtigungen("beispieldb","clara","clara1").length);
		assertEquals(0,BerechtigungsPruefung.pruefeBerechtigungen("beispieldb","anna","falsch").length);
	}
}
