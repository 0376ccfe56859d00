/*
 * AsyncTask that, on its background thread, deletes the file at the stored path and yields null.
 * It does nothing when the path is null or no file exists there.
 */
package o;

import android.os.AsyncTask;

import java.io.File;

public class DeleteFileTask extends AsyncTask {

    public final String path;

    public DeleteFileTask(String path) {
        this.path = path;
    }

    public Void deleteFile() {
        if (path != null) {
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
        }
        return (Void) null;
    }

    @Override
    public Object doInBackground(Object[] objects) {
        return deleteFile();
    }
}
