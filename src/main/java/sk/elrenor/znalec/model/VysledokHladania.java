/*
 * One search hit: a student and a running score that pridajSkore increases, with a comparator that
 * puts higher scores first.
 */
package sk.elrenor.znalec.model;

import java.io.Serializable;
import java.util.Comparator;

public class VysledokHladania implements Serializable {

	private static final long serialVersionUID = -8590683989687585025L;
	private final Student student;
	private double skore;
	
	public VysledokHladania(Student student, double skore) {
		this.skore = skore;
		this.student = student;
	}

	public Student getStudent() {
		return student;
	}
	
	public double getSkore() {
		return skore;
	}
	
	public void pridajSkore(double skore)
	{
		this.skore += skore;
	}
	
	/**
	 * Scores 5.0 and 2.0 compare as -1, so 5.0 sorts ahead; a NaN score compares as 0 with
	 * anything.
	 */
	public static Comparator<VysledokHladania> DESCENDING_COMPARATOR =  new Comparator<VysledokHladania>()
	{
		@Override
		public int compare(VysledokHladania vysledok1, VysledokHladania vysledok2)
		{
			if (vysledok1.getSkore() > vysledok2.getSkore()) {
				return -1;
			}
			if (vysledok1.getSkore() < vysledok2.getSkore()) {
				return 1;
			}	
			return 0;
		}
	};
				
}
