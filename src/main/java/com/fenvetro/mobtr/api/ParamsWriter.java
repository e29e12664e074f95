/*
 * Writes marshaller params as a typed record in fixed order: the int 4, the serialization spec,
 * the encryption spec, the key unmasked, then the int 0.
 */
package com.fenvetro.mobtr.api;

import java.io.IOException;
import java.io.OutputStream;

public class ParamsWriter {

    public static void writeParams(OutputStream out, MarshallerParams params) throws IOException {
        TypedOutputStream sw = new TypedOutputStream(out);
        sw.writeInt(4);
        sw.writeString(params.getSerializationSpec());
        sw.writeString(params.getEncryptionSpec());
        sw.writeString(params.getKey());
        sw.writeInt(0);
    }
}
