package com.app.dream11.core.service.graphql.api.profile

import o.ResponseFieldMapper
import shared.ResponseReader

class ChannelInfoMapper : ResponseFieldMapper<ProfileQuery.ChannelInfo> {
	/**
	 * Parsing lives in ProfileQuery.ChannelInfo; this mapper holds no state.
	 */
	override fun map(responseReader: ResponseReader): ProfileQuery.ChannelInfo = ProfileQuery.ChannelInfo.invoke(responseReader)
}
