package com.instabug.library.util;

/**
 * Applies the SDK's current constraints to a stored limit when it is read. Written from the
 * configurations that read their limits through it.
 */
public interface LimitConstraintApplier {
    int applyConstraints(int limit);
}
