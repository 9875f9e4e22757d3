package sk.elrenor.znalec.dao.memory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import sk.elrenor.znalec.dao.PouzivatelDAO;
import sk.elrenor.znalec.model.Pedagog;
import sk.elrenor.znalec.model.Pouzivatel;
import sk.elrenor.znalec.model.Student;

/**
 * Trieda na prisudovanie pouzivatelov hodnot a na DAO operacie zo strany pouzivatelov.
 * 
 * Pracuje s pamatou
 * @todo Implementacia
 */
public class PouzivatelDAOMemory extends GenericDAOMemory<Pouzivatel> implements PouzivatelDAO{

	/**
	 * Zasifrovane hesla pouzivatelov podla ich PK
	 */
	private Map<Long, String> hesla = new HashMap<Long, String>();

	private long poslednePK = 0;

	/**
	 * Konstruktor s pridanim vznamu pouzivatelov, pre testovacie ucely
	 */
	public PouzivatelDAOMemory(){
		// Three sample users are created. Only the one with login "test" gets a Student, and none
		// gets a Pedagog here.
		entities.add(new Pouzivatel("test1", "Test1", "Testtt1", "user1@mail.example"));
		entities.add(new Pouzivatel("jozko", "Jozko", "Mrkvicka", "user2@mail.example"));
		Pouzivatel p = new Pouzivatel("test", "Testovaci", "Pouzivatel", "user3@mail.example");
		p.setStudent(new Student());
		
		entities.add(p);
	}
	
	
	/* (non-Javadoc)
	 * @see sk.elrenor.znalec.dao.PouzivatelDAO#getAutentifikovanyPouzivatel(java.lang.String)
	 */
	@Override
	public Pouzivatel getAutentifikovanyPouzivatel(String login) {
		
		// Linear scan over the stored users. It returns the first user whose login is equal, or
		// null when none matches. A null login throws NullPointerException, since equals is called
		// on it.
		for(Pouzivatel p : entities){
			if(login.equals(p.getLogin())){
				return p;
			}
		}
		
		return null;
		
	}
	
	/* (non-Javadoc)
	 * @see sk.elrenor.znalec.dao.PouzivatelDAO#autentifikujPouzivatela(java.lang.String, java.lang.String)
	 */
	@Override
	public Pouzivatel autentifikujPouzivatela(String login, String heslo) {
		Pouzivatel pouzivatel = getAutentifikovanyPouzivatel(login);
		if (pouzivatel != null && heslo.equals(hesla.get(pouzivatel.getPK()))) {
			return pouzivatel;
		}
		return null;
	}

	/**
	 * Novy pouzivatel dostane PK, podla ktoreho sa k nemu uklada heslo.
	 */
	@Override
	public Pouzivatel save(Pouzivatel pouzivatel) {
		if (pouzivatel.getPK() == null) {
			pouzivatel.setPK(++poslednePK);
		}
		return super.save(pouzivatel);
	}

	/* (non-Javadoc)
	 * @see sk.elrenor.znalec.dao.PouzivatelDAO#getPouzivatelByPK(java.lang.Long)
	 */
	@Override
	public Pouzivatel getPouzivatelByPK(Long id) {
		// TODO Stub method
		return null;
	}

	/* (non-Javadoc)
	 * @see sk.elrenor.znalec.dao.PouzivatelDAO#jeLoginVolny(java.lang.String)
	 */
	@Override
	public boolean jeLoginVolny(String login) {
		// TODO Stub method
		return false;
	}
	
	/* (non-Javadoc)
	 * @see sk.elrenor.znalec.dao.PouzivatelDAO#jeIDVolne(java.lang.Long)
	 */
	@Override
	public boolean jeIDVolne(Long ID) {
		// TODO Stub method
		return false;
	}

	/* (non-Javadoc)
	 * @see sk.elrenor.znalec.dao.PouzivatelDAO#getPocetPouzivatelov()
	 */
	@Override
	public int getPocetPouzivatelov() {
		
		// Counts every stored user, including the three added in the constructor.
		return entities.size();
	}
	
	/* (non-Javadoc)
	 * @see sk.elrenor.znalec.dao.PouzivatelDAO#inicializujPouzivatela(sk.elrenor.znalec.model.Pouzivatel)
	 */
	@Override
	public Pouzivatel inicializujPouzivatela(Pouzivatel pouzivatel) {
		// TODO Stub method
		return null;
	}

	/* (non-Javadoc)
	 * @see sk.elrenor.znalec.dao.PouzivatelDAO#inicializujPedagoga(sk.elrenor.znalec.model.Pedagog)
	 */
	@Override
	public Pedagog inicializujPedagoga(Pedagog pedagog) {
		// TODO Stub method
		return null;
	}
	
	/* (non-Javadoc)
	 * @see sk.elrenor.znalec.dao.PouzivatelDAO#nastavPouzivateloviHeslo(java.lang.Long, java.lang.String)
	 */
	@Override
	public void nastavPouzivateloviHeslo(Long pk, String noveHeslo) {
		hesla.put(pk, noveHeslo);
	}

	/* (non-Javadoc)
	 * @see sk.elrenor.znalec.dao.PouzivatelDAO#zhodujeSaZasifrovaneHeslo(java.lang.String, java.lang.Long)
	 */
	@Override
	public boolean zhodujeSaZasifrovaneHeslo(String heslo, Long pkPouzivatela) {
		// TODO Stub method
		return false;
	}

	/* (non-Javadoc)
	 * @see sk.elrenor.znalec.dao.PouzivatelDAO#getPedagogovia()
	 */
	@Override
	public List<Pedagog> getPedagogovia() {
		// A new list is built on each call, so changing it does not affect the stored users.
		List<Pedagog> pedagogovia = new ArrayList<Pedagog>();
		
		for(Pouzivatel p : entities){
			// Users without a Pedagog are skipped. With only the constructor data, the result is
			// empty.
			if(p.getPedagog() != null){
				pedagogovia.add(p.getPedagog());
			}
		}
		
		return pedagogovia;
	}

	/* (non-Javadoc)
	 * @see sk.elrenor.znalec.dao.PouzivatelDAO#getStudentById(long)
	 */
	@Override
	public Student getStudentById(long id) {
		// TODO Stub method
		return null;
	}

	/* (non-Javadoc)
	 * @see sk.elrenor.znalec.dao.PouzivatelDAO#updateStudent(sk.elrenor.znalec.model.Student)
	 */
	@Override
	public void updateStudent(Student student) {
		// TODO Stub method

	}

	/* (non-Javadoc)
	 * @see sk.elrenor.znalec.dao.PouzivatelDAO#updatePedagog(sk.elrenor.znalec.model.Pedagog)
	 */
	@Override
	public void updatePedagog(Pedagog pedagog) {
		// TODO Stub method

	}

	/* (non-Javadoc)
	 * @see sk.elrenor.znalec.dao.PouzivatelDAO#vymazStudenta(sk.elrenor.znalec.model.Student)
	 */
	@Override
	public void vymazStudenta(Student student) {
		// TODO Stub method

	}

	/* (non-Javadoc)
	 * @see sk.elrenor.znalec.dao.PouzivatelDAO#vymazPedagoga(sk.elrenor.znalec.model.Pedagog)
	 */
	@Override
	public void vymazPedagoga(Pedagog pedagog) {
		// TODO Stub method

	}

	/* (non-Javadoc)
	 * @see sk.elrenor.znalec.dao.PouzivatelDAO#najdiStudentovPodlaFaktu(java.lang.String)
	 */
	@Override
	public List<Student> najdiStudentovPodlaFaktu(String fakt) {
		// TODO Stub method
		return null;
	}

}
