/*
 * Starts background loads for the file picker. Two methods start loaders through the activity's
 * LoaderManager with PhotoDirectoryLoaderCallbacks, under fixed ids 1 and 3. fetchFiles runs a
 * DocumentScannerTask with the file types, sort order and listener.
 */
package o;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.content.Loader;

import droidninja.filepicker.models.Document;
import droidninja.filepicker.models.FileType;
import droidninja.filepicker.models.PhotoDirectory;

import java.util.Comparator;
import java.util.List;

public class PickerLoaders {

    public static void loadPhotoDirectories(FragmentActivity activity, Bundle bundle, FileResultListener<PhotoDirectory> callbacks){
        Loader<PhotoDirectory> loader = activity.getSupportLoaderManager().getLoader(1);
        // initLoader would reuse an existing loader and ignore the new bundle, so an existing
        // loader is restarted to apply the new arguments.
        if (loader != null) {
            activity.getSupportLoaderManager().restartLoader(1, bundle, new PhotoDirectoryLoaderCallbacks(activity, callbacks));
        } else {
            activity.getSupportLoaderManager().initLoader(1, bundle, new PhotoDirectoryLoaderCallbacks(activity, callbacks));
        }
    }

    public static void loadDocuments(FragmentActivity activity, Bundle bundle, FileResultListener<PhotoDirectory> callbacks){
        // Id 3 is kept separate from id 1, so document and photo loads don't replace each other.
        Loader<PhotoDirectory> loader = activity.getSupportLoaderManager().getLoader(3);
        if (loader != null) {
            activity.getSupportLoaderManager().restartLoader(3, bundle, new PhotoDirectoryLoaderCallbacks(activity, callbacks));
        } else {
            activity.getSupportLoaderManager().initLoader(3, bundle, new PhotoDirectoryLoaderCallbacks(activity, callbacks));
        }
    }

    public static void fetchFiles(FragmentActivity activity, List<FileType> extList, Comparator<Document> comparator, DocumentScanListener callbackExt) {
        DocumentScannerTask documentScannerTask =
                new DocumentScannerTask(activity, extList, comparator, callbackExt);
        // Each call creates and runs a new task, so repeated calls start independent scans.
        documentScannerTask.execute();
    }
}
