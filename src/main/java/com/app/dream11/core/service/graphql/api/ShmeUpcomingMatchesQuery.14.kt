package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.core.service.graphql.api.type.RoundLineupStatus
import java.util.Date
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.Operation as onBackPressed
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller as onLaunch
import com.apollographql.apollo.api.OperationName as onRetainNonConfigurationInstance
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

// This file shows part of the class ShmeUpcomingMatchesQuery: its match types and the
// companion accessors for the query text and operation name.
// Members used here and declared in other parts:
//   private QUERY_DOCUMENT: String
//   private OPERATION_NAME: onRetainNonConfigurationInstance
//   class Data
//   class ContestSummary2
//   class LiveBroadcast2
//   class MatchHighlight2
//   class NotificationSubscription2
//   class Squad2
//   class Tour3
class ShmeUpcomingMatchesQuery : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, onBackPressed.Variables> {

    companion object {
        fun getQUERY_DOCUMENT(): String = QUERY_DOCUMENT

        fun getOPERATION_NAME(): onRetainNonConfigurationInstance = OPERATION_NAME
    }

    data class Match(val __typename: String = "Match", val id: Int, val status: MatchStatus, val name: String, val startTime: Date, val isFantasyLiveMatchAvailable: Boolean?, val isFantasyCommentaryAvailable: Boolean?) {

        companion object {
            /**
             * Readers and the marshaller address these fields by index, so this order is part of
             * the format. Reorder an entry and both sides must change with it. The flag before the
             * last argument marks a field as nullable; only the last two are.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forEnum("status", "status", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forCustomType("startTime", "startTime", null, false, CustomType.DATE, null),
                ResponseField.forBoolean("isFantasyLiveMatchAvailable", "isFantasyLiveMatchAvailable", null, true, null),
                ResponseField.forBoolean("isFantasyCommentaryAvailable", "isFantasyCommentaryAvailable", null, true, null)
            )

            /**
             * Every field declared non-nullable is unwrapped with !!, so a response missing one
             * throws instead of building a partial Match. The two Boolean flags stay null when
             * they are absent.
             */
            operator fun invoke(reader: onStateChanged): Match {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // The reader returns a non-Int value here, which is narrowed with toInt to fit the
                // Int property.
                val id = reader.readInt(RESPONSE_FIELDS[1])!!.toInt()
                // The raw string goes through safeValueOf, and the marshaller writes back
                // status.rawValue, so a Match written and then read again keeps the same status.
                val status = MatchStatus.safeValueOf(reader.readString(RESPONSE_FIELDS[2])!!)
                val name = reader.readString(RESPONSE_FIELDS[3])!!
                // The cast only holds because index 4 is built with CustomType.DATE. Changing that
                // factory call makes this cast fail at runtime.
                val startTime = reader.readCustomType<Date>(RESPONSE_FIELDS[4] as ResponseField.valueOf)!!
                val isFantasyLiveMatchAvailable = reader.readBoolean(RESPONSE_FIELDS[5])
                val isFantasyCommentaryAvailable = reader.readBoolean(RESPONSE_FIELDS[6])
                return Match(
                    __typename = __typename,
                    id = id,
                    status = status,
                    name = name,
                    startTime = startTime,
                    isFantasyLiveMatchAvailable = isFantasyLiveMatchAvailable,
                    isFantasyCommentaryAvailable = isFantasyCommentaryAvailable
                )
            }

            /**
             * Wraps invoke so callers that take a mapper can build a Match from a reader.
             */
            fun Mapper(): ResponseFieldMapper<Match> = ResponseFieldMapper.Instrument.invoke { Match(it) }
        }

        /**
         * Writes the fields in the same indexed order that invoke reads them.
         */
        fun marshaller(): onLaunch = object : onLaunch {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], id)
                writer.writeString(RESPONSE_FIELDS[2], status.rawValue)
                writer.writeString(RESPONSE_FIELDS[3], name)
                writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.valueOf, startTime)
                writer.writeBoolean(RESPONSE_FIELDS[5], isFantasyLiveMatchAvailable)
                writer.writeBoolean(RESPONSE_FIELDS[6], isFantasyCommentaryAvailable)
            }
        }
    }

    data class Match1(val __typename: String = "Match", val id: Int, val name: String, val startTime: Date, val matchDetail: String?, val contestSummary: ContestSummary2?, val status: MatchStatus, val lineupStatus: RoundLineupStatus?, val isFantasyLiveMatchAvailable: Boolean?, val matchHighlight: MatchHighlight2?, val squads: List<Squad2>, val tour: Tour3, val liveBroadcast: LiveBroadcast2?, val isNotificationSubscribed: Boolean?, val notificationSubscriptions: List<NotificationSubscription2>?) {

        companion object {
            /**
             * This order differs from Match. Here status sits at index 6, not 2, so indices cannot
             * be shared between the two classes.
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
                ResponseField.forBoolean("isFantasyLiveMatchAvailable", "isFantasyLiveMatchAvailable", null, true, null),
                ResponseField.forObject("matchHighlight", "matchHighlight", null, true, null),
                ResponseField.forList("squads", "squads", null, false, null),
                ResponseField.forObject("tour", "tour", null, false, null),
                ResponseField.forObject("liveBroadcast", "liveBroadcast", null, true, null),
                ResponseField.forBoolean("isNotificationSubscribed", "isNotificationSubscribed", null, true, null),
                ResponseField.forList("notificationSubscriptions", "notificationSubscriptions", null, true, null)
            )
        }

        /**
         * Optional nested objects are passed as null through ?.marshaller(). The non-null tour and
         * squads are always written.
         */
        fun marshaller(): onLaunch = object : onLaunch {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], id)
                writer.writeString(RESPONSE_FIELDS[2], name)
                writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.valueOf, startTime)
                writer.writeString(RESPONSE_FIELDS[4], matchDetail)
                writer.writeObject(RESPONSE_FIELDS[5], contestSummary?.marshaller())
                writer.writeString(RESPONSE_FIELDS[6], status.rawValue)
                // lineupStatus is optional, so a missing value is written as null instead of a raw
                // string.
                writer.writeString(RESPONSE_FIELDS[7], lineupStatus?.rawValue)
                writer.writeBoolean(RESPONSE_FIELDS[8], isFantasyLiveMatchAvailable)
                writer.writeObject(RESPONSE_FIELDS[9], matchHighlight?.marshaller())
                // Each list item is written through its own marshaller
                writer.writeList(RESPONSE_FIELDS[10], squads) { value, listItemWriter ->
                    value?.forEach { listItemWriter.writeObject(it.marshaller()) }
                }
                writer.writeObject(RESPONSE_FIELDS[11], tour.marshaller())
                writer.writeObject(RESPONSE_FIELDS[12], liveBroadcast?.marshaller())
                writer.writeBoolean(RESPONSE_FIELDS[13], isNotificationSubscribed)
                // This list is optional, unlike squads, so value may be null here. In that case no
                // items are written.
                writer.writeList(RESPONSE_FIELDS[14], notificationSubscriptions) { value, listItemWriter ->
                    value?.forEach { listItemWriter.writeObject(it.marshaller()) }
                }
            }
        }
    }
}
