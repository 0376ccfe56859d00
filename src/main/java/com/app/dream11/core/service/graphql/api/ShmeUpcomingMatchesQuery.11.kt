package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

class ShmeUpcomingMatchesQuery : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {

    /**
     * The "FilterOptionValues" default applies only when built directly; invoke() always passes
     * the __typename read from the response.
     */
    data class FilterOption(
        val __typename: String = "FilterOptionValues",
        val id: Int,
        val name: String
    ) {
        /**
         * Writes the fields in the same order as RESPONSE_FIELDS, so a FilterOption read by
         * invoke() is written back with the same values.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], id)
                writer.writeString(RESPONSE_FIELDS[2], name)
            }
        }

        companion object {
            /**
             * Indices 0 to 2 are what marshaller() and invoke() use, so reordering this array
             * would swap fields on both read and write. The false argument marks each field as
             * non-optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forString("name", "name", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): FilterOption {
                // Each !! throws NullPointerException if the response lacks the field or holds
                // null, so a partial FilterOption is never built.
                val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
                val id: Int = reader.readInt(RESPONSE_FIELDS[1])!!
                val name: String = reader.readString(RESPONSE_FIELDS[2])!!
                return FilterOption(__typename, id, name)
            }

            /**
             * Each call returns a new mapper that delegates to invoke(reader).
             */
            fun Mapper(): ResponseFieldMapper<FilterOption> {
                return ResponseFieldMapper {
                    reader ->
                    FilterOption(reader)
                }
            }
        }
    }

    /**
     * Flag, Flag1, Flag2 and FlagWithName have the same two fields but are separate types, so one
     * can't be passed where another is expected.
     */
    data class Flag(
        val __typename: String = "Artwork",
        val src: String
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], src)
            }
        }

        companion object {
            /**
             * Index 0 is __typename and index 1 is src in both marshaller() and invoke(), so this
             * order must stay in step with them.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("src", "src", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Flag {
                // If either field is absent or null, !! throws instead of falling back to the
                // "Artwork" default.
                val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
                val src: String = reader.readString(RESPONSE_FIELDS[1])!!
                return Flag(__typename, src)
            }

            fun Mapper(): ResponseFieldMapper<Flag> {
                return ResponseFieldMapper {
                    reader ->
                    Flag(reader)
                }
            }
        }
    }

    /**
     * Same shape and null handling as Flag, but a distinct type.
     */
    data class Flag1(
        val __typename: String = "Artwork",
        val src: String
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], src)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("src", "src", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Flag1 {
                val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
                val src: String = reader.readString(RESPONSE_FIELDS[1])!!
                return Flag1(__typename, src)
            }

            fun Mapper(): ResponseFieldMapper<Flag1> {
                return ResponseFieldMapper {
                    reader ->
                    Flag1(reader)
                }
            }
        }
    }

    data class Flag2(
        val __typename: String = "Artwork",
        val src: String
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], src)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("src", "src", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Flag2 {
                val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
                val src: String = reader.readString(RESPONSE_FIELDS[1])!!
                return Flag2(__typename, src)
            }

            fun Mapper(): ResponseFieldMapper<Flag2> {
                return ResponseFieldMapper {
                    reader ->
                    Flag2(reader)
                }
            }
        }
    }

    data class FlagWithName(
        val __typename: String = "Artwork",
        val src: String
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], src)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("src", "src", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): FlagWithName {
                val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
                val src: String = reader.readString(RESPONSE_FIELDS[1])!!
                return FlagWithName(__typename, src)
            }

            fun Mapper(): ResponseFieldMapper<FlagWithName> {
                return ResponseFieldMapper {
                    reader ->
                    FlagWithName(reader)
                }
            }
        }
    }
}
