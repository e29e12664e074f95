/*
 * Checked exception signalling a transfer failure, with or without a message.
 */
package com.fenvetro.mobtr.api;

public class TransferException
        extends Exception {
    public TransferException() {
    }

    public TransferException(String s) {
        super(s);
    }
}
