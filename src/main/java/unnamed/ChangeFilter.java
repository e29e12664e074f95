/*
 * Declares a test on a LiveObject, with callbacks for the accepted and rejected outcomes.
 */
package unnamed;

public interface ChangeFilter {
    boolean accepts(LiveObject model);

    void onAccepted(LiveObject model);

    void onRejected(LiveObject model);
}
