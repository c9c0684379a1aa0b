/*
 * Process-wide string set whose add and contains are synchronized, so callers on different threads
 * see consistent membership.
 */
package app.storage;

import java.util.HashSet;
import java.util.Set;

/**
 * In-memory set of app keys (package name followed by the user handle's string form) that were
 * hidden from the launcher or put into a folder during this run. Nothing here is persisted.
 */
public final class HiddenAppStore {

    /**
     * A set keeps one copy, so adding the same key twice leaves a single entry.
     */
    private static final Set<String> keys = new HashSet<>();

    private HiddenAppStore() {
    }

    public static synchronized void add(String key) {
        keys.add(key);
    }

    public static synchronized boolean contains(String key) {
        return keys.contains(key);
    }
}
