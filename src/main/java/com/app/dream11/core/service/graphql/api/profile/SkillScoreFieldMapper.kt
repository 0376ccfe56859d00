/*
 * ResponseFieldMapper for ProfileQuery.SkillScore whose only work is passing the incoming
 * ResponseReader to SkillScore.invoke and returning the built value.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.profile.ProfileQuery.SkillScore
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class SkillScoreFieldMapper : ResponseFieldMapper<SkillScore> {
  public override fun map(responseReader: ResponseReader): SkillScore =
      SkillScore.invoke(responseReader)
}
