/*
 * Adapts a StateListener to the event receiver interface by unpacking each StateChangeEvent into
 * old and new state; equality follows the wrapped listener, so wrappers can be matched by
 * listener.
 */
package unnamed;

class StateListenerWrapper implements EventReceiver {
  private final StateListener listener;

  public StateListenerWrapper(StateListener listener) {
    this.listener = listener;
  }

  @Override
  public void onEvent(Object arg) {
    StateChangeEvent event = (StateChangeEvent)arg;
    listener.stateChanged(event.getOldState(), event.getNewState());
  }

  /**
   * Wrappers are equal when they wrap equal listeners.
   */
  @Override
  public boolean equals(Object obj) {
    if (obj instanceof StateListenerWrapper)
      return listener.equals(((StateListenerWrapper)obj).listener);
    return false;
  }
}
