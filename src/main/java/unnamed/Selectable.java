/*
 * Contract for a selectable entry with name, description, activity and time.
 */
package unnamed;

public interface Selectable {
    void setSelected(boolean selected);

    boolean isSameAs(String value);

    boolean isActive();

    String getName();

    String getDescription();

    long getTime();
}
