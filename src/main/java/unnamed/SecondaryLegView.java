/*
 * Read-only view of a dual-leg quote exposing its secondary leg and whether that leg is on.
 */
package unnamed;

public class SecondaryLegView {
  private final DualLegQuote leg;
  
  public SecondaryLegView (DualLegQuote lever) {
    leg = lever;
  }
  
  public boolean isSecondaryActive () {
    return leg.isSecondaryActive ();
  }
  
  public AbstractOrder getSecondaryLeg () {
    return leg.getSecondaryLeg ();
  }
}
