package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.InputFieldWriter

/** Writes every value of the list as an Int list item. */
class IntListValue (private val value: List<Int>) : InputFieldWriter.ListWriter {
    override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
        // Items are written in list order; an empty list writes no items.
        value.forEach {
            listItemWriter.writeInt(it)
        }
    }
}
