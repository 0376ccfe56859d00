package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.Behaviour
import com.app.dream11.core.service.graphql.api.type.ContestCategory
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.core.service.graphql.api.type.RoundLineupStatus
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import java.util.Date

class ShmeUpcomingMatchesQuery :
    Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {

    class DisplayContest {
        companion object {
            /**
             * Arguments are positional, so RESPONSE_FIELDS[i] must line up with the i-th
             * DisplayContest constructor parameter. Every read followed by !! throws
             * NullPointerException when the response omits that field or sends null; the other
             * reads pass null through.
             */
            operator fun invoke(reader: ResponseReader): DisplayContest = reader.run {
                DisplayContest(
                    readString(RESPONSE_FIELDS[0])!!,
                    readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
                    readBoolean(RESPONSE_FIELDS[2])!!,
                    readString(RESPONSE_FIELDS[3]),
                    readBoolean(RESPONSE_FIELDS[4]),
                    readString(RESPONSE_FIELDS[5])!!,
                    readString(RESPONSE_FIELDS[6]),
                    readInt(RESPONSE_FIELDS[7])!!,
                    readObject<PrizeAmount>(RESPONSE_FIELDS[8]) { reader -> PrizeAmount(reader) }!!,
                    readList<WinnerBreakup>(RESPONSE_FIELDS[9]) {
                        // The list itself may be null, but a null element inside it throws at the
                        // it!! step below.
                        reader ->
                        reader.readObject<WinnerBreakup> { reader -> WinnerBreakup(reader) }
                    }?.map { it!! },
                    readObject<CurrentPrizeAmount>(RESPONSE_FIELDS[10]) { reader -> CurrentPrizeAmount(reader) },
                    readBoolean(RESPONSE_FIELDS[11])!!,
                    readInt(RESPONSE_FIELDS[12])!!,
                    readInt(RESPONSE_FIELDS[13])!!,
                    readObject<EntryFee>(RESPONSE_FIELDS[14]) { reader -> EntryFee(reader) }!!,
                    readCustomType<String>(RESPONSE_FIELDS[15] as ResponseField.CustomTypeField),
                    readBoolean(RESPONSE_FIELDS[16])!!,
                    readString(RESPONSE_FIELDS[17])!!,
                    ContestCategory.safeValueOf(readString(RESPONSE_FIELDS[18])!!),
                    readString(RESPONSE_FIELDS[19]),
                    readString(RESPONSE_FIELDS[20]),
                    readString(RESPONSE_FIELDS[21])?.let { Behaviour.safeValueOf(it) },
                    readBoolean(RESPONSE_FIELDS[22]),
                    readObject<EffectiveEntryFee>(RESPONSE_FIELDS[23]) { reader -> EffectiveEntryFee(reader) },
                    readInt(RESPONSE_FIELDS[24])!!,
                    readString(RESPONSE_FIELDS[25])!!,
                    readString(RESPONSE_FIELDS[26]),
                    readInt(RESPONSE_FIELDS[27]),
                    readInt(RESPONSE_FIELDS[28]),
                    readBoolean(RESPONSE_FIELDS[29])!!,
                    readBoolean(RESPONSE_FIELDS[30])!!,
                    readObject<Match>(RESPONSE_FIELDS[31]) { reader -> Match(reader) }!!
                )
            }

            /**
             * Adapts the reader-based invoke to the ResponseFieldMapper interface, so each call
             * parses one DisplayContest.
             */
            fun Mapper(): ResponseFieldMapper<DisplayContest> = ResponseFieldMapper.invoke {
                invoke(it)
            }
        }
    }

    /**
     * __typename defaults to "Match", so an Edge built in code marshals with that type name unless
     * another is given.
     */
    data class Edge(
        val __typename: String = "Match",
        val marqueePlayers: MarqueePlayers?,
        val id: Int,
        val name: String,
        val startTime: Date,
        val matchDetail: String?,
        val contestSummary: ContestSummary?,
        val status: MatchStatus,
        val lineupStatus: RoundLineupStatus?,
        val isFantasyLiveMatchAvailable: Boolean?,
        val matchHighlight: MatchHighlight?,
        val squads: List<Squad>,
        val tour: Tour,
        val liveBroadcast: LiveBroadcast?,
        val isNotificationSubscribed: Boolean?,
        val notificationSubscriptions: List<NotificationSubscription>?
    ) {
        /**
         * Each write uses the same index as the matching RESPONSE_FIELDS entry. Reordering either
         * side writes values under the wrong field names.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke {
                writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // A null nested object is written as null rather than skipped. The same holds for
                // the other optional objects.
                writer.writeObject(RESPONSE_FIELDS[1], marqueePlayers?.marshaller())
                writer.writeInt(RESPONSE_FIELDS[2], id)
                writer.writeString(RESPONSE_FIELDS[3], name)
                // startTime goes through the adapter for CustomType.DATE instead of being written
                // as a plain string.
                writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, startTime)
                writer.writeString(RESPONSE_FIELDS[5], matchDetail)
                writer.writeObject(RESPONSE_FIELDS[6], contestSummary?.marshaller())
                // Enums are written as their rawValue. status is non-null, while a null
                // lineupStatus writes null.
                writer.writeString(RESPONSE_FIELDS[7], status.rawValue)
                writer.writeString(RESPONSE_FIELDS[8], lineupStatus?.rawValue)
                writer.writeBoolean(RESPONSE_FIELDS[9], isFantasyLiveMatchAvailable)
                writer.writeObject(RESPONSE_FIELDS[10], matchHighlight?.marshaller())
                // squads is never null here, but the lambda parameter is nullable, hence the
                // ?.forEach.
                writer.writeList(RESPONSE_FIELDS[11], squads) {
                    squads, listItemWriter ->
                    squads?.forEach { squad -> listItemWriter.writeObject(squad.marshaller()) }
                }
                writer.writeObject(RESPONSE_FIELDS[12], tour.marshaller())
                writer.writeObject(RESPONSE_FIELDS[13], liveBroadcast?.marshaller())
                writer.writeBoolean(RESPONSE_FIELDS[14], isNotificationSubscribed)
                writer.writeList(RESPONSE_FIELDS[15], notificationSubscriptions) {
                    notificationSubscriptions, listItemWriter ->
                    notificationSubscriptions?.forEach { notificationSubscription ->
                        listItemWriter.writeObject(notificationSubscription.marshaller())
                    }
                }
            }
        }

        companion object {
            /**
             * The fourth argument marks a field as nullable and matches each property's Kotlin
             * nullability. marqueePlayers carries a boolean condition on shouldShowMarqueePlayers,
             * so it can be absent from a response and must stay nullable.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("marqueePlayers", "marqueePlayers", null, true, listOf(
                    ResponseField.Condition.booleanCondition("shouldShowMarqueePlayers", false)
                )),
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
    }
}
