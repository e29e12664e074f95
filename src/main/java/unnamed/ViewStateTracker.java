package unnamed;

/**
 * Keeps a view state made of a low and a high nibble and notifies listeners when it changes.
 */
public class ViewStateTracker {

  private int value;

  /**
   * Low nibble and high nibble of the state are set separately.
   */
  private int state;
  private ListenerList listeners;
  private final SessionInfo owner;

  public ViewStateTracker(SessionInfo owner) {
    this.owner = owner;
    // Low nibble starts at 1. High nibble is 0x20 when logged in and 0x10 otherwise, giving 33 or
    // 17.
    state = 1;
    state |= owner.isLoggedIn() ? 32 : 16;
    listeners = new ListenerList();
  }

  public int getLow() {
    return lowNibble(state);
  }

  public int getHigh() {
    return highNibble(state);
  }

  /**
   * True while the session is established (low nibble 2); a disconnect or reset sets it back to 1.
   */
  public boolean isConnected() {
    return getLow() == 2;
  }

  public SessionInfo getOwner() {
    return owner;
  }

  public void addListener(StateListener listener) {
    listeners.addListener(new StateListenerWrapper(listener));
  }

  public void setLowBits(int bits) {
    // & binds tighter than |, and bits is not masked. From 0x21, setLowBits(3) gives 0x23.
    updateState(bits | state & ~0xF);
  }

  public void setHighBits(int bits) {
    // bits must already be shifted: setHighBits(0x10) on 0x23 gives 0x13.
    updateState(bits | state & ~0xF0);
  }

  private void updateState(int newState) {
    int oldState = state;
    if (oldState == newState)
      return; // check if nothing is changed
    // Stored before notifying, so listeners calling getLow or getHigh see the new value.
    state = newState;
    listeners.notifyListeners(new StateChangeEvent(oldState, newState));
  }

  public int getValue() {
    return value;
  }

  public void setValue(int value) {
    this.value = value;
  }

  public static int highNibble(int state) {
    // Not shifted down: for state 0x21 the result is 0x20, not 2.
    return state & 0xF0;
  }

  public static int lowNibble(int state) {
    return state & 0x0F;
  }
}
