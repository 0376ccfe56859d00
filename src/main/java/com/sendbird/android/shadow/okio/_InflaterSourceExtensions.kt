@file:JvmName("_InflaterSourceExtensions")

package com.sendbird.android.shadow.okio

import java.util.zip.Inflater
import okio.InflaterSource
import okio.Source

/**
 * Returns an [InflaterSource] that decompresses this source with [inflater] as it is read.
 */
public fun Source.inflate(inflater: Inflater = Inflater()): InflaterSource = InflaterSource(this, inflater)
