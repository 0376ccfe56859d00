/*
 * Reads one ProfileQuery.Edge list element by having the item reader open it as an object and
 * parse it through CommonMatchesEdgeObjectReader.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader

internal object CommonMatchesEdgeReader : Function1<ListItemReader, ProfileQuery.Edge> {
	override operator fun invoke(reader: ListItemReader): ProfileQuery.Edge = reader.readObject<ProfileQuery.Edge>(CommonMatchesEdgeObjectReader)
}
