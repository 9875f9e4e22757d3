-- Stand-in for the AIS database that the import reads (AisDAOHibernate): schema PRENOS with its
-- table C_PREDMETY_FIIT and a few courses. It is run on each new connection to an in-memory H2
-- database (the default of the setting znalec.ais.url), so it only adds what is missing.
create schema if not exists PRENOS;

create table if not exists PRENOS.C_PREDMETY_FIIT (ID_PREDMETU bigint primary key, KOD varchar(20),
	NAZOV varchar(255), PROGRAM varchar(255), POCET_KREDITOV integer, KLUCOVE_SLOVA varchar(1000));

merge into PRENOS.C_PREDMETY_FIIT key (ID_PREDMETU) values
	(1001, 'PRPR', 'Procedurálne programovanie', 'INFO-BC', 6, 'C, algoritmy'),
	(1002, 'OOP', 'Objektovo-orientované programovanie', 'INFO-BC', 6, 'Java, UML'),
	(1003, 'DBS', 'Databázové systémy', 'INFO-BC', 6, 'SQL, databázy'),
	(1004, 'UI', 'Umelá inteligencia', 'INFO-ING', 6, 'prehľadávanie, učenie');
