/*
 * Writes each Int of a nullable list into a response list in order, matching ListIntWriterA; null
 * writes nothing.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

object ListIntWriterB : Function2<List<Int>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<Int>?, listItemWriter: ResponseWriter.ListItemWriter): Unit {
    if (list != null) {
      list.forEach  { listItemWriter.writeInt(it)
      }
    }
  }
}
