/*
 * Writes every item of the list, null items included, in order; a null list writes no items.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

val EnforcedConsentListWriter2: (List<String?>?, ListItemWriter) -> Unit = { _list, listItemWriter ->
    _list?.forEach { _item ->
        listItemWriter.writeString(_item)
    }
}
