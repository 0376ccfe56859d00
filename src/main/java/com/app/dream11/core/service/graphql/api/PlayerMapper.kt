/*
 * Adapts Player's companion invoke to Apollo's ResponseFieldMapper, returning the built object
 * untyped as Any?.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PlayerMapper : ResponseFieldMapper<Any?> {
    override fun map(responseReader: ResponseReader): Any? = ShmeUpcomingMatchesQuery.Player.Companion.invoke(responseReader)
}
