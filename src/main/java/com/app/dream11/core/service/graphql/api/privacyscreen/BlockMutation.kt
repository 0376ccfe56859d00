/*
 * Sends a GraphQL mutation that blocks the user given by secondUserId and turns the server's reply
 * into typed objects. On the way out, Apollo's OperationRequestBodyComposer reads the operation
 * id, the minified query text and the variables from this class. On the way back,
 * SimpleOperationResponseParser walks the JSON through responseFieldMapper. That mapper builds
 * Data, and Data builds BlockV2 from the same reader. Each RESPONSE_FIELDS array serves both
 * reading and marshalling, so a field's index must match in both directions.
 */
package com.app.dream11.core.service.graphql.api.privacyscreen

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus

import java.io.IOException

import okio.Buffer
import okio.BufferedSource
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

data class BlockMutation(
    val secondUserId: Int
) : Mutation<BlockMutation.Data, BlockMutation.Data, Operation.Variables> {

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Data is both the operation's data type and its wrapped type, so the value passes through
     * unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
        ResponseFieldMapper {
            Data(it)
        }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> =
        parse(byteString, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> =
        parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * Every parse overload funnels into this one, so a change to how parsing works belongs here.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * false and true are autoPersistQueries and withQueryDocument, so the full query text is sent
     * and no persisted-query lookup is asked for.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
        OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * The anonymous object reads secondUserId from the enclosing immutable instance, so valueMap
     * and marshaller always agree on the value sent.
     */
    @Transient
    private val variables: Operation.Variables =
        object : Operation.Variables() {
            override fun valueMap(): Map<String, Any?> =
                mutableMapOf<String, Any?>().apply {
                // The key must equal the $secondUserId name in QUERY_DOCUMENT and the variableName
                // in Data's argument map, or the server receives an unbound variable.
                put("secondUserId", secondUserId)
            }

            override fun marshaller(): InputFieldMarshaller =
                InputFieldMarshaller { writer ->
                writer.writeInt("secondUserId", secondUserId)
            }
        }

    data class Data(
        val blockV2: BlockV2?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], blockV2?.marshaller())
            }

        companion object {
            /**
             * The argument map binds blockV2's secondUserId argument to the operation variable of
             * that name, and the true flag marks the field nullable, so Data accepts a null
             * blockV2.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("blockV2", "blockV2", mapOf<String, Any>(
                "secondUserId" to mapOf<String, Any>("kind" to "Variable", "variableName" to
                "secondUserId")
                ), true, null)
            )

            /**
             * The lambda turns the nested object's reader into BlockV2, and readObject's nullable
             * result goes straight into the constructor.
             */
            operator fun invoke(reader: ResponseReader): Data = Data(
                reader.readObject<BlockV2>(RESPONSE_FIELDS[0]) { reader ->
                    BlockV2(reader)
                }
            )

            fun Mapper(): ResponseFieldMapper<Data> =
                ResponseFieldMapper { invoke(it) }
        }
    }

    data class BlockV2(
        val __typename: String = "GeneralResponse",
        val message: String,
        val status: MyConnectionStatus
    ) {
        fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], message)
                // Writing rawValue emits the string form of the enum, the same form that invoke
                // reads back.
                writer.writeString(RESPONSE_FIELDS[2], status.rawValue)
            }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("message", "message", null, false, null),
                ResponseField.forEnum("status", "status", null, false, null)
            )

            /**
             * All three fields are declared non-null, so a reply that omits one throws
             * NullPointerException at the !! instead of building a partial object.
             */
            operator fun invoke(reader: ResponseReader): BlockV2 = BlockV2(
                reader.readString(RESPONSE_FIELDS[0])!!,
                reader.readString(RESPONSE_FIELDS[1])!!,
                MyConnectionStatus.safeValueOf(reader.readString(RESPONSE_FIELDS[2])!!)
            )

            fun Mapper(): ResponseFieldMapper<BlockV2> =
                ResponseFieldMapper { invoke(it) }
        }
    }

    companion object {
        /**
         * This identifier is sent with the request alongside the query text and must stay paired
         * with QUERY_DOCUMENT.
         */
        const val OPERATION_ID: String =
            "3870d59ac9ccb30a58c9cdb217b5d5a862206ce83768337bd9bdad349784a347"

        /**
         * ${'$'} puts a literal dollar sign into the raw string, trimMargin strips the leading |
         * characters, and minify compacts the text before it is sent.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |mutation BlockMutation(${'$'}secondUserId: Int!) {
        |  blockV2(secondUserId:${'$'}secondUserId) {
        |    __typename
        |    message
        |    status
        |  }
        |}
        """.trimMargin())

        val OPERATION_NAME: OperationName =
            object : OperationName {
                // This name must match the operation name declared in QUERY_DOCUMENT.
                override fun name(): String = "BlockMutation"
            }
    }
}
