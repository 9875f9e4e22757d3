/*
 * Empty component that only inherits the visit accessor from its base.
 */
package sk.elrenor.znalec.components;

public abstract class AtributFaktuFieldLabel extends ZnalecBaseComponent {

}
