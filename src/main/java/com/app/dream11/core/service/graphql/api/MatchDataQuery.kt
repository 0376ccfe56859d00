/*
 * Defines a GraphQL query that fetches one match of one tour, given a site, a tour id and a match
 * id, and maps the response into nested immutable objects. The query object supplies its document,
 * id, name and variables to the Apollo runtime, which composes the request body from them and
 * later turns the reply into objects through the parse overloads. Parsing walks Data, then Tour,
 * then Match, each reading its own fields with its RESPONSE_FIELDS table and handing a nested
 * reader down. Match passes its remaining fields to the MatchData fragment through Fragments. The
 * marshallers follow the same path in reverse to write the objects back out, and three Boolean
 * variables switch parts of the selection on or off through @include directives.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.fragment.MatchData
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import okio.ByteString

/**
 * The four required values are always sent. The two Input flags default to absent, and an absent
 * flag is left out of the request, so the document's own default of false applies. Only primary
 * constructor properties take part in the data class equals, so the variables field below does
 * not.
 */
data class MatchDataQuery(
    val site: String,
    val tourId: Int,
    val matchId: Int,
    val showJoinCount: Boolean,
    val fetchNotificationData: Input<Boolean> = Input.absent(),
    val fetchNetworkInMatchData: Input<Boolean> = Input.absent()
) : Query<MatchDataQuery.Data, MatchDataQuery.Data, Operation.Variables> {
    /**
     * Returns the fixed OPERATION_ID constant, which does not depend on the variable values, so
     * every instance of this query reports the same id.
     */
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * The query's Data and the wrapped type are the same class, so parsed data, null included, is
     * passed through unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Returns the one variables object created with this instance; its methods read this
     * instance's properties each time they run.
     */
    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * A new mapper is made on each call. It holds no state and starts parsing at the root Data
     * level, just as Data.Mapper() does.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
            override fun map(responseReader: ResponseReader): Data {
                return Data.invoke(responseReader)
            }
        }
    }

    /**
     * Main parse entry. The other three overloads funnel here, filling in
     * ScalarTypeAdapters.DEFAULT when no adapters are given.
     */
    override fun parse(
        source: BufferedSource,
        scalarTypeAdapters: ScalarTypeAdapters
    ): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    /**
     * The bytes are turned into a BufferedSource source first, so every parse path ends in the same
     * SimpleOperationResponseParser.parse call.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * Combines both defaults: the overload above wraps the bytes in a buffer, and parsing then
     * uses the default adapters.
     */
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * Passes autoPersistQueries false and withQueryDocument true, so the body carries the full
     * query document instead of relying on the operation id alone.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(
            this,
            false,
            true,
            scalarTypeAdapters
        )
    }

    /**
     * This is the same as the overload above, using ScalarTypeAdapters.DEFAULT as
     * the adapters.
     */
    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(
            this,
            false,
            true,
            ScalarTypeAdapters.DEFAULT
        )
    }

    /**
     * Lets the caller choose both flags, for example true and false to send only the operation id
     * for automatic persisted queries. The fixed-flag overloads above are shorthands for false and
     * true.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(
            this,
            autoPersistQueries,
            withQueryDocument,
            scalarTypeAdapters
        )
    }

    // Optional inputs are only sent when they are defined.
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a fresh map on each call. For example, site "x", tourId 1, matchId 2 and
        // showJoinCount true with both Inputs absent give exactly four entries.
        override fun valueMap(): Map<String, Any?> {
            return mutableMapOf<String, Any?>().apply {
                put("site", site)
                put("tourId", tourId)
                put("matchId", matchId)
                put("showJoinCount", showJoinCount)
                // Once defined is true the value is put even when it is null, so the key is then
                // present with a null value.
                if (fetchNotificationData.defined) {
                    put("fetchNotificationData", fetchNotificationData.value)
                }
                if (fetchNetworkInMatchData.defined) {
                    put("fetchNetworkInMatchData", fetchNetworkInMatchData.value)
                }
            }
        }

        // Writes the same variables as valueMap, but through typed writer calls so that Int and
        // Boolean values keep their types in the request body. Both methods must list the same
        // keys to stay in step.
        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                override fun marshal(writer: InputFieldWriter) {
                    writer.writeString("site", site)
                    writer.writeInt("tourId", tourId)
                    writer.writeInt("matchId", matchId)
                    writer.writeBoolean("showJoinCount", showJoinCount)
                    if (fetchNotificationData.defined) {
                        writer.writeBoolean("fetchNotificationData", fetchNotificationData.value)
                    }
                    if (fetchNetworkInMatchData.defined) {
                        writer.writeBoolean("fetchNetworkInMatchData", fetchNetworkInMatchData.value)
                    }
                }
            }
        }
    }

    /**
     * Root of the response, holding a single non-null tour object.
     */
    data class Data(val tour: Tour) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // RESPONSE_FIELDS[0] names the tour field, so the writer emits the nested tour
                    // under that key.
                    writer.writeObject(RESPONSE_FIELDS[0], tour.marshaller())
                }
            }
        }

        companion object {
            /**
             * The argument map records that tour takes its site and id arguments from the query
             * variables site and tourId. The false marks the field as non-optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "tour", "tour", mapOf(
                        "site" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "site"
                        ),
                        "id" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "tourId"
                        )
                    ), false, null
                )
            )

            /**
             * Reads the tour object and builds a Tour from the nested reader. The !! turns a null
             * tour into a NullPointerException rather than a Data without a tour.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(reader.readObject(RESPONSE_FIELDS[0]) { reader ->
                    Tour.invoke(reader)
                }!!)
            }

            /**
             * Builds a stateless mapper that parses exactly as the query's responseFieldMapper()
             * does.
             */
            fun Mapper(): ResponseFieldMapper<Data> {
                return object : ResponseFieldMapper<Data> {
                    override fun map(responseReader: ResponseReader): Data {
                        return Data.invoke(
                            responseReader
                        )
                    }
                }
            }
        }
    }

    /**
     * __typename defaults to Tour only for instances built by hand; invoke always passes the value
     * read from the response.
     */
    data class Tour(val __typename: String = "Tour", val match: Match) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // Field order follows RESPONSE_FIELDS: __typename first, then the nested match
                    // object through its own marshaller.
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeObject(RESPONSE_FIELDS[1], match.marshaller())
                }
            }
        }

        companion object {
            /**
             * match takes its id argument from the matchId variable, and both fields here are
             * marked non-optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject(
                    "match", "match", mapOf(
                        "id" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "matchId"
                        )
                    ), false, null
                )
            )

            operator fun invoke(reader: ResponseReader): Tour {
                // A missing __typename throws a NullPointerException at the !!, before match is
                // read.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                return Tour(
                    __typename, reader.readObject(RESPONSE_FIELDS[1]) { reader ->
                        Match.invoke(reader)
                    }!!
                )
            }

            fun Mapper(): ResponseFieldMapper<Tour> {
                return object : ResponseFieldMapper<Tour> {
                    override fun map(responseReader: ResponseReader): Tour {
                        return Tour.invoke(
                            responseReader
                        )
                    }
                }
            }
        }
    }

    /**
     * Only __typename is held as its own property. Every other match field lives in
     * fragments.matchData, parsed from the same reader.
     */
    data class Match(val __typename: String = "Match", val fragments: Match.Fragments) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    // The fragment marshaller writes into the same writer, so its fields land
                    // beside __typename in one flat match object rather than under a nested key.
                    fragments.marshaller().marshal(writer)
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Match {
                // After reading __typename, the same reader goes on to Fragments, so the fragment
                // parser sees the whole match object.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                return Match(
                    __typename,
                    fragments = Fragments.invoke(reader)
                )
            }

            fun Mapper(): ResponseFieldMapper<Match> {
                return object : ResponseFieldMapper<Match> {
                    override fun map(responseReader: ResponseReader): Match {
                        return Match.invoke(
                            responseReader
                        )
                    }
                }
            }
        }

        /**
         * Holds the parsed MatchData fragment for this match.
         */
        data class Fragments(val matchData: MatchData) {
            fun marshaller(): ResponseFieldMarshaller {
                return object : ResponseFieldMarshaller {
                    override fun marshal(writer: ResponseWriter) {
                        // writeFragment puts the fragment's fields into the object currently being
                        // written, not into a new child object.
                        writer.writeFragment(matchData.marshaller())
                    }
                }
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * readFragment is keyed on the __typename field and hands its reader to
                 * MatchData.invoke. A null result throws at the !!.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    return Fragments(
                        reader.readFragment(RESPONSE_FIELDS[0]) { reader ->
                            MatchData.invoke(reader)
                        }!!
                    )
                }

                fun Mapper(): ResponseFieldMapper<Fragments> {
                    return object : ResponseFieldMapper<Fragments> {
                        override fun map(responseReader: ResponseReader): Fragments {
                            return Fragments.invoke(responseReader)
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Returned unchanged by operationId() for every instance, whatever the variable values.
         */
        const val OPERATION_ID  = "4ab2bb5bf8d6e2239a6e0b29ee7f78e1f283d94c1abbe63c11d9608ed95015f3"

        /**
         * ${'$'} produces a literal dollar sign, because a raw string has no escape for it.
         * trimIndent and then QueryDocumentMinifier.minify compact the text once, when the
         * companion is initialized. The two optional flags declare a default of false, so absent
         * Inputs leave out myNetworkInfo and the notification fragment. showJoinCount is required
         * and always decides the three count fields.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
        query MatchDataQuery(${'$'}site: String!, ${'$'}tourId: Int!, ${'$'}matchId: Int!, ${'$'}showJoinCount: Boolean!, ${'$'}fetchNotificationData: Boolean = false, ${'$'}fetchNetworkInMatchData: Boolean = false) {
          tour(site: ${'$'}site, id: ${'$'}tourId) {
            __typename
            match(id: ${'$'}matchId) {
              __typename
              ...MatchData
            }
          }
        }
        fragment MatchData on Match {
          __typename
          id
          name
          startTime
          matchDetail
          joinedContestsCount @include(if: ${'$'}showJoinCount)
          winningsAmount @include(if: ${'$'}showJoinCount)
          noOfTeams @include(if: ${'$'}showJoinCount)
          status
          lineupStatus
          isFantasyLiveMatchAvailable
          matchHighlight {
            __typename
            text
            color
          }
          squads {
            __typename
            squadColorPalette
            id
            name
            shortName
            flag {
              __typename
              src
            }
            flagWithName {
              __typename
              src
            }
            fullName
          }
          tour {
            __typename
            id
            name
            slug
          }
          liveBroadcast {
            __typename
            artwork {
              __typename
              src
            }
          }
          myNetworkInfo @include(if: ${'$'}fetchNetworkInMatchData) {
            __typename
            ...NetworkInfoFragment
          }
          ...GUserSubscribedNotification @include(if: ${'$'}fetchNotificationData)
        }
        fragment GUserSubscribedNotification on Match {
          __typename
          isNotificationSubscribed
          notificationSubscriptions {
            __typename
            name
            notificationSubscriptionOptions {
              __typename
              id
              type
              name
              isSelected
            }
          }
        }
        fragment NetworkInfoFragment on MyNetworkInfo {
          __typename
          networkMemberTeams {
            __typename
            ...NetworkMemberTeam
          }
          totalCount
        }
        fragment NetworkMemberTeam on TeamsInNetwork {
          __typename
          name
          profilePic {
            __typename
            src
          }
        }
        """.trimIndent()
        )

        /**
         * Matches the query name declared in QUERY_DOCUMENT and is returned by name().
         */
        val OPERATION_NAME: OperationName = object: OperationName {
            override fun name(): String {
                return "MatchDataQuery"
            }
        }
    }
}
