package com.cyrirex.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the maker's cache module (a Redis cache in production): keeps the entries in
 * memory, each gone once its seconds have passed.
 */
public class Cache {
    private final Map<String, Object[]> entries = new ConcurrentHashMap<String, Object[]>();

    public void put(String namespace, String key, Object value, int seconds) {
        entries.put(namespace + ":" + key, new Object[] { value, System.currentTimeMillis() + seconds * 1000L });
    }

    public Object get(String namespace, String key) {
        Object[] entry = entries.get(namespace + ":" + key);
        if (entry == null || (Long) entry[1] <= System.currentTimeMillis()) {
            return null;
        }
        return entry[0];
    }

    public void remove(String namespace, String key) {
        entries.remove(namespace + ":" + key);
    }
}
