/*
 * Writes each string of the list through the ListItemWriter, in order; a null list writes nothing.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

val EnforcedConsentListWriter1: (List<String?>?, ListItemWriter) -> Unit = { _list, listItemWriter ->
    _list?.forEach { _item ->
        listItemWriter.writeString(_item)
    }
}
