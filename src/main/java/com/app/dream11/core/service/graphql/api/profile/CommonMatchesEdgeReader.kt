package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader as ObjectReader

internal object CommonMatchesEdgeReader : Function1<ObjectReader, ProfileQuery.Edge> {
	/**
	 * Each list item is parsed by CommonMatchesEdgeObjectReader from its own sub-reader.
	 */
	override operator fun invoke(reader: ObjectReader): ProfileQuery.Edge = reader.readObject<ProfileQuery.Edge>(CommonMatchesEdgeObjectReader)
}
