/*
 * Reads one ProfileQuery.Image list element by having the item reader open it as an object and
 * parse it through AwardEdgeImageObjectReader.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader

internal object AwardEdgeImageReader : Function1<ListItemReader, ProfileQuery.Image> {
	override operator fun invoke(reader: ListItemReader): ProfileQuery.Image = reader.readObject<ProfileQuery.Image>(AwardEdgeImageObjectReader)
}
