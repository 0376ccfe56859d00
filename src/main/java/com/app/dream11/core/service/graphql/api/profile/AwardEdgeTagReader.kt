/*
 * Reads one ProfileQuery.Tag list element by having the item reader open it as an object and parse
 * it through AwardEdgeTagObjectReader.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader

internal object AwardEdgeTagReader : Function1<ListItemReader, ProfileQuery.Tag> {
	override operator fun invoke(reader: ListItemReader): ProfileQuery.Tag = reader.readObject<ProfileQuery.Tag>(AwardEdgeTagObjectReader)
}
