/*
 * Groups a third order field's state: whether it is enabled, its raw and formatted text, its
 * numeric value and its step control.
 */
package unnamed;

/**
 * The tertiary input of an order form: its text, formatted value and step buttons.
 */
public interface TertiaryFieldControl {

    boolean isTertiaryEnabled();

    boolean setTertiaryText(String text);

    String getTertiaryFormatted();

    String getTertiaryText();

    void stepTertiary(boolean up);

    long getTertiaryValue();
}
