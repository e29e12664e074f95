/*
 * Checks that a bundle written by one marshaller session and read back by a fresh session holds
 * the same objects. The helpers build a session from serialization settings, marshal objects into
 * a bundle over an in-memory buffer, and read the bytes back through a BundleInputStream. The
 * tests cover a bundle of several objects, a delta merged onto an older map, an unknown type code,
 * a truncated bundle, and an OBJECT session that refuses a serialized class outside the message
 * types.
 */
package com.fenvetro.mobtr.api.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import com.fenvetro.mobtr.api.BitFieldSet;
import com.fenvetro.mobtr.api.BundleInputStream;
import com.fenvetro.mobtr.api.BundleOutputStream;
import com.fenvetro.mobtr.api.DecimalFieldMap;
import com.fenvetro.mobtr.api.ElementList;
import com.fenvetro.mobtr.api.MapField;
import com.fenvetro.mobtr.api.Marshaller;
import com.fenvetro.mobtr.api.MarshallerFactory;
import com.fenvetro.mobtr.api.MarshallerParams;
import com.fenvetro.mobtr.api.TransferObject;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.TypedOutputStream;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectOutputStream;
import java.util.Arrays;
import java.util.Date;

import org.junit.Test;

import unnamed.InstrumentsRequestTO;
import unnamed.LanguageEnum;

/** Bundles written by the client session and read back by a second session, as a server would. */
public class CustomMarshallerTest {
    /**
     * Built as "CUSTOM-" plus the current protocol version; some tests append "/JZLIB" to select
     * that variant, and the writing and reading sessions must use the same string.
     */
    private static final String SERIALIZATION = "CUSTOM-" + ProtocolCodes.currentVersion();

    /**
     * Each call asks the factory for a new session, so the tests always read with a different
     * session object from the one that wrote.
     */
    private static Marshaller session(String serialization) throws Exception {
        MarshallerParams params = new MarshallerParams();
        params.parseEncryption("NONE");
        params.parseSerialization(serialization);
        return MarshallerFactory.getInstance().newSession(params);
    }

    /**
     * The bytes are taken only after flushBundle, which completes the bundle in the buffer.
     */
    private static byte[] write(Marshaller marshaller, TransferObject... objects) throws IOException {
        ElementList list = new ElementList();
        list.addAll(Arrays.asList(objects));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        BundleOutputStream out = new BundleOutputStream(bytes);
        marshaller.write(list, out);
        out.flushBundle();
        return bytes.toByteArray();
    }

    /**
     * startBundle is called before marshaller.read; truncatedBundleFails expects the EOFException
     * with "bundle is not fully available!" from this path.
     */
    private static ElementList read(Marshaller marshaller, byte[] bundle) throws IOException {
        BundleInputStream in = new BundleInputStream(new ByteArrayInputStream(bundle));
        in.startBundle();
        ElementList list = new ElementList();
        marshaller.read(list, in);
        return list;
    }

    /**
     * Arguments alternate field and value: map(1, 12550, 7, -3) sets field 1 to 12550 and field 7
     * to -3. With an odd count, reading fieldValues[i + 1] throws ArrayIndexOutOfBoundsException.
     */
    private static DecimalFieldMap map(int... fieldValues) {
        DecimalFieldMap map = new DecimalFieldMap();
        for (int i = 0; i < fieldValues.length; i += 2)
            map.setValue(MapField.of(fieldValues[i]), fieldValues[i + 1]);
        return map;
    }

    @Test
    public void bundleOfSeveralObjectsReadsBackEqual() throws Exception {
        DecimalFieldMap prices = map(1, 12550, 7, -3);
        BitFieldSet fields = new BitFieldSet();
        fields.add(MapField.of(2));
        fields.add(MapField.of(55));
        byte[] bundle = write(session(SERIALIZATION + "/JZLIB"), prices, fields, LanguageEnum.RU);

        ElementList got = read(session(SERIALIZATION + "/JZLIB"), bundle);

        assertEquals(3, got.size());
        // A read object is a delta; merged onto the blank state it is the full object again.
        assertEquals(prices, TransferObjects.merge((TransferObject) got.get(0), DecimalFieldMap.EMPTY));
        // The BitFieldSet is compared as read, with no merge, and assertSame then requires the
        // enum to come back as the identical constant.
        assertEquals(fields, got.get(1));
        assertSame(LanguageEnum.RU, got.get(2));
    }

    @Test
    public void deltaMergedIntoOldObjectGivesNewObject() throws Exception {
        DecimalFieldMap old = map(1, 100, 2, 5);
        // Old is {1:100, 2:5} and new is {1:100, 2:7, 3:1}, so the delta carries the changes to
        // fields 2 and 3, and merging it onto old must rebuild the new map.
        DecimalFieldMap delta = (DecimalFieldMap) TransferObjects.diff(map(1, 100, 2, 7, 3, 1), old);

        ElementList got = read(session(SERIALIZATION), write(session(SERIALIZATION), delta));

        assertEquals(map(1, 100, 2, 7, 3, 1), TransferObjects.merge((TransferObject) got.get(0), old));
    }

    @Test
    public void unknownTypeCodeFails() throws Exception {
        ByteArrayOutputStream payload = new ByteArrayOutputStream();
        TypedOutputStream out = new TypedOutputStream(payload);
        // The payload is hand-built: a single byte with the object count, then the int 999 where a
        // type code is read.
        out.write(1); // one object
        out.writeInt(999); // no such type code
        ByteArrayOutputStream bundle = new ByteArrayOutputStream();
        BundleOutputStream bundleOut = new BundleOutputStream(bundle);
        bundleOut.write(payload.toByteArray());
        bundleOut.flushBundle();

        IOException e = assertThrows(IOException.class, () -> read(session(SERIALIZATION), bundle.toByteArray()));
        // The whole message is matched, including the wrapped IllegalArgumentException that names
        // the id.
        assertEquals("readCustomSerializable() failed: caused by: java.lang.IllegalArgumentException: Unknown id: 999",
                e.getMessage());
    }

    @Test
    public void truncatedBundleFails() throws Exception {
        byte[] bundle = write(session(SERIALIZATION + "/JZLIB"), map(1, 1, 2, 2, 3, 3));
        // Keeps the first half of the bytes, e.g. 20 of 40, so the bundle ends early.
        byte[] truncated = Arrays.copyOf(bundle, bundle.length / 2);

        EOFException e = assertThrows(EOFException.class, () -> read(session(SERIALIZATION + "/JZLIB"), truncated));
        assertEquals("bundle is not fully available!", e.getMessage());
    }

    @Test
    public void objectSessionReadsTransferObjectsOnly() throws Exception {
        InstrumentsRequestTO request = new InstrumentsRequestTO();
        request.setSubstring("GARAN");
        // An OBJECT session must round-trip a message object to an equal one.
        assertEquals(request, read(session("OBJECT"), write(session("OBJECT"), request)).get(0));

        ByteArrayOutputStream payload = new ByteArrayOutputStream();
        payload.write(1); // one object
        // After the count byte comes a Java-serialized Date, and reading it in an OBJECT session
        // must throw InvalidClassException.
        new ObjectOutputStream(payload).writeObject(new Date(0)); // not a message type
        ByteArrayOutputStream bundle = new ByteArrayOutputStream();
        BundleOutputStream bundleOut = new BundleOutputStream(bundle);
        bundleOut.write(payload.toByteArray());
        bundleOut.flushBundle();

        assertThrows(InvalidClassException.class, () -> read(session("OBJECT"), bundle.toByteArray()));
    }
}
