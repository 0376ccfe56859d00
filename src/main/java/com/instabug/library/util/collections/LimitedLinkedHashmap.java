package com.instabug.library.util.collections;

import java.util.LinkedHashMap;
import java.util.Map;

/** A map in insertion order that holds at most {@code limit} entries: a new one past it drops the eldest. */
public class LimitedLinkedHashmap<K, V> extends LinkedHashMap<K, V> {
    private final int limit;

    public LimitedLinkedHashmap(int limit) {
        this.limit = limit;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        return size() > limit;
    }
}
