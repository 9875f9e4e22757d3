/*
 * Turns a fact into a number by evaluating its type's formula with its values.
 */
package sk.elrenor.znalec.model;

public interface KalkulackaVzorcov {

	double vyhodnotVzorec(Fakt fakt);
}
