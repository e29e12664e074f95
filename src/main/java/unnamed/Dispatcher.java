package unnamed;

public interface Dispatcher {

  void clear();

  void dispatch(Visitable event);

  void post(Visitable event);

  void register(Listener listener);

  /**
   * Sends the event to the listeners other than the caller and reports whether it was handled.
   */
  boolean dispatch(Listener caller, Visitable event);

  void unregister(Listener listener);

}
