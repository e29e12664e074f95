/*
 * Immutable bundle of connection settings: an endpoint, a URL, a serialization name, an encryption
 * key and an extra value. SocketConnection reads the endpoint and HttpSessionConnection the URL,
 * and both call createMarshaller on each connect to get a fresh codec session. equals and hashCode
 * cover all five fields, so two bundles with the same settings compare equal.
 */
package com.fenvetro.dxmarket.client.net;

import android.util.Log;

import com.fenvetro.mobtr.api.Marshaller;
import com.fenvetro.mobtr.api.MarshallerFactory;
import com.fenvetro.mobtr.api.MarshallerParams;
import com.fenvetro.mobtr.api.TransferException;

class ConnectionParams {
  private final String endpoint;
  private final String url;
  private final String serialization;
  private final String key;
  private final String extra;

  public ConnectionParams(String endpoint, String url,
                          String compressorName, String encryptionKey, String extra) {
    this.endpoint = endpoint;
    this.url = url;
    this.serialization = compressorName;
    this.key = encryptionKey;
    this.extra = extra;
  }

  public ConnectionParams(String endpoint, String url,
                          String compressorName, String encryptionKey) {
    // Fills extra with a non-null default rather than leaving it null, which matters for equals
    // and hashCode.
    this(endpoint, url, compressorName, encryptionKey, "");
  }

  public String getEndpoint() {
    return endpoint;
  }

  public String getUrl() {
    return url;
  }

  /**
   * Builds a new Marshaller on each call: the key string is parsed into the encryption settings,
   * and the stored serialization name becomes the middle argument of the serialization spec. A
   * TransferException is logged and rethrown unchecked, so callers see a RuntimeException rather
   * than a ConnectionException.
   */
  public Marshaller createMarshaller() {
    MarshallerParams params = new MarshallerParams();
    params.parseEncryption(key);
    params.setSerialization("CUSTOM", serialization, "JZLIB");
    try {
      return MarshallerFactory.getInstance().newSession(params);
    } catch (TransferException e) {
      Log.e("DXM-MOBTR", "TransferException", e);
      throw new RuntimeException(e);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    ConnectionParams that = (ConnectionParams) o;

    // Each field comparison is null-safe: two nulls are equal, and a null and a non-null are not.
    if (serialization != null ? !serialization.equals(that.serialization) : that.serialization != null)
      return false;
    if (endpoint != null ? !endpoint.equals(that.endpoint) : that.endpoint != null) return false;
    if (url != null ? !url.equals(that.url) : that.url != null) return false;
    if (extra != null ? !extra.equals(that.extra) : that.extra != null) return false;
    if (key != null ? !key.equals(that.key) : that.key != null) return false;

    return true;
  }

  @Override
  public int hashCode() {
    // Standard 31-multiplier fold over the same five fields that equals uses, so equal instances
    // get equal hash codes.
    int result = endpoint != null ? endpoint.hashCode() : 0;
    result = 31 * result + (url != null ? url.hashCode() : 0);
    result = 31 * result + (serialization != null ? serialization.hashCode() : 0);
    result = 31 * result + (extra != null ? extra.hashCode() : 0);
    result = 31 * result + (key != null ? key.hashCode() : 0);
    return result;
  }

  public String getExtra() {
    return extra;
  }
}
