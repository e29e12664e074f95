/*
 * Models a priced order entry built from four NumericField bindings: the price, a secondary value
 * derived from price and contract multiplier, an auxiliary field fed by quantity, and a limit
 * field. The bindings are linked as dependents of one another and of the quantity field, and each
 * link is checked by its own ComparisonChecker. User edits enter through applyPrimaryInput,
 * stepPrice or applySecondaryInput; each re-applies text, refreshes derived fields and invalidates
 * the order so it is revalidated. Validation results come back through applyUpdate, which installs
 * price rules, enables fields, seeds the per-side short-sell states and may pick the side. The
 * inverted flag (true means buy) selects the current StateHolder, and buildMessage turns the state
 * into a template supplied by the subclass's createPayload.
 */
package unnamed;

import com.fenvetro.mobtr.api.DecimalUtil;
import com.fenvetro.mobtr.api.DecimalValue;
import java.util.List;

public abstract class BaseQuote extends OrderEntry 
  implements SideEditor, PriceEditor, SecondaryPriceEditor, PricedEntry, PriceInput, SideOrderModel, VolumeInput,
    UnrestrictedSizeOrder
{
  /**
   * Whether the user may change the side; set from isSideEditable in applyUpdate. While false,
   * switchSide refuses, and applyUpdate forces the default side whenever it differs.
   */
  private boolean active;
  
  /**
   * True means the buy side. buildMessage sends BUY when set and SELL otherwise, and every
   * short-sell accessor reads inverseState when set and normalState otherwise.
   */
  private boolean inverted;
  
  /**
   * Stays true until a side is first applied (setFlagsFrom or link), so the first applyUpdate
   * always adopts the default side.
   */
  private boolean firstUpdate = true;
  
  /**
   * Short-sell state for the sell side (inverted false); it reads the sell-side fields of the
   * validation params.
   */
  private final StateHolder normalState = new StateHolder (false);
  
  /**
   * Short-sell state for the buy side (inverted true); it reads the buy-side fields.
   */
  private final StateHolder inverseState = new StateHolder (true);
  
  /**
   * Checker on mainBinding; applyUpdate gives it the buy price rule.
   */
  private final ExpressionCompiler primaryValue;
  
  /**
   * Second checker on mainBinding; applyUpdate gives it the sell price rule.
   */
  private final ExpressionCompiler secondaryValue;
  
  /**
   * Checks limitBinding and its link from mainBinding with the fixed rule from buildThirdChart.
   */
  private final ExpressionCompiler limitValue;
  
  /**
   * primaryRule, secondaryRule and tertiaryRule share the one rule object from buildFirstChart;
   * this one checks secondaryBinding itself.
   */
  private final ExpressionCompiler primaryRule;
  
  private final ExpressionCompiler secondaryRule;
  
  private final ExpressionCompiler tertiaryRule;
  
  /**
   * Checks the link from secondaryBinding back to the quantity field with the rule from
   * buildSecondChart.
   */
  private final ExpressionCompiler auxRule;
  
  /**
   * Price field. It is the one binding this class puts into the active fields, always by removing
   * and re-adding it.
   */
  private final NumericField mainBinding;
  
  /**
   * Field checked by tertiaryValue (the required margin rule) and linked from the quantity field;
   * refresh always resets it.
   */
  private final NumericField auxBinding;
  
  /**
   * Shown both as the secondary price and as the volume; it is linked from both the quantity field
   * and mainBinding.
   */
  private final NumericField secondaryBinding;
  
  /**
   * Dependent of mainBinding; applyDetails sets its step to the instrument's minimum increment.
   */
  private final NumericField limitBinding;
  
  /**
   * Price-tick flag from validation. When true, refresh resets mainBinding even if it holds no
   * text.
   */
  private boolean pending;
  
  private final ExpressionCompiler tertiaryValue;
  
  /**
   * Increment last applied as mainBinding's step. updateLastValue compares against it, so an
   * unchanged increment causes no redraw.
   */
  private long lastValue;
  
  public BaseQuote (Order order, OrderEntryTypeDetails details) {
    super(order, details); 
    // Decimal depth from the order factory; the three value checkers receive it through setMode.
    int precision = getOrder ().getOrderFactory ().getDepth ();
    primaryValue = new ComparisonChecker (getPriceFormat ());
    secondaryValue = new ComparisonChecker (getPriceFormat ());
    tertiaryValue = new ComparisonChecker (getPriceFormat ());
    limitValue = new ComparisonChecker (getPriceFormat ());
    primaryRule = new ComparisonChecker (getPriceFormat ());
    secondaryRule = new ComparisonChecker (getPriceFormat ());
    tertiaryRule = new ComparisonChecker (getPriceFormat ());
    auxRule = new ComparisonChecker (getPriceFormat ());
    // One rule object is shared by three checkers, so its content counts for all three links.
    ParameterRuleTO circledCircle = ChartBuilders.buildFirstChart ();
    primaryRule.setRule (circledCircle);
    secondaryRule.setRule (circledCircle);
    tertiaryRule.setRule (circledCircle);
    limitValue.setRule (ChartBuilders.buildThirdChart ());
    auxRule.setRule (ChartBuilders.buildSecondChart ());
    primaryValue.setMode (precision); 
    secondaryValue.setMode (precision);
    tertiaryValue.setMode (precision); 
    // mainBinding is checked by the buy and sell rules and reports changes to BaseQuoteListener,
    // which refreshes derived values.
    mainBinding = 
      new NumericField (
          primaryValue, 
          secondaryValue, 
          new BaseQuoteListener (this), getFieldContext (), getPriceFormat ());
    StateHolder inverseState = this.inverseState;
    ExpressionCompiler primaryRule = 
        this.primaryRule;
    ExpressionCompiler secondaryRule = 
        this.secondaryRule;
    ExpressionCompiler tertiaryRule = 
        this.tertiaryRule;
    ExpressionCompiler auxRule = 
        this.auxRule;
    auxBinding = 
        new NumericField (tertiaryValue, 
            tertiaryValue, 2,
            new ReleaseListener (getOrder (), this),
            getFieldContext (), getPriceFormat ());
    secondaryBinding = 
        new NumericField (primaryRule, primaryRule, 
            new BaseEventListener (this), getFieldContext (), getPriceFormat ());
    limitBinding = 
      new NumericField (limitValue, 0, 
          new CancelListener (this), getFieldContext (), getPriceFormat ());
    // Only mainBinding starts active; the other bindings are reached through the dependency links
    // below.
    getActiveFields ().add (mainBinding);
    getQuantityField ().addDependent (auxBinding, tertiaryValue, tertiaryValue);
    NumericField binding = getQuantityField ();
    binding
      .addDependent (secondaryBinding, tertiaryRule, tertiaryRule);
    mainBinding
      .addDependent (secondaryBinding, secondaryRule, secondaryRule);
    mainBinding
      .addDependent (limitBinding, limitValue, limitValue);
    secondaryBinding
      .addDependent (getQuantityField (), auxRule, auxRule);
    // Both sides start with the NORMAL short-sell type.
    normalState.reset ();
    inverseState.reset ();
  }
  
  /**
   * Removing and then re-adding mainBinding keeps it listed only once and drops any field a
   * subclass detaches alongside it. Derived values are refreshed and the order is invalidated only
   * when the binding accepts the text; the result tells the caller whether it did.
   */
  public boolean applyPrimaryInput (String text) {
    detachMainBinding ();
    getActiveFields ().add (mainBinding);
    beforeUpdate ();
    boolean variable = 
      mainBinding.applyTextInput (getInputContext (), text, this.getFormatPattern());
    if (variable) {
      refreshMainValue ();
       getOrder ().invalidate ();
    }
    return variable;
  }
  
  /**
   * Formats the stored value, not the typed text, at the current precision.
   */
  @Override
  public String getPriceText () {
    return FormatUtils.formatValue (mainBinding.getValue (), getPrecision (), getPriceFormat ());
  }
  
  @Override
  public boolean isPriceEnabled () {
    return mainBinding.isEnabled ();
  }
  
  /**
   * Does nothing while the price field is disabled. It first re-applies the formatted value, so
   * unparsed text is replaced before stepping. The step comes from findIncrement for the current
   * price and direction (+1 up, −1 down) and is stored in lastValue, so the following
   * updateLastValue only replaces it if getIncrementFor returns a different increment.
   */
  @Override
  public void stepPrice (boolean up) {
    if (mainBinding.isEnabled ()) {
      detachMainBinding ();
      getActiveFields ().add (mainBinding);
      beforeUpdate ();
      mainBinding.applyTextInput (getInputContext (), getPriceText (),
           this.getFormatPattern());
      long nextUp = 
        getPriceIncrements ().findIncrement (
            DecimalValue.toDouble (
              mainBinding
              .getValue ()),
              up ?  1 : -1);
      lastValue = nextUp;
      mainBinding.setCustomStep (DecimalValue.toDouble (
          nextUp));
      mainBinding.stepAt (getInputContext (), up);
      refreshMainValue ();
      getOrder ().invalidate ();
    }
  }
  
  /**
   * The hooks around the input let subclasses act; the default after-hook refreshes the quantity
   * field so it follows the new amount.
   */
  @Override
  public boolean applySecondaryInput (String text) {
    beforeSecondaryInput ();
    boolean variable = 
      secondaryBinding.applyTextInput (
        getInputContext (), 
        text, 
        getFormatPattern());
    if (variable) {
      afterSecondaryInput ();
     getOrder ().invalidate ();
    }
    return variable;
  }
  
  @Override
  public String getPriceInput () {
    return mainBinding.getText ();
  }
  
  @Override
  public String getSecondaryPriceText () {
    return FormatUtils.formatValue (secondaryBinding.getValue (), getPrecision (), getPriceFormat ());
  }
  
  /**
   * isEnabled is passed to stepAt as the step direction, as up is in stepPrice.
   */
  @Override
  public void stepSecondaryPrice (boolean isEnabled) {
    if (secondaryBinding.isEnabled ()) {
      beforeSecondaryInput ();
      secondaryBinding.applyTextInput (
            getInputContext (), getSecondaryPriceText (),
          this.getFormatPattern());
      secondaryBinding.stepAt (getInputContext (), isEnabled);
      afterSecondaryInput ();
       getOrder ().invalidate ();
    }
  }
  
  @Override
  public String getSecondaryPriceInput () {
    return secondaryBinding.getText ();
  }
  
  @Override
  public long getSecondaryPrice () {
    return secondaryBinding.getValue ();
  }
  
  @Override
  public boolean isActive () {
    return active;
  }
  
  @Override
  public boolean isInverted () {
    return inverted;
  }
  
  /**
   * Returns false with no change while the side is locked; otherwise it returns whether the side
   * actually changed. Passing true (buy) resets the sell-side state normalState to NORMAL, and
   * false resets inverseState, so the side being left loses its short-sell choice.
   */
  @Override
  public boolean switchSide (boolean param) {
    if (!this.active) {
      return false;
    }
    boolean var = this.inverted != param;
    setFlagsFrom (param);
    refresh (param);
    if (param) {
      normalState.reset ();
    }
    else {
      inverseState.reset ();
    }
    notifyStateChanged ();
    // The side affects validation, so the order is sent to be validated again.
    getOrder ().invalidate ();
    return var;
  }
  
  protected NumericField getMainBinding () {
    return mainBinding;
  }
  
  /**
   * Pattern name for the current precision, passed with every text input to a binding.
   */
  protected String getFormatPattern () {
    return getOrder ().getOrderFactory ().getNameForIndex (getPrecision ());
  }
  
  /**
   * Copies the price text and side from another quote. firstUpdate is cleared so the next
   * applyUpdate does not replace the copied side with the default.
   */
  @Override
  public void link (ExecutionNode linkable) {
    super.link (linkable);
    if (linkable instanceof BaseQuote) {
      BaseQuote base = (BaseQuote)linkable;
      beforeUpdate ();
      mainBinding
        .applyTextInput (
              getInputContext (), base.getPriceText (),
            this.getFormatPattern());
      refreshMainValue ();
      getOrder ().getRenderer ().added (this);
      firstUpdate = false;
      applyDirection (base.isInverted ());
    }
  }
  
  /**
   * Routes a raw value through the normal text path: formatIndex turns it into text, then
   * applyPrimaryInput parses it.
   */
  public void applyLongValue (long value) {
    applyPrimaryInput (getPriceFormat ().formatIndex (value));
  }
  
  /**
   * The price field shows a header label, chosen by the flag from the options' format, then a
   * space and the formatted text. The secondary field shows only the decorated text. Any other
   * field falls back to super.
   */
  @Override
  public String formatField (NumericField field, String value) {
    Order order = getOrder ();
    TextFormatter textFormatter = order.getStringProvider ();
    if (field == mainBinding) {
      FormattedText formattedText = 
        order.getOrderFactory ().getOptions ().format (
          value,
          textFormatter,
          getPrecision (),
          getScale ());
      return formatHeader (formattedText.getFlag (), textFormatter)
        + " " + formattedText.getText ();
    }
    else if (field == secondaryBinding) {
      return textFormatter
          .decorate (
            order.getOrderFactory ().getOptions ().format (
              value, textFormatter,
              getPrecision (),
              getScale ()).getText ());
    }
    return super.formatField (field, value);
  }
  
  @Override
  public String formatLabel (NumericField field, String value) {
    TextFormatter textFormatter = getOrder ().getStringProvider ();
    if (field == mainBinding) {
      return textFormatter.buyLabel (value);
    }
    else if (field == secondaryBinding) {
      return textFormatter.decorateRaw (value);
    }
    else {
      return super.formatLabel (field, value);
    }
  }
  
  /**
   * With param true, the template from createPayload is returned unfilled. With false, quantity,
   * side (inverted gives BUY), price and the current side's short-sell type are filled.
   */
  @Override
  public OrderTemplate buildMessage (boolean param) {
    PricedOrderTemplate template = createPayload ();
    if (!param) {
      template.setQuantity (getQuantity ());
      template
        .setOperation (
            isInverted () 
              ? OrderOperationEnum.BUY 
              : OrderOperationEnum.SELL);
      template.setPrice (getMainBinding ().getValue ());
      template.setShortSellType (getShortSellType ());
    }
    return template;
  }
  
  /**
   * Makes mainBinding active again and increments it through the input context; subclasses extend
   * this to position attached orders.
   */
  @Override
  protected void onActivate () {
    detachMainBinding ();
    getActiveFields ().add (mainBinding);
    mainBinding.incrementAt (getInputContext ());
  }
  
  // The secondary value follows the price multiplied by the contract multiplier.
  protected void refreshMainValue () {
    // Runs first so the price step matches the current price before the secondary value is
    // derived. The multiplier falls back to 1.0; e.g. price 12.5 with multiplier 100 gives 1250
    // after significant-digit rounding, set as secondaryBinding's step.
    updateLastValue (true);
    double v = 
      DecimalValue.toDouble (LongFallback.orElse (
          getOrder ().getInstrument ().getMultiplier (),
          DecimalValue.fromDouble (1.0)));
    v = DecimalMath.roundSignificant (
      DecimalValue.toDouble (mainBinding.getValue ()) * v);
    secondaryBinding.setCustomStep (v);
    secondaryBinding.incrementAt (getInputContext ());
  }
  
  /**
   * Empty hook run before the price field takes new text; subclasses may override.
   */
  protected void beforeUpdate () {
    
  }
  
  protected void afterSecondaryInput () {
    refreshQuantityField ();
  }
  
  /**
   * Empty hook run before the secondary field takes new text.
   */
  protected void beforeSecondaryInput () {
    
  }
  
  protected final PriceIncrements getPriceIncrements () {
    return getOrder ().getState ().getPriceIncrements ();
  }
  
  /**
   * Subclasses extend this to drop their own alternative input fields as well.
   */
  protected void detachMainBinding () {
    getActiveFields ().remove (mainBinding);
  }
  
  /**
   * Subclasses narrow the generic params to priced ones; both validation and applyUpdate go
   * through it.
   */
  protected abstract PricedOrderValidationParams castUpdate (
      OrderValidationParams te);
  
  protected abstract PricedOrderTemplate createPayload ();
  
  /**
   * Sets the side without switchSide's locked check and without resetting any short-sell state,
   * then redraws.
   */
  protected void applyDirection (boolean inverted) {
    setFlagsFrom (inverted);
    refresh (inverted);
    getOrder ().getRenderer ().added (this);
  }
  
  @Override
  protected SizedOrderValidationParams getValidationParams (
      OrderValidationParams te) {
    return castUpdate (te);
  }
  
  /**
   * Order matters: rules and enabled flags first, then the short-sell states, then the side. Each
   * StateHolder takes the params only once, and a change redraws only when it belongs to the side
   * now shown.
   */
  @Override
  protected void applyUpdate (OrderValidationParams param) {
    PricedOrderValidationParams validParam = castUpdate (param);
    primaryValue.setRule (validParam.getBuyPriceRule ()); 
    secondaryValue.setRule (validParam.getSellPriceRule ());
    tertiaryValue.setRule (
      validParam.getRequiredMarginRule ());
    pending = validParam.isPriceTickEnabled ();
    getMainBinding ()
      .setEnabled (validParam.isPriceEditable ());
    // The secondary field is editable only when the quantity field is.
    secondaryBinding.setEnabled (getQuantityField ().isEnabled ());
    active = validParam.isSideEditable ();
    OrderOperationEnum newSide = validParam.getDefaultSide ();
    // Current side as an enum, compared with the default. E.g. the quote is on SELL, the side is
    // locked and the default is BUY, so applyDirection(true) runs. On the first update the default
    // is applied in any case.
    OrderOperationEnum var = 
      inverted 
        ? OrderOperationEnum.BUY 
        : OrderOperationEnum.SELL;
    boolean changed = normalState.initFrom (validParam);
    if (changed && !isInverted ()) {
      notifyStateChanged ();
    }
    changed = inverseState.initFrom (validParam);
    if (changed && isInverted ()) {
      notifyStateChanged ();
    }
    if (firstUpdate || 
        !active 
        && !newSide.equals (var)) {
      applyDirection (newSide.equals (OrderOperationEnum.BUY));
    }
  }
  
  /**
   * Precision flows from the price field to the secondary field. The limit step is the minimum
   * increment. updateLastValue(false) updates the price step without incrementing the field.
   */
  @Override
  protected void applyDetails (OrderDetails details) {
    super.applyDetails (details);
    mainBinding.setPrecision (getPrecision ());
    secondaryBinding.setPrecision (
        mainBinding.getPrecision ());
    limitBinding.setCustomStep (
      DecimalUtil.toDouble (
        details.getMinIncrement ()));
    updateLastValue (false);
  }
  
  @Override
  public boolean hasPrice () {
    return true;
  }
  
  /**
   * Returns true only while mainBinding.hasText() is false.
   */
  @Override
  protected boolean canEdit () {
    return !mainBinding.hasText ();
  }
  
  /**
   * The default header is the sell label for the given flag; subclasses may override.
   */
  protected String formatHeader (boolean stopType, TextFormatter editable) {
    return editable.sellLabel (stopType);
  }
  
  /**
   * After rebinding and incrementing the price field, it resets and increments again when the
   * field has text or the tick flag is set. auxBinding is always reset and incremented.
   */
  protected void refresh (boolean side) {
    detachMainBinding ();
    getActiveFields ().add (mainBinding);
    mainBinding.incrementAt (getInputContext ());
    if (mainBinding.hasText () || pending) {
      mainBinding.reset ();
      mainBinding.incrementAt (getInputContext ());
    }
    auxBinding.reset ();
    auxBinding.incrementAt (getInputContext ());
  }
  
  private void refreshQuantityField () {
    getQuantityField ().incrementAt (getInputContext ());
  }
  
  /**
   * Pushes the current side's short-sell list and editability to the renderer.
   */
  private void notifyStateChanged () {
    getOrder ().getRenderer ().added (
      this,
      getShortSellTypes (),
      isShortSellEditable ());
  }
  
  private void setFlagsFrom (boolean inverted) {
    firstUpdate = false;
    this.inverted = inverted;
  }
  
  public ShortSellType getShortSellType () {
    return (isInverted () 
        ? inverseState 
        : 
      normalState).getState ();
  }
  
  /**
   * NORMAL is accepted even when not listed, but any choice needs the current side's state to be
   * editable. E.g. items [X] with editing off rejects even NORMAL and returns false.
   */
  public boolean applyShortSellType (ShortSellType receiver) {
    StateHolder baseState = isInverted ()
      ? inverseState 
      : normalState;
    boolean contains = baseState.getItems ().contains (
      receiver)
      || receiver.equals (ShortSellType.NORMAL);
    if (baseState.isActive () && contains) {
      baseState.setState (receiver);
      return true;
    }
    return false;
  }
  
  public List getShortSellTypes () {
    return (isInverted () 
        ? inverseState 
        : normalState).getItems ();
  }
  
  public boolean isShortSellEditable () {
    return (isInverted () 
        ? inverseState 
        : normalState).isActive ();
  }
  
  // Re-applies the price step when the increment for the current price changes.
  private void updateLastValue(boolean f2) {
    // f2 also increments the price field: refreshMainValue passes true, applyDetails false.
    // Precision, step and redraw change only when the increment differs from lastValue.
    long value = getPriceIncrements ().getIncrementFor(
      DecimalValue.toDouble(getMainBinding().getValue()));
    if (lastValue != value) {
      lastValue = value;
      getMainBinding().setPrecision(getPrecision());
      getMainBinding().setCustomStep(DecimalValue.toDouble(value));
      getOrder().getRenderer().added(BaseQuote.this);
      if (f2) {
        getMainBinding().incrementAt(getInputContext());
      }
    }
  }

  /** The main price field as the editor's price input; its message is empty when the price meets the rule. */
  @Override
  public String getPriceHint () {
    return "";
  }

  /**
   * Returns the typed text of the price field.
   */
  @Override
  public String getPriceError () {
    return getPriceInput ();
  }

  /** The side as the editor's buy/sell switch shows it. */
  @Override
  public boolean isBuy () {
    return isInverted ();
  }

  @Override
  public boolean isSideEditable () {
    return isActive ();
  }

  /** The secondary field, the amount (quantity times price), as the editor's volume input. */
  @Override
  public String getVolumeText () {
    return getSecondaryPriceText ();
  }

  @Override
  public String getVolumeHint () {
    return "";
  }

  @Override
  public long getVolume () {
    return getSecondaryPrice ();
  }

  @Override
  public String getVolumeError () {
    return getSecondaryPriceInput ();
  }

  @Override
  public boolean acceptVolumeText (String text) {
    return applySecondaryInput (text);
  }

  @Override
  public void stepVolume (boolean up) {
    stepSecondaryPrice (up);
  }

  /** The side of an order on a position (LotSizeApplier): true buys, as switchSide takes it. */
  @Override
  public boolean isUnrestricted () {
    return isBuy ();
  }

  /**
   * Goes through switchSide, so it does nothing while the side is locked.
   */
  @Override
  public void setUnrestricted (boolean unrestricted) {
    switchSide (unrestricted);
  }
}
