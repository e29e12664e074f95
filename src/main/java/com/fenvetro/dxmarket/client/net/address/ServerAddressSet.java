/*
 * Describes one server either as per-key transport endpoints with an encryption type or as per-key
 * platform addresses. It hands the entry matching a key to an AddressResolver callback. The
 * factory methods fill one map and leave the other null, while fromBundle fills both, possibly
 * empty. saveToBundle and fromBundle share one layout: "a_keys", "a_key." entries and "encryption"
 * for endpoints, and "b_keys" with "b_key." entries for addresses.
 */
package com.fenvetro.dxmarket.client.net.address;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ServerAddressSet {
  private final String encryptionType;
  private final Map<String, PlatformAddress> addressMap;
  private final Map<String, TransportEndpoints> keyMap;
  
  public static ServerAddressSet fromAddresses(Map<String, PlatformAddress> addressMap) {
    return new ServerAddressSet(addressMap, null, null);
  }
  
  public static ServerAddressSet fromKeys(Map<String, TransportEndpoints> keyMap, String encryptionType) {
    return new ServerAddressSet(null, keyMap, encryptionType);
  }
  
  public static ServerAddressSet fromDefaultKeys(Map<String, TransportEndpoints> keyMap) {
    // Uses the same "RSA/AES256" label that PlatformAddress gives to non-TLS platforms.
    return fromKeys(keyMap, "RSA/AES256");
  }

  public static ServerAddressSet fromBundle(Bundle bundle) {
    Map<String, TransportEndpoints> keyMap = new HashMap<>();
    String encryptionType = null;
    ArrayList<String> keys = bundle.getStringArrayList("a_keys");
    if (keys != null) {
      for (String key : keys) {
        keyMap.put(key, new TransportEndpoints(bundle.getBundle("a_key." + key)));
      }
      // The encryption type is read only when endpoint keys exist, matching saveToBundle, which
      // writes it only alongside the endpoint map.
      encryptionType = bundle.getString("encryption");
    }
    Map<String, PlatformAddress> addressMap = new HashMap<>();
    keys = bundle.getStringArrayList("b_keys");
    if (keys != null) {
      for (String key : keys) {
        addressMap.put(key, new PlatformAddress(bundle.getBundle("b_key." + key)));
      }
    }
    return new ServerAddressSet(Collections.unmodifiableMap(addressMap), Collections.unmodifiableMap(keyMap), encryptionType);
  }

  /**
   * Stores the maps as given, and either one may be null.
   */
  protected ServerAddressSet(Map<String, PlatformAddress> addressMap, Map<String, TransportEndpoints> keyMap, String encryptionType) {
    this.addressMap = addressMap;
    this.keyMap = keyMap;
    this.encryptionType = encryptionType;
  }


  public void saveToBundle(Bundle bundle) {
    if (keyMap != null) {
      bundle.putStringArrayList("a_keys", new ArrayList<>(keyMap.keySet()));
      for (Map.Entry<String, TransportEndpoints> value : keyMap.entrySet()) {
        Bundle item = new Bundle();
        value.getValue().saveToBundle(item);
        bundle.putBundle("a_key." + value.getKey(), item);
      }
      bundle.putString("encryption", encryptionType);
    }
    if (addressMap != null) {
      bundle.putStringArrayList("b_keys", new ArrayList<>(addressMap.keySet()));
      for (Map.Entry<String, PlatformAddress> value : addressMap.entrySet()) {
        Bundle item = new Bundle();
        value.getValue().saveToBundle(item);
        bundle.putBundle("b_key." + value.getKey(), item);
      }
    }
  }


  public void resolveKey(String key, AddressResolver resolver) {
	PlatformAddress address;
    // Platform addresses take priority. Endpoints are used only when there is no non-empty address
    // map, and their cipher then comes from encryptionType rather than from a platform suffix.
    if (addressMap == null || addressMap.isEmpty()) {
      TransportEndpoints endpoints = keyMap.get(key);
      // A key that is not found calls neither callback, so the resolver gets no signal for a miss.
      if (endpoints != null) {
        resolver.onKeyResolved(endpoints, encryptionType);
      }
    } else if ((address = addressMap.get(key)) != null) {
      resolver.onAddressResolved(this, address, address.getCipherName());
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    ServerAddressSet that = (ServerAddressSet) o;

    // Only the two maps are compared, with null equal only to null; encryptionType plays no part
    // here or in hashCode.
    if (addressMap != null ? !addressMap.equals(that.addressMap) : that.addressMap != null) return false;
    return !(keyMap != null ? !keyMap.equals(that.keyMap) : that.keyMap != null);

  }

  @Override
  public int hashCode() {
    int result = addressMap != null ? addressMap.hashCode() : 0;
    result = 31 * result + (keyMap != null ? keyMap.hashCode() : 0);
    return result;
  }

  public interface AddressResolver {
    /**
     * Receives the endpoints together with this set's encryption type.
     */
    void onKeyResolved(TransportEndpoints endpoints, String cipherName);

    void onAddressResolved(ServerAddressSet server, PlatformAddress address, String cipherName);
  }
}
