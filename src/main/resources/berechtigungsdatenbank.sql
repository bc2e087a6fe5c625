-- Schema der Berechtigungsdatenbank, die BerechtigungsPruefung auswertet.
-- Ein Benutzer erhaelt ueber seine Gruppenmitgliedschaften die Berechtigungen der Richtlinien
-- seiner Gruppen. Eine Berechtigung ist der vollstaendige Klassenname eines Panels.
CREATE TABLE berechtigungen (
	berechtigung VARCHAR(255) PRIMARY KEY
);

CREATE TABLE benutzergruppen (
	gruppe VARCHAR(64) PRIMARY KEY
);

-- user ist der Name des Datenbank-Benutzerkontos
CREATE TABLE mitgliedschaften (
	user VARCHAR(80) NOT NULL,
	gruppe VARCHAR(64) NOT NULL REFERENCES benutzergruppen(gruppe),
	PRIMARY KEY (user, gruppe)
);

CREATE TABLE richtlinien (
	gruppe VARCHAR(64) NOT NULL REFERENCES benutzergruppen(gruppe),
	berechtigung VARCHAR(255) NOT NULL REFERENCES berechtigungen(berechtigung),
	PRIMARY KEY (gruppe, berechtigung)
);
