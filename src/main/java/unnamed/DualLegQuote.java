/*
 * Extends the quote with two attached orders (legs), each switched on by its own flag, that follow
 * the main price and side. Price changes and activation move both legs; side changes reverse them;
 * details, validation updates and field updates are forwarded to both. The inner order params of
 * the protected validation params drive the base quote, while leg defaults, toggles and leg params
 * come from the outer object. buildMessage wraps the base template with both legs' templates: the
 * primary leg as take-profit and the secondary as stop-loss.
 */
package unnamed;

public abstract class DualLegQuote extends BaseQuote
{
  /**
   * Whether the secondary (stop-loss) leg is on; it gates that leg's validation and its say in
   * canEdit.
   */
  private boolean hasSecondaryFlag;
  
  private boolean hasPrimaryFlag;
  
  /**
   * While true, applyUpdate resets the secondary flag from the validation default; link copies it
   * from the source quote.
   */
  private boolean updateSecondaryFlag = true;
  
  private boolean updatePrimaryFlag = true;
  
  private final AbstractOrder primaryLeg;
  
  private final AbstractOrder secondaryLeg;
  
  /**
   * Toggle flags copied from each validation update.
   */
  private boolean takeProfitToggleEnabled;
  
  private boolean stopLossToggleEnabled;
  
  public DualLegQuote (Order variable, 
       OrderEntryTypeDetails will, 
      AbstractOrder primaryLeg, AbstractOrder secondaryLeg) {
    super (variable, will);
    this.primaryLeg = primaryLeg;
    this.secondaryLeg = secondaryLeg;
  }
  
  public AbstractOrder getPrimaryLeg () {
    return primaryLeg;
  }
  
  public AbstractOrder getSecondaryLeg () {
    return secondaryLeg;
  }
  
  public boolean isPrimaryActive () {
    return hasPrimaryFlag;
  }
  
  public boolean isSecondaryActive () {
    return hasSecondaryFlag;
  }
  
  /**
   * Legs are linked only when the source has them on. The flags are set afterwards through the
   * setters, so the renderer hears of each change.
   */
  @Override
  public void link (ExecutionNode linkable) {
    super.link (linkable);
    if (linkable instanceof DualLegQuote) {
      DualLegQuote takeProfit = (DualLegQuote)linkable;
      updateSecondaryFlag = takeProfit.updateSecondaryFlag;
      updatePrimaryFlag = takeProfit.updatePrimaryFlag;
      if (takeProfit.hasPrimaryFlag) {
        primaryLeg.link (takeProfit.primaryLeg);
      }
      if (takeProfit.hasSecondaryFlag) {
        secondaryLeg.link (takeProfit.secondaryLeg);
      }
      setSecondaryFlag (takeProfit.hasSecondaryFlag);
      setPrimaryFlag (takeProfit.hasPrimaryFlag);
    }
  }
  
  /**
   * Both leg templates are built even when param is true; only the enabled flags are skipped then.
   */
  @Override
  public OrderTemplate buildMessage (boolean param) {
    PricedOrderTemplate template =
          (PricedOrderTemplate)super.buildMessage (param);
    ProtectedOrderTemplate result = new ProtectedOrderTemplate ();
    result.setOrderTemplate (template);
    if (!param) {
      result.setStopLossEnabled (hasSecondaryFlag);
      result.setTakeProfitEnabled (hasPrimaryFlag);
    }
    result.setStopLossTemplate (
        (AttachOrderTemplate)secondaryLeg
          .buildMessage (param));
    result.setTakeProfitTemplate (
        (AttachOrderTemplate)primaryLeg
          .buildMessage (param));
    return result;
  }
  
  /**
   * Inactive legs are not validated.
   */
  @Override
  public void validate () {
    super.validate ();
    if (isSecondaryActive ()) {
      secondaryLeg.validate ();
    }
    if (isPrimaryActive ()) {
      primaryLeg.validate ();
    }
  }
  
  /**
   * After the base refresh, both legs are positioned at the new price value.
   */
  @Override
  protected void refreshMainValue () {
    super.refreshMainValue ();
    long value = getMainBinding ().getValue ();
    primaryLeg.setPosition (value);
    secondaryLeg.setPosition (value);
  }
  
  @Override
  protected void onActivate () {
    super.onActivate ();
    refreshLegs ();
  }
  
  /**
   * Positions both legs at getBasePrice() rather than the field value.
   */
  protected void refreshLegs () {
    primaryLeg.setPosition (getBasePrice ());
    secondaryLeg.setPosition (getBasePrice ());
  }
  
  @Override
  protected void refresh (boolean f1) {
    super.refresh (f1);
    updateLegSides (f1);
  }
  
  /**
   * Legs take the opposite of the quote's side flag: a buy quote (true) gives setReversed(false).
   */
  protected void updateLegSides (boolean f1) {
    primaryLeg.setReversed (!f1);
    secondaryLeg.setReversed (!f1);
  }
  
  @Override
  protected PricedOrderValidationParams castUpdate (
      OrderValidationParams te) {
    return castToBase (te).getOrderParams ();
  }
  
  @Override
  protected SizedOrderValidationParams getValidationParams (
      OrderValidationParams te) {
    return castUpdate (te);
  }
  
  @Override
  protected void applyDetails (
      OrderDetails acceptTicket) {
    super.applyDetails (acceptTicket);
    primaryLeg.applyDetails (acceptTicket);
    secondaryLeg.applyDetails (acceptTicket);
  }
  
  /**
   * The base update runs first, then each flag follows its validation default only while its
   * update flag is true. Leg params are forwarded last.
   */
  @Override
  protected void applyUpdate (
      OrderValidationParams te) {
    super.applyUpdate (te);
    ProtectedOrderValidationParams parameters = 
      castToBase (te);
    if (updatePrimaryFlag) {
      setPrimaryFlag (parameters.isDefaultTakeProfitEnabled ());
    }
    if (updateSecondaryFlag) {
      setSecondaryFlag (parameters.isDefaultStopLossEnabled ());
    }
    takeProfitToggleEnabled =
        parameters.isTakeProfitToggleEnabled ();
    stopLossToggleEnabled =
        parameters.isStopLossToggleEnabled ();
    primaryLeg
          .applyUpdate (parameters.getTakeProfitParams ());
    secondaryLeg
          .applyUpdate (parameters.getStopLossParams ());
  }
  
  @Override
  protected void updateFields () {
    super.updateFields ();
    primaryLeg.updateFields ();
    secondaryLeg.updateFields ();
  }
  
  /**
   * An active leg that is not valid blocks editing; inactive legs are ignored.
   */
  @Override
  protected boolean canEdit () {
    boolean variable = super.canEdit ();
    if (isPrimaryActive ()) {
      variable = primaryLeg.isValid () && variable;
    }
    if (isSecondaryActive ()) {
      variable = secondaryLeg.isValid () && variable;
    }
    return variable;
  }
  
  /**
   * The renderer is told only on a real change, so repeated calls with the same value stay silent.
   */
  protected void setPrimaryFlag (
      boolean takeProfitEnabled) {
    if (hasPrimaryFlag != takeProfitEnabled) {
      hasPrimaryFlag = takeProfitEnabled;
      getOrder ().getRenderer ()
        .added (primaryLeg, takeProfitEnabled);
    }
  }
  
  protected void setSecondaryFlag (
      boolean stopLossEnabled) {
    if (hasSecondaryFlag != stopLossEnabled) {
      hasSecondaryFlag = stopLossEnabled;
       getOrder ().getRenderer ()
        .added (
            secondaryLeg,
            stopLossEnabled);
    }
  }
  
  /**
   * Throws ClassCastException if the params are not ProtectedOrderValidationParams.
   */
  private ProtectedOrderValidationParams castToBase (
      OrderValidationParams te) {
      return
        (ProtectedOrderValidationParams)te;
  }
}
