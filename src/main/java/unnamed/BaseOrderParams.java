/*
 * Contract for the per-symbol order handler that Order swaps, feeds validation state, acquires and
 * releases.
 */
package unnamed;

public interface BaseOrderParams {
    void replaceWith(BaseOrderParams params);

    void setState(OrderValidationDetails2 state);

    boolean isActive();

    OrderEditorParameters3 getSettings();

    void release();

    void acquire();

    boolean isReady();

    void reset();
}
