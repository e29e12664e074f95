/*
 * Read-only view of a dual-leg quote exposing its primary leg and whether that leg is on.
 */
package unnamed;

public class LegView {
  private final DualLegQuote leg;
  
  public LegView (DualLegQuote leg) {
    this.leg = leg;
  }
  
  public boolean isPrimaryActive () {
    return leg.isPrimaryActive ();
  }
  
  public AbstractOrder getPrimaryLeg () {
    return leg.getPrimaryLeg ();
  }
}
