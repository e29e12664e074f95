package unnamed;

public interface Dispatcher {

  void clear();

  void dispatch(Visitable event);

  void post(Visitable event);

  void register(Listener listener);

  /**
   * Sends the event to every listener but the caller, until one handles it, and reports whether
   * it was handled.
   */
  boolean dispatch(Listener caller, Visitable event);

  void unregister(Listener listener);

  /** Events posted here that no listener handles are passed on to parent. */
  void setParent(Listener parent);

}
