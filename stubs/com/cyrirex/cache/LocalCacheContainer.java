package com.cyrirex.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the maker's local cache module: keeps each key's value in memory while it is
 * younger than the seconds asked for, else asks the initializer again and keeps its answer.
 */
public class LocalCacheContainer<T> {
    private final Map<String, Object[]> entries = new ConcurrentHashMap<String, Object[]>();

    public interface InternalCacheInitializer<T> {
        T getInternalCacheValue();
    }

    /**
     * The name only labels the cache in the maker's module.
     */
    public LocalCacheContainer(String name) {
    }

    @SuppressWarnings("unchecked")
    public T getFromCache(String key, int seconds, InternalCacheInitializer<T> initializer) {
        Object[] entry = entries.get(key);
        if (entry == null || (Long) entry[1] + seconds * 1000L <= System.currentTimeMillis()) {
            entry = new Object[] { initializer.getInternalCacheValue(), System.currentTimeMillis() };
            entries.put(key, entry);
        }
        return (T) entry[0];
    }
}
