/*
 * Defines a GraphQL mutation that sends five required arguments to the unlinkAmazonpayWallet
 * field, together with a fixed version argument of V2, and reads back an object holding __typename
 * and message. The constructor values feed the private variables object. That object exposes them
 * as a map and also writes them out through an InputFieldMarshaller when a request body is
 * composed. Responses go through SimpleOperationResponseParser, which calls responseFieldMapper to
 * build Data, and Data then builds the nested UnlinkAmazonpayWallet from the same reader. The
 * nested marshallers write fields back in the order of their RESPONSE_FIELDS arrays.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.Customer
import okio.ByteString
import okio.Buffer
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import okio.BufferedSource
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.QueryDocumentMinifier

/**
 * Holds the five mutation arguments. Because this is a data class, the generated equals and copy
 * cover only these constructor properties, not the variables object declared in the body.
 */
data class UnLinkAmazonpayWalletMutation(
        val merchantKey: String,
        val accountKey: String,
        val customer: Customer,
        val base64Request: String,
        val checksum: String
)
    : Mutation<UnLinkAmazonpayWalletMutation.Data, UnLinkAmazonpayWalletMutation.Data, Operation.Variables> {
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    override fun variables(): Operation.Variables = variables

    /**
     * The raw and wrapped data types are both Data, so the parsed value is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun responseFieldMapper(): ResponseFieldMapper<UnLinkAmazonpayWalletMutation.Data> = ResponseFieldMapper.invoke { responseReader ->
            Data(responseReader)
        }

    /**
     * Every other parse overload ends here. The parser is handed this operation, and it uses
     * responseFieldMapper to turn the JSON into Data.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<UnLinkAmazonpayWalletMutation.Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a new okio Buffer so they can be read as a BufferedSource.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<UnLinkAmazonpayWalletMutation.Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<UnLinkAmazonpayWalletMutation.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<UnLinkAmazonpayWalletMutation.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * The default body uses autoPersistQueries false and withQueryDocument true, so the full
     * minified query text is sent along with the variables.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Built once from the constructor values. valueMap and marshaller each list all five
     * properties separately, so a new argument must be added to both to appear in the map and in
     * the request.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any> = mapOf("merchantKey" to merchantKey, "accountKey" to accountKey, "customer" to customer, "base64Request" to base64Request, "checksum" to checksum)

        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
                writer.writeString("merchantKey", merchantKey)
                writer.writeString("accountKey", accountKey)
                // Customer is an input object, so it is written as a nested object through its own
                // marshaller rather than as a string.
                writer.writeObject("customer", customer.marshaller())
                writer.writeString("base64Request", base64Request)
                writer.writeString("checksum", checksum)
            }
    }
    /**
     * Wraps the single top-level field of the response.
     */
    class Data(val unlinkAmazonpayWallet: UnlinkAmazonpayWallet) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer -> writer.writeObject(RESPONSE_FIELDS[0], unlinkAmazonpayWallet.marshaller()) }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (unlinkAmazonpayWallet != other.unlinkAmazonpayWallet) return false

            return true
        }

        override fun hashCode(): Int = unlinkAmazonpayWallet.hashCode()

        override fun toString(): String = "Data(unlinkAmazonpayWallet=$unlinkAmazonpayWallet)"

        companion object {
            /**
             * Each argument entry is a map with kind Variable that points at the matching variable
             * name, except version, which is the literal V2 and so agrees with the query document.
             * The false flag marks the field as non-null.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf<ResponseField>(ResponseField.forObject("unlinkAmazonpayWallet", "unlinkAmazonpayWallet", mapOf(Pair("merchantKey", mapOf(Pair("kind", "Variable"), Pair("variableName", "merchantKey"))), Pair("accountKey", mapOf(Pair("kind", "Variable"), Pair("variableName", "accountKey"))), Pair("customer", mapOf(Pair("kind", "Variable"), Pair("variableName", "customer"))), Pair("base64Request", mapOf(Pair("kind", "Variable"), Pair("variableName", "base64Request"))), Pair("checksum", mapOf(Pair("kind", "Variable"), Pair("variableName", "checksum"))), Pair("version", "V2")), false, null))
            /**
             * The !! throws a NullPointerException when the reader yields null for the field, so a
             * response without unlinkAmazonpayWallet fails here instead of producing Data.
             */
            operator fun invoke(reader: ResponseReader): Data = Data(reader.readObject<UnlinkAmazonpayWallet>(RESPONSE_FIELDS[0]) { reader ->
                UnlinkAmazonpayWallet.invoke(reader)
            }!!)
        }
    }
    /**
     * Holds the selection set of the mutation result. Both fields are non-null strings.
     */
    class UnlinkAmazonpayWallet(val __typename: String, val message: String) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], message)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UnlinkAmazonpayWallet) return false
            if (__typename != other.__typename) return false
            if (message != other.message) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            // Combines the two field hashes with the usual multiplier of 31, so equal objects hash
            // alike, as equals requires.
            result = 31 * result + message.hashCode()
            return result
        }

        override fun toString(): String = "UnlinkAmazonpayWallet(__typename=$__typename, message=$message)"

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf<ResponseField>(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("message", "message", null, false, null))
            /**
             * Reads the fields in array order. Each !! throws if the response carries null for
             * __typename or message.
             */
            operator fun invoke(reader: ResponseReader): UnlinkAmazonpayWallet = UnlinkAmazonpayWallet(reader.readString(RESPONSE_FIELDS[0])!!, reader.readString(RESPONSE_FIELDS[1])!!)
        }
    }
    /**
     * Lists all five argument values, including base64Request and checksum, in full.
     */
    override fun toString(): String = "UnLinkAmazonpayWalletMutation(merchantKey=$merchantKey, accountKey=$accountKey, customer=$customer, base64Request=$base64Request, checksum=$checksum)"

    companion object {
        /**
         * Fixed identifier returned by operationId(); it is not computed from QUERY_DOCUMENT
         * anywhere in this code.
         */
        const val OPERATION_ID: String = "e52254c1fb252773aa35fb9582618dccf191f5ac648e06680d2921e5b46e106f"

        /**
         * The dollar signs are escaped so Kotlin does not treat the variable names as string
         * templates. Minification runs once, when the companion object is initialised.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation UnLinkAmazonpayWallet(\$merchantKey: String!, \$accountKey: String!, \$customer: Customer!, \$base64Request: String!, \$checksum: String!) {\n  unlinkAmazonpayWallet(merchantKey: \$merchantKey, accountKey: \$accountKey, customer: \$customer, base64Request: \$base64Request, checksum: \$checksum, version: V2) {\n    __typename\n    message\n  }\n}")

        /**
         * Returned by name(). It matches the operation name written in QUERY_DOCUMENT.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "UnLinkAmazonpayWallet"
        }
    }
}
