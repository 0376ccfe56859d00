package com.instabug.commons.caching

import com.instabug.library.SpansCacheDirectory
import com.instabug.library.model.State
import java.io.File

/** The folder that holds what an earlier session kept (its state given), while it is there. */
fun SpansCacheDirectory.getOldSpanDir(state: State): File? = fileDirectory?.takeIf { it.exists() }
