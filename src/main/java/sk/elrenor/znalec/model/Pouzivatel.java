/*
 * Models a system user with personal data, optional student and pedagog roles, and administrator
 * and konfigurator flags. The role setters link both sides, so assigning a Student or Pedagog here
 * also points it back at this user. Equality and hash use only login, so two instances with
 * different PKs but the same login are equal.
 */
package sk.elrenor.znalec.model;

import java.io.Serializable;

/**
 * Používateľ systému. Jeho roly sú študent a pedagóg (ak ich má) a príznaky
 * administrátor a konfigurátor. Rovnosť a hash určuje iba login.
 */
public class Pouzivatel implements Serializable {

	private static final long serialVersionUID = 3166129384106519802L;

	private Long PK;

	private String login;

	private String meno;

	private String priezvisko;

	private String email;

	private Student student;

	private Pedagog pedagog;

	private boolean administrator;

	private boolean konfigurator;

	public Pouzivatel() {
	}

	public Pouzivatel(String login, String meno, String priezvisko, String email) {
		this.login = login;
		this.meno = meno;
		this.priezvisko = priezvisko;
		this.email = email;
	}

	public Long getPK() {
		return PK;
	}

	public void setPK(Long PK) {
		this.PK = PK;
	}

	public String getLogin() {
		return login;
	}

	public void setLogin(String login) {
		this.login = login;
	}

	public String getMeno() {
		return meno;
	}

	public void setMeno(String meno) {
		this.meno = meno;
	}

	public String getPriezvisko() {
		return priezvisko;
	}

	public void setPriezvisko(String priezvisko) {
		this.priezvisko = priezvisko;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	/**
	 * Joins the two parts with one space. A null part prints as the text null; for example, meno
	 * Karol with a null priezvisko gives "Karol null".
	 */
	public String getCeleMeno() {
		return meno + " " + priezvisko;
	}

	public Student getStudent() {
		return student;
	}

	/**
	 * Pripojí študenta k tomuto používateľovi aj z jeho strany.
	 */
	public void setStudent(Student student) {
		this.student = student;
		// Passing null clears only this side; the student attached before is not touched and keeps
		// its reference to this user.
		if (student != null) {
			student.setPouzivatel(this);
		}
	}

	public Pedagog getPedagog() {
		return pedagog;
	}

	/**
	 * Pripojí pedagóga k tomuto používateľovi aj z jeho strany.
	 */
	public void setPedagog(Pedagog pedagog) {
		this.pedagog = pedagog;
		if (pedagog != null) {
			pedagog.setPouzivatel(this);
		}
	}

	public boolean isAdministrator() {
		return administrator;
	}

	public void setAdministrator(boolean administrator) {
		this.administrator = administrator;
	}

	public boolean isKonfigurator() {
		return konfigurator;
	}

	public void setKonfigurator(boolean konfigurator) {
		this.konfigurator = konfigurator;
	}

	@Override
	public String toString() {
		return getCeleMeno();
	}

	@Override
	public int hashCode() {
		// Kept consistent with equals, since both use login only. A null login hashes to 0 and
		// equals only another null login.
		return (login == null) ? 0 : login.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!(obj instanceof Pouzivatel))
			return false;
		Pouzivatel other = (Pouzivatel) obj;
		return (login == null) ? other.login == null : login.equals(other.login);
	}
}
