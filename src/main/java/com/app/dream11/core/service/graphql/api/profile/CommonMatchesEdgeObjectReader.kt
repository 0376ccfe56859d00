/*
 * Wraps the companion invoke of ProfileQuery.Edge as a function object, so readObject calls can
 * take it as the parser for one Edge.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object CommonMatchesEdgeObjectReader : Function1<ResponseReader, ProfileQuery.Edge> {
	override operator fun invoke(reader: ResponseReader): ProfileQuery.Edge = ProfileQuery.Edge.invoke(reader)
}
