package com.fenvetro.mobtr.api;

import java.io.IOException;
import java.io.OutputStream;

public class ParamsWriter {

    public static void writeParams(OutputStream out, MarshallerParams params) throws IOException {
        StreamWriter sw = new StreamWriter(out);
        // The header is a leading 4, then three strings, then a trailing 0; the reader has to
        // consume these in the same order.
        sw.write(4);
        sw.write(params.getSerializationSpec());
        sw.write(params.getEncryptionSpec());
        sw.write(params.getKey());
        sw.write(0);
    }
}
