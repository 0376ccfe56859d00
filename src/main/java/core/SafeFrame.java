/*
 * Holds a rectangle as two float pairs, size as (width, height) and position as (x, y), and its
 * getters unwrap each component. Equality, hashing and the text form follow the two pairs, and
 * both must be non-null at construction.
 */
package core;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings("ALL")
public final class SafeFrame {
    /**
     * first is the width and second the height; getWidth and getHeight read them in that order.
     */
    public final Pair<Float, Float> size;
    public final Pair<Float, Float> position;

    public SafeFrame(Pair<Float, Float> size, Pair<Float, Float> position) {
        Intrinsics.checkNotNullParameter(size, "size");
        Intrinsics.checkNotNullParameter(position, "position");
        this.size = size;
        this.position = position;
    }

    /**
     * Going through Number unboxes the stored Float; a null component would throw here.
     */
    public float getHeight() {
        return ((Number) size.getSecond()).floatValue();
    }

    public float getX() {
        return ((Number) position.getFirst()).floatValue();
    }

    public float getY() {
        return ((Number) position.getSecond()).floatValue();
    }

    public float getWidth() {
        return ((Number) size.getFirst()).floatValue();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SafeFrame)) return false;
        SafeFrame frame = (SafeFrame) other;
        if (!Intrinsics.areEqual(size, frame.size)) {
            return false;
        }
        if (!Intrinsics.areEqual(position, frame.position)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines size and then position with multiplier 31, which matches equals comparing the
        // same two pairs.
        return size.hashCode() * 31 + this.position.hashCode();
    }

    @Override
    public String toString() {
        return "SafeFrame(size=" + this.size + ", position=" + this.position + ')';
    }
}
