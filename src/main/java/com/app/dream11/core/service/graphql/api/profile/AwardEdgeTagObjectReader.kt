/*
 * Wraps the companion invoke of ProfileQuery.Tag as a function object that readObject calls can
 * use to parse one Tag.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object AwardEdgeTagObjectReader : Function1<ResponseReader, ProfileQuery.Tag> {
	override operator fun invoke(reader: ResponseReader): ProfileQuery.Tag = ProfileQuery.Tag.invoke(reader)
}
