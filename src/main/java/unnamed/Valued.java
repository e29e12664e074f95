package unnamed;

/**
 * Implemented by OrderEntry. tryUpdate reports whether the text was applied.
 */
public interface Valued {
    void setEnabled(boolean enabled);

    boolean tryUpdate(String value);

    boolean isVisible();

    String getTitle();

    String getSubtitle();

    long getTimestamp();
}
