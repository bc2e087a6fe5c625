-- Konten und Daten der Beispieldatenbank beispieldb (nach dem Schema zu laden)
-- anna: Gruppen verwaltung und vertrieb, beide Panels; bernd: Gruppe vertrieb, nur KundenPanel;
-- clara: darf nicht auf beispieldb zugreifen.
CREATE OR REPLACE USER 'anna'@'localhost' IDENTIFIED BY 'anna1';
CREATE OR REPLACE USER 'bernd'@'localhost' IDENTIFIED BY 'bernd1';
CREATE OR REPLACE USER 'clara'@'localhost' IDENTIFIED BY 'clara1';
GRANT SELECT ON beispieldb.* TO 'anna'@'localhost', 'bernd'@'localhost';

INSERT INTO berechtigungen VALUES
	('de.belsadex.guitools.beispiel.KundenPanel'),
	('de.belsadex.guitools.beispiel.ArtikelPanel');
INSERT INTO benutzergruppen VALUES ('verwaltung'), ('vertrieb');
INSERT INTO richtlinien VALUES
	('verwaltung', 'de.belsadex.guitools.beispiel.KundenPanel'),
	('verwaltung', 'de.belsadex.guitools.beispiel.ArtikelPanel'),
	('vertrieb', 'de.belsadex.guitools.beispiel.KundenPanel');
INSERT INTO mitgliedschaften VALUES
	('anna', 'verwaltung'), ('anna', 'vertrieb'),
	('bernd', 'vertrieb'),
	('clara', 'vertrieb');
