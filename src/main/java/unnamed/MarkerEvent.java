/*
 * Event carrying only its source; accept dispatches to the visitor's MarkerEvent overload and
 * returns its result.
 */
package unnamed;

public class MarkerEvent extends Event {
	public MarkerEvent(final Object source) {
		super(source);
	}
	
	@Override
	public boolean accept(Visitor visitor) {
		return visitor.visit(this);
	}
}
