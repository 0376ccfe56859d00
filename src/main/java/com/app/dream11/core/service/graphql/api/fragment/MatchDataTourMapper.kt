package com.app.dream11.core.service.graphql.api.fragment

import o.`ComponentActivity$2$2`
import o.onStateChanged

class MatchDataTourMapper : `ComponentActivity$2$2`<MatchData.Tour> {
  /**
   * All field reading is left to the Tour constructor that takes a reader.
   */
  override fun map(reader: onStateChanged): MatchData.Tour = MatchData.Tour(reader)
}
