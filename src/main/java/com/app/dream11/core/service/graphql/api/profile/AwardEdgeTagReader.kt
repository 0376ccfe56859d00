package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader as ObjectReader

internal object AwardEdgeTagReader : Function1<ObjectReader, ProfileQuery.Tag> {
	/**
	 * Nested tag objects are parsed by AwardEdgeTagObjectReader from their own sub-reader.
	 */
	override operator fun invoke(reader: ObjectReader): ProfileQuery.Tag = reader.readObject<ProfileQuery.Tag>(AwardEdgeTagObjectReader)
}
