/*
 * Writes each entry of the query's sites as a string list item, and
 * ProfileQueryVariablesMarshaller passes it to writeList for the sites variable.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.InputFieldWriter

internal class SitesListWriter(private val query: ProfileQuery) :
        Function1<InputFieldWriter.ListItemWriter, Unit> {
  override fun invoke(listItemWriter: InputFieldWriter.ListItemWriter) {
    for (item in query.sites) {
      listItemWriter.writeString(item)
    }
  }
}
