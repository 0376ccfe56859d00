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
import com.alralin.graphql.type.BNPL
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.PaymentCallbackInput
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Request for the bnplInitiatePayment mutation. Every variable except offerTags is required.
 * offerTags defaults to Input.absent(), so it is left out of the request entirely rather than sent
 * as null.
 */
data class BnplInitiatePaymentMutation(
    val merchantKey: String,
    val accountKey: String,
    val customer: Customer,
    val bnplName: BNPL,
    val amount: Double,
    val orderNumber: String,
    val postPaymentUrl: PaymentCallbackInput,
    val offerTags: Input<List<String>> = Input.absent(),
    val base64Request: String,
    val checksum: String
) : Mutation<BnplInitiatePaymentMutation.Data, BnplInitiatePaymentMutation.Data, Operation.Variables> {

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument() = QUERY_DOCUMENT

    /**
     * Stored in a field so variables() returns the same object on every call. It is declared in
     * the body, so it is not part of the data class's equals, hashCode or copy, and copy() binds a
     * new one to the copy.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["merchantKey"] = this@BnplInitiatePaymentMutation.merchantKey
            result["accountKey"] = this@BnplInitiatePaymentMutation.accountKey
            result["customer"] = this@BnplInitiatePaymentMutation.customer
            result["bnplName"] = this@BnplInitiatePaymentMutation.bnplName
            result["amount"] = this@BnplInitiatePaymentMutation.amount
            result["orderNumber"] = this@BnplInitiatePaymentMutation.orderNumber
            result["postPaymentUrl"] = this@BnplInitiatePaymentMutation.postPaymentUrl
            // An absent offerTags adds no key at all. A defined Input holding null adds the key
            // with a null value.
            if (offerTags.defined) {
                result["offerTags"] = this@BnplInitiatePaymentMutation.offerTags.value
            }
            result["base64Request"] = this@BnplInitiatePaymentMutation.base64Request
            result["checksum"] = this@BnplInitiatePaymentMutation.checksum
            return result
        }

        override fun marshaller() = object : InputFieldMarshaller {
            @Suppress("USELESS_CAST")
            override fun marshal(writer: InputFieldWriter) {
                writer.writeString("merchantKey", this@BnplInitiatePaymentMutation.merchantKey)
                writer.writeString("accountKey", this@BnplInitiatePaymentMutation.accountKey)
                writer.writeObject("customer", this@BnplInitiatePaymentMutation.customer.marshaller())
                // Enum values go out as their rawValue, the name the BNPL! type expects.
                writer.writeString("bnplName", this@BnplInitiatePaymentMutation.bnplName.rawValue)
                // Written as a Double to match the Float! declared for $amount in the document.
                writer.writeDouble("amount", this@BnplInitiatePaymentMutation.amount)
                writer.writeString("orderNumber", this@BnplInitiatePaymentMutation.orderNumber)
                writer.writeObject("postPaymentUrl", this@BnplInitiatePaymentMutation.postPaymentUrl.marshaller())
                // Must check the same condition as valueMap. A defined but null value makes let
                // yield null, so writeList writes an explicit null instead of an empty list.
                if (this@BnplInitiatePaymentMutation.offerTags.defined) {
                    writer.writeList("offerTags", this@BnplInitiatePaymentMutation.offerTags.value?.let {
                            object : InputFieldWriter.ListWriter {
                                override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
                                    it.forEach { listItemWriter.writeString(it) }
                                }
                            } })
                }
                writer.writeString("base64Request", this@BnplInitiatePaymentMutation.base64Request)
                writer.writeString("checksum", this@BnplInitiatePaymentMutation.checksum)
            }
        }
    }

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        Data(it)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in a fresh Buffer and reuses the BufferedSource overload, so both inputs
     * parse the same way.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Without adapters, parsing falls back to ScalarTypeAdapters.DEFAULT.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * These two overloads always embed the full document and never use persisted queries. Only the
     * three-argument overload lets the caller change that.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(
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
     * Data serves as both the raw and the wrapped type, so it passes through unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    class Data(
        val bnplInitiatePayment: BnplInitiatePayment
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer -> writer.writeObject(RESPONSE_FIELDS[0],
                bnplInitiatePayment.marshaller()) }

        /**
         * Equality depends only on the single response object.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (bnplInitiatePayment != other.bnplInitiatePayment) return false

            return true
        }

        override fun hashCode(): Int = bnplInitiatePayment.hashCode()

        override fun toString(): String = "Data(bnplInitiatePayment=$bnplInitiatePayment)"

        companion object {
            /**
             * Each "Variable" entry points to a variable by name. Every variableName must
             * therefore match a key written in valueMap and a $-variable in QUERY_DOCUMENT.
             * Renaming one side alone breaks the binding.
             */
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forObject("bnplInitiatePayment", "bnplInitiatePayment", mapOf<String, Any>(
                            "merchantKey" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "merchantKey"),
                            "accountKey" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "accountKey"),
                            "customer" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "customer"),
                            "bnplName" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "bnplName"),
                            "checksum" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "checksum"),
                            "base64Request" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "base64Request"),
                            "amount" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "amount"),
                            "orderNumber" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "orderNumber"),
                            "postPaymentUrl" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "postPaymentUrl"),
                            "offerTags" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "offerTags")), false, null)
            )

            /**
             * A missing or null bnplInitiatePayment object makes the !! throw, so Data never holds
             * a null.
             */
            operator fun invoke(reader: ResponseReader): Data = Data(
                bnplInitiatePayment = reader.readObject(RESPONSE_FIELDS[0]!!) { reader ->
                    BnplInitiatePayment(
                        reader)
                }!!
            )
        }
    }

    class BnplInitiatePayment(
        val __typename: String,
        val dueDate: String,
        val txnRefNo: String
    ) {
        /**
         * Writes the fields in the same index order the reader uses, so the output can be read
         * back by invoke.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@BnplInitiatePayment.__typename)
                writer.writeString(RESPONSE_FIELDS[1], this@BnplInitiatePayment.dueDate)
                writer.writeString(RESPONSE_FIELDS[2], this@BnplInitiatePayment.txnRefNo)
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BnplInitiatePayment) return false
            if (__typename != other.__typename) return false
            if (dueDate != other.dueDate) return false
            if (txnRefNo != other.txnRefNo) return false

            return true
        }

        /**
         * Combines the same three fields equals compares, with the usual 31 multiplier. For
         * example, equal __typename, dueDate and txnRefNo always give equal hashes.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + dueDate.hashCode()
            result = 31 * result + txnRefNo.hashCode()
            return result
        }

        override fun toString(): String = "BnplInitiatePayment(__typename=$__typename, dueDate=$dueDate, txnRefNo=$txnRefNo)"

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("dueDate", "dueDate", null, false, null),
                    ResponseField.forString("txnRefNo", "txnRefNo", null, false, null)
            )

            /**
             * Reads follow RESPONSE_FIELDS indices 0 to 2. A null for any of the three strings
             * throws on !!, even though each is declared non-optional.
             */
            operator fun invoke(reader: ResponseReader): BnplInitiatePayment = BnplInitiatePayment(
                __typename = reader.readString(RESPONSE_FIELDS[0]!!)!!,
                dueDate = reader.readString(RESPONSE_FIELDS[1]!!)!!,
                txnRefNo = reader.readString(RESPONSE_FIELDS[2]!!)!!
            )
        }
    }

    companion object {
        const val OPERATION_ID: String =
                "c5a5398c8b2df798e710c255379544af55356b2396f175a0bb88be207422fe49"

        /**
         * Minified once, when the companion is initialised. ${'$'} puts a literal $ into the raw
         * string, so the $-variable references are not read as Kotlin templates.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |mutation bnplInitiatePayment(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customer: Customer!, ${'$'}bnplName: BNPL!, ${'$'}amount: Float!, ${'$'}orderNumber: String!, ${'$'}postPaymentUrl: PaymentCallbackInput!, ${'$'}offerTags: [String!], ${'$'}base64Request: String!, ${'$'}checksum: String!) {
          |  bnplInitiatePayment(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customer: ${'$'}customer, bnplName: ${'$'}bnplName, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request, amount: ${'$'}amount, orderNumber: ${'$'}orderNumber, postPaymentUrl: ${'$'}postPaymentUrl, offerTags: ${'$'}offerTags) {
          |    __typename
          |    dueDate
          |    txnRefNo
          |  }
          |}
          """.trimMargin()
        )

        /**
         * Must equal the operation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "bnplInitiatePayment"
        }
    }
}
