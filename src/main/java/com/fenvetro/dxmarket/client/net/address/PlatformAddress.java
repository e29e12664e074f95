/*
 * Pairs a platform name with a server address and stores both in an Android Bundle under
 * "platform" and "address". It derives a cipher label from the platform suffix and builds endpoint
 * URLs through UrlBuilder, passing "android" as the client argument.
 */
package com.fenvetro.dxmarket.client.net.address;

import android.os.Bundle;

import unnamed.UrlBuilder;

public class PlatformAddress {
	
	final private String address;
	final private String platform;
		
	public PlatformAddress(String platform, String address) {
		this.platform = platform;
		this.address = address;
	}
	
	public PlatformAddress(Bundle bundle) {
		platform = bundle.getString("platform");
		address = bundle.getString("address");
	}

	String getCipherName() {
		// For example, a platform of "x.tls" gives "TLS", and any other platform value gives
		// "RSA/AES256".
		return platform.endsWith(".tls") ? "TLS" : "RSA/AES256";
	}
	
	public String getPlatform() {
		return platform;
	}

	public String getAddress() {
		return address;
	}
	
    public String buildUrl(String endpoint) {
        return UrlBuilder.buildUrl(getAddress(), getPlatform(), "android", endpoint);
    }

	public void saveToBundle(Bundle bundle) {
		bundle.putString("platform", platform);
		bundle.putString("address", address);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		PlatformAddress that = (PlatformAddress) o;

		// Both fields are dereferenced directly, so they must be non-null here; hashCode combines
		// the same two fields.
		return platform.equals(that.platform) && address.equals(that.address);

	}

	@Override
	public int hashCode() {
		int result = platform.hashCode();
		result = 31 * result + address.hashCode();
		return result;
	}
}
