package sk.elrenor.znalec.pages;

import com.javaforge.tapestry.spring.annotations.InjectSpring;

import org.apache.tapestry.annotations.Persist;
import org.apache.tapestry.form.translator.NumberTranslator;
import org.apache.tapestry.form.translator.Translator;

import sk.elrenor.znalec.dao.CiselnikDAO;
import sk.elrenor.znalec.model.AtributFaktu;
import sk.elrenor.znalec.model.Pouzivatel;
import sk.elrenor.znalec.model.TypFaktu;
import sk.elrenor.znalec.tapestry.TypyCiselnikovPropertySelectionModel;

/**
 * Stranka pre editaciu {@link AtributFaktu atributov} {@link TypFaktu typu
 * faktu}.
 * 
 * @see TypFaktuEdit
 */
public abstract class AtributFaktuEdit extends BaseEditPage<AtributFaktu> {
	/**
	 * Nastavi typ faktu, k ktoremu sa prave pridava {@link AtributFaktu
	 * atribut}.
	 * 
	 * @param typFaktu
	 *            Aktualna hodnota typ faktu.
	 */
	@Persist
	public abstract void setTypFaktu(TypFaktu typFaktu);

	/**
	 * @return Aktualna hodnota typu faktu, ktorw sa prave edituje.
	 */
	public abstract TypFaktu getTypFaktu();

	/**
	 * @return Aktualna hodnota DAO pre {@link Ciselnik cislenik}.
	 */
	@InjectSpring("ciselnikDAO")
	public abstract CiselnikDAO getCiselnikDAO();

	/**
	 * @return Index editovaneho existujuceho atributu, alebo <code>null</code>,
	 *         ak pridavame novy atribut.
	 */
	@Persist
	public abstract Integer getIndex();

	/**
	 * Nastavi index editovaneho {@link AtributFaktu atributu}.
	 * 
	 * @param index
	 *            Index atributu k editacii, alebo <code>null</code> v pripade
	 *            pridavania noveho atributu.
	 */
	public abstract void setIndex(Integer index);

	/**
	 * Only configurators may edit the attributes of a fact type.
	 */
	protected boolean hasAccess(Pouzivatel pouzivatel) {
		return pouzivatel.isKonfigurator();
	}

	/**
	 * @return Aktualny {@link PropertySelectionModel validny model} pre vyber
	 *         typov ciselnikov.
	 */
	public TypyCiselnikovPropertySelectionModel getTypyCiselnikovModel() {
		// Builds a new model from every code list on each call, so code list changes show on the
		// next render.
		return new TypyCiselnikovPropertySelectionModel(getCiselnikDAO().findAll());
	}

	/**
	 * @param vzor
	 *            Vzor cisla hranice, napr. #.
	 * @return Translator pre hranice atributu: prazdne pole je hranica
	 *         <code>null</code>, teda ziadna, nie 0.
	 */
	public Translator getHranicaTranslator(String vzor) {
		return new NumberTranslator("pattern=" + vzor) {
			@Override
			protected Object getValueForEmptyInput() {
				return null;
			}
		};
	}

	/**
	 * Changes only the TypFaktu held by this page, and nothing is written through a DAO here. A
	 * null index appends the attribute; otherwise the attribute at that position is replaced.
	 */
	@Override
	public void saveEntity() {
		// V pripade pridavania noveho atributu je index null, v pripade
		// editacie indexom atributu
		if (getIndex() == null) {
			getTypFaktu().pridajAtribut(getEntity());
		} else {
			// An index outside the current attribute list makes List.set throw
			// IndexOutOfBoundsException.
			getTypFaktu().getAtributy().set(getIndex(), getEntity());
		}
	}
}
