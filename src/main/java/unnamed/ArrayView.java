/*
 * Read-only ElementSequence over the first length slots of an array it does not copy, so later
 * writes to that array show through the view; appendElement always throws.
 */
package unnamed;

public class ArrayView implements ElementSequence {

  private final Object[] elements;
  private final int length;
  public static final ElementSequence EMPTY = new ArrayView(ArrayHashes.EMPTY, 0);

  public static ElementSequence viewOfAll(final Object[] elements) {
    // elements must be non-null, since its length is read here.
    return viewOf(elements, elements.length);
  }

  public static ElementSequence viewOf(final Object[] elements, final int length) {
    // Any zero-length request returns the shared EMPTY, whatever array was given.
    if (length == 0) {
      return EMPTY;
    }
    return new ArrayView(elements, length);
  }

  private ArrayView(final Object[] elements, final int length) {
    this.elements = elements;
    this.length = length;
  }

  // ElementSequence implementation
  @Override
  public int size() {
    return length;
  }

  public Object elementAt(int index) {
    return elements[index];
  }

  public boolean appendElement(Object obj) {
    throw new RuntimeException("Unsupported operation!");
  }
}
