package com.instabug.library

import com.instabug.commons.caching.FileCacheDirectory

/** A cache folder of the SDK kept by sessions. Written from its callers. */
interface SpansCacheDirectory : FileCacheDirectory
