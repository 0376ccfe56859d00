/*
 * Storage contract that loads files by StorageConfig, saves them with a per-file Check, and is
 * built through Factory.
 */
package o;

import java.io.File;

public interface FileStorage {

    File load(StorageConfig key);

    void clear();

    void save(StorageConfig config, Check check);

    interface Factory {
        FileStorage create();
    }

    interface Check {
        boolean check(File file);
    }
}
