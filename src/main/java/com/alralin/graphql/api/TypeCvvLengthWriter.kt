/*
 * Writes each Int of a nullable list as one integer list item, in order; a null list writes no
 * items.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object TypeCvvLengthWriter : Function2<List<Int>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<Int>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach { listItemWriter.writeInt(it) }
  }
}
