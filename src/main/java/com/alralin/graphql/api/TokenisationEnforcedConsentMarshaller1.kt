/*
 * Writes each string of the list through the ListItemWriter in list order; a null list makes no
 * writer calls.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

object TokenisationEnforcedConsentMarshaller1 : (List<String>?,
    ResponseWriter.ListItemWriter) -> Unit {
  override fun invoke(list: List<String>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach { listItem ->
      listItemWriter.writeString(listItem)
    }
  }
}
