package com.fenvetro.mobtr.api;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import unnamed.FilterList2;

public interface Marshaller {

    /**
     * The int return is defined by implementations; the element list is filled from the stream.
     */
    int read(FilterList2 list, InputStream in) throws IOException;

    MarshallerParams getParams();

    void write(FilterList2 list, OutputStream out) throws IOException;
}
