package com.belravio.oxunniq.snagi.calc.engine;

/**
 * Keeps the text of the last result so that the constant {@code ans} can read it back. Shared by
 * every caller and thread; starts at "0".
 */
public final class MemoryStore {
    /**
     * Volatile so a result stored on one thread is seen by get() on any other; each store replaces
     * the whole reference at once.
     */
    private static volatile String last = "0";

    private MemoryStore() {
    }

    /**
     * Keeps {@code result}, a result text returned by {@link Calculator#calculate} with a flag other
     * than "true". Null is ignored.
     */
    public static void store(String result) {
        if (result != null) {
            last = result;
        }
    }

    /**
     * Returns the last stored result text, or "0" if nothing was stored yet.
     */
    public static String get() {
        return last;
    }
}
