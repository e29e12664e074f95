/*
 * Contract for an element with visibility control, focus state, label and hint.
 */
package unnamed;

public interface Identifiable {
    void setVisible(boolean visible);

    boolean isFocused();

    String getLabel();

    String getHint();
}
