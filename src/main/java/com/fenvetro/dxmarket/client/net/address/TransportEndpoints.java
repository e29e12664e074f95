/*
 * Immutable pair of a socket address and an HTTP address. It is stored in a Bundle under "skt" and
 * "http" and compared by value.
 */
package com.fenvetro.dxmarket.client.net.address;

import android.os.Bundle;

public class TransportEndpoints {

    final private String socketAddress;
    final private String httpAddress;

    public TransportEndpoints(String socketAddress, String httpAddress) {
        this.socketAddress = socketAddress;
        this.httpAddress = httpAddress;
    }
    
    /**
     * Missing keys leave the fields null, and equals and hashCode both handle null fields.
     */
    public TransportEndpoints(Bundle bundle) {
        this.socketAddress = bundle.getString("skt");
        this.httpAddress = bundle.getString("http");
    }

    public String getSocketAddress() {
        return socketAddress;
    }

    public String getHttpAddress() {
        return httpAddress;
    }

    public void saveToBundle(Bundle bundle) {
        bundle.putString("skt", socketAddress);
        bundle.putString("http", httpAddress);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TransportEndpoints that = (TransportEndpoints) o;

        // Each field matches when both values are null or both are equal strings, and a mismatch
        // in either field makes the objects unequal.
        if (socketAddress != null ? !socketAddress.equals(that.socketAddress) : that.socketAddress != null)
            return false;
        return !(httpAddress != null ? !httpAddress.equals(that.httpAddress) : that.httpAddress != null);

    }

    @Override
    public int hashCode() {
        int result = socketAddress != null ? socketAddress.hashCode() : 0;
        // Multiplying by 31 before adding the second hash makes swapped values unlikely to
        // collide.
        result = 31 * result + (httpAddress != null ? httpAddress.hashCode() : 0);
        return result;
    }
}
