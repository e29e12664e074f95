package unnamed;

/**
 * Fixed-length float buffer written from index. reset rewinds the index but leaves old values in
 * place.
 */
public abstract class BufferBase<T> {

  protected int index = 0;

  protected float phaseX = 1f;
  protected float phaseY = 1f;

  protected int offset = 0;

  protected int margin = 0;

  public BufferBase(int size) {
    this.index = 0;
    values = new float[size];
  }

  /** Resets the buffer back to position 0. */
  public void reset() {
    index = 0;
  }

  /**
   * Returns the size (length) of the buffer array.
   */
  public int size() {
    return values.length;
  }

  public void setPhase(float phaseX, float phaseY) {
    this.phaseX = phaseX;
    this.phaseY = phaseY;
  }

  /**
   * Its length is fixed at construction. size() returns that length, not how much was written.
   */
  public final float[] values;

}
