package unnamed;

/**
 * Receives state changes reported by {@link ViewStateTracker}.
 */
public interface StateListener {
  /**
   * Both arguments are full states holding both nibbles.
   */
  void stateChanged(int oldState, int newState);
}
