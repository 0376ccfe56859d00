package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.core.service.graphql.api.type.RoundLineupStatus
import java.util.Date
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

class ShmeUpcomingMatchesQuery : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data,
    Operation.Variables> {

  /**
   * The __typename default applies only when the class is built directly; invoke always passes the
   * value read from the response.
   */
  data class Match1(
    val __typename: String = "Match",

    val id: Int,

    val name: String,

    val startTime: Date,

    val matchDetail: String?,

    val contestSummary: ContestSummary2?,

    val status: MatchStatus,

    val lineupStatus: RoundLineupStatus?,

    val isFantasyLiveMatchAvailable: Boolean?,

    val matchHighlight: MatchHighlight2?,

    val squads: List<Squad2>,

    val tour: Tour3,

    val liveBroadcast: LiveBroadcast2?,

    val isNotificationSubscribed: Boolean?,

    val notificationSubscriptions: List<NotificationSubscription2>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], name)
      writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, startTime)
      writer.writeString(RESPONSE_FIELDS[4], matchDetail)
      writer.writeObject(RESPONSE_FIELDS[5], contestSummary?.marshaller())
      // Enums are written back as their rawValue, the same string form that invoke reads, so
      // reading the written output gives an equal object.
      writer.writeString(RESPONSE_FIELDS[6], status.rawValue)
      writer.writeString(RESPONSE_FIELDS[7], lineupStatus?.rawValue)
      writer.writeBoolean(RESPONSE_FIELDS[8], isFantasyLiveMatchAvailable)
      writer.writeObject(RESPONSE_FIELDS[9], matchHighlight?.marshaller())
      // The value?. guard runs the item writer only for a non-null list; squads is non-null here,
      // but the same lambda shape serves the nullable list below.
      writer.writeList(RESPONSE_FIELDS[10], squads) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
      writer.writeObject(RESPONSE_FIELDS[11], tour.marshaller())
      writer.writeObject(RESPONSE_FIELDS[12], liveBroadcast?.marshaller())
      writer.writeBoolean(RESPONSE_FIELDS[13], isNotificationSubscribed)
      writer.writeList(RESPONSE_FIELDS[14], notificationSubscriptions) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
    }

    companion object {
      /**
       * Each entry's position is the index that both marshaller and invoke use, so reordering,
       * inserting or removing an entry means updating every index in both.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forCustomType("startTime", "startTime", null, false, CustomType.DATETIME,
            null),
        ResponseField.forString("matchDetail", "matchDetail", null, true, null),
        ResponseField.forObject("contestSummary", "contestSummary", null, true, null),
        ResponseField.forString("status", "status", null, false, null),
        ResponseField.forString("lineupStatus", "lineupStatus", null, true, null),
        ResponseField.forBoolean("isFantasyLiveMatchAvailable", "isFantasyLiveMatchAvailable", null,
            true, null),
        ResponseField.forObject("matchHighlight", "matchHighlight", null, true, null),
        ResponseField.forList("squads", "squads", null, false, null),
        ResponseField.forObject("tour", "tour", null, false, null),
        ResponseField.forObject("liveBroadcast", "liveBroadcast", null, true, null),
        ResponseField.forBoolean("isNotificationSubscribed", "isNotificationSubscribed", null, true,
            null),
        ResponseField.forList("notificationSubscriptions", "notificationSubscriptions", null, true,
            null)
      )

      operator fun invoke(reader: ResponseReader): Match1 {
        // The `!!` on required fields turns a response that omits one of them into a
        // NullPointerException rather than a partially filled Match1.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        val name = reader.readString(RESPONSE_FIELDS[2])!!
        // The cast holds only because index 3 was built with forCustomType; changing that entry to
        // another factory would break this line and the matching write.
        val startTime = reader.readCustomType<Date>(RESPONSE_FIELDS[3] as
            ResponseField.CustomTypeField)!!
        val matchDetail = reader.readString(RESPONSE_FIELDS[4])
        val contestSummary = reader.readObject<ContestSummary2>(RESPONSE_FIELDS[5]) { reader ->
          ContestSummary2(reader)
        }
        val status = reader.readString(RESPONSE_FIELDS[6])!!
        val lineupStatus = reader.readString(RESPONSE_FIELDS[7])
        val isFantasyLiveMatchAvailable = reader.readBoolean(RESPONSE_FIELDS[8])
        val matchHighlight = reader.readObject<MatchHighlight2>(RESPONSE_FIELDS[9]) { reader ->
          MatchHighlight2(reader)
        }
        // Both the list and each element are forced non-null, so a missing squads field or a
        // single null entry throws NullPointerException instead of being skipped.
        val squads = reader.readList<Squad2>(RESPONSE_FIELDS[10]) { reader ->
          reader.readObject<Squad2> { reader ->
            Squad2(reader)
          }
        }!!.map { it!! }
        val tour = reader.readObject<Tour3>(RESPONSE_FIELDS[11]) { reader ->
          Tour3(reader)
        }!!
        val liveBroadcast = reader.readObject<LiveBroadcast2>(RESPONSE_FIELDS[12]) { reader ->
          LiveBroadcast2(reader)
        }
        val isNotificationSubscribed = reader.readBoolean(RESPONSE_FIELDS[13])
        // Only an absent list is allowed here; a null element inside a present list still throws
        // when it is unwrapped.
        val notificationSubscriptions = reader.readList<NotificationSubscription2>(RESPONSE_FIELDS[14]) { reader ->
          reader.readObject<NotificationSubscription2> { reader ->
            NotificationSubscription2(reader)
          }
        }?.map { it!! }
        return Match1(__typename = __typename, id = id, name = name, startTime = startTime,
            matchDetail = matchDetail, contestSummary = contestSummary, status =
            MatchStatus.safeValueOf(status), lineupStatus = lineupStatus?.let {
            RoundLineupStatus.safeValueOf(it) }, isFantasyLiveMatchAvailable =
            isFantasyLiveMatchAvailable, matchHighlight = matchHighlight, squads = squads, tour =
            tour, liveBroadcast = liveBroadcast, isNotificationSubscribed = isNotificationSubscribed,
            notificationSubscriptions = notificationSubscriptions)
      }

      /**
       * Mapper wraps invoke so that callers expecting a ResponseFieldMapper can parse a Match1.
       */
      fun Mapper(): ResponseFieldMapper<Match1> = ResponseFieldMapper.invoke { reader -> Match1(reader) }
    }
  }

  data class MatchHighlight(
    val __typename: String = "MatchHighlight",

    val text: String,

    val color: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], text)
      writer.writeString(RESPONSE_FIELDS[2], color)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("text", "text", null, false, null),
        ResponseField.forString("color", "color", null, false, null)
      )

      /**
       * All three fields are required, so a missing one throws rather than yielding an empty
       * highlight.
       */
      operator fun invoke(reader: ResponseReader): MatchHighlight {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val text = reader.readString(RESPONSE_FIELDS[1])!!
        val color = reader.readString(RESPONSE_FIELDS[2])!!
        return MatchHighlight(__typename = __typename, text = text, color = color)
      }

      fun Mapper(): ResponseFieldMapper<MatchHighlight> = ResponseFieldMapper.invoke { reader -> MatchHighlight(reader) }
    }
  }
}
