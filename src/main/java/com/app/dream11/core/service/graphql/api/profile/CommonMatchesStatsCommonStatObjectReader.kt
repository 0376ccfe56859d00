/*
 * Wraps the companion invoke of ProfileQuery.CommonStat as a function object, so readObject calls
 * can take it as the parser for one CommonStat.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object CommonMatchesStatsCommonStatObjectReader : Function1<ResponseReader, ProfileQuery.CommonStat> {
	override operator fun invoke(reader: ResponseReader): ProfileQuery.CommonStat = ProfileQuery.CommonStat.invoke(reader)
}
