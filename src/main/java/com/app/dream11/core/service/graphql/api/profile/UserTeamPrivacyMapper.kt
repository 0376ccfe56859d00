/*
 * Maps a response reader to user team privacy by passing it to
 * ProfileQuery.UserTeamPrivacy.invoke, the same call UserTeamPrivacyParser makes.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class UserTeamPrivacyMapper : ResponseFieldMapper<ProfileQuery.UserTeamPrivacy> {
    override fun map(responseReader: ResponseReader): ProfileQuery.UserTeamPrivacy =
            ProfileQuery.UserTeamPrivacy.invoke(responseReader)
}
