/*
 * Classifies endpoint strings and maps suffixes back to types. Each constant pairs a suffix with
 * its own matches test; the first two use the same colon test, and REST_API_ADDRESS accepts any
 * input.
 */
package com.fenvetro.dxmarket.client.net;

public enum AddressType {
  WEB_SERVICES_PROXY(".ws") {
    @Override
    public boolean matches(String input) {
      // True only when a colon sits at index 2 or later: ab:1 gives 2 and matches, a:1 gives 1 and
      // does not, and no colon gives -1.
      return input.indexOf(":") > 1;
    }
  },
  SOCKET_ADDRESS("") {
    @Override
    public boolean matches(String input) {
      return input.indexOf(":") > 1;
    }
  },
  HTTP_ADDRESS(".mobile-api") {
    @Override
    public boolean matches(String input) {
      return input.toLowerCase().startsWith("http");
    }
  },
  REST_API_ADDRESS(".api") {
    @Override
    public boolean matches(String input) {
      return true;
    }
  };

  private String suffix;

  AddressType(String suffix) {
    this.suffix = suffix;
  }

  /**
   * Scans in declaration order and returns the first constant whose suffix equals input exactly,
   * or null when none does; a null input matches nothing.
   */
  public static AddressType fromSuffix(String input) {
    for (AddressType i : AddressType.values()) {
      if (i.getSuffix().equals(input)) {
        return i;
      }
    }

    return null;
  }

  public String getSuffix() {
    return suffix;
  }

  public abstract boolean matches(String input);

  public static class InvalidAddressTypeException extends IllegalArgumentException {
    public InvalidAddressTypeException(AddressType input) {
      super("Value is not valid, param: " + input);
    }
  }
}
