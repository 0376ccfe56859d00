package com.alralin.graphql.api

import o.ListWriter.ListItemWriter

/**
 * A null list writes nothing; null items still go to writeString, in order.
 */
val EnforcedConsentListWriter1: (List<String?>?, ListItemWriter) -> Unit = { _list, listItemWriter ->
    _list?.forEach { _item ->
        listItemWriter.writeString(_item)
    }
}
