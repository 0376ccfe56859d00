package com.alralin.graphql.api

import o.ResponseReader

internal object TypeValidLengthReader : Function1<ResponseReader.ListItemReader, Int> {
  /**
   * Each list element is a plain Int, read directly without object unwrapping.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): Int = reader.readInt()
}
