package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.profile.ProfileQuery.SkillScore
import o.`ComponentActivity$2$2`
import o.onStateChanged

/**
 * Holds no state; SkillScore fields are read inside SkillScore.invoke.
 */
public class SkillScoreFieldMapper : `ComponentActivity$2$2`<SkillScore> {
  public override fun map(responseReader: onStateChanged): SkillScore =
      SkillScore.invoke(responseReader)
}
