/*
 * Passes secondary field events on to every model listener without changing any other field,
 * unlike the primary and tertiary listeners.
 */
package unnamed;

/**
 * Observes secondary field updates.
 * Propagates value and text changes to listeners.
 */
public class SecondaryValueListener implements ValueListener {

  private final OrderModel model;

  public SecondaryValueListener(OrderModel owner) { model = owner; }

  @Override
  public void onValueChanged(long amount) {
    // The amount argument is unused; listeners read values from the model.
    ArrayFilterList targets = model.getListeners();
    for (int index = 0; index < targets.size(); index++) {
      ModelListener hook = (ModelListener) targets.get(index);
      hook.onSecondaryValueChanged(model);
    }
  }

  @Override
  public void onTextChanged(String text) {
    ArrayFilterList listeners = model.getListeners();
    for (int i = 0; i < listeners.size(); i++) {
      ModelListener listener = (ModelListener) listeners.get(i);
      listener.onSecondaryTextChanged(model);
    }
  }
}
