package o;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Decides by file name alone; the directory argument is ignored.
 */
public final class NameFilter implements FilenameFilter {
    @Override
    public final boolean accept(File file, String str) {
        return getMaxShortcutCountPerActivity.access$6300(str);
    }
}
