/*
 * Adds a deflate extension that wraps any Sink in a DeflaterSink compressing written bytes.
 */
@file:JvmName("_DeflaterSinkExtensions")

package com.sendbird.android.shadow.okio

import java.util.zip.Deflater
import okio.DeflaterSink
import okio.Sink

public fun Sink.deflate(deflater: Deflater = Deflater()): DeflaterSink = DeflaterSink(this, deflater)
