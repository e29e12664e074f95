/*
 * Holds the short-sell choice for one side of a quote: the offered types, whether the user may
 * change them, and the current type. The inverse flag picks the buy-side fields of the validation
 * params; otherwise the sell-side fields are read. initFrom reports true when it applied params
 * and false when it ignored them.
 */
package unnamed;

import com.fenvetro.mobtr.api.ElementList;
import java.util.List;

public class StateHolder
{
  /**
   * NORMAL until initFrom or setState changes it; reset returns it to NORMAL.
   */
  private ShortSellType state = 
    ShortSellType.NORMAL;
  
  /**
   * Empty list until initFrom supplies the offered types.
   */
  private List items = ElementList.EMPTY_LIST;
  
  private boolean activeFlag = false;
  
  private boolean initializedFlag = false;
  
  private boolean firstFlag = true;
  
  private final boolean inverse;
  
  public StateHolder (boolean inverse) {
    this.inverse = inverse;
  }
  
  // Takes the short sell settings from the first validation params only.
  public boolean initFrom (PricedOrderValidationParams params) {
    if (!firstFlag) {
      return false;
    }
    setItems (
      isInverse () 
        ? params.getAvailableBuyShortSellTypes () 
        : 
        params.getAvailableSellShortSellTypes ());
    setActive (
      inverse 
        ? params.isBuyShortSellEditable () 
        : 
        params.isSellShortSellEditable ());
    // When short sell is enabled for the side and at least one type is offered, the first one
    // becomes current. E.g. types [A, B] gives A; an empty list keeps NORMAL.
    if ((isInverse () 
        ? params.isBuyShortSellEnabled () 
        : 
      params.isSellShortSellEnabled ()) && getItems ().size () >= 1) {
      setState ((ShortSellType)getItems ().get (0));
    }
    firstFlag = false;
    return true;
  }
  
  public ShortSellType getState () {
    return state;
  }
  
  public void setState (ShortSellType state) {
    this.state = state;
  }
  
  public List getItems () {
    return items;
  }
  
  private void setItems (List items) {
    this.items = items;
  }
  
  public boolean isActive () {
    return activeFlag;
  }
  
  private void setActive (boolean activeFlag) {
    this.activeFlag = activeFlag;
  }
  
  public boolean isInverse () {
    return inverse;
  }
  
  /**
   * Restores only the current type; the offered list and editability stay.
   */
  public void reset () {
    setState (ShortSellType.NORMAL);
  }
}
