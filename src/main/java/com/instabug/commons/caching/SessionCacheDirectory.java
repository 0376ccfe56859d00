package com.instabug.commons.caching;

import java.io.File;
import java.util.List;

/**
 * A cache folder kept per session; null while there is no current session. The folders of earlier
 * sessions stay until each feature watching them consented to their cleansing.
 */
public interface SessionCacheDirectory extends WatchableCache {

    File getCurrentSessionDirectory();

    /** The folders of earlier sessions, still kept. */
    List<File> getOldSessionsDirectories();
}
