-- Seed of a new database (one without users): the codebooks that the code names by code
-- (CiselnikDAO) and the administrator admin with the password admin (SHA-1 hex).

insert into ciselnik (kodCiselnika, nazov, kvantifikovatelnyCiselnik)
select v.c1, v.c2, v.c3 from (values
	('STUPEN_STUDIA', 'Stupeň štúdia', false),
	('TYP_UKONCENIA', 'Spôsob ukončenia predmetu', true),
	('PREDMET_ZNAMKA', 'Známka z predmetu', true)) v
where not exists (select 1 from pouzivatel);

insert into hodnota_ciselnika (ciselnik_PK, poradie, hodnota, kod, nazov)
select c.PK, v.c2, v.c3, v.c4, v.c5 from (values
	('STUPEN_STUDIA', 0, 1.0, 'BC', 'bakalárske'),
	('STUPEN_STUDIA', 1, 2.0, 'ING', 'inžinierske'),
	('STUPEN_STUDIA', 2, 3.0, 'PHD', 'doktorandské'),
	('TYP_UKONCENIA', 0, 1.0, 'Z', 'zápočet'),
	('TYP_UKONCENIA', 1, 1.5, 'KZ', 'klasifikovaný zápočet'),
	('TYP_UKONCENIA', 2, 3.0, 'S', 'skúška'),
	('TYP_UKONCENIA', 3, 5.0, 'ŠS', 'štátna skúška'),
	('PREDMET_ZNAMKA', 0, 1.0, 'A', 'A'),
	('PREDMET_ZNAMKA', 1, 1.5, 'B', 'B'),
	('PREDMET_ZNAMKA', 2, 2.0, 'C', 'C'),
	('PREDMET_ZNAMKA', 3, 2.5, 'D', 'D'),
	('PREDMET_ZNAMKA', 4, 3.0, 'E', 'E'),
	('PREDMET_ZNAMKA', 5, 4.0, 'FX', 'FX')) v
join ciselnik c on c.kodCiselnika = v.c1
where not exists (select 1 from pouzivatel);

insert into pouzivatel (login, heslo, meno, priezvisko, email, administrator, konfigurator)
select 'admin', 'd033e22ae348aeb5660fc2140aec35850c4da997', 'Admin', 'Administrátor', 'admin@university.example', true, false
from dual where not exists (select 1 from pouzivatel);
