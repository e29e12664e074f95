/*
 * The read side gives the text, hint, numeric volume and error. The write side accepts typed text
 * or a step, and acceptVolumeText reports a rejection.
 */
package unnamed;

/**
 * Volume (amount) field of an order as the editor shows it: text, hint and validation error.
 */
public interface VolumeInput {
    String getVolumeText();

    String getVolumeHint();

    long getVolume();

    /**
     * Empty when the volume is valid.
     */
    String getVolumeError();

    /**
     * False when the text was not accepted.
     */
    boolean acceptVolumeText(String text);

    /**
     * Steps the volume one step up (true) or down.
     */
    void stepVolume(boolean up);
}
