package com.app.dream11.core.service.graphql.api.profile

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Parses exactly as UserTeamPrivacyParser does, through UserTeamPrivacy.invoke.
 */
class UserTeamPrivacyMapper : ResponseFieldMapper<ProfileQuery.UserTeamPrivacy> {
    override fun map(responseReader: ResponseReader): ProfileQuery.UserTeamPrivacy =
            ProfileQuery.UserTeamPrivacy.invoke(responseReader)
}
