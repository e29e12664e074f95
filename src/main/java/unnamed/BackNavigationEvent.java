/*
 * An event asking for back navigation, dispatched through the Visitor pattern: accept hands it to
 * the visitor's overload for this type. It carries clearStack, strictSource and a fragment tag
 * that may be null. All three are fixed at construction and only read through getters.
 */
package unnamed;

public class BackNavigationEvent extends Event {

    private final boolean clearStack;
    private final boolean strictSource;
    private final String fragmentTagName;

    public BackNavigationEvent(Object source, boolean clearStack) {
        // The shorter constructors default strictSource to false and the tag name to null.
        this(source, clearStack, false, null);
    }

    public BackNavigationEvent(Object source, boolean clearStack, boolean strictSource) {
        this(source, clearStack, strictSource, null);
    }

    /**
     * desiredFragmentTagName is stored without any check, and null is the value the shorter
     * constructors pass.
     */
    public BackNavigationEvent(Object source, boolean clearStack, boolean strictSource, String desiredFragmentTagName) {
        super(source);
        this.clearStack = clearStack;
        this.strictSource = strictSource;
        this.fragmentTagName = desiredFragmentTagName;
    }

    public boolean getClearStack() {
        return clearStack;
    }

    public boolean getStrictSource() {
        return strictSource;
    }

    public String getFragmentTagName() {
        return fragmentTagName;
    }

    @Override
    public boolean accept(Visitor eventVisitor) {
        // The visitor's boolean result is passed back unchanged, so the visitor decides what the
        // caller sees.
        return eventVisitor.visit(this);
    }

    @Override
    public String toString() {
        // Labels differ from field names, e.g. BackNavigationEvent<source=s, clearStack=true,
        // isStrictSource=false, desiredFragmentTagName=null>.
        return getClass().getSimpleName() + "<" +
               "source=" + getSource() +
               ", clearStack=" + clearStack +
               ", isStrictSource=" + strictSource +
               ", desiredFragmentTagName=" + fragmentTagName +
               ">";
    }

}
