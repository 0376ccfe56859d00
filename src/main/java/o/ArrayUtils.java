package o;

import java.io.File;

/** Kotlin's Array.toList() for the files the Instabug copy lists. */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static FileCollection toCollection(File[] files) {
        return new FileCollection(files);
    }
}
