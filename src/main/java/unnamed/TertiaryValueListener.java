/*
 * Bridges tertiary field events to OrderModel. A value change re-applies the price before
 * notifying every model listener; a text change only notifies.
 */
package unnamed;

/**
 * Forwards tertiary field changes to the model listeners and re-applies the primary value.
 */
public class TertiaryValueListener implements ValueListener {
  private final OrderModel model;

  public TertiaryValueListener(OrderModel boss) { model = boss; }

  @Override
  public void onValueChanged(long value) {
    // Re-applying the price first means the price field has taken the new size into account before
    // any listener is called.
    model.refreshPrimary();
    ArrayFilterList subs = model.getListeners();
    for (int i = 0; i < subs.size(); ++i) {
      ModelListener l = (ModelListener) subs.get(i);
      l.onTertiaryValueChanged(model);
    }
  }

  @Override
  public void onTextChanged(String text) {
    ArrayFilterList subs = model.getListeners();
    for (int i = 0; i < subs.size(); i++) {
      ModelListener l = (ModelListener) subs.get(i);
      l.onTertiaryTextChanged(model);
    }
  }
}
