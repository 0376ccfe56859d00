/*
 * Defines a GraphQL query for the Apollo runtime that sends five variables and reads back one
 * optional phonepeAvailability object holding a typename, checksum and base64Body. When a request
 * body is composed, the variables object writes the four strings and a nested customer object.
 * Every parse overload ends in SimpleOperationResponseParser with this query, which gets its Data
 * through responseFieldMapper; Data then builds PhonepeAvailability from the same reader. Each
 * nested type keeps a RESPONSE_FIELDS array, and its reader and marshaller both index that array
 * in the same order.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.Customer
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString

/**
 * Because this is a data class, two queries with the same five values are equal and hash alike.
 */
data class CheckPhonePeAvailabilityQuery(
    val merchantKey: String,
    val accountKey: String,
    val customer: Customer,
    val checksum: String,
    val base64Request: String
) : Query<CheckPhonePeAvailabilityQuery.Data, CheckPhonePeAvailabilityQuery.Data, Operation.Variables> {
    /**
     * Holds the values of the operation's variables and writes them into the request.
     */
    @Transient
    private val variables = object : Operation.Variables() {
        // Builds a new map on each call and stores customer as the object itself, not in its
        // marshalled form.
        override fun valueMap(): Map<String, Any> {
            val result = mutableMapOf<String, Any>()
            result["merchantKey"] = merchantKey
            result["accountKey"] = accountKey
            result["customer"] = customer
            result["checksum"] = checksum
            result["base64Request"] = base64Request
            return result
        }

        // Writes all five variables as non-null values, and hands customer to its own marshaller
        // so it goes out as a nested input object.
        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                override fun marshal(writer: InputFieldWriter) {
                    writer.writeString("merchantKey", merchantKey)
                    writer.writeString("accountKey", accountKey)
                    writer.writeObject("customer", customer.marshaller())
                    writer.writeString("checksum", checksum)
                    writer.writeString("base64Request", base64Request)
                }
            }
        }
    }

    /**
     * The query document string.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Each call returns a new mapper that reads a Data through the companion invoke below.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
            override fun map(responseReader: ResponseReader): Data = Data(responseReader)
        }
    }

    /**
     * The other three parse overloads all end up here, with this query passed in so the parser can
     * reach responseFieldMapper.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into an okio Buffer, which is a BufferedSource, so the stream overload can
     * do the parsing.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses the default scalar adapters when the caller gives none.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Passes false for autoPersistQueries and true for withQueryDocument, so the body carries the
     * full query document.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
        this,
        false,
        true,
        scalarTypeAdapters
    )

    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
        this,
        false,
        true,
        ScalarTypeAdapters.DEFAULT
    )

    /**
     * Passes the caller's two flags straight through, unlike the fixed choices in the two
     * overloads above.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(
        this,
        autoPersistQueries,
        withQueryDocument,
        scalarTypeAdapters
    )

    /**
     * The field is nullable because its ResponseField is declared optional.
     */
    data class Data(val phonepeAvailability: PhonepeAvailability?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeObject(
                    RESPONSE_FIELDS[0],
                    phonepeAvailability?.marshaller()
                )
            }
        }

        companion object {
            /**
             * Each argument points to a variable by name, so these names must match the keys in
             * valueMap and the variables declared in QUERY_DOCUMENT.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "phonepeAvailability",
                    "phonepeAvailability", mapOf(
                        "merchantKey" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "merchantKey"
                        ),
                        "accountKey" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "accountKey"
                        ),
                        "customer" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "customer"
                        ),
                        "checksum" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "checksum"
                        ),
                        "base64Request" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "base64Request"
                        )
                    ), true, null
                )
            )

            /**
             * readObject gives null when the response holds null for the field; otherwise it
             * builds the nested object from a child reader.
             */
            operator fun invoke(reader: ResponseReader): Data = reader.run {
                val phonepeAvailability = readObject<PhonepeAvailability>(RESPONSE_FIELDS[0]) { reader ->
                    PhonepeAvailability(reader)
                }
                Data(
                    phonepeAvailability = phonepeAvailability
                )
            }
        }
    }

    data class PhonepeAvailability(
        val __typename: String,
        val checksum: String?,
        val base64Body: String?
    ) {
        /**
         * Writes fields in the order of RESPONSE_FIELDS, so the indexes here must stay in step
         * with the ones in invoke.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(
                    RESPONSE_FIELDS[0],
                    __typename
                )
                it.writeString(
                    RESPONSE_FIELDS[1],
                    checksum
                )
                it.writeString(
                    RESPONSE_FIELDS[2],
                    base64Body
                )
            }
        }

        companion object {
            /**
             * __typename is marked non-optional (false), and checksum and base64Body are marked
             * optional (true), which matches the nullability of the constructor parameters.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename", null, false, null
                ),
                ResponseField.forString(
                    "checksum",
                    "checksum", null, true, null
                ),
                ResponseField.forString(
                    "base64Body",
                    "base64Body", null, true, null
                )
            )

            operator fun invoke(reader: ResponseReader): PhonepeAvailability = reader.run {
                // The !! throws a NullPointerException when the response has no __typename, so
                // parsing fails rather than building an object without one.
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val checksum = readString(RESPONSE_FIELDS[1])
                val base64Body = readString(RESPONSE_FIELDS[2])
                PhonepeAvailability(
                    __typename = __typename,
                    checksum = checksum,
                    base64Body = base64Body
                )
            }
        }
    }

    /**
     * Returns the response data unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    companion object {
        const val OPERATION_ID: String = "75d109e8717135c3b24b77d6f6fd08f04c3fdfb8f0a5aaa5dedf69acd9971ed9"
        /**
         * Minified once, when the companion is initialized. ${'$'} puts a literal dollar sign in
         * the text instead of starting a Kotlin template, and trimMargin strips everything up to
         * each leading bar.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
            |query CheckPhonePeAvailability(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customer: Customer!, ${'$'}checksum: String!, ${'$'}base64Request: String!) {
            |  phonepeAvailability(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customer: ${'$'}customer, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request) {
            |    __typename
            |    checksum
            |    base64Body
            |  }
            |}
            """.trimMargin()
        )
        /**
         * name() returns the same text as the operation name written in QUERY_DOCUMENT.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "CheckPhonePeAvailability"
            }
        }
    }

    /**
     * Returns the unique identifier of the operation.
     */
    override fun operationId(): String = OPERATION_ID
}
