package com.app.dream11.core.service.graphql.api.fragment

import o.`ComponentActivity$2$2`
import o.onStateChanged

/**
 * Delegates to MyTeam.invoke, so mapper and direct parsing always agree.
 */
public class MyTeamMapper : `ComponentActivity$2$2`<ContestItem.MyTeam> {
  override fun map(responseReader: onStateChanged): ContestItem.MyTeam = ContestItem.MyTeam.invoke(responseReader)
}
