package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

object ListIntWriterA : Function2<List<Int>?, ResponseWriter.Instrument, Unit> {
  override fun invoke(list: List<Int>?, listItemWriter: ResponseWriter.Instrument): Unit {
    // A null list writes no items; otherwise items go out in list order.
    if (list != null) {
      list.forEach  { listItemWriter.valueOf(it)
      }
    }
  }
}
