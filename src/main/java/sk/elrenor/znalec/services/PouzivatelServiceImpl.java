/*
 * Manages users, their optional student and teacher parts, and their passwords, handing storage to
 * PouzivatelDAO. Passwords are encrypted with PasswordService before they are stored or compared
 * in the database. Authentication tries LDAP first and falls back to matching the encrypted
 * password in the database. Checked exceptions from encryption are wrapped in RuntimeException,
 * while BusinessException carries message codes meant for the user.
 */
package sk.elrenor.znalec.services;

import java.util.List;

import sk.elrenor.znalec.dao.PouzivatelDAO;
import sk.elrenor.znalec.model.Pedagog;
import sk.elrenor.znalec.model.Pouzivatel;
import sk.elrenor.znalec.model.Student;
import sk.elrenor.znalec.utils.LDAPAuthentication;
import sk.elrenor.znalec.utils.PasswordService;

/**
 * Implementácia service nad triedou {@link Pouzivatel}
 * 
 */
public class PouzivatelServiceImpl extends AbstractService implements PouzivatelService {
	/** DAO pre pouzivateľa */
	private PouzivatelDAO pouzivatelDAO;
	/** Služba pre šifrovanie hesiel */
	private PasswordService ps = PasswordService.getInstance();

	/**
	 * Nastav DAO pre používatelov
	 * 
	 * @param pouzivatelDAO
	 *            DAO pre používateľov
	 */
	public void setPouzivatelDAO(PouzivatelDAO pouzivatelDAO) {
		this.pouzivatelDAO = pouzivatelDAO;
	}

	@Override
	public void ulozPouzivatela(Pouzivatel pouzivatel, boolean zachovajStudenta, boolean zachovajPedagoga) {
		// When the student part is not kept, it is first detached from the user. A student that
		// already has a primary key is also deleted from the database, while an unsaved one is
		// simply dropped.
		if (!zachovajStudenta && pouzivatel.getStudent() != null) {
			Student student = pouzivatel.getStudent();
			// odpojime studenta z pouzivatela
			pouzivatel.setStudent(null);
			// ak treba, tak vymaz studenta
			if (student.getPK() != null) {
				pouzivatelDAO.vymazStudenta(student);
			}
		}
		// Follows the same rule as the student part: the teacher is detached, and deleted only if
		// it has a primary key.
		if (!zachovajPedagoga && pouzivatel.getPedagog() != null) {
			Pedagog pedagog = pouzivatel.getPedagog();
			// odpojime pedagoga
			pouzivatel.setPedagog(null);
			// ak treba vymaz pedagoga
			if (pedagog.getPK() != null) {
				pouzivatelDAO.vymazPedagoga(pedagog);
			}
		}

		// This is read before saveOrUpdate because the save fills the key; getPK() is then used
		// for the new user's password.
		boolean novyPouzivatel = pouzivatel.getPK() == null;
		pouzivatelDAO.saveOrUpdate(pouzivatel);

		if (novyPouzivatel) {
			// A new user's first password is their encrypted login, so a user with login "abc"
			// first signs in with "abc". Any encryption failure is rethrown as RuntimeException.
			try {
				// novy pouzivatel dostane ako pociatocne heslo svoj login
				pouzivatelDAO.nastavPouzivateloviHeslo(pouzivatel.getPK(), ps.encrypt(pouzivatel.getLogin()));
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
	}

	@Override
	public Pouzivatel autentifikujPouzivatela(String login, String password) throws BusinessException {
		Pouzivatel pouzivatel = null;
		
		//Da sa prihlasit pouzivatel heslom z DB alebo domenou
		if(!LDAPAuthentication.ldapAuthenticate(login, password)) {
			String zasifrovaneHeslo = "";
			try {
				zasifrovaneHeslo = ps.encrypt(password);
			} catch (Exception e) {
				e.printStackTrace();
			}
			pouzivatel = pouzivatelDAO.autentifikujPouzivatela(login,
					zasifrovaneHeslo);
			if (pouzivatel == null) {
				throw new BusinessException("login-failed");
			}
		} else {
			// After LDAP succeeds, the password is not checked again, but the login must still
			// exist in the database.
			pouzivatel = pouzivatelDAO.getAutentifikovanyPouzivatel(login);
			if (pouzivatel == null) {
				throw new BusinessException("login-failed");
			}
		}
		return pouzivatel;
	}

	/**
	 * This method is outside the interface. It scans every stored user and rejects a login that is
	 * already taken, using the case-sensitive String.equals, then saves.
	 */
	public void pridajPouzivatela(Pouzivatel pouzivatel) throws BusinessException {
		List<Pouzivatel> existujuciPouzivatelia = pouzivatelDAO.findAll();

		for (Pouzivatel existujuci : existujuciPouzivatelia) {
			if (pouzivatel.getLogin().equals(existujuci.getLogin()))
				throw new BusinessException("user-exists");
		}

		pouzivatelDAO.save(pouzivatel);
	}

	@Override
	public void vymazPouzivatela(Pouzivatel pouzivatel) {
		pouzivatelDAO.delete(pouzivatel);
	}

	@Override
	public int getPocetPouzivatelov() {
		return pouzivatelDAO.getPocetPouzivatelov();
	}

	@Override
	public List<Pouzivatel> najdiVsetkychPouzivatelov() {
		return pouzivatelDAO.findAll();
	}

	@Override
	public void updateProfilStudenta(Student student) {
		pouzivatelDAO.updateStudent(student);
	}

	@Override
	public List<Pedagog> getPedagogovia() {
		return pouzivatelDAO.getPedagogovia();
	}

	@Override
	public Pouzivatel vytvorPrazdnehoPouzivatela() {
		// Both parts start empty so a form can fill either one; ulozPouzivatela later drops
		// whichever part the caller does not keep.
		Pouzivatel pouzivatel = new Pouzivatel();
		pouzivatel.setPedagog(new Pedagog());
		pouzivatel.setStudent(new Student());
		return pouzivatel;
	}

	@Override
	public Pouzivatel inicializujPouzivatela(Pouzivatel pouzivatel) {
		return pouzivatelDAO.inicializujPouzivatela(pouzivatel);
	}
	
	@Override
	public Pedagog inicializujPedagoga(Pedagog pedagog) {
		return pouzivatelDAO.inicializujPedagoga(pedagog);
	}

	@Override
	public void zmenHeslo(Pouzivatel pouzivatel, String stareHeslo,
			String noveHeslo) throws BusinessException {
		try {
			// The old password is compared in encrypted form with the one stored for this user's
			// key. The new password is set only if they match.
			String zasifrovaneStareHeslo = ps.encrypt(stareHeslo);
			// ak sa stare heslo prihlasovacie nezhoduje, tak vyhod vynimku
			if (!pouzivatelDAO.zhodujeSaZasifrovaneHeslo(
					zasifrovaneStareHeslo, pouzivatel.getPK())) {
				throw new BusinessException("wrong-password");
			}
			String zasifrovaneNoveHeslo = ps.encrypt(noveHeslo);
			pouzivatelDAO.nastavPouzivateloviHeslo(pouzivatel.getPK(),
					zasifrovaneNoveHeslo);
		} catch (Exception e) {
			// The catch block also catches the BusinessException thrown above, so it is rethrown
			// unchanged to keep its code; other failures are wrapped.
			if (e instanceof BusinessException)
				throw (BusinessException) e;
			else
				throw new RuntimeException(e);
		}
	}

	@Override
	public boolean jeLoginZmeneny(Pouzivatel pouzivatel) {
		Pouzivatel pouzivatelByPK = pouzivatelDAO.getPouzivatelByPK(pouzivatel
				.getPK());
		return !pouzivatel.getLogin().equals(
				pouzivatelByPK.getLogin());
	}

	@Override
	public boolean jeIDZmenene(Pouzivatel pouzivatel) {
		Pouzivatel pouzivatelByPK = pouzivatelDAO.getPouzivatelByPK(pouzivatel
				.getPK());
		// pouzivatel, ktory studentom este nebol, dostava ID nove
		return pouzivatelByPK.getStudent() == null || !pouzivatel.getStudent().getId()
				.equals(pouzivatelByPK.getStudent().getId());
	}

	@Override
	public boolean jeIDVolne(Long id) {
		return pouzivatelDAO.jeIDVolne(id);
	}

	@Override
	public boolean jeLoginVolny(String login) {
		return pouzivatelDAO.jeLoginVolny(login);
	}

	@Override
	public Pouzivatel getPouzivatel(Long id) {
		return pouzivatelDAO.getPouzivatelByPK(id);
	}

	@Override
	public void nastavNoveHesloAdministratorom(String heslo, Long id) {
		try {
			// The administrator's password replaces the old one without checking it, and is
			// encrypted like any other password.
			String zasifrovaneHeslo =ps.encrypt(heslo);			
			pouzivatelDAO.nastavPouzivateloviHeslo(id, zasifrovaneHeslo);
		} catch (Exception e) {
			throw new RuntimeException(e);
		} 
	}

	@Override
	public List<Student> najdiStudentovPodlaFaktu(String nazov) {
		return pouzivatelDAO.najdiStudentovPodlaFaktu(nazov);
	}
}
