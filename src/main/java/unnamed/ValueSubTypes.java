/*
 * Constants only; each pairs the event's string value with its numeric code.
 */
package unnamed;

public final class ValueSubTypes {
    /**
     * The theme values of the theme_changed event; 0 is ValueType.UNDEFINED.
     */
    public static final ValueSubType THEME_LIGHT = new ValueSubType("light", 1);
    public static final ValueSubType THEME_DARK = new ValueSubType("dark", 2);
}
