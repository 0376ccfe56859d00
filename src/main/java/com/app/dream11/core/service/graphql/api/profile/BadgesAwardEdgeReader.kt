/*
 * Reads one ProfileQuery.AwardEdge list element by having the item reader open it as an object and
 * parse it through BadgesAwardEdgeObjectReader.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader

internal object BadgesAwardEdgeReader : Function1<ListItemReader, ProfileQuery.AwardEdge> {
	override operator fun invoke(reader: ListItemReader): ProfileQuery.AwardEdge = reader.readObject<ProfileQuery.AwardEdge>(BadgesAwardEdgeObjectReader)
}
