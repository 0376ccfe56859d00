/*
 * Builds user team privacy from a response reader by delegating to
 * ProfileQuery.UserTeamPrivacy.invoke, as UserTeamPrivacyMapper does.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserTeamPrivacyParser : Function1<ResponseReader, ProfileQuery.UserTeamPrivacy> {
    override fun invoke(responseReader: ResponseReader): ProfileQuery.UserTeamPrivacy =
            ProfileQuery.UserTeamPrivacy.invoke(responseReader)
}
