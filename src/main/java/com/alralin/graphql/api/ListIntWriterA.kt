package com.alralin.graphql.api

import o.`ComponentActivity$2$1`

object ListIntWriterA : Function2<List<Int>?, `ComponentActivity$2$1`.Instrument, Unit> {
  override fun invoke(list: List<Int>?, listItemWriter: `ComponentActivity$2$1`.Instrument): Unit {
    // A null list writes no items; otherwise items go out in list order.
    if (list != null) {
      list.forEach  { listItemWriter.valueOf(it)
      }
    }
  }
}
