package com.instabug.commons.caching;

import java.io.File;

/** A cache folder kept per session; null while there is no current session. */
public interface SessionCacheDirectory {

    File getCurrentSessionDirectory();
}
