/*
 * Implemented by the events; each one shown answers accept by calling the visitor overload for its
 * own type and returning that result.
 */
package unnamed;

public interface Visitable {

    boolean accept(Visitor visitor);

}
