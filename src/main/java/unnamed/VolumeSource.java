/*
 * Text and label of the second field, a setter that can refuse text, an up or down step, and the
 * secondaryTimestamp and secondaryFlag getters.
 */
package unnamed;

/**
 * The volume (secondary) field of a two-field entry.
 */
public interface VolumeSource {
    /**
     * False when the text was not accepted.
     */
    boolean setSecondaryText(String text);

    String secondaryText();

    String secondaryLabel();

    /**
     * Steps the value up (true) or down.
     */
    void setSecondaryFlag(boolean up);

    long secondaryTimestamp();

    boolean secondaryFlag();
}
