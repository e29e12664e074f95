/*
 * Exposes the secondary input's enabled state, raw and formatted text, up or down stepping, and
 * long value.
 */
package unnamed;

/**
 * The secondary input of an order form: its text, formatted value and step buttons.
 */
public interface SecondaryFieldControl {

    boolean isSecondaryEnabled();

    boolean setSecondaryText(String text);

    String getSecondaryFormatted();

    String getSecondaryText();

    void stepSecondary(boolean up);

    long getSecondaryValue();
}
