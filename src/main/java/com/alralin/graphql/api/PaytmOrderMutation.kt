/*
 * Defines one GraphQL mutation for the Apollo client: it turns its constructor values into request
 * variables, builds the JSON request body, and parses the JSON reply into typed objects. On the
 * way out, the variables object reads the enclosing instance's fields through valueMap and
 * marshaller, and the composeRequestBody overloads hand the operation to
 * OperationRequestBodyComposer. On the way back, each parse overload ends at
 * SimpleOperationResponseParser, which calls responseFieldMapper, so Data.invoke and then
 * CreatePaytmOrder.invoke read the fields by their RESPONSE_FIELDS entries. Every response field
 * is required, and a missing or null one throws from a non-null assertion.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.PaymentCallbackInput
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * As a data class, two instances with the same arguments are equal; offerTags defaults to
 * Input.absent(), which leaves that variable out of the request entirely.
 */
data class PaytmOrderMutation(
    val accountKey: String,
    val merchantKey: String,
    val orderNumber: String,
    val amount: Double,
    val checksum: String,
    val base64Request: String,
    val customer: Customer,
    val postPaymentUrl: PaymentCallbackInput,
    val offerTags: Input<List<String>> = Input.absent()
) : Mutation<PaytmOrderMutation.Data, PaytmOrderMutation.Data, Operation.Variables> {

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Returns the one variables object built at construction, so repeated calls share it.
     */
    override fun variables(): Operation.Variables = variables

    /**
     * Data serves as both the raw and the wrapped type, so the parsed data passes through
     * unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * The lambda receives the reader positioned at the response root and builds Data from it.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data(it) }

    override fun name(): OperationName = OPERATION_NAME

    override fun operationId(): String = OPERATION_ID

    /**
     * Marked transient so Java serialization skips this field; it holds no state of its own and
     * reads the enclosing fields each time it is called.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["accountKey"] = this@PaytmOrderMutation.accountKey
            result["merchantKey"] = this@PaytmOrderMutation.merchantKey
            result["orderNumber"] = this@PaytmOrderMutation.orderNumber
            result["amount"] = this@PaytmOrderMutation.amount
            result["checksum"] = this@PaytmOrderMutation.checksum
            result["base64Request"] = this@PaytmOrderMutation.base64Request
            result["customer"] = customer
            result["postPaymentUrl"] = postPaymentUrl
            // Absent offerTags adds no key, while a defined Input with a null value adds an
            // explicit null, so a map holds 8 or 9 entries.
            if (offerTags.defined) {
                result["offerTags"] = this@PaytmOrderMutation.offerTags.value
            }
            return result
        }

        // Writes the same variables as valueMap in the form sent on the wire; customer and
        // postPaymentUrl add their own nested marshallers.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
            writer.writeString("accountKey", this@PaytmOrderMutation.accountKey)
            writer.writeString("merchantKey", this@PaytmOrderMutation.merchantKey)
            writer.writeString("orderNumber", this@PaytmOrderMutation.orderNumber)
            writer.writeDouble("amount", this@PaytmOrderMutation.amount)
            writer.writeString("checksum", this@PaytmOrderMutation.checksum)
            writer.writeString("base64Request", this@PaytmOrderMutation.base64Request)
            writer.writeObject("customer", customer.marshaller())
            writer.writeObject("postPaymentUrl", postPaymentUrl.marshaller())
            if (offerTags.defined) {
                // A defined but null list passes null to writeList instead of a ListWriter;
                // otherwise each tag is written as one string item.
                writer.writeList("offerTags", offerTags.value?.let { list ->
                    InputFieldWriter.ListWriter { listItemWriter ->
                        list.forEach { value ->
                            listItemWriter.writeString(value)
                        }
                    }
                })
            }
        }
    }

    /**
     * Every other parse overload ends here; the parser uses responseFieldMapper and the given
     * adapters to build the Response.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source,
        this,
        scalarTypeAdapters)

    /**
     * Copies the bytes into a new okio Buffer so they can be read through the BufferedSource
     * overload.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString),
        scalarTypeAdapters)

    /**
     * Same as above with the default scalar adapters.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * Same as above with the default scalar adapters.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Always sends the full query text and turns automatic persisted queries off, so the server
     * does not need to know the operation id beforehand.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = scalarTypeAdapters
    )

    /**
     * Same body as the overload above, built with ScalarTypeAdapters.DEFAULT.
     */
    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
    )

    /**
     * The only overload that lets the caller choose whether to enable persisted queries or leave
     * out the query text.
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
     * Root of the response; it holds just the single createPaytmOrder object.
     */
    data class Data(val createPaytmOrder: CreatePaytmOrder) : Operation.Data {
        override fun marshaller() = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], createPaytmOrder.marshaller())
        }

        companion object {
            /**
             * The argument map mirrors the arguments in QUERY_DOCUMENT: each "Variable" entry
             * refers to a request variable by name, and "version" is the literal V2. The false
             * marks the field as non-optional.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject("createPaytmOrder", "createPaytmOrder", mapOf<String, Any>(
                    "orderNumber" to mapOf<String, Any>(
                        "kind" to "Variable",
                        "variableName" to "orderNumber"
                    ),
                    "amount" to mapOf<String, Any>(
                        "kind" to "Variable",
                        "variableName" to "amount"
                    ),
                    "checksum" to mapOf<String, Any>(
                        "kind" to "Variable",
                        "variableName" to "checksum"
                    ),
                    "base64Request" to mapOf<String, Any>(
                        "kind" to "Variable",
                        "variableName" to "base64Request"
                    ),
                    "accountKey" to mapOf<String, Any>(
                        "kind" to "Variable",
                        "variableName" to "accountKey"
                    ),
                    "merchantKey" to mapOf<String, Any>(
                        "kind" to "Variable",
                        "variableName" to "merchantKey"
                    ),
                    "customer" to mapOf<String, Any>(
                        "kind" to "Variable",
                        "variableName" to "customer"
                    ),
                    "postPaymentUrl" to mapOf<String, Any>(
                        "kind" to "Variable",
                        "variableName" to "postPaymentUrl"
                    ),
                    "offerTags" to mapOf<String, Any>(
                        "kind" to "Variable",
                        "variableName" to "offerTags"
                    ),
                    "version" to "V2"
                ), false, null)
            )

            /**
             * The non-null assertion throws if createPaytmOrder is null or missing, for example
             * when the server returns only errors.
             */
            operator fun invoke(reader: ResponseReader) = Data(
                createPaytmOrder = reader.readObject<CreatePaytmOrder>(RESPONSE_FIELDS[0]) { reader ->
                    CreatePaytmOrder(reader)
                }!!
            )
        }
    }

    /**
     * __typename is requested in the document and kept alongside the payment fields.
     */
    data class CreatePaytmOrder(
        val __typename: String,
        val transactionRefNumber: String,
        val merchantId: String,
        val txnToken: String,
        val amount: Double,
        val callbackUrl: String
    ) {
        /**
         * Writes the fields back in RESPONSE_FIELDS order, so each index here must match the field
         * list in the companion.
         */
        fun marshaller() = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], transactionRefNumber)
            writer.writeString(RESPONSE_FIELDS[2], merchantId)
            writer.writeString(RESPONSE_FIELDS[3], txnToken)
            writer.writeDouble(RESPONSE_FIELDS[4], amount)
            writer.writeString(RESPONSE_FIELDS[5], callbackUrl)
        }

        companion object {
            /**
             * Every entry passes false for optional, so each value is expected to be non-null.
             */
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("transactionRefNumber", "transactionRefNumber", null, false, null),
                ResponseField.forString("merchantId", "merchantId", null, false, null),
                ResponseField.forString("txnToken", "txnToken", null, false, null),
                ResponseField.forDouble("amount", "amount", null, false, null),
                ResponseField.forString("callbackUrl", "callbackUrl", null, false, null))

            /**
             * Each non-null assertion throws on a null or missing field, so one absent value makes
             * the whole parse fail.
             */
            operator fun invoke(reader: ResponseReader) = CreatePaytmOrder(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                transactionRefNumber = reader.readString(RESPONSE_FIELDS[1])!!,
                merchantId = reader.readString(RESPONSE_FIELDS[2])!!,
                txnToken = reader.readString(RESPONSE_FIELDS[3])!!,
                amount = reader.readDouble(RESPONSE_FIELDS[4])!!,
                callbackUrl = reader.readString(RESPONSE_FIELDS[5])!!
            )
        }
    }

    companion object {
        /**
         * Returned by operationId(); the text must stay paired with QUERY_DOCUMENT for any request
         * that relies on the id.
         */
        const val OPERATION_ID: String =
            "a47a60f682e2c08588cde4177e34124a87a3c7e8beddd78698f92b216531d057"
        /**
         * ${'$'} inserts a literal dollar sign inside the raw string, and minify runs once when
         * the companion is initialized, not on each request.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
            mutation PaytmOrder(${'$'}accountKey: String!, ${'$'}merchantKey: String!, ${'$'}orderNumber: String!, ${'$'}amount: Float!, ${'$'}checksum: String!, ${'$'}base64Request: String!, ${'$'}customer: Customer!, ${'$'}postPaymentUrl: PaymentCallbackInput!, ${'$'}offerTags: [String!]) {
              createPaytmOrder(orderNumber: ${'$'}orderNumber, amount: ${'$'}amount, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request, accountKey: ${'$'}accountKey, merchantKey: ${'$'}merchantKey, customer: ${'$'}customer, postPaymentUrl: ${'$'}postPaymentUrl, offerTags: ${'$'}offerTags, version: V2) {
                __typename
                transactionRefNumber
                merchantId
                txnToken
                amount
                callbackUrl
              }
            }
            """.trimIndent()
        )

        /**
         * The name here must match the mutation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "PaytmOrder"
        }
    }
}
