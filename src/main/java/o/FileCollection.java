package o;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/** A list of files, as Array.toList() gives it to the Instabug copy's cleaner. */
public final class FileCollection extends ArrayList<File> {
    FileCollection(File[] files) {
        super(Arrays.asList(files));
    }
}
