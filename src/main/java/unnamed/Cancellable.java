/*
 * Handle passed with item events; cancelled when nobody receives them.
 */
package unnamed;

public interface Cancellable {
    void cancel();
}
