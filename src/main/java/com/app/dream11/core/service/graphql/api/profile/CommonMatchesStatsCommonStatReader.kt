/*
 * Reads one ProfileQuery.CommonStat list element by having the item reader open it as an object
 * and parse it through CommonMatchesStatsCommonStatObjectReader, once per item.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader

internal object CommonMatchesStatsCommonStatReader : Function1<ListItemReader, ProfileQuery.CommonStat> {
	override operator fun invoke(reader: ListItemReader): ProfileQuery.CommonStat = reader.readObject<ProfileQuery.CommonStat>(CommonMatchesStatsCommonStatObjectReader)
}
