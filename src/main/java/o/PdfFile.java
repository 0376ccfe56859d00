/*
 * Wraps a single File with value semantics. Two instances are equal when their files are equal,
 * and a null file is allowed.
 */
package o;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public final class PdfFile {
    private final File file;

    public PdfFile(File file) {
        this.file = file;
    }

    public final File getFile() {
        return this.file;
    }

    /**
     * Intrinsics.areEqual is null-safe, so two wrappers around null files compare equal, and
     * otherwise File.equals decides.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PdfFile)) {
            return false;
        }
        PdfFile that = (PdfFile) other;
        if (!Intrinsics.areEqual(this.file, that.file)) {
            return false;
        }
        return true;
    }

    /**
     * A null file hashes to 0, which keeps the hash consistent with equals treating two null files
     * as equal.
     */
    @Override
    public int hashCode() {
        File file = this.file;
        if (file != null) {
            return file.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        File file = this.file;
        return "PDF(file=" + file + ")";
    }
}
