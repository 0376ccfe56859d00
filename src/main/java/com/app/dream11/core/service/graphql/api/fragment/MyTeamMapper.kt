/*
 * Apollo ResponseFieldMapper for one ContestItem.MyTeam; map forwards the reader to MyTeam.invoke,
 * the same factory MyTeamReader calls.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class MyTeamMapper : ResponseFieldMapper<ContestItem.MyTeam> {
  override fun map(responseReader: ResponseReader): ContestItem.MyTeam = ContestItem.MyTeam.invoke(responseReader)
}
