/*
 * Declares reading elements from an input stream into an ElementSequence, writing a sequence to an
 * output stream, and exposing the MarshallerParams in use.
 */
package com.fenvetro.mobtr.api;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import unnamed.ElementSequence;

public interface Marshaller {

    int read(ElementSequence list, InputStream in) throws IOException;

    MarshallerParams getParams();

    void write(ElementSequence list, OutputStream out) throws IOException;
}
