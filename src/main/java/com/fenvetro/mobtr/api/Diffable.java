/*
 * Contract for objects that serialize themselves symmetrically through DataWriter and DataReader.
 */
package com.fenvetro.mobtr.api;

import java.io.IOException;

public interface Diffable {
    void readFrom(DataReader dataReader) throws IOException;
    void writeTo(DataWriter dataWriter) throws IOException;
}
