/*
 * Abstract diffable base whose copyTo copies only the DiffableObject base state, which subclasses
 * extend with their own fields.
 */
package unnamed;

import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;

/**
 * Base of the order issue preferences (simple, attached and complex); it adds no fields, so its
 * subclasses carry all the state on the wire.
 */
public abstract class OrderIssuePreferences extends DiffableObject implements Diffable {

    protected void copyTo(OrderIssuePreferences target) {
        super.copyBase(target);
    }
}
