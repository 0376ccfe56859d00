/*
 * Builds and decodes an Apollo GraphQL query that fetches one match's status, start time, tour
 * name and squad short names, plus the points of a shared team picked by an optional snapshot id.
 * The query object holds the three arguments and turns them into request variables, leaving
 * snapshotId out when it is absent; composeRequestBody joins them with the minified document and
 * operation id. Parsing goes through SimpleOperationResponseParser, which uses responseFieldMapper
 * to call Data.invoke, and that walks down through Match, SharedTeam, Tour and Squad invoke. Each
 * nested class has a marshaller that writes itself back in the same field order, and every
 * RESPONSE_FIELDS array is indexed by position, so reads, writes and arrays must stay in step.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException
import java.util.Date

/**
 * Equality, hashing, toString and copy use only the three arguments, so two queries built with the
 * same site, match id and snapshot input are equal; the derived variables object is not compared.
 */
class DynamicTeamShareChatCardQuery : Query<DynamicTeamShareChatCardQuery.Data, DynamicTeamShareChatCardQuery.Data,
    Operation.Variables> {
    val site: String
    val matchId: Int
    /**
     * Input separates "not sent" (absent, the constructor default) from a value that is sent; a
     * defined Input whose value is null still produces a snapshotId key.
     */
    val snapshotId: Input<String>

    constructor(
        site: String,
        matchId: Int,
        snapshotId: Input<String> = Input.absent()
    ) {
        this.site = site
        this.matchId = matchId
        this.snapshotId = snapshotId
        // Built once here, so variables never go stale; the closures capture the constructor
        // parameters, which hold the same values as the fields.
        variables = object : Operation.Variables() {
            override fun marshaller(): InputFieldMarshaller {
                return object : InputFieldMarshaller {
                    @Throws(IOException::class)
                    override fun marshal(writer: InputFieldWriter) {
                        // site and matchId are declared non-null in the document ($site: String!,
                        // $matchId: Int!), so they are always written.
                        writer.writeString("site", site)
                        writer.writeInt("matchId", matchId)
                        // An absent input is left out of the request entirely
                        if (snapshotId.defined) {
                            writer.writeString("snapshotId", snapshotId.value)
                        }
                    }
                }
            }

            override fun valueMap(): Map<String, Any?> {
                // LinkedHashMap keeps the keys in the order site, matchId, snapshotId, matching
                // the marshaller's write order.
                val valueMap: MutableMap<String, Any?> = LinkedHashMap()
                valueMap["site"] = site
                valueMap["matchId"] = matchId
                // Same rule as the marshaller: with the default Input.absent() the map holds only
                // site and matchId, which are two entries.
                if (snapshotId.defined) {
                    valueMap["snapshotId"] = snapshotId.value
                }
                return valueMap
            }
        }
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
        com.apollographql.apollo.api.Response<Data> {
        // The parser reads the JSON response and maps its data with this query's
        // responseFieldMapper, so every parse overload ends up in Data.invoke.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
        com.apollographql.apollo.api.Response<Data> {
        // The bytes are copied into an okio Buffer so the BufferedSource overload can do the
        // parsing.
        val buffer = Buffer().write(byteString)
        return parse(buffer, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): com.apollographql.apollo.api.Response<Data> {
        // Overloads without adapters fall back to ScalarTypeAdapters.DEFAULT.
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): com.apollographql.apollo.api.Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // Passing false then true means auto-persisted queries are not turned off and the full
        // query document is included in the body.
        return OperationRequestBodyComposer.compose(
            this,
            false,
            true, scalarTypeAdapters
        )
    }

    override fun composeRequestBody():
        ByteString {
        // Same body as the overload above, but using the default scalar adapters.
        return OperationRequestBodyComposer.compose(
            this,
            false,
            true,
            ScalarTypeAdapters.DEFAULT
        )
    }

    override fun composeRequestBody(
        withoutAutoPersistedQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ):
        ByteString {
        // Lets the caller choose both flags, for example sending only the operation id without the
        // document text.
        return OperationRequestBodyComposer.compose(
            this,
            withoutAutoPersistedQueries,
            withQueryDocument,
            scalarTypeAdapters
        )
    }

    /**
     * Data is both the response data type and the wrapped type (Query<Data, Data, ...>), so it is
     * returned unchanged.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
            override fun map(responseReader: ResponseReader): Data {
                // Reading starts at the root object, whose only field is match.
                return Data.Companion.invoke(responseReader)
            }
        }
    }

    override fun operationId(): String {
        // Returns the fixed identifier from the companion, which goes into the request body
        // alongside or in place of the document.
        return OPERATION_ID
    }

    /**
     * component1 to component3 allow destructuring such as val (site, matchId, snapshotId) =
     * query, in constructor order.
     */
    operator fun component1(): String {
        return site
    }

    operator fun component2(): Int {
        return matchId
    }

    operator fun component3(): Input<String> {
        return snapshotId
    }

    fun copy(
        site: String = this.site,
        matchId: Int = this.matchId,
        snapshotId: Input<String> = this.snapshotId
    ):
        DynamicTeamShareChatCardQuery {
        // Goes through the constructor, so the new query gets its own variables built from the new
        // arguments.
        return DynamicTeamShareChatCardQuery(site, matchId, snapshotId)
    }

    override fun toString(): String {
        return "DynamicTeamShareChatCardQuery(site=$site, matchId=$matchId, snapshotId=$snapshotId)"
    }

    override fun hashCode(): Int {
        // Combines the same three values that equals compares, with the usual multiplier 31,
        // keeping hashCode consistent with equals.
        var result = site.hashCode()
        result = result * 31 + matchId.hashCode()
        result = result * 31 + snapshotId.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DynamicTeamShareChatCardQuery) return false
        val otherQuery = other
        if (site != otherQuery.site) return false
        if (matchId != otherQuery.matchId) return false
        // Input equality decides this, so an absent snapshot and a defined one are different
        // queries.
        return snapshotId == otherQuery.snapshotId
    }

    @Transient
    private val variables: Operation.Variables

    companion object {
        const val OPERATION_ID: String =
            "5c07d51596735739e3175f264487c7721daa24fcc6178139b0cab691dce84366"
        /**
         * Minified once when the companion loads; the variable names $site, $matchId and
         * $snapshotId must match the keys the variables marshaller writes and the variableName
         * entries in the RESPONSE_FIELDS arguments.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query DynamicTeamShareChatCard(\$site: String!, \$matchId: Int!, \$snapshotId: String)" +
                " {\n  match(site: \$site, id: \$matchId) {\n    __typename\n    status\n    " +
                "startTime\n    sharedTeam(snapshotId: \$snapshotId) {\n      __typename\n      " +
                "points\n    }\n    tour {\n      __typename\n      name\n    }\n    squads {\n   " +
                "   __typename\n      shortName\n    }\n  }\n}"
        )
        /**
         * This name has to match the operation name written in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "DynamicTeamShareChatCard"
            }
        }
    }

    /**
     * match is nullable because its field is declared optional, so a null match in the response
     * gives Data(null).
     */
    data class Data(val match: Match?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // A null match passes a null marshaller, which writes the field as null.
                    writer.writeObject(
                        RESPONSE_FIELDS[0],
                        match?.marshaller()
                    )
                }
            }
        }

        companion object {
            /**
             * The arguments map records that match was fetched with the site and matchId
             * variables, so the reader can resolve the field's arguments from the operation's
             * variable values.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf<ResponseField>(
                ResponseField.Companion.forObject(
                    "match",
                    "match",
                    mapOf(
                        "site" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "site"
                        ),
                        "id" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "matchId"
                        )
                    ),
                    true,
                    null
                )
            )
            operator fun invoke(reader: ResponseReader): Data {
                // readObject runs Match.invoke only when the field holds an object and returns
                // null otherwise.
                return Data(
                    reader.readObject(
                        RESPONSE_FIELDS[0]
                    ) { reader -> Match.Companion.invoke(reader) }
                )
            }

            /**
             * Gives the same mapping as the query's responseFieldMapper, for callers that hold
             * Data alone.
             */
            fun Mapper(): ResponseFieldMapper<Data> {
                return object : ResponseFieldMapper<Data> {
                    override fun map(responseReader: ResponseReader): Data {
                        return Data.Companion.invoke(responseReader)
                    }
                }
            }
        }
    }

    /**
     * The __typename default is used only when built by hand; invoke always takes it from the
     * response.
     */
    data class Match(
        val __typename: String = "Match",
        val status: MatchStatus,
        val startTime: Date,
        val sharedTeam: SharedTeam?,
        val tour: Tour,
        val squads: List<Squad>
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(
                        RESPONSE_FIELDS[0],
                        __typename
                    )
                    // The enum is written as its rawValue string, the reverse of safeValueOf in
                    // invoke.
                    writer.writeString(
                        RESPONSE_FIELDS[1],
                        status.rawValue
                    )
                    // The cast is needed because the array is typed as ResponseField while
                    // writeCustom requires a CustomTypeField; the index must stay on the
                    // forCustomType entry.
                    writer.writeCustom(
                        RESPONSE_FIELDS[2] as ResponseField.CustomTypeField,
                        startTime
                    )
                    // sharedTeam is optional, so a null team writes a null object.
                    writer.writeObject(
                        RESPONSE_FIELDS[3],
                        sharedTeam?.marshaller()
                    )
                    writer.writeObject(
                        RESPONSE_FIELDS[4],
                        tour.marshaller()
                    )
                    // Each squad is written through its own marshaller in list order; the null
                    // check guards the value the writer passes to the lambda.
                    writer.writeList(
                        RESPONSE_FIELDS[5],
                        squads
                    ) { value, listItemWriter ->
                        if (value != null) {
                            for (squad in value) {
                                listItemWriter.writeObject(squad.marshaller())
                            }
                        }
                    }
                }
            }
        }

        companion object {
            /**
             * The boolean after the arguments marks a field as optional: here only sharedTeam may
             * be null, and the other five are asserted non-null in invoke.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf<ResponseField>(
                ResponseField.Companion.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.Companion.forEnum(
                    "status",
                    "status",
                    null,
                    false,
                    null
                ),
                ResponseField.Companion.forCustomType(
                    "startTime", "startTime",
                    null,
                    false,
                    CustomType.DATE,
                    null
                ),
                ResponseField.Companion.forObject(
                    "sharedTeam", "sharedTeam",
                    mapOf(
                        "snapshotId" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "snapshotId"
                        )
                    ),
                    true,
                    null
                ),
                ResponseField.Companion.forObject(
                    "tour",
                    "tour",
                    null,
                    false,
                    null
                ),
                ResponseField.Companion.forList(
                    "squads",
                    "squads",
                    null,
                    false,
                    null
                )
            )
            operator fun invoke(reader: ResponseReader): Match {
                // Fields are read in array order, and !! on the required ones throws
                // NullPointerException if the response has null there, rather than building a
                // partial Match.
                val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
                // The raw string is turned into a MatchStatus through safeValueOf.
                val status = MatchStatus.Companion
                    .safeValueOf(reader.readString(RESPONSE_FIELDS[1])!!)
                // The Date comes from the adapter registered for CustomType.DATE in the
                // scalarTypeAdapters given to parse.
                val startTime = reader.readCustomType<Date>(
                    RESPONSE_FIELDS[2] as ResponseField.CustomTypeField
                )!!
                return Match(
                    __typename = __typename,
                    status = status,
                    startTime = startTime,
                    sharedTeam = reader.readObject(
                        RESPONSE_FIELDS[3]
                    ) { reader -> SharedTeam.Companion.invoke(reader) },
                    tour = reader.readObject(
                        RESPONSE_FIELDS[4]
                    ) { reader -> Tour.Companion.invoke(reader) }!!,
                    squads = reader.readList<Squad>(
                        RESPONSE_FIELDS[5]
                    ) { listItemReader ->
                        listItemReader.readObject<Squad> { reader ->
                            Squad.Companion.invoke(reader)
                        }
                    }!!.map { it!! }
                )
            }

            fun Mapper(): ResponseFieldMapper<Match> {
                return object : ResponseFieldMapper<Match> {
                    override fun map(responseReader: ResponseReader): Match {
                        return Match.Companion.invoke(responseReader)
                    }
                }
            }
        }
    }

    /**
     * points is optional, so a team with no points keeps null, and writeDouble writes a null
     * value.
     */
    data class SharedTeam(val __typename: String = "UserTeam", val points: Double?) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(
                        RESPONSE_FIELDS[0],
                        __typename
                    )
                    // Writing in the same order as RESPONSE_FIELDS keeps the marshalled output
                    // aligned with what invoke reads.
                    writer.writeDouble(
                        RESPONSE_FIELDS[1],
                        points
                    )
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf<ResponseField>(
                ResponseField.Companion.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.Companion.forDouble(
                    "points", "points", null, true,
                    null
                )
            )
            operator fun invoke(reader: ResponseReader): SharedTeam {
                // __typename is required and asserted, while points is read as-is and may be null.
                return SharedTeam(
                    __typename = reader.readString(
                        RESPONSE_FIELDS[0]
                    )!!,
                    points = reader.readDouble(RESPONSE_FIELDS[1])
                )
            }

            fun Mapper(): ResponseFieldMapper<SharedTeam> {
                return object : ResponseFieldMapper<SharedTeam> {
                    override fun map(responseReader: ResponseReader):
                        DynamicTeamShareChatCardQuery.SharedTeam {
                        return DynamicTeamShareChatCardQuery.SharedTeam.Companion.invoke(
                            responseReader
                        )
                    }
                }
            }
        }
    }

    /**
     * A squad needs both fields: invoke asserts __typename and shortName non-null.
     */
    data class Squad(val __typename: String = "Squad", val shortName: String) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(
                        RESPONSE_FIELDS[0],
                        __typename
                    )
                    writer.writeString(
                        RESPONSE_FIELDS[1],
                        shortName
                    )
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf<ResponseField>(
                ResponseField.Companion.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.Companion.forString(
                    "shortName", "shortName", null, false,
                    null
                )
            )
            operator fun invoke(reader: ResponseReader): Squad {
                // A null shortName in the response throws a NullPointerException here and fails
                // the whole parse of the match.
                return Squad(
                    __typename = reader.readString(
                        RESPONSE_FIELDS[0]
                    )!!,
                    shortName = reader.readString(RESPONSE_FIELDS[1])!!
                )
            }

            fun Mapper(): ResponseFieldMapper<Squad> {
                return object : ResponseFieldMapper<Squad> {
                    override fun map(responseReader: ResponseReader): Squad {
                        return Squad.Companion.invoke(responseReader)
                    }
                }
            }
        }
    }

    /**
     * Tour follows the same pattern as Squad: two required strings, read and written in array
     * order.
     */
    data class Tour(val __typename: String = "Tour", val name: String) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(
                        RESPONSE_FIELDS[0],
                        __typename
                    )
                    writer.writeString(
                        RESPONSE_FIELDS[1],
                        name
                    )
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf<ResponseField>(
                ResponseField.Companion.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.Companion.forString(
                    "name", "name", null, false,
                    null
                )
            )
            operator fun invoke(reader: ResponseReader): Tour {
                // A null name throws here and fails the whole parse, because tour is required by
                // Match.
                return Tour(
                    __typename = reader.readString(
                        RESPONSE_FIELDS[0]
                    )!!,
                    name = reader.readString(RESPONSE_FIELDS[1])!!
                )
            }

            fun Mapper(): ResponseFieldMapper<Tour> {
                return object : ResponseFieldMapper<Tour> {
                    override fun map(responseReader: ResponseReader): Tour {
                        return Tour.Companion.invoke(responseReader)
                    }
                }
            }
        }
    }
}
