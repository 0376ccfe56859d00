/*
 * Defines an Apollo GraphQL subscription that asks for the leaderboard events of one match and
 * turns each response into typed Kotlin objects. The outer class supplies the query text, the
 * operation name and id, and the single matchId variable, and it builds request bodies through
 * OperationRequestBodyComposer. Incoming bytes go through the parse overloads into
 * SimpleOperationResponseParser. That parser uses responseFieldMapper to call Data.invoke, which
 * reads the nested leaderBoard object through LeaderBoard.invoke. The marshallers walk the same
 * RESPONSE_FIELDS arrays to write these objects back out.
 */
package com.app.dream11.core.service.graphql.bayonet

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.Subscription
import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import okio.Buffer
import okio.BufferedSource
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

data class OnLeaderBoardEventSubscription(val matchId: String) :
    Subscription<OnLeaderBoardEventSubscription.Data, OnLeaderBoardEventSubscription.Data, Operation.Variables>
{


    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a fresh one-entry map on each call; for matchId "m1" the result is {"matchId" ->
        // "m1"}.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["matchId"] = matchId
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                @Throws(IOException::class)
                override fun marshal(writer: InputFieldWriter) {
                    // The key must match $matchId in QUERY_DOCUMENT; renaming only one side breaks
                    // the variable binding.
                    writer.writeString("matchId", matchId)
                }
            }
        }
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    override fun operationId(): String = OPERATION_ID

    /**
     * Builds a new mapper on each call that does the same as Data.Mapper(), delegating to
     * Data.invoke.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in a new Buffer so this overload reuses the BufferedSource parsing path.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses the same ScalarTypeAdapters.DEFAULT that composeRequestBody() passes,
     * so the no-adapter overloads stay consistent.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> =
        parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> =
        parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * The false and true arguments mean no auto-persisted queries, with the query document
     * included, as the three-argument overload below shows.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * The wrapped type and the data type are both Data, so the value passes through unchanged,
     * null included.
     */
    override fun wrapData(data: Data?): Data? = data

    data class Data(
        val leaderBoard: LeaderBoard?
    ) : Operation.Data {


        override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                // A null leaderBoard passes a null marshaller, so the field is written as null
                // instead of being skipped.
                writer.writeObject(RESPONSE_FIELDS.get(0), leaderBoard?.marshaller())
            }
        }

        companion object {
            /**
             * The single field takes a matchId argument bound to the operation variable of the
             * same name. The true flag marks the field as nullable.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "leaderBoard",
                    "leaderBoard",
                    mapOf(
                        Pair(
                            "matchId",
                            mapOf(
                                Pair("kind", "Variable"),
                                Pair("variableName", "matchId")
                            )
                        )
                    ),
                    true,
                    null
                )
            )

            fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
                override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
            }

            operator fun invoke(reader: ResponseReader): Data {
                // Returns null when the response has no leaderBoard object; otherwise
                // LeaderBoard.invoke reads the nested fields.
                val leaderBoard = reader.readObject<LeaderBoard>(RESPONSE_FIELDS[0]) { reader ->
                    LeaderBoard.invoke(reader)
                }

                return Data(leaderBoard)
            }
        }
    }

    /**
     * The __typename default applies only when code builds this class directly; invoke always
     * passes the value read from the response.
     */
    data class LeaderBoard(
        val __typename: String = "LeaderBoardEventId",
        val eventId: String
    ) {


        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS.get(0), __typename)
                writer.writeString(RESPONSE_FIELDS.get(1), eventId)
            }
        }

        companion object {
            /**
             * Both fields are non-null, and their positions matter because marshaller and invoke
             * index them as 0 and 1.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("eventId", "eventId", null, false, null)
            )

            fun Mapper(): ResponseFieldMapper<LeaderBoard> = object : ResponseFieldMapper<LeaderBoard> {
                override fun map(responseReader: ResponseReader): LeaderBoard = LeaderBoard.invoke(responseReader)
            }

            operator fun invoke(reader: ResponseReader): LeaderBoard {
                // The !! operators throw a NullPointerException if the response lacks either
                // string.
                return LeaderBoard(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    eventId = reader.readString(RESPONSE_FIELDS[1])!!
                )
            }
        }
    }

    companion object {
        const val OPERATION_ID: String = "d9e0f86d89bc4306304391eeeacde187adca95d169dbf4c81213be083e2335b8"

        /**
         * Minified once, when the companion object is initialized. Its field names and variable
         * must agree with RESPONSE_FIELDS and with the variables marshaller.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("subscription onLeaderBoardEvent(" +
                "\$matchId: String!" +
                ") {\n"
                + "  leaderBoard(matchId: \$matchId) {\n"
                + "    __typename\n"
                + "    eventId\n"
                + "  }\n"
                + "}", )

        /**
         * Returns the same name that the subscription declares in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "onLeaderBoardEvent"
        }

    }

}
