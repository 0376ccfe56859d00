package com.app.dream11.core.service.graphql.api.profile

import o.ResponseFieldMapper
import shared.ResponseReader

class CommonStatMapper : ResponseFieldMapper<ProfileQuery.CommonStat> {
	/**
	 * Parsing lives in ProfileQuery.CommonStat, shared with
	 * CommonMatchesStatsCommonStatObjectReader.
	 */
	override fun map(responseReader: ResponseReader): ProfileQuery.CommonStat = ProfileQuery.CommonStat.invoke(responseReader)
}
