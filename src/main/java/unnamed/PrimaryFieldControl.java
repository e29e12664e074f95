/*
 * Primary input of an order form: an enabled flag, formatted and raw text, and a one-step change.
 */
package unnamed;

/**
 * The primary input of an order form: its text, formatted value and step buttons.
 */
public interface PrimaryFieldControl {

    boolean isPrimaryEnabled();

    String getPrimaryFormatted();

    String getPrimaryText();

    void stepPrimary(boolean up);
}
