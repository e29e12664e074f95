package unnamed;

public interface Dispatcher {

  void clear();

  void dispatch(Visitable event);

  void register(Listener listener);

  /**
   * Sends one event to one listener and reports whether it was handled.
   */
  boolean deliver(Listener listener, Visitable event);

  void unregister(Listener listener);

}
