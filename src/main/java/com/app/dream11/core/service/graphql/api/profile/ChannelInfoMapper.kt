/*
 * Implements Apollo's field mapper for ChannelInfo by giving the whole ResponseReader to the
 * companion invoke of ProfileQuery.ChannelInfo and returning its result.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ChannelInfoMapper : ResponseFieldMapper<ProfileQuery.ChannelInfo> {
	override fun map(responseReader: ResponseReader): ProfileQuery.ChannelInfo = ProfileQuery.ChannelInfo.invoke(responseReader)
}
