package com.app.dream11.core.service.graphql.api.profile

import o.ResponseFieldMapper
import shared.ResponseReader

class CountOfFollowersMapper : ResponseFieldMapper<ProfileQuery.CountOfFollowers> {
	/**
	 * Parsing lives in ProfileQuery.CountOfFollowers; this mapper holds no state.
	 */
	override fun map(responseReader: ResponseReader): ProfileQuery.CountOfFollowers = ProfileQuery.CountOfFollowers.invoke(responseReader)
}
