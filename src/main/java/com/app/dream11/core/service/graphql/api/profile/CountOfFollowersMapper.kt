/*
 * Implements Apollo's field mapper for CountOfFollowers by giving the whole ResponseReader to the
 * companion invoke of ProfileQuery.CountOfFollowers and returning its result.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CountOfFollowersMapper : ResponseFieldMapper<ProfileQuery.CountOfFollowers> {
	override fun map(responseReader: ResponseReader): ProfileQuery.CountOfFollowers = ProfileQuery.CountOfFollowers.invoke(responseReader)
}
