// Stand-in for the Instabug SDK (not served by any registry): the added sanitizers run in turn,
// each on what the one before gave; a null one is not added.
package com.instabug.apm.sanitization;

import java.util.ArrayList;
import java.util.List;

public class SanitizerChain<T> implements Sanitizer<T> {
    private final List<Sanitizer<T>> sanitizers = new ArrayList<>();

    public void add(Sanitizer<T> sanitizer) {
        if (sanitizer != null) {
            sanitizers.add(sanitizer);
        }
    }

    @Override
    public T sanitize(T input) {
        T result = input;
        for (Sanitizer<T> sanitizer : sanitizers) {
            result = sanitizer.sanitize(result);
        }
        return result;
    }
}
