/*
 * Sends a GraphQL mutation with order details (keys, order number, amount, checksum, encoded
 * request, customer, callback input and optional tags) and reads back one object of six required
 * strings. The constructor values feed the variables object, which gives them out both as a plain
 * map and through a field marshaller. Every composeRequestBody overload hands the operation to
 * Apollo's composer, which reads queryDocument, name and variables. Every parse overload ends in
 * SimpleOperationResponseParser, which uses responseFieldMapper to build Data, and Data in turn
 * builds CreatePhonePeOrder from the reader. Each nested class shares one RESPONSE_FIELDS array
 * between reading and writing, so index positions must line up.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.PaymentCallbackInput
import java.io.IOException
import okio.ByteString
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters

/**
 * A data class, so equals, hashCode and copy use only these constructor values. Leaving offerTags
 * at its default of Input.absent() leaves that variable out of the request entirely, which is not
 * the same as sending null.
 */
data class PhonePeOrderMutation(
    val accountKey: String,
    val merchantKey: String,
    val orderNumber: String,
    val amount: Double,
    val checksum: String,
    val base64Request: String,
    val customer: Customer,
    val postPaymentUrl: PaymentCallbackInput,
    val offerTags: Input<List<String>> = Input.absent()
) : Mutation<PhonePeOrderMutation.Data, PhonePeOrderMutation.Data, Operation.Variables> {

    /**
     * Returns the fixed constant. It is not derived from QUERY_DOCUMENT here, so editing the
     * document leaves this value unchanged.
     */
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Identity, because the raw data type and the wrapped type are both Data.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Data(it) passes a ResponseReader, so it resolves to the companion's operator invoke rather
     * than the constructor, which takes a CreatePhonePeOrder.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into an okio Buffer so the BufferedSource overload does the actual parsing.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Both single-argument parse overloads fall back to ScalarTypeAdapters.DEFAULT.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * This overload and the next always embed the full document and never ask for automatic
     * persisted queries. They differ only in which scalar adapters they use.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = scalarTypeAdapters
    )

    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
    )

    /**
     * The only overload that lets the caller choose persisted-query and document-inclusion
     * behaviour.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
    )

    /**
     * Declared in the class body, so it is left out of the data class's equals and copy. Its
     * methods read the outer properties on every call rather than a snapshot.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // LinkedHashMap keeps the insertion order, so keys come out in the same order as the
        // document's variable list.
        override fun valueMap(): Map<String, Any?> = LinkedHashMap<String, Any?>().apply {
            put("accountKey", accountKey)
            put("merchantKey", merchantKey)
            put("orderNumber", orderNumber)
            put("amount", amount)
            put("checksum", checksum)
            put("base64Request", base64Request)
            put("customer", customer)
            put("postPaymentUrl", postPaymentUrl)
            // The key is added only when the Input is defined. A defined Input holding null still
            // adds the key with a null value.
            if (offerTags.defined) {
                put("offerTags", offerTags.value)
            }
        }

        // Must write the same names and values as valueMap, in the same order. The two nested
        // input objects write themselves through their own marshallers.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            writer.writeString("accountKey", accountKey)
            writer.writeString("merchantKey", merchantKey)
            writer.writeString("orderNumber", orderNumber)
            // Kotlin Double backs the GraphQL Float! variable.
            writer.writeDouble("amount", amount)
            writer.writeString("checksum", checksum)
            writer.writeString("base64Request", base64Request)
            writer.writeObject("customer", customer.marshaller())
            writer.writeObject("postPaymentUrl", postPaymentUrl.marshaller())
            if (offerTags.defined) {
                // If offerTags is defined but null, let returns null and the list is written as an
                // explicit null. Otherwise each tag is written as one string element.
                writer.writeList("offerTags", offerTags.value?.let { __value ->
                    InputFieldWriter.ListWriter { listItemWriter ->
                        __value.forEach { listItemWriter.writeString(it) }
                    }
                })
            }
        }
    }

    /**
     * Root of the response; its single field is required.
     */
    data class Data(
        val createPhonePeOrder: CreatePhonePeOrder
    ) : Operation.Data {
        /**
         * Writes the nested object back out under the same descriptor used for reading it.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], createPhonePeOrder.marshaller())
        }

        companion object {
            /**
             * The argument map mirrors the document's field arguments. Each variable argument is a
             * map with kind Variable and its variable name, and version holds the literal V2, as
             * in the document. The trailing false marks the field as required, and null means
             * there are no conditions.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "createPhonePeOrder",
                    "createPhonePeOrder",
                    mapOf<String, Any>(
                        "orderNumber" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "orderNumber"
                        ),
                        "amount" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "amount"
                        ),
                        "checksum" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "checksum"
                        ),
                        "base64Request" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "base64Request"
                        ),
                        "accountKey" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "accountKey"
                        ),
                        "merchantKey" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "merchantKey"
                        ),
                        "customer" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "customer"
                        ),
                        "postPaymentUrl" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "postPaymentUrl"
                        ),
                        "offerTags" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "offerTags"
                        ),
                        "version" to "V2"
                    ),
                    false, null
                )
            )

            /**
             * If readObject returns null, the !! throws a NullPointerException instead of building
             * a Data with a missing order.
             */
            operator fun invoke(reader: ResponseReader): Data = Data(
                createPhonePeOrder = reader.readObject<CreatePhonePeOrder>(RESPONSE_FIELDS[0]) { reader ->
                    CreatePhonePeOrder.invoke(reader)
                }!!
            )
        }
    }

    /**
     * All six values are required, non-null strings read from the mutation's result.
     */
    data class CreatePhonePeOrder(
        val __typename: String,
        val checksum: String,
        val base64Body: String,
        val apiEndPoint: String,
        val transactionId: String,
        val headers: String
    ) {
        /**
         * Each index must point at the RESPONSE_FIELDS entry with the same name, or values get
         * written under the wrong keys.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], checksum)
            writer.writeString(RESPONSE_FIELDS[2], base64Body)
            writer.writeString(RESPONSE_FIELDS[3], apiEndPoint)
            writer.writeString(RESPONSE_FIELDS[4], transactionId)
            writer.writeString(RESPONSE_FIELDS[5], headers)
        }

        companion object {
            /**
             * Each descriptor uses the same response and field name, no arguments, required
             * (false) and no conditions.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),

                ResponseField.forString("checksum", "checksum", null, false, null),

                ResponseField.forString("base64Body", "base64Body", null, false, null),

                ResponseField.forString("apiEndPoint", "apiEndPoint", null, false, null),

                ResponseField.forString("transactionId", "transactionId", null, false, null),

                ResponseField.forString("headers", "headers", null, false, null)
            )

            /**
             * Every !! throws if the server sends null or leaves out that field, so one missing
             * field fails the whole parse.
             */
            operator fun invoke(reader: ResponseReader): CreatePhonePeOrder = CreatePhonePeOrder(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                checksum = reader.readString(RESPONSE_FIELDS[1])!!,
                base64Body = reader.readString(RESPONSE_FIELDS[2])!!,
                apiEndPoint = reader.readString(RESPONSE_FIELDS[3])!!,
                transactionId = reader.readString(RESPONSE_FIELDS[4])!!,
                headers = reader.readString(RESPONSE_FIELDS[5])!!
            )
        }
    }

    companion object {
        /**
         * Returned unchanged by operationId.
         */
        const val OPERATION_ID: String =
            "f7fc6ab6afdad1e1367e883e9777895bda9a58eeb4c34e5764c6bd3aa4f02360"

        /**
         * Minified once, when the companion initialises. ${'$'} puts in a literal dollar sign,
         * because a bare $ would start a Kotlin string template. offerTags is the only nullable
         * variable, matching its Input type.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
            mutation phonePeOrder(${'$'}accountKey: String!, ${'$'}merchantKey: String!, ${'$'}orderNumber: String!, ${'$'}amount: Float!, ${'$'}checksum: String!, ${'$'}base64Request: String!, ${'$'}customer: Customer!, ${'$'}postPaymentUrl: PaymentCallbackInput!, ${'$'}offerTags: [String!]) {
              createPhonePeOrder(orderNumber: ${'$'}orderNumber, amount: ${'$'}amount, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request, accountKey: ${'$'}accountKey, merchantKey: ${'$'}merchantKey, customer: ${'$'}customer, postPaymentUrl: ${'$'}postPaymentUrl, offerTags: ${'$'}offerTags, version: V2) {
                __typename
                checksum
                base64Body
                apiEndPoint
                transactionId
                headers
              }
            }
            """.trimIndent()
        )

        /**
         * Must match the operation name declared in QUERY_DOCUMENT.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "phonePeOrder"
        }
    }
}
