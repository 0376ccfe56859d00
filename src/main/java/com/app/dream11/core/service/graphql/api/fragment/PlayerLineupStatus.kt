/*
 * Converts a GraphQL fragment holding a player's lineup status between response data and Kotlin
 * objects. Reading goes through the companion invoke, which reads fields by position and passes
 * the nested object to LineupStatus.invoke. Writing goes through marshaller, which writes the same
 * fields in the same order. Each class has its own RESPONSE_FIELDS, so an index always refers to
 * the array of the class it appears in.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.LineupStatusEnum
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

data class PlayerLineupStatus(
    val __typename: String = "Player",
    val lineupStatus: LineupStatus?
) {
    fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // When lineupStatus is null, null is passed as the object marshaller, which matches
            // the field being declared optional below.
            writer.writeObject(RESPONSE_FIELDS[1], lineupStatus?.marshaller())
        }
    }

    companion object {
        /**
         * Positions matter: both marshaller and invoke use index 0 for __typename and 1 for
         * lineupStatus, so reordering this array breaks reading and writing.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> =
            arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forObject("lineupStatus", "lineupStatus", null, true, null)
            )
        val FRAGMENT_DEFINITION: String =
            "fragment PlayerLineupStatus on Player {\n" +
                "  __typename\n" +
                "  lineupStatus {\n" +
                "    __typename\n" +
                "    text\n" +
                "    color\n" +
                "    status\n" +
                "  }\n" +
                "}"

        operator fun invoke(reader: ResponseReader): PlayerLineupStatus {
            return PlayerLineupStatus(
                reader.readString(RESPONSE_FIELDS[0])!!,
                reader.readObject(RESPONSE_FIELDS[1]) { reader -> LineupStatus.invoke(reader) }
            )
        }

        /**
         * Wraps invoke so the reader can be supplied to Apollo as a ResponseFieldMapper.
         */
        fun Mapper(): ResponseFieldMapper<PlayerLineupStatus> {
            return ResponseFieldMapper { reader -> invoke(reader) }
        }
    }

    data class LineupStatus(
        val __typename: String = "LineupStatusTag",
        val text: String,
        val color: String,
        val status: LineupStatusEnum
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], text)
                writer.writeString(RESPONSE_FIELDS[2], color)
                // The enum is written as its rawValue string, the same form invoke reads back.
                writer.writeString(
                    RESPONSE_FIELDS[3],
                    status.rawValue
                )
            }
        }

        companion object {
            /**
             * This is a separate array from the outer one, with indexes 0 to 3 used by this
             * class's marshaller and invoke.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> =
                arrayOf(
                    ResponseField.forString(
                        "__typename",
                        "__typename",
                        null,
                        false,
                        null
                    ),
                    ResponseField.forString("text", "text", null, false, null),
                    ResponseField.forString("color", "color", null, false, null),
                    ResponseField.forEnum("status", "status", null, false, null)
                )

            fun invoke(reader: ResponseReader): LineupStatus {
                return LineupStatus(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readString(RESPONSE_FIELDS[1])!!,
                    reader.readString(RESPONSE_FIELDS[2])!!,
                    LineupStatusEnum.safeValueOf(reader.readString(RESPONSE_FIELDS[3])!!)
                )
            }

            fun Mapper(): ResponseFieldMapper<LineupStatus> {
                return ResponseFieldMapper { reader -> invoke(reader) }
            }
        }
    }
}
