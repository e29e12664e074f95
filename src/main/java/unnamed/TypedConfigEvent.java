/*
 * An Event that names a ConfigDataStore subclass and carries a value slot, dispatched to
 * Visitor.visit(TypedConfigEvent). The type is fixed at construction; the value starts null and is
 * filled later through setValue.
 */
package unnamed;

import com.fenvetro.dxmarket.client.conf.data.ConfigDataStore;

public class TypedConfigEvent extends Event {

  private ConfigDataStore value;
  private final Class<? extends ConfigDataStore> type;

  public TypedConfigEvent(Object sender, Class<? extends ConfigDataStore> type) {
    super(sender);
    this.type = type;
  }

  public Class<? extends ConfigDataStore> getType() {
    return type;
  }

  public void setValue(ConfigDataStore value) {
    this.value = value;
  }

  public ConfigDataStore getValue() {
    return value;
  }

  @Override
  public boolean accept(Visitor visitor) {
    return visitor.visit(this);
  }

  @Override
  public String toString() {
    // getClass() gives the runtime class, so a subclass prints its own name, as in
    // TypedConfigEvent<X> for a type X.
    return String.format("%s<%s>", getClass().getSimpleName(), type.getSimpleName());
  }

}
