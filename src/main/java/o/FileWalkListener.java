/*
 * Callbacks for FileTreeUtil.walk: directory entry, each file, then exit.
 */
package o;

import java.io.File;

public interface FileWalkListener {

    void onDirectoryEntered(File dir);

    void onFileVisited(File file);

    void onDirectoryExited(File dir);

}
