/*
 * Declares what an error display needs: the current field tracking entry, and a validation
 * delegate that defaults to the enclosing page's delegate when the parameter is not bound.
 */
package sk.elrenor.znalec.components;

import org.apache.tapestry.BaseComponent;
import org.apache.tapestry.annotations.Parameter;
import org.apache.tapestry.valid.FieldTracking;
import org.apache.tapestry.valid.ValidationDelegate;

public abstract class Errors extends BaseComponent {

    public abstract FieldTracking getCurrentFieldTracking();

    @Parameter(name = "delegate", required = false, defaultValue = "ognl:page.delegate")
    public abstract void setDelegate(ValidationDelegate delegate);

}
