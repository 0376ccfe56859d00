/*
 * Writes the query's id and isAwardsEnabled values into an InputFieldWriter as the variables sent
 * with the MiniProfileQuery request.
 */
package com.app.dream11.core.service.graphql.api.profile

import java.io.IOException

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class VariablesMarshaller(private val query: MiniProfileQuery) : InputFieldMarshaller {
    @Throws(IOException::class)
    override fun marshal(writer: InputFieldWriter) {
        // Keys are matched by name against the query's declared GraphQL variables.
        writer.writeInt("id", query.id)
        writer.writeBoolean("isAwardsEnabled", query.isAwardsEnabled)
    }
}
