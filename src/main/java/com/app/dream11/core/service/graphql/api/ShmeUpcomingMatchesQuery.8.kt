package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.core.service.graphql.api.type.RoundLineupStatus
import java.util.Date
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * The same Data type is used for both type parameters, and Operation.Variables means the query
 * takes no variables of its own.
 */
class ShmeUpcomingMatchesQuery : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {
  public data class Edge(
    public val __typename: String,
    public val marqueePlayers: MarqueePlayers?,
    public val id: Int,
    public val name: String,
    public val startTime: Date,
    public val matchDetail: String?,
    public val contestSummary: ContestSummary?,
    public val status: MatchStatus,
    public val lineupStatus: RoundLineupStatus?,
    public val isFantasyLiveMatchAvailable: Boolean?,
    public val matchHighlight: MatchHighlight?,
    public val squads: List<Squad>,
    public val tour: Tour,
    public val liveBroadcast: LiveBroadcast?,
    public val isNotificationSubscribed: Boolean?,
    public val notificationSubscriptions: List<NotificationSubscription>?
  ) {
    public companion object {
      // Field order matches the indices read in invoke().
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("marqueePlayers", "marqueePlayers", null, true, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forCustomType("startTime", "startTime", null, false, CustomType.DATE, null),
          ResponseField.forString("matchDetail", "matchDetail", null, true, null),
          ResponseField.forObject("contestSummary", "contestSummary", null, true, null),
          ResponseField.forEnum("status", "status", null, false, null),
          ResponseField.forEnum("lineupStatus", "lineupStatus", null, true, null),
          ResponseField.forBoolean("isFantasyLiveMatchAvailable", "isFantasyLiveMatchAvailable",
            null, true, null),
          ResponseField.forObject("matchHighlight", "matchHighlight", null, true, null),
          ResponseField.forList("squads", "squads", null, false, null),
          ResponseField.forObject("tour", "tour", null, false, null),
          ResponseField.forObject("liveBroadcast", "liveBroadcast", null, true, null),
          ResponseField.forBoolean("isNotificationSubscribed", "isNotificationSubscribed", null,
            true, null),
          ResponseField.forList("notificationSubscriptions", "notificationSubscriptions", null, true,
            null)
      )

      /**
       * Reads fields strictly by RESPONSE_FIELDS index, so reordering that array without updating
       * these reads mismatches fields. Each !! matches a field declared non-null there and throws
       * NullPointerException if the response lacks it.
       */
      public operator fun invoke(reader: ResponseReader): Edge = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val marqueePlayers = readObject<MarqueePlayers>(RESPONSE_FIELDS[1]) { reader ->
          MarqueePlayers.invoke(reader)
        }
        val id = readInt(RESPONSE_FIELDS[2])!!
        val name = readString(RESPONSE_FIELDS[3])!!
        // The cast holds only because index 4 is built with forCustomType and CustomType.DATE;
        // changing that entry breaks this read.
        val startTime = readCustomType<Date>(RESPONSE_FIELDS[4] as
            ResponseField.CustomTypeField)!!
        val matchDetail = readString(RESPONSE_FIELDS[5])
        val contestSummary = readObject<ContestSummary>(RESPONSE_FIELDS[6]) { reader ->
          ContestSummary.invoke(reader)
        }
        val status = readString(RESPONSE_FIELDS[7])!!
        val lineupStatus = readString(RESPONSE_FIELDS[8])
        // No !! here, since index 9 is declared nullable, so the Edge value may be null.
        val isFantasyLiveMatchAvailable = readBoolean(RESPONSE_FIELDS[9])
        val matchHighlight = readObject<MatchHighlight>(RESPONSE_FIELDS[10]) { reader ->
          MatchHighlight.invoke(reader)
        }
        // Each squad entry is forced non-null twice, inside the object read and again in map, so
        // one null entry fails the whole edge rather than being dropped; the list itself is
        // required too.
        val squads = readList<Squad>(RESPONSE_FIELDS[11]) { reader ->
          reader.readObject<Squad> { reader ->
            Squad.invoke(reader)
          }!!
        }!!.map { it!! }
        val tour = readObject<Tour>(RESPONSE_FIELDS[12]) { reader ->
          Tour.invoke(reader)
        }!!
        val liveBroadcast = readObject<LiveBroadcast>(RESPONSE_FIELDS[13]) { reader ->
          LiveBroadcast.invoke(reader)
        }
        val isNotificationSubscribed = readBoolean(RESPONSE_FIELDS[14])
        // A missing list stays null through ?.map, but a null item inside a present list still
        // throws.
        val notificationSubscriptions = readList<NotificationSubscription>(RESPONSE_FIELDS[15]) {
            reader ->
          reader.readObject<NotificationSubscription> { reader ->
            NotificationSubscription.invoke(reader)
          }!!
        }?.map { it!! }
        // The enums are stored as raw values until here; lineupStatus is converted only when
        // present, while status is required, so it is always converted.
        Edge(
          __typename = __typename,
          marqueePlayers = marqueePlayers,
          id = id,
          name = name,
          startTime = startTime,
          matchDetail = matchDetail,
          contestSummary = contestSummary,
          status = status.let { MatchStatus.safeValueOf(it) },
          lineupStatus = lineupStatus?.let { RoundLineupStatus.safeValueOf(it) },
          isFantasyLiveMatchAvailable = isFantasyLiveMatchAvailable,
          matchHighlight = matchHighlight,
          squads = squads,
          tour = tour,
          liveBroadcast = liveBroadcast,
          isNotificationSubscribed = isNotificationSubscribed,
          notificationSubscriptions = notificationSubscriptions
        )
      }

      /**
       * Wraps invoke so callers that expect a ResponseFieldMapper can parse an Edge.
       */
      public fun Mapper(): ResponseFieldMapper<Edge> = ResponseFieldMapper.invoke { reader ->
        invoke(reader)
      }
    }
  }

  /**
   * Same shape as Edge but without marqueePlayers, with foryouContests added, the numbered nested
   * types, and a default __typename of "Match".
   */
  public data class Edge1(
    public val __typename: String = "Match",
    public val id: Int,
    public val name: String,
    public val startTime: Date,
    public val matchDetail: String?,
    public val contestSummary: ContestSummary1?,
    public val status: MatchStatus,
    public val lineupStatus: RoundLineupStatus?,
    public val isFantasyLiveMatchAvailable: Boolean?,
    public val matchHighlight: MatchHighlight1?,
    public val squads: List<Squad1>,
    public val tour: Tour1,
    public val liveBroadcast: LiveBroadcast1?,
    public val isNotificationSubscribed: Boolean?,
    public val notificationSubscriptions: List<NotificationSubscription1>?,
    public val foryouContests: ForyouContests?
  ) {
    public companion object {
      /**
       * Indices here differ from Edge because marqueePlayers is absent: id sits at 1 instead of 2,
       * and foryouContests takes the last slot, 15.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forCustomType("startTime", "startTime", null, false, CustomType.DATE, null),
          ResponseField.forString("matchDetail", "matchDetail", null, true, null),
          ResponseField.forObject("contestSummary", "contestSummary", null, true, null),
          ResponseField.forEnum("status", "status", null, false, null),
          ResponseField.forEnum("lineupStatus", "lineupStatus", null, true, null),
          ResponseField.forBoolean("isFantasyLiveMatchAvailable", "isFantasyLiveMatchAvailable",
            null, true, null),
          ResponseField.forObject("matchHighlight", "matchHighlight", null, true, null),
          ResponseField.forList("squads", "squads", null, false, null),
          ResponseField.forObject("tour", "tour", null, false, null),
          ResponseField.forObject("liveBroadcast", "liveBroadcast", null, true, null),
          ResponseField.forBoolean("isNotificationSubscribed", "isNotificationSubscribed", null,
            true, null),
          ResponseField.forList("notificationSubscriptions", "notificationSubscriptions", null, true,
            null),
          ResponseField.forObject("foryouContests", "foryouContests", null, true, null)
      )
    }
  }
}
