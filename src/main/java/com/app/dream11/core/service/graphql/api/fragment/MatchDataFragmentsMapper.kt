/*
 * Builds MatchData.Fragments from a ResponseReader by forwarding to MatchData.Fragments.invoke, so
 * the type fits wherever a ResponseFieldMapper is expected.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class MatchDataFragmentsMapper : ResponseFieldMapper<MatchData.Fragments> {
  public override fun map(responseReader: ResponseReader): MatchData.Fragments =
      MatchData.Fragments.invoke(responseReader)
}
