/*
 * Holds one string value, starting empty, that only this package can set.
 */
package com.fenvetro.dxmarket.client.net;

public class AddressHolder {
    private String value = "";

    void setValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
