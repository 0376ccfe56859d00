/*
 * Wraps the companion invoke of ProfileQuery.AwardEdge as a function object, so readObject calls
 * can take it as the parser for one AwardEdge.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object BadgesAwardEdgeObjectReader : Function1<ResponseReader, ProfileQuery.AwardEdge> {
	override operator fun invoke(reader: ResponseReader): ProfileQuery.AwardEdge = ProfileQuery.AwardEdge.invoke(reader)
}
