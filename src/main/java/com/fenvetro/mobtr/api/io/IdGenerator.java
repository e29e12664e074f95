package com.fenvetro.mobtr.api.io;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Ids unique within the process: a counter that starts at the clock time of the class load, so
 * ids from separate runs do not repeat either.
 */
public final class IdGenerator {

    private static final AtomicLong lastId = new AtomicLong(System.currentTimeMillis());

    private IdGenerator() {
    }

    public static long nextId() {
        return lastId.incrementAndGet();
    }
}
