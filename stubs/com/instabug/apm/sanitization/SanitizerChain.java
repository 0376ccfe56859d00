// Stand-in for the Instabug SDK (not served by any registry): sanitizers applied one after
// another; an item that one of them drops (null) goes no further.
package com.instabug.apm.sanitization;

import java.util.ArrayList;
import java.util.List;

public class SanitizerChain<T> implements Sanitizer<T> {
    private final List<Sanitizer<T>> sanitizers = new ArrayList<>();

    public void add(Sanitizer<T> sanitizer) {
        sanitizers.add(sanitizer);
    }

    @Override
    public T sanitize(T input) {
        T item = input;
        for (Sanitizer<T> sanitizer : sanitizers) {
            if (item == null) {
                return null;
            }
            item = sanitizer.sanitize(item);
        }
        return item;
    }
}
