/*
 * Describes one GraphQL mutation for the Apollo client: it carries six string inputs, sends them
 * with a fixed query document, and reads back the deleted card's type name and message. The same
 * six values feed both valueMap() and the input marshaller. The composeRequestBody overloads hand
 * this object to OperationRequestBodyComposer, which writes the query text, the variables and the
 * operation name. On the way back, parse() goes through SimpleOperationResponseParser, which calls
 * responseFieldMapper(); that builds Data, which in turn builds DeleteCard from the response
 * reader.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString

@Suppress("PropertyName", "RemoveExplicitTypeArguments")
data class DeleteCardMutation(
    val merchantKey: String,
    val accountKey: String,
    val customerId: String,
    val token: String,
    val base64Request: String,
    val checksum: String
) : Mutation<DeleteCardMutation.Data, DeleteCardMutation.Data, Operation.Variables> {


    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // LinkedHashMap keeps insertion order, so the keys come out in the same order as the
        // variable declarations in QUERY_DOCUMENT.
        override fun valueMap(): Map<String, Any> = LinkedHashMap<String, Any>().apply {
            put("merchantKey", merchantKey)
            put("accountKey", accountKey)
            put("customerId", customerId)
            put("token", token)
            put("base64Request", base64Request)
            put("checksum", checksum)
        }

        // Must write the same six names as valueMap() and the $-variables of QUERY_DOCUMENT. Every
        // variable is declared String! there, and each value here is a non-null Kotlin String.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            writer.writeString("merchantKey", merchantKey)
            writer.writeString("accountKey", accountKey)
            writer.writeString("customerId", customerId)
            writer.writeString("token", token)
            writer.writeString("base64Request", base64Request)
            writer.writeString("checksum", checksum)
        }
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * The response parser calls this mapper to turn the reader positioned at "data" into a Data
     * through Data.invoke.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper<Data> { responseReader -> DeleteCardMutation.Data.invoke(responseReader) }

    /**
     * Parses online server response from sources
     * @param source [BufferedSource] source of "raw" server response
     * @param scalarTypeAdapters adapters for custom scalar types
     * @return parsed server response
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Parses online server response from network response [ByteString]
     * @param byteString [ByteString] of "raw" server response
     * @param scalarTypeAdapters adapters for custom scalar types
     * @return parsed server response
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Parses online server response from sources
     * @param source [BufferedSource] source of "raw" server response
     * @return parsed server response
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * Parses online server response from network response [ByteString]
     * @param byteString [ByteString] of "raw" server response
     * @return parsed server response
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Composes [ByteString] http network request from current [Operation]
     * @param scalarTypeAdapters adapters for custom scalar types
     * @return [ByteString] the network request
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
      operation = this@DeleteCardMutation,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
    )

    /**
     * Composes [ByteString] http network request from current [Operation]
     * @return [ByteString] the network request
     */
    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      operation = this@DeleteCardMutation,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
    )

    /**
     * Composes [ByteString] http network request from current [Operation]
     * @param scalarTypeAdapters adapters for custom scalar types
     * @return [ByteString] the network request
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this@DeleteCardMutation, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     *
     * Unique identifier, that can be used for persisted queries.
     */
    override fun operationId(): String = OPERATION_ID

    /**
     * The operation's data type and its wrapped type are both Data, so no conversion is needed and
     * a null stays null.
     */
    override fun wrapData(data: Data?): Data? = data

    @Suppress("CONFLICTING_OVERLOADS")
    data class Data(
        val deleteCard: DeleteCard
    ) : Operation.Data {
        /**
         * Writes the nested deleteCard object under field index 0, using DeleteCard's own
         * marshaller for its contents.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(DeleteCardMutation.Data.RESPONSE_FIELDS[0], deleteCard.marshaller())
        }

        companion object {
            /**
             * The arguments map mirrors the deleteCard call in QUERY_DOCUMENT. Each Variable entry
             * names the query variable that fills that argument, so the server argument cardToken
             * reads the variable token. version is the literal V2 rather than a variable, and the
             * false flag marks the field as non-optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("deleteCard", "deleteCard", mapOf<String, Any>(
              "merchantKey" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "merchantKey"
              ),
              "accountKey" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "accountKey"
              ),
              "customerId" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "customerId"
              ),
              "cardToken" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "token"
              ),
              "base64Request" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "base64Request"
              ),
              "checksum" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "checksum"
              ),
              "version" to "V2"
            ), false, null)
            )

            /**
             * readObject hands a nested reader to DeleteCard.invoke. The !! throws a
             * NullPointerException if the response has no deleteCard object.
             */
            operator fun invoke(reader: ResponseReader): Data = reader.run {
                Data(deleteCard = readObject<DeleteCard>(RESPONSE_FIELDS[0]) { reader ->
                DeleteCard.invoke(reader)
                }!!)
            }
        }
    }

    /**
     * The payload selected under deleteCard: the server's __typename plus a message string. Both
     * are required fields.
     */
    data class DeleteCard(
        val __typename: String,
        val message: String
    ) {
        /**
         * Fields are written in RESPONSE_FIELDS order. Index 0 is __typename and index 1 is
         * message, matching the order the reader uses.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(DeleteCardMutation.DeleteCard.RESPONSE_FIELDS[0], __typename)
            writer.writeString(DeleteCardMutation.DeleteCard.RESPONSE_FIELDS[1], message)
        }

        companion object {
            /**
             * Both entries are plain non-null string fields with no arguments. Their response
             * names match the selection set in QUERY_DOCUMENT.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("message", "message", null, false, null)
            )

            /**
             * If either string is absent or null in the response, the !! throws instead of
             * building a DeleteCard with missing values.
             */
            operator fun invoke(reader: ResponseReader): DeleteCard = reader.run {
                DeleteCard(__typename = readString(RESPONSE_FIELDS[0])!!, message =
                readString(RESPONSE_FIELDS[1])!!)
            }
        }
    }

    companion object {
        /**
         * Returned by operationId(). It identifies this operation when a request is composed with
         * autoPersistQueries set to true. The two shorter composeRequestBody overloads always pass
         * false.
         */
        const val OPERATION_ID: String =
                "ccd93277b494fd2e24ceac15139797d074eadf4007b36890f5421fff8bb9a17d"

        /**
         * Minified once, when the companion object initializes. trimMargin removes the leading |
         * margins. ${'$'} emits a literal dollar sign, because a bare $ in a Kotlin raw string
         * starts a template.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |mutation DeleteCard(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customerId: String!, ${'$'}token: String!, ${'$'}base64Request: String!, ${'$'}checksum: String!) {
          |  deleteCard(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customerId: ${'$'}customerId, cardToken: ${'$'}token, base64Request: ${'$'}base64Request, checksum: ${'$'}checksum, version: V2) {
          |    __typename
          |    message
          |  }
          |}
          """.trimMargin()
        )

        /**
         * Returned by name(). It must stay equal to the mutation's name, DeleteCard, in
         * QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "DeleteCard"
        }
    }
}
