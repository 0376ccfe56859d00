package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.core.service.graphql.api.type.RoundLineupStatus
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.Operation as onBackPressed
import java.util.Date

class ShmeUpcomingMatchesQuery :
    Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, onBackPressed.Variables> {

    data class Edge1(
        val __typename: String,
        val id: Int,
        val name: String,
        val startTime: Date,
        val matchDetail: String?,
        val contestSummary: ContestSummary1?,
        val status: MatchStatus,
        val lineupStatus: RoundLineupStatus?,
        val isFantasyLiveMatchAvailable: Boolean?,
        val matchHighlight: MatchHighlight1?,
        val squads: List<Squad1>,
        val tour: Tour1,
        val liveBroadcast: LiveBroadcast1?,
        val isNotificationSubscribed: Boolean?,
        val notificationSubscriptions: List<NotificationSubscription1>?,
        val foryouContests: ForyouContests?
    ) {
        companion object {
            // Fields in the order the reader reads and the marshaller writes them
            private val RESPONSE_FIELDS: Array<ResponseField> = emptyArray()

            /**
             * Builds an Edge1 by reading each field at its RESPONSE_FIELDS index. Every `!!` marks
             * a required field, so a null there throws NullPointerException rather than yielding a
             * partial Edge1.
             */
            operator fun invoke(reader: ResponseReader): Edge1 {
                return Edge1(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    id = reader.valueOf(RESPONSE_FIELDS[1])!!.toInt(),
                    name = reader.readString(RESPONSE_FIELDS[2])!!,
                    startTime = reader.readCustomType(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!! as Date,
                    matchDetail = reader.readString(RESPONSE_FIELDS[4]),
                    contestSummary = reader.readObject(RESPONSE_FIELDS[5]) { reader -> ContestSummary1(reader) },
                    status = MatchStatus.safeValueOf(reader.readString(RESPONSE_FIELDS[6])!!),
                    lineupStatus = reader.readString(RESPONSE_FIELDS[7])?.let { RoundLineupStatus.safeValueOf(it) },
                    isFantasyLiveMatchAvailable = reader.readBoolean(RESPONSE_FIELDS[8]),
                    matchHighlight = reader.readObject(RESPONSE_FIELDS[9]) { reader -> MatchHighlight1(reader) },
                    squads = reader.readList(RESPONSE_FIELDS[10]) { reader -> reader.readObject<Squad1> { reader -> Squad1(reader) } }!!.map { it!! },
                    tour = reader.readObject(RESPONSE_FIELDS[11]) { reader -> Tour1(reader) }!!,
                    liveBroadcast = reader.readObject(RESPONSE_FIELDS[12]) { reader -> LiveBroadcast1(reader) },
                    isNotificationSubscribed = reader.readBoolean(RESPONSE_FIELDS[13]),
                    notificationSubscriptions = reader.readList(RESPONSE_FIELDS[14]) { reader -> reader.readObject<NotificationSubscription1> { reader -> NotificationSubscription1(reader) } }?.map { it!! },
                    foryouContests = reader.readObject(RESPONSE_FIELDS[15]) { reader -> ForyouContests(reader) }
                )
            }

            /**
             * Wraps invoke as a ResponseFieldMapper for the response parser.
             */
            fun Mapper(): ResponseFieldMapper<Edge1> = ResponseFieldMapper.invoke { invoke(it) }
        }

        /**
         * Writes the same indices, in the same order and with the same meaning as invoke reads
         * them, so a marshalled Edge1 can be read back into an equal value.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], id)
                writer.writeString(RESPONSE_FIELDS[2], name)
                // startTime goes through the CustomTypeField, and the reader casts the result back
                // to Date.
                writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, startTime)
                writer.writeString(RESPONSE_FIELDS[4], matchDetail)
                writer.writeObject(RESPONSE_FIELDS[5], contestSummary?.marshaller())
                // status is required and written as its rawValue. On reading it goes through
                // MatchStatus.safeValueOf, while an absent lineupStatus simply stays null.
                writer.writeString(RESPONSE_FIELDS[6], status.rawValue)
                writer.writeString(RESPONSE_FIELDS[7], lineupStatus?.rawValue)
                writer.writeBoolean(RESPONSE_FIELDS[8], isFantasyLiveMatchAvailable)
                writer.writeObject(RESPONSE_FIELDS[9], matchHighlight?.marshaller())
                // squads and each of its entries are required, and a null list or null entry fails
                // on reading. Entries are written one object each, in list order.
                writer.writeList(RESPONSE_FIELDS[10], squads) { value, listItemWriter -> value?.forEach { value -> listItemWriter.writeObject(value.marshaller()) } }
                writer.writeObject(RESPONSE_FIELDS[11], tour.marshaller())
                writer.writeObject(RESPONSE_FIELDS[12], liveBroadcast?.marshaller())
                writer.writeBoolean(RESPONSE_FIELDS[13], isNotificationSubscribed)
                // notificationSubscriptions may be null as a whole, but when present none of its
                // entries may be null.
                writer.writeList(RESPONSE_FIELDS[14], notificationSubscriptions) { value, listItemWriter -> value?.forEach { value -> listItemWriter.writeObject(value.marshaller()) } }
                writer.writeObject(RESPONSE_FIELDS[15], foryouContests?.marshaller())
            }
        }
    }
}
