package com.instabug.library

import com.instabug.commons.caching.FileCacheDirectory
import com.instabug.commons.caching.WatchableCache

/** A cache folder of the SDK kept by sessions, which features watch. */
interface SpansCacheDirectory : FileCacheDirectory, WatchableCache
