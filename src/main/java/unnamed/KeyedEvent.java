/*
 * An Event pairing a ConfigDataStore with a String key, both fixed at construction, and dispatched
 * to Visitor.visit(KeyedEvent); getKey returns the key.
 */
package unnamed;

import com.fenvetro.dxmarket.client.conf.data.ConfigDataStore;

public class KeyedEvent extends Event {

  private final ConfigDataStore store;
  private final String key;

  public KeyedEvent(Object sender, ConfigDataStore store, String key) {
    super(sender);
    this.store = store;
    this.key = key;
  }

  public String getKey() {
    return key;
  }

  @Override
  public boolean accept(Visitor visitor) {
    return visitor.visit(this);
  }

}
