/*
 * Extends Tapestry's string selection so that a null or empty submission yields null, while every
 * other value goes to the inherited translation.
 */
package sk.elrenor.znalec.tapestry;

public class StringPropertySelectionModel extends org.apache.tapestry.form.StringPropertySelectionModel {

    public StringPropertySelectionModel(String[] options) {
        super(options);
    }

    @Override
    public Object translateValue(String optionValue) {
        if(optionValue == null || optionValue.isEmpty()) {
            return null;
        } else {
            return super.translateValue(optionValue);
        }
    }
}
