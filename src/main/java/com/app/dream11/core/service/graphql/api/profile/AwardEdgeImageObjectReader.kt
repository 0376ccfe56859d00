/*
 * Wraps the companion invoke of ProfileQuery.Image as a function object, so readObject calls can
 * take it as the parser for one Image.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object AwardEdgeImageObjectReader : Function1<ResponseReader, ProfileQuery.Image> {
	override operator fun invoke(reader: ResponseReader): ProfileQuery.Image = ProfileQuery.Image.invoke(reader)
}
