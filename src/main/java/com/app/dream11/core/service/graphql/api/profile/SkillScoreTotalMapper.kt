package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Passes parsing to SkillScoreTotal.invoke, so this object only adapts it to a function type.
 */
object SkillScoreTotalMapper : (ResponseReader) -> MiniProfileQuery.SkillScoreTotal {
/**
 * A mapper function used to map fields from [ResponseReader] to the model object [MiniProfileQuery.SkillScoreTotal].
 */
override fun invoke(reader: ResponseReader): MiniProfileQuery.SkillScoreTotal {
      return MiniProfileQuery.SkillScoreTotal.invoke(reader)
  }
}
