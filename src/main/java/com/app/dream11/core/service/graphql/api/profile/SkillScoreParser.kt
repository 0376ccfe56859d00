/*
 * Builds a skill score from a response reader by delegating to ProfileQuery.SkillScore.invoke.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object SkillScoreParser : Function1<ResponseReader, ProfileQuery.SkillScore> {
  override fun invoke(responseReader: ResponseReader): ProfileQuery.SkillScore =
      ProfileQuery.SkillScore.invoke(responseReader)
}
