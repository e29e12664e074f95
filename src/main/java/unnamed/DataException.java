/*
 * Checked exception for data failures; getWrapped returns the cause given to the two-argument
 * constructor, or null after the one-argument one.
 */
package unnamed;

public class DataException extends Exception {
  private Throwable cause;

  public DataException(final String text) {
    super(text);
  }

  public DataException(final String text, final Throwable cause) {
    super(text);
    this.cause = cause;
  }

  public Throwable getWrapped() {
    return cause;
  }
}
