// Stand-in for the Instabug SDK (not served by any registry): turns a recorded item into the form
// that may be kept.
package com.instabug.apm.sanitization;

public interface Sanitizer<T> {
    T sanitize(T input);
}
