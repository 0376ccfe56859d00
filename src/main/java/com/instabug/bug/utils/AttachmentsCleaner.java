/*
 * Deletes stored bug attachments when clearAttachments gets a non-null context. It runs four
 * passes: the auto screen-recording videos directory, the internal "videos" directory, and files
 * in the internal directory whose names start with "bug_" or "view_hierarchy_attachment". INSTANCE
 * holds no state and only gives the private helpers a receiver. The two static filters are handed
 * to listFiles as method references.
 */
package com.instabug.bug.utils;

import android.content.Context;

import com.instabug.library.internal.storage.AttachmentManager;
import com.instabug.library.internal.storage.DiskUtils;
import com.instabug.library.util.FileUtils;

import java.io.File;
import java.util.Iterator;

import o.ArrayUtils;
import o.FileCollection;
import o.StringUtils;

/* 
* AttachmentsCleaner is a helper class used to delete the attachments
*/
public final class AttachmentsCleaner {

    public static final AttachmentsCleaner INSTANCE = new AttachmentsCleaner();

    private AttachmentsCleaner() {

    }

    private void deleteAutoScreenRecordingVideos(Context context) {
        FileUtils.deleteDirectory(AttachmentManager.getAutoScreenRecordingVideosDirectory(context));
    }

    private static final boolean acceptBugFile(File file, String s) {
        // A null name is rejected before the prefix test. listFiles passes only the names of
        // direct children, so files in subdirectories are never matched.
        return s != null ? StringUtils.startsWith$default(s, "bug_", false, 2) : false;
    }

    private void deleteBugFiles(Context context) {
        File[] listFiles = DiskUtils.getInstabugInternalDirectory(context).listFiles(AttachmentsCleaner::acceptBugFile);
        // listFiles returns null when the directory is missing or can't be read, and then nothing
        // is deleted.
        if (listFiles != null) {
            FileCollection list = ArrayUtils.toCollection(listFiles);
            if (list != null) {
                // File.delete returns false for a file it can't remove or for a non-empty
                // directory. The result is not checked, so the loop goes on to the next entry.
                for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
                    ((File) iterator.next()).delete();
                }
            }
        }
    }

    private static final boolean acceptViewHierarchyFile(File file, String s) {
        return s != null ? StringUtils.startsWith$default(s, "view_hierarchy_attachment", false, 2) : false;
    }

    public static final void clearAttachments(Context context) {
        // A null context skips every deletion, with no error.
        if (context != null) {
            INSTANCE.deleteAutoScreenRecordingVideos(context);
            INSTANCE.deleteVideos(context);
            INSTANCE.deleteBugFiles(context);
            INSTANCE.deleteViewHierarchyFiles(context);

        }
    }

    private void deleteVideos(Context context) {
        FileUtils.deleteDirectory(AttachmentManager.getNewInternalDirectory(context, "videos"));
    }

    private void deleteViewHierarchyFiles(Context context) {
        File[] listFiles = DiskUtils.getInstabugInternalDirectory(context).listFiles(AttachmentsCleaner::acceptViewHierarchyFile);
        if (listFiles != null) {
            FileCollection list = ArrayUtils.toCollection(listFiles);
            if (list != null) {
                for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
                    ((File) iterator.next()).delete();
                }
            }
        }
    }
}
