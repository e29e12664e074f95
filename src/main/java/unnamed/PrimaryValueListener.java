/*
 * Bridges primary field events to OrderModel. A value change first recomputes the secondary amount
 * and then notifies every model listener; a text change only notifies.
 */
package unnamed;

/**
 * Forwards primary field changes to the model listeners.
 */
public class PrimaryValueListener implements ValueListener {
  private final OrderModel model;

  public PrimaryValueListener(OrderModel owner) { model = owner; }

  @Override
  public void onValueChanged(long price) {
    // The amount is recomputed before listeners are told, so they read the matching secondary
    // value.
    model.recalcSecondaryFromPrimary();
    ArrayFilterList subs = model.getListeners();
    for (int i = 0; i < subs.size(); i++) {
      ModelListener l = (ModelListener) subs.get(i);
      l.onPrimaryValueChanged(model);
    }
  }

  @Override
  public void onTextChanged(String text) {
    ArrayFilterList subscribers = model.getListeners();
    for (int idx = 0; idx < subscribers.size(); idx++) {
      ModelListener target = (ModelListener) subscribers.get(idx);
      target.onPrimaryTextChanged(model);
    }
  }
}
