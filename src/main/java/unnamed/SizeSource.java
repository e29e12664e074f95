/*
 * Primary field contract: text input that may be refused, display text, label, a stepping setter,
 * a flag and a long timestamp.
 */
package unnamed;

/**
 * The size (primary) field of a two-field entry.
 */
public interface SizeSource {
    /**
     * False when the text was not accepted.
     */
    boolean setPrimaryText(String text);

    String primaryText();

    String primaryLabel();

    /**
     * Steps the value up (true) or down.
     */
    void setPrimaryFlag(boolean up);

    long primaryTimestamp();

    boolean primaryFlag();
}
