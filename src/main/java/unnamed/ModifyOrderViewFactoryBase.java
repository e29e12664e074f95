/*
 * Adds nothing beyond passing the formatter on to OrderViewFactoryBase.
 */
package unnamed;

/**
 * Base of the view factories of the order modify screen.
 */
public abstract class ModifyOrderViewFactoryBase extends OrderViewFactoryBase {
    protected ModifyOrderViewFactoryBase(FormattingApi formatter) {
        super(formatter);
    }
}
