/*
 * Defines a GraphQL query that asks the server for a user's status in a chat channel, given a
 * channel URL and a user id, and turns the reply back into Kotlin objects. The two constructor
 * values leave through variablesValue, which supplies the $channelUrl and $userId variables of
 * QUERY_DOCUMENT when composeRequestBody builds a request. Replies go through the parse overloads
 * to SimpleOperationResponseParser, which uses responseFieldMapper. That mapper calls Data.invoke,
 * which reads the one nullable getUserStatus object and builds a GetUserStatus from five fields
 * read by position. Each RESPONSE_FIELDS array must stay in step with the query text and with the
 * indexes its reader and writer use.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString

data class GetUserStatusQuery(
    val channelUrl: String,
    val userId: Int
) : Query<GetUserStatusQuery.Data, GetUserStatusQuery.Data, Operation.Variables> {
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * The response data and the wrapped result are the same type here, so the parsed data is
     * passed through unchanged.
     */
    override fun wrapData(data: GetUserStatusQuery.Data?): GetUserStatusQuery.Data? = data

    override fun variables(): Operation.Variables = variablesValue

    /**
     * A new mapper is created on each call, and it reads the whole reply through Data.invoke.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<GetUserStatusQuery.Data> = object : ResponseFieldMapper<GetUserStatusQuery.Data> {
        override fun map(responseReader: ResponseReader): GetUserStatusQuery.Data = GetUserStatusQuery.Data.invoke(responseReader)
    }

    /**
     * The other three overloads all end in this one. The ByteString forms wrap the bytes in a
     * Buffer, and the forms without adapters pass ScalarTypeAdapters.DEFAULT. The defaults suffice
     * because the query uses only String, Int and Boolean.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<GetUserStatusQuery.Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<GetUserStatusQuery.Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<GetUserStatusQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<GetUserStatusQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * With autoPersistQueries false and withQueryDocument true, the body carries the full minified
     * query text together with the variables.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * getUserStatus is null when the server sends null for that field, which the response field
     * allows because it is declared optional.
     */
    data class Data(
        val getUserStatus: GetUserStatus?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                // A null getUserStatus is written as a null object rather than skipped.
                writer.writeObject(GetUserStatusQuery.Data.RESPONSE_FIELDS[0], this@Data.getUserStatus?.marshaller())
            }
        }

        companion object {
            // The field's arguments are bound to the query variables of the same name
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "getUserStatus",
                    "getUserStatus",
                    mapOf(
                        "channelUrl" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "channelUrl"
                        ),
                        "userId" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "userId"
                        )
                    ),
                    true,
                    null
                )
            )

            /**
             * The block runs only for a non-null object, so a null field yields Data(null) instead
             * of an exception.
             */
            fun invoke(reader: ResponseReader): GetUserStatusQuery.Data = reader.readObject(RESPONSE_FIELDS[0]) { reader1 -> GetUserStatusQuery.GetUserStatus.invoke(reader1) }.let { getUserStatus ->
                GetUserStatusQuery.Data(getUserStatus)
            }

            /**
             * Gives the same result as the query's responseFieldMapper, for callers that only hold
             * the Data type.
             */
            fun Mapper(): ResponseFieldMapper<GetUserStatusQuery.Data> = object : ResponseFieldMapper<GetUserStatusQuery.Data> {
                override fun map(responseReader: ResponseReader): GetUserStatusQuery.Data = GetUserStatusQuery.Data.invoke(responseReader)
            }
        }
    }

    /**
     * The __typename default applies only when an instance is built by hand; parsing always fills
     * it from the reply. The fields success and status are required, while inviterId and teamName
     * may be null.
     */
    data class GetUserStatus(
        val __typename: String = "getUserResponse",
        val success: Boolean,
        val status: Boolean,
        val inviterId: Int?,
        val teamName: String?
    ) {
        /**
         * The fields are written in the same index order as RESPONSE_FIELDS, so a marshalled
         * instance has the shape that invoke reads back.
         */
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(GetUserStatusQuery.GetUserStatus.RESPONSE_FIELDS[0], this@GetUserStatus.__typename)
                writer.writeBoolean(GetUserStatusQuery.GetUserStatus.RESPONSE_FIELDS[1], this@GetUserStatus.success)
                writer.writeBoolean(GetUserStatusQuery.GetUserStatus.RESPONSE_FIELDS[2], this@GetUserStatus.status)
                writer.writeInt(GetUserStatusQuery.GetUserStatus.RESPONSE_FIELDS[3], this@GetUserStatus.inviterId)
                writer.writeString(GetUserStatusQuery.GetUserStatus.RESPONSE_FIELDS[4], this@GetUserStatus.teamName)
            }
        }

        companion object {
            /**
             * invoke and marshaller both address these entries by index. Swapping entries 1 and 2
             * would therefore silently exchange success and status, because both are Booleans and
             * no type error would catch it.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forBoolean("success", "success", null, false, null),
                ResponseField.forBoolean("status", "status", null, false, null),
                ResponseField.forInt("inviterId", "inviterId", null, true, null),
                ResponseField.forString("teamName", "teamName", null, true, null)
            )

            /**
             * The !! matches the non-optional declarations. If the reply has no __typename,
             * success or status, or has null for one of them, this throws NullPointerException and
             * the parse fails.
             */
            fun invoke(reader: ResponseReader): GetUserStatusQuery.GetUserStatus = GetUserStatusQuery.GetUserStatus(
                reader.readString(GetUserStatusQuery.GetUserStatus.RESPONSE_FIELDS[0])!!,
                reader.readBoolean(GetUserStatusQuery.GetUserStatus.RESPONSE_FIELDS[1])!!,
                reader.readBoolean(GetUserStatusQuery.GetUserStatus.RESPONSE_FIELDS[2])!!,
                reader.readInt(GetUserStatusQuery.GetUserStatus.RESPONSE_FIELDS[3]),
                reader.readString(GetUserStatusQuery.GetUserStatus.RESPONSE_FIELDS[4])
            )

            fun Mapper(): ResponseFieldMapper<GetUserStatusQuery.GetUserStatus> = object : ResponseFieldMapper<GetUserStatusQuery.GetUserStatus> {
                override fun map(responseReader: ResponseReader): GetUserStatusQuery.GetUserStatus = GetUserStatusQuery.GetUserStatus.invoke(responseReader)
            }
        }
    }

    companion object {
        const val OPERATION_ID: String = "5c301efcce3c73b7e781b0392ebfe3048f7c297dea9f9c297f4095bee5d2b3b6"

        /**
         * The minifier collapses the readable text's whitespace once, when the companion is first
         * initialized. The \$ escapes stop Kotlin from treating $channelUrl and $userId as string
         * templates.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query GetUserStatusQuery(\$channelUrl: String!, \$userId: Int!) {\n"
            + "  getUserStatus(channelUrl: \$channelUrl, userId: \$userId) {\n"
            + "    __typename\n"
            + "    success\n"
            + "    status\n"
            + "    inviterId\n"
            + "    teamName\n"
            + "  }\n"
            + "}")

        /**
         * This returns the same name that follows the query keyword in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "GetUserStatusQuery"
        }
    }

    @Transient
    private val variablesValue: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any> {
            // LinkedHashMap keeps insertion order, so channelUrl always comes before userId in the
            // map.
            val result: MutableMap<String, Any> = LinkedHashMap()
            result.put("channelUrl", this@GetUserStatusQuery.channelUrl)
            result.put("userId", this@GetUserStatusQuery.userId)
            return result
        }

        // The written names are the query's variable names without the $. The value types match
        // the declared String! and Int!, and both values are non-null Kotlin types.
        override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
            @Throws(IOException::class)
            override fun marshal(writer: InputFieldWriter) {
                writer.writeString("channelUrl", this@GetUserStatusQuery.channelUrl)
                writer.writeInt("userId", this@GetUserStatusQuery.userId)
            }
        }
    }
}
