/*
 * Defines an Apollo GraphQL query for upcoming matches: a query text with no variables, plus
 * nested models for parts of the response. Each nested data class converts one response object in
 * both directions. Its companion invoke reads the fields in RESPONSE_FIELDS order through a
 * ResponseReader, Mapper wraps invoke as a ResponseFieldMapper, and marshaller writes the same
 * fields back. Reading and writing share one private RESPONSE_FIELDS array per class, so both
 * sides depend on the same index positions.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * The query includes public accessors for all the GraphQL fields.
 */
@SuppressWarnings("all")
class ShmeUpcomingMatchesQuery : Query<ShmeUpcomingMatchesQuery.Data,
    ShmeUpcomingMatchesQuery.Data, Operation.Variables> {

    /**
     * Response model with tag and amountInWords. The __typename default only applies when code
     * builds the object directly; invoke always passes the value read from the response.
     */
    data class ContestSummary(
        val __typename: String = "ContestSummary",
        val tag: String,
        val amountInWords: String
    ) {
        /**
         * Writes fields by RESPONSE_FIELDS index in the order 0, 1, 2, the same order invoke reads
         * them. Reading an object's written output therefore gives an equal object.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], tag)
            writer.writeString(RESPONSE_FIELDS[2], amountInWords)
        }

        companion object {
            /**
             * Each forString call takes the response name, field name, no arguments, optional =
             * false and no conditions. All three fields are therefore non-nullable in the schema,
             * which is why invoke asserts non-null.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null), 
            ResponseField.forString("tag", "tag", null, false, null), 
            ResponseField.forString("amountInWords", "amountInWords", null, false, null))
            operator fun invoke(reader: ResponseReader): ContestSummary {
                // readString returns null for a missing or null field, and the !! then throws
                // NullPointerException. A response lacking any of these fields fails the whole
                // parse rather than producing a partial object.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val tag = reader.readString(RESPONSE_FIELDS[1])!!
                val amountInWords = reader.readString(RESPONSE_FIELDS[2])!!
                return ContestSummary(
                    __typename = __typename,
                    tag = tag,
                    amountInWords = amountInWords
                )
            }

            /**
             * Adapts invoke to the ResponseFieldMapper interface, so a reader can build this type
             * while it walks a nested object.
             */
            fun Mapper(): ResponseFieldMapper<ContestSummary> = ResponseFieldMapper.invoke { reader ->
                ContestSummary.invoke(reader)
            }
        }
    }

    /**
     * Model for an artwork entry holding only __typename and src. It follows the same read and
     * write pattern as ContestSummary, with two indexed fields instead of three.
     */
    data class Artwork2(
        val __typename: String = "Artwork",
        val src: String
    ) {
        /**
         * Index 0 is __typename and index 1 is src. This must stay in step with the order invoke
         * reads them.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], src)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null), 
            ResponseField.forString("src", "src", null, false, null))
            operator fun invoke(reader: ResponseReader): Artwork2 {
                // Both reads are non-null asserted, so an artwork without src throws during
                // parsing.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val src = reader.readString(RESPONSE_FIELDS[1])!!
                return Artwork2(
                    __typename = __typename,
                    src = src
                )
            }

            fun Mapper(): ResponseFieldMapper<Artwork2> = ResponseFieldMapper.invoke { reader ->
                Artwork2.invoke(reader)
            }
        }
    }

    /**
     * Same three fields, defaults and non-null reads as ContestSummary. Because it is a separate
     * data class, equals treats a ContestSummary1 and a ContestSummary with identical values as
     * different.
     */
    data class ContestSummary1(
        val __typename: String = "ContestSummary",
        val tag: String,
        val amountInWords: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], tag)
            writer.writeString(RESPONSE_FIELDS[2], amountInWords)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null), 
            ResponseField.forString("tag", "tag", null, false, null), 
            ResponseField.forString("amountInWords", "amountInWords", null, false, null))
            operator fun invoke(reader: ResponseReader): ContestSummary1 {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val tag = reader.readString(RESPONSE_FIELDS[1])!!
                val amountInWords = reader.readString(RESPONSE_FIELDS[2])!!
                return ContestSummary1(
                    __typename = __typename,
                    tag = tag,
                    amountInWords = amountInWords
                )
            }

            fun Mapper(): ResponseFieldMapper<ContestSummary1> = ResponseFieldMapper.invoke { reader ->
                ContestSummary1.invoke(reader)
            }
        }
    }

    /**
     * Another copy of the ContestSummary layout. Any change to tag or amountInWords handling needs
     * to be repeated in all three summary classes.
     */
    data class ContestSummary2(
        val __typename: String = "ContestSummary",
        val tag: String,
        val amountInWords: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], tag)
            writer.writeString(RESPONSE_FIELDS[2], amountInWords)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null), 
            ResponseField.forString("tag", "tag", null, false, null), 
            ResponseField.forString("amountInWords", "amountInWords", null, false, null))
            operator fun invoke(reader: ResponseReader): ContestSummary2 {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val tag = reader.readString(RESPONSE_FIELDS[1])!!
                val amountInWords = reader.readString(RESPONSE_FIELDS[2])!!
                return ContestSummary2(
                    __typename = __typename,
                    tag = tag,
                    amountInWords = amountInWords
                )
            }

            fun Mapper(): ResponseFieldMapper<ContestSummary2> = ResponseFieldMapper.invoke { reader ->
                ContestSummary2.invoke(reader)
            }
        }
    }

    companion object {
        /**
         * The name returned here matches the operation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "ShmeUpcomingMatches"
        }

        /**
         * trimIndent removes the shared leading indentation. The query requests entitySummary
         * twice, once with a ContestSummary fragment and once with a MultiDatePassSummary
         * fragment. GraphQL merges same-named fields into one result, and each inline fragment
         * adds its fields only when the runtime type matches. SHMEContent-only fields and Artwork
         * src likewise appear only for matching types.
         */
        val QUERY_DOCUMENT: String = """
      query ShmeUpcomingMatches {
        channels {
          __typename
          title
          firstMatchKey
          contents {
            __typename
            cid
            matchKey
            matchName
            matchStartDate
            ...on SHMEContent {
              isDeeplinkEnabled
              catchphrase
              turnOnReminderCaption
            }
            teams {
              name
            }
            entitySummary {
              type
              ...on ContestSummary {
                contestSummary {
                  tag
                  amountInWords
                }
              }
            }
            artworks {
              __typename
              assetType
              name
              ...on Artwork {
                src
              }
            }
            entitySummary {
              type
              ...on MultiDatePassSummary {
                multiDatePassSummary {
                  tag
                  amountInWords
                }
              }
            }
          }
        }
      }
    """.trimIndent()
    }
}
