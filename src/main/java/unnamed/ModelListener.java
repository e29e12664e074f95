package unnamed;

/** Contract for UI updates. */
public interface ModelListener {
  /** Active state has changed. */
  void onActiveChanged(OrderModel model);
  /** Ready flag updated. */
  void onReadyChanged(OrderModel model);
  /** Price step changed. */
  void onRateChanged(OrderModel model);

  /** Primary numeric updated. */
  void onPrimaryValueChanged(OrderModel model);
  /** Primary text updated. */
  void onPrimaryTextChanged(OrderModel model);
  /** Secondary numeric updated. */
  void onSecondaryValueChanged(OrderModel model);
  /** Secondary text updated. */
  void onSecondaryTextChanged(OrderModel model);
  /** Tertiary numeric updated. */
  void onTertiaryValueChanged(OrderModel model);
  /** Tertiary text updated. */
  void onTertiaryTextChanged(OrderModel model);
}
