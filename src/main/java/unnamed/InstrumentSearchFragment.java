/*
 * Abstract common base type for the instrument search screen fragments, adding no members.
 */
package unnamed;

public abstract class InstrumentSearchFragment
        extends GedikBaseScreenFragment {
}
