/*
 * Stop-type dual-leg quote with a second mode, held in expired, in which the expiry field replaces
 * the price field as the active input. In that mode the order's trailing offset is the expiry
 * value, the price reports itself disabled, and both legs are switched off when the mode is turned
 * on. applyUpdate installs the trailing rules, takes the default mode only on its first call, then
 * runs the base update. Price values applied while the mode is on are turned into offset changes
 * by applyLongValue.
 */
package unnamed;

import com.fenvetro.mobtr.api.DecimalValue;

public class OptionQuote extends DualLegQuote
{
  private final StopTypeEnum stopType;
  
  private final ExpressionCompiler valueChecker;
  
  private final ExpressionCompiler buyChecker;
  
  private final ExpressionCompiler sellChecker;
  
  private final NumericField expiryBinding;
  
  /**
   * True until the first applyUpdate applies the default mode; later updates leave the mode alone.
   */
  private boolean optionFlag = true;
  
  /**
   * Switchable flag copied from each validation update.
   */
  private boolean ignoreFlag;
  
  /**
   * True while the expiry field is the active input instead of the price field.
   */
  private boolean expired;
  
  public OptionQuote(Order order, OrderEntryTypeDetails details) {
    // Default legs are a LimitOrder and a PegOrder.
    this(order, details, new LimitOrder(order), new PegOrder(order));
  }
  
  public OptionQuote (Order order, OrderEntryTypeDetails details, AbstractOrder stopLossLeg, AbstractOrder takeProfitLeg) {
    super (order, details, stopLossLeg, takeProfitLeg);
    stopType = OrderBuilder.getStopType (details);
    valueChecker = new ComparisonChecker (getPriceFormat ()); 
    int precision = order.getOrderFactory ().getDepth ();
    buyChecker = new ComparisonChecker (getPriceFormat ());
    buyChecker.setMode (precision); 
    sellChecker = new ComparisonChecker (getPriceFormat ());
    sellChecker.setMode (precision); 
    expiryBinding = 
      new NumericField (
        valueChecker, 0,
        new OptionListener (this), 
        getFieldContext (), getPriceFormat ());
    // The expiry and price fields depend on each other: expiry to price is checked by the buy and
    // sell slave rules, and price to expiry by the trailing value rule.
    expiryBinding
      .addDependent (getMainBinding (), buyChecker, sellChecker);
    getMainBinding ()
      .addDependent (expiryBinding,valueChecker, valueChecker);
  }
  
  @Override
  public boolean isPriceEnabled () {
    return !expired && super.isPriceEnabled ();
  }
  
  public boolean isExpired () {
    return expired;
  }
  
  @Override
  public OrderTemplate buildMessage (boolean param) {
    ProtectedOrderTemplate variable = 
      (ProtectedOrderTemplate)super.buildMessage (param);
    // Outside the mode the offset is zero. The cast relies on createPayload returning a
    // StopOrderTemplate.
    if (!param) {
      ((StopOrderTemplate)variable.getOrderTemplate ()).setTrailingOffset (
          expired ? expiryBinding.getValue () : 0L);
    }
    return variable;
  }
  
  /**
   * Also removes the expiry field, so rebindExpiry can add just one of the two.
   */
  @Override
  protected void detachMainBinding () {
    super.detachMainBinding ();
    getActiveFields ().remove (expiryBinding);
  }
  
  @Override
  public void applyLongValue (long param) {
    if (!expired) {
      super.applyLongValue (param);
    }
    else {
      // In the mode, the gap between current and new price is added to the offset, with its sign
      // flipped on the buy side. E.g. sell side, price 100, new 98, offset 5: base 2, offset 7; on
      // the buy side base is −2, offset 3. The text is applied with the pattern ".*" instead of
      // getFormatPattern().
      int precision = getPrecision ();
      double base =
        DecimalValue.toDouble (getMainBinding ().getValue ()) -
        DecimalValue.toDouble (param);
      base = isInverted () ? -base : base;
      param = DecimalValue.fromDoubleWithPrecision (
          DecimalValue.toDouble (expiryBinding.getValue ()) +
          base, precision, precision);
      expiryBinding.applyTextInput (
            getInputContext (), getPriceFormat ().formatIndex (param),
          ".*");
    }
  }
  
  long getExpiryValue () {
    return expiryBinding.getValue ();
  }
  
  @Override
  protected PricedOrderTemplate createPayload () {
    StopOrderTemplate template = new StopOrderTemplate ();
    template.setStopType (stopType);
    return template;
  }
  
  /**
   * Replaces the base activation: it rebinds without resetting and positions the legs, without
   * incrementing the price field.
   */
  @Override
  protected void onActivate () {
    rebindExpiry (false);
    refreshLegs ();
  }
  
  /**
   * Replaces the base refresh: price mode resets the price field on rebind, then the legs are
   * reversed; the base steps are not run.
   */
  @Override
  protected void refresh (boolean f1) {
    rebindExpiry (true);
    updateLegSides (f1);
  }
  
  /**
   * Trailing rules, precision and the one-time default mode are set before the base update.
   */
  @Override
  protected void applyUpdate (OrderValidationParams te) {
    StopOrderValidationParams validationParams = 
      (StopOrderValidationParams)((ProtectedOrderValidationParams)te).getOrderParams ();
    valueChecker.setRule (validationParams.getTrailingValueRule ());
    buyChecker
      .setRule (
        validationParams.getSlaveBuyPriceRuleOfTrailing ());
    sellChecker.setRule (
      validationParams.getSlaveSellPriceRuleOfTrailing ());
    expiryBinding.setPrecision (getPrecision ());
    ignoreFlag =
        validationParams.isTrailingModeSwitchable ();
    if (optionFlag) {
        applyExpiry (
        validationParams.isDefaultTrailingModeEnabled ());
    }
    super.applyUpdate (te);
  }
  
  /**
   * In the mode, text left in the expiry field also blocks editing.
   */
  @Override
  protected boolean canEdit () {
    return super.canEdit ()
          && !(expired && expiryBinding.hasText ());
  }
  
  /**
   * Only STOP entry types are accepted.
   */
  @Override
  protected boolean accepts (OrderEntryTypeDetails details) {
      return details.getType ().equals (
            OrderEntryType.STOP);
  }
  
  /**
   * Reached only from applyUpdate while optionFlag is true, so it runs at most once. Turning the
   * mode on switches both legs off.
   */
  private void applyExpiry (boolean param) {
    expired = param;
    rebindExpiry (false);
    optionFlag = false;
    if (param) {
      setPrimaryFlag (false);
      setSecondaryFlag (false);
    }
  }
  
  /**
   * Leaves exactly one of the expiry and price fields active. f1 resets the price field when
   * staying in price mode, and updateFields then refreshes the quote and both legs.
   */
  private void rebindExpiry (boolean f1) {
    detachMainBinding ();
    if (expired) {
      getActiveFields ().add (expiryBinding);
    }
    else {
      getActiveFields ().add (getMainBinding ());
      if (f1) {
          getMainBinding ().reset ();
      }
    }
    updateFields ();
  }
}
