/*
 * Accepts a file exactly when FileNameMatcher matches its name, ignoring the directory.
 */
package o;

import java.io.File;
import java.io.FilenameFilter;

public final class NameFilter implements FilenameFilter {
    @Override
    public final boolean accept(File file, String name) {
        return FileNameMatcher.matches(name);
    }
}
