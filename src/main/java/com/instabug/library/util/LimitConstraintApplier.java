package com.instabug.library.util;

/**
 * Applies the SDK's current constraints to a stored limit when it is read.
 */
public interface LimitConstraintApplier {
    int applyConstraints(int limit);
}
