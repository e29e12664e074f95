/*
 * Drives a three-field order form: price (primary), amount (secondary, price times the instrument
 * multiplier) and size (tertiary), each a NumericField validated by its own ComparisonChecker and
 * linked to the others by dependency rules. Text entry and step buttons go through a field, then
 * recompute the dependent field and the ready flag. The field value listeners call back into
 * recalcSecondaryFromPrimary and refreshPrimary. applyState loads price and size rules, increments
 * and precision from validation parameters. toState packs price, size, symbol and bid type into a
 * template, and listeners hear of ready, active or price-step changes only when a value actually
 * changes.
 */
package unnamed;

import com.fenvetro.mobtr.api.DecimalValue;

/**
 * Logic for order panel.
 * Handles price state, increments and quantity step.
 */
public class OrderModel implements IpoOrder, PrimaryFieldControl, SecondaryFieldControl, TertiaryFieldControl {
  /** Models price string and step size. */
  private final NumericField primaryField, secondaryField, tertiaryField;
  /** Saved primary and tertiary values. */
  private OrderModelState settings = new OrderModelState();

  /** Instrument being traded. */
  private final Instrument2 session;
  /**
   * Bid type copied into every template built by toState.
   */
  private final IPOBidTypeEnum accountInfo;
  /**
   * Formats long-encoded decimals for display. Its name is placed, backslash-escaped, between the
   * digit groups of the input pattern as the decimal separator.
   */
  private final IndexLookup formatter;
  /**
   * ModelListeners, notified in insertion order; addListener keeps out duplicates.
   */
  private final ArrayFilterList listeners = new ArrayFilterList();
  /** Latest increment for primary price, matches {@link #primaryField}. */
  private long lastValue;
  /** True when order form can be submitted. */
  private boolean ready;
  /**
   * Starts true. applyState switches it to false, firing onActiveChanged once.
   */
  private boolean active = true;
  /**
   * Placeholder limits until applyState derives real ones from the price rule.
   */
  private Bounds bounds = new Bounds(1, 1, 1);
  /**
   * Lets only the first applyState mark all three fields as user input.
   */
  private boolean firstRun = true;
  /**
   * Price increment table, replaced by the one from each applyState.
   */
  private PriceIncrements rounding = PriceIncrements.DEFAULT;

  private final ExpressionCompiler primaryValue;
  private final ExpressionCompiler secondaryValue;
  private final ExpressionCompiler tertiaryValue;
  private final ExpressionCompiler primaryRange;
  private final ExpressionCompiler secondaryRange;
  private final ExpressionCompiler tertiaryRange;

  public OrderModel(IPOBidTypeEnum settings, Instrument2 session, IndexLookup helper, TextFormatter formatter) {
    this.session = session;
    this.accountInfo = settings;
    this.formatter = helper;

    // One render context, holding this model, is shared by all three fields.
    FieldContext fieldContext = new RenderContext(session, formatter, this);

    // Six checkers: three validate each field's value, and three drive the dependency links
    // between fields.
    primaryValue = new ComparisonChecker(helper);
    tertiaryValue = new ComparisonChecker(helper);
    secondaryValue = new ComparisonChecker(helper);
    primaryRange = new ComparisonChecker(helper);
    tertiaryRange = new ComparisonChecker(helper);
    secondaryRange = new ComparisonChecker(helper);

    // The first chart is the rule for the secondary value and for the primary and tertiary links,
    // while the secondary link gets its own chart. The primary and tertiary value rules are set
    // later, in applyState.
    ParameterRuleTO chart = ChartBuilders.buildFirstChart();

    secondaryValue.setRule(chart);
    primaryRange.setRule(chart);
    tertiaryRange.setRule(chart);
    secondaryRange.setRule(ChartBuilders.buildSecondChart());

    primaryValue.setMode(0);

    // Each field gets the same checker twice; its listener forwards value and text changes back
    // into this model.
    primaryField = new NumericField(primaryValue, primaryValue, new PrimaryValueListener(this), fieldContext, helper);
    primaryField.setNotifyOnChange(true);

    secondaryField = new NumericField(secondaryValue, secondaryValue, new SecondaryValueListener(this), fieldContext, helper);
    secondaryField.setNotifyOnChange(true);

    tertiaryField = new NumericField(tertiaryValue, tertiaryValue, new TertiaryValueListener(this), fieldContext, helper);
    tertiaryField.setNotifyOnChange(true);

    // Price feeds amount, amount feeds size, and size feeds amount back, each through its own
    // range checker.
    primaryField.addDependent(secondaryField, primaryRange, primaryRange);
    secondaryField.addDependent(tertiaryField, secondaryRange, secondaryRange);
    tertiaryField.addDependent(secondaryField, tertiaryRange, tertiaryRange);
  }

  /**
   * An already present listener makes this return false and leaves the list unchanged.
   */
  public boolean addListener(ModelListener listener) {
    if (listeners.contains(listener))
      return false;
    listeners.add(listener);
    return true;
  }

  public void removeListener(ModelListener listener) {
    listeners.remove(listener);
  }

  /** Provide raw list for container. */
  ArrayFilterList getListeners() {
    return listeners;
  }

  /**
   * Saves only price and size, because the amount is always derived again from the price.
   */
  public void saveState() {
    settings.setPrimary(primaryField.getValue());
    settings.setTertiary(tertiaryField.getValue());
  }

  /**
   * Restores the saved price and size as display text. The price pattern here uses the field
   * precision, not the fixed two digits that setPrimaryText uses.
   */
  public void updateFields() {
    primaryField.applyTextInput(defaultMode(), formatter.formatIndex(settings.getPrimary()), formatDigits(primaryField.getPrecision()));
    tertiaryField.applyTextInput(defaultMode(), formatter.formatIndex(settings.getTertiary()), formatDigits(tertiaryField.getPrecision()));
  }

  public Bounds getBounds() {
    return bounds;
  }

  @Override
  public boolean isComplete() {
    return ready;
  }

  @Override
  public boolean isTertiaryEnabled() {
    return tertiaryField.isEnabled();
  }

  @Override
  public boolean setTertiaryText(String text) {
    // Size text is checked against a pattern built from the size precision. On success the price
    // is re-applied and readiness recomputed; on failure this returns false and skips both.
    boolean valid = tertiaryField.applyTextInput(
      defaultMode(),
      text,
      decimalPattern(tertiaryField.getPrecision())
    );
    if (valid) {
      refreshPrimary();
      updateReady();
    }
    return valid;
  }

  @Override
  public String getTertiaryFormatted() {
    return formatValue(tertiaryField.getValue(), tertiaryField.getPrecision());
  }

  @Override
  public String getTertiaryText() { return tertiaryField.getText(); }

  @Override
  public void stepTertiary(boolean positive) {
    // A disabled field ignores step requests, so no recomputation or notification happens.
    if (!isTertiaryEnabled())
      return;
    tertiaryField.stepAt(
      defaultMode(),
      positive
    );
    refreshPrimary();
    updateReady();
  }

  @Override
  public long getTertiaryValue() {
    return tertiaryField.getValue();
  }

  @Override
  public boolean isPrimaryEnabled() {
    return primaryField.isEnabled();
  }

  public boolean setPrimaryText(String text) {
    // Price text is validated with two decimal places, whatever the field precision is.
    boolean valid = primaryField.applyTextInput(
      defaultMode(),
      text,
      formatDigits(2)
    );
    if (valid) {
      // A valid price recomputes the amount before readiness is updated.
      recalcSecondaryFromPrimary();
      updateReady();
    }
    return valid;
  }

  @Override
  public String getPrimaryFormatted() {
    return formatValue(primaryField.getValue(), primaryField.getPrecision());
  }

  @Override
  public String getPrimaryText() { return primaryField.getText(); }

  @Override
  public void stepPrimary(boolean up) {
    if (!isPrimaryEnabled())
      return;

    // Commits the field's current string form as input before stepping.
    primaryField.applyTextInput(
      defaultMode(),
      primaryField.toString(),
      formatDigits(2)
    );

    // The increment is looked up for the current price in the direction of the step (1 up, -1
    // down), then becomes both lastValue and the field's custom step.
    long next = rounding.findIncrement(
      DecimalValue.toDouble(primaryField.getValue()),
      up ? 1 : -1);

    // Keeping it in lastValue means applyRounding, which runs after the step through
    // recalcSecondaryFromPrimary, fires onRateChanged only if the new price needs a different
    // increment.
    lastValue = next;
    primaryField.setCustomStep(DecimalValue.toDouble(next));

    primaryField.stepAt(
      defaultMode(),
      up
    );

    recalcSecondaryFromPrimary();
    updateReady();
  }

  @Override
  public boolean isSecondaryEnabled() {
    return secondaryField.isEnabled();
  }

  @Override
  public boolean setSecondaryText(String text) {
    boolean valid = secondaryField.applyTextInput(
      defaultMode(),
      text,
      formatDigits(2)
    );
    // A valid amount re-applies the size, which depends on it through the secondary link.
    if (valid) {
      refreshTertiary();
      updateReady();
    }
    return valid;
  }

  @Override
  public String getSecondaryFormatted() {
    // The amount is formatted with the price precision, matching applyState, which gives the
    // secondary field that precision.
    return formatValue(secondaryField.getValue(), primaryField.getPrecision());
  }

  @Override
  public String getSecondaryText() { return secondaryField.getText(); }

  @Override
  public void stepSecondary(boolean up) {
    if (!secondaryField.isEnabled())
      return;

    secondaryField.applyTextInput(
      defaultMode(),
      secondaryField.toString(),
      formatDigits(2)
    );

    secondaryField.stepAt(
      defaultMode(),
      up
    );

    // Stepping the amount re-applies the size, then readiness is recomputed.
    refreshTertiary();
    updateReady();
  }

  @Override
  public long getSecondaryValue() {
    return secondaryField.getValue();
  }

  @Override
  public void applyState(OrderValidationParams2 src) {
    // The cast requires single-order parameters; any other kind throws ClassCastException.
    SingleOrderValidationParams o = (SingleOrderValidationParams) src;

    // Link pricing chart
    primaryValue.setRule(o.getPriceRule());
    primaryField.setEnabled(o.isPriceEditable());
    rounding = o.getPriceIncrements();
    primaryField.setPrecision(session.getPrecision());

    // Compute absolute price limits
    double minIpo = ComparisonChecker.evaluate(
      o.getPriceRule().getLeftBound().getExpressionRight(), ZeroValueFunction.INSTANCE);
    // The limits come from the right-hand expressions of the price rule's left and right bounds,
    // evaluated with ZeroValueFunction and encoded at the field precision. The step keeps the last
    // increment.
    double maxIpo = ComparisonChecker.evaluate(
      o.getPriceRule().getRightBound().getExpressionRight(), ZeroValueFunction.INSTANCE);
    bounds = new Bounds(
      DecimalValue.fromDoubleWithPrecision(minIpo, primaryField.getPrecision(),primaryField.getPrecision()),
      DecimalValue.fromDoubleWithPrecision(maxIpo,primaryField.getPrecision(),primaryField.getPrecision()),
      lastValue);
    // Recomputes the increment for the current price without re-applying the field, which is
    // re-applied a few steps below; onRateChanged fires only if the increment differs.
    applyRounding(false);

    // Secondary uses the primary precision
    secondaryField.setPrecision(primaryField.getPrecision());

    // Connect quantity chart
    tertiaryValue.setRule(o.getSizeRule());
    tertiaryField.setEnabled(o.isSizeEditable());
    // Precision 0 selects the digits-only pattern, so size input takes no sign or separator.
    tertiaryField.setPrecision(0);

    // Re-applies price and size under the newly loaded rules.
    primaryField.incrementAt(defaultMode());
    tertiaryField.incrementAt(defaultMode());
    if (firstRun) {
      firstRun = false;
      primaryField.markUserInput();
      tertiaryField.markUserInput();
      secondaryField.markUserInput();
    }
    // Loading state always ends inactive, with readiness recomputed.
    setActive(false);
    updateReady();
  }

  @Override
  public OrderTemplate2 toState() {
    // Builds a new template on each call. Price and size come from the fields, symbol from the
    // instrument, and bid type from construction; the amount is not included.
    OrderDataTemplate drill = new OrderDataTemplate();
    drill.setPrice(primaryField.getValue());
    drill.setSize(tertiaryField.getValue());
    SingleOrderTemplate payload = new SingleOrderTemplate();
    payload.setSymbol(session.getSymbol());
    payload.setBidType(accountInfo);
    payload.setOrderDataTemplate(drill);
    return payload;
  }

  /** Recomputes the ready flag from the primary and tertiary fields. */
  private boolean updateReady() {
    // Ready is true only while both primary and tertiary have text.
    boolean status = primaryField.hasText() && tertiaryField.hasText();
    setReady(status);
    return status;
  }

  /** Recomputes the secondary value from the primary value. */
  void recalcSecondaryFromPrimary() {
    // Apply step size rules for pricing
    applyRounding(true);
    // Determine instrument multiplier
    double slope = DecimalValue.toDouble(
      LongFallback.orElse(session.getMultiplier(), DecimalValue.fromDouble(1.0)));
    // Calculate precise amount, align with bins
    double weight = DecimalValue.toDouble(primaryField.getValue());
    // A missing multiplier counts as 1.0 via LongFallback.orElse. Example: price 12.5 with
    // multiplier 100 gives 1250, rounded by roundSignificant; this becomes the amount's custom
    // step, and incrementAt then applies it.
    weight = DecimalMath.roundSignificant(weight * slope);
    secondaryField.setCustomStep(weight);
    secondaryField.incrementAt(defaultMode());
  }

  /** Re-applies the primary field value. */
  void refreshPrimary() {
    primaryField.incrementAt(defaultMode());
  }

  /** Re-applies the tertiary field value. */
  void refreshTertiary() {
    tertiaryField.incrementAt(defaultMode());
  }

  /** Compute dynamic interval for input. */
  private void applyRounding(boolean update) {
    // An increment equal to lastValue means nothing changed, so no listener fires and the field is
    // left alone.
    double px = DecimalValue.toDouble(primaryField.getValue());
    long higher = rounding.getIncrementFor(px);
    if (lastValue == higher)
      return;
    lastValue = higher;
    primaryField.setCustomStep(DecimalValue.toDouble(higher));
    // Bounds keep their limits and take the new step.
    bounds = new Bounds(bounds.getMin(), bounds.getMax(), higher);
    for (int i = 0; i < listeners.size(); i++) {
      ModelListener l = (ModelListener) listeners.get(i);
      l.onRateChanged(this);
    }
    // applyState passes false, since it re-applies the field itself afterwards.
    if (update)
      primaryField.incrementAt(defaultMode());
  }

  NumericField getPrimaryField() { return primaryField; }
  NumericField getSecondaryField() { return secondaryField; }
  NumericField getTertiaryField() { return tertiaryField; }

  private String formatDigits(int places) {
    return decimalPattern(places);
  }

  private String decimalPattern(int digits) {
    // Example with 2 digits: accepts 12, +12, and 12 followed by the separator and up to two
    // digits, and it also matches an empty string. The zero-digit pattern needs at least one
    // digit, with no sign or separator.
    if (digits > 0)
      return "^[+]?[0-9]*(\\" + formatter.getName() + "[0-9]{0," + digits + "})?$";
    else
      return "^[0-9]+[0-9]*$";
  }

  private String formatValue(long val, int digits) {
    // Zero, infinite and negative values all display as zero at the given precision.
    if (!isValidValue(val) || DecimalValue.signum(val) < 0)
      return formatter.formatIndex(DecimalValue.fromDoubleWithPrecision(0, digits,digits));
    return formatter.formatIndex(val);
  }

  private boolean isValidValue(long value) {
    return !DecimalValue.isZero(value) && !DecimalValue.isInfinite(value);
  }

  private void setActive(boolean isActive) {
    if (active != isActive) {
      active = isActive;
      for (int i = 0; i < listeners.size(); i++)
        ((ModelListener) listeners.get(i)).onActiveChanged(this);
    }
  }

  private void setReady(boolean isReady) {
    if (ready != isReady) {
      ready = isReady;
      for (int i = 0; i < listeners.size(); i++)
        ((ModelListener) listeners.get(i)).onReadyChanged(this);
    }
  }

  /**
   * Every field call in this class passes mode 0.
   */
  private int defaultMode() {
    return 0;
  }
}
