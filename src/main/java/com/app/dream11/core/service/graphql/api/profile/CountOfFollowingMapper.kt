/*
 * Implements Apollo's field mapper for CountOfFollowing by giving the whole ResponseReader to the
 * companion invoke of ProfileQuery.CountOfFollowing and returning its result.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CountOfFollowingMapper : ResponseFieldMapper<ProfileQuery.CountOfFollowing> {
	override fun map(responseReader: ResponseReader): ProfileQuery.CountOfFollowing = ProfileQuery.CountOfFollowing.invoke(responseReader)
}
