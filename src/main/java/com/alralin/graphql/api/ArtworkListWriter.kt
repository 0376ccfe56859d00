package com.alralin.graphql.api

import o.`ComponentActivity$2$1`

object ArtworkListWriter : Function2<List<CardBinEligibilityQuery.Artwork>?, `ComponentActivity$2$1`.Instrument,
    Unit> {
  override fun invoke(list: List<CardBinEligibilityQuery.Artwork>?, listItemWriter:
      `ComponentActivity$2$1`.Instrument): Unit {
    // A null list writes nothing; each artwork is written by its own marshaller, in order.
    if (list != null) {
      list.forEach  { listItemWriter.`$values`(it.marshaller())
      }
    }
  }
}
