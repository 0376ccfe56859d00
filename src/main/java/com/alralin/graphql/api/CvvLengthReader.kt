/*
 * Maps each item of a response list to an Int via readInt.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object CvvLengthReader : Function1<ResponseReader.ListItemReader, Int> {
  override fun invoke(reader: ResponseReader.ListItemReader): Int = reader.readInt()
}
