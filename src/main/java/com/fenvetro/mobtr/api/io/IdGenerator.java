/*
 * Exposes the current protocol version as a static value, read from ProtocolCodes on every call
 * rather than held in a field.
 */
package com.fenvetro.mobtr.api.io;

/**
 * The protocol version a new session asks for (the app's "api version", the serialization variant
 * of its connection): the newest one this build's protocol tables know.
 */
public final class IdGenerator {

    private IdGenerator() {
    }

    public static long nextId() {
        return ProtocolCodes.currentVersion();
    }
}
