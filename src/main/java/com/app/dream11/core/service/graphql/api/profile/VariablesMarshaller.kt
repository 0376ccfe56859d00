package com.app.dream11.core.service.graphql.api.profile

import java.io.IOException

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class VariablesMarshaller(private val query: MiniProfileQuery) : ResponseFieldMarshaller {
    @Throws(IOException::class)
    override fun marshal(writer: ResponseWriter) {
        // These keys become the query's variable names, so renaming one breaks the request.
        writer.writeString("id", query.id)
        writer.writeBoolean("isAwardsEnabled", query.isAwardsEnabled)
    }
}
