/*
 * Adapts MiniProfileQuery.SkillScoreTotal.invoke to the ResponseFieldMapper interface, so a skill
 * score total can be read wherever a field mapper is expected.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class SkillScoreTotalResponseMapper : ResponseFieldMapper<MiniProfileQuery.SkillScoreTotal?> {
  override
      fun map(responseReader: ResponseReader): MiniProfileQuery.SkillScoreTotal? =
      MiniProfileQuery.SkillScoreTotal.invoke(responseReader)
}
