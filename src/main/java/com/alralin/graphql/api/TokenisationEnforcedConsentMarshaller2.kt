package com.alralin.graphql.api

import o.`ComponentActivity$2$1`

object TokenisationEnforcedConsentMarshaller2 : (List<String>?,
    `ComponentActivity$2$1`.Instrument) -> Unit {
  override fun invoke(list: List<String>?, listItemWriter: `ComponentActivity$2$1`.Instrument) {
    // A null list writes no items, like an empty one; order is kept.
    list?.forEach { listItem ->
      listItemWriter.InstrumentAction(listItem)
    }
  }
}
