/*
 * Describes one GraphQL query that sends seven arguments about a merchant, account, customer, BNPL
 * option and amount, and reads back whether the result is eligible and linked. The query object
 * supplies its document, name and id, and turns its arguments into request variables through the
 * private variables object. composeRequestBody serializes those variables with the document, and
 * parse hands the response to SimpleOperationResponseParser. That parser calls
 * responseFieldMapper, which builds Data and then the nested BnplEligibility by reading fields in
 * the order of each RESPONSE_FIELDS array.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.BNPL
import com.alralin.graphql.type.Customer
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString

/**
 * Each constructor property becomes one query variable of the same name; amount is a Double
 * because the query declares it as Float!.
 */
data class BnplEligibilityQuery(
    val merchantKey: String, 
    val accountKey: String, 
    val customer: Customer, 
    val bnplName: BNPL, 
    val amount: Double, 
    val base64Request: String, 
    val checksum: String
) : Query<BnplEligibilityQuery.Data, BnplEligibilityQuery.Data, Operation.Variables> {
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    override fun variables(): Operation.Variables = variables

    /**
     * The reader passed in is positioned at the response's data object, so Data.invoke starts
     * reading at its top-level field.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { responseReader -> Data.invoke(responseReader) }

    /**
     * Data is used both as the parsed type and as the wrapped type, so no conversion is needed.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a new Buffer so the BufferedSource overload does all the parsing.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Passes autoPersistQueries false and withQueryDocument true, so the body carries the full
     * minified query text.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    class Data(val bnplEligibility: BnplEligibility) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], bnplEligibility.marshaller())
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            return this.bnplEligibility == other.bnplEligibility
        }

        override fun hashCode(): Int {
            return bnplEligibility.hashCode()
        }

        override fun toString(): String = "Data(bnplEligibility=$bnplEligibility)"

        companion object {
            /**
             * One non-null object field whose seven arguments each refer to a variable by name;
             * these names must match the keys written by the variables marshaller.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("bnplEligibility", "bnplEligibility",
                    mapOf(Pair("merchantKey", mapOf(Pair("kind", "Variable"), Pair("variableName", "merchantKey"))), Pair("accountKey", mapOf(Pair("kind", "Variable"), Pair("variableName", "accountKey"))), Pair("customer", mapOf(Pair("kind", "Variable"), Pair("variableName", "customer"))), Pair("bnplName", mapOf(Pair("kind", "Variable"), Pair("variableName", "bnplName"))), Pair("checksum", mapOf(Pair("kind", "Variable"), Pair("variableName", "checksum"))), Pair("base64Request", mapOf(Pair("kind", "Variable"), Pair("variableName", "base64Request"))), Pair("amount", mapOf(Pair("kind", "Variable"), Pair("variableName", "amount")))), false, null))

            /**
             * The !! throws if the reader yields null for bnplEligibility, so a response without
             * this object cannot become a Data.
             */
            operator fun invoke(reader: ResponseReader): Data = Data(reader.readObject(RESPONSE_FIELDS[0]) { reader ->
                BnplEligibility.invoke(reader)
            }!!)
        }
    }

    class BnplEligibility(
        val __typename: String,
        val isEligible: Boolean,
        val isLinked: Boolean
    ) {
        /**
         * Writes each value under the field at the same index that invoke reads from, so a
         * marshalled object parses back to an equal one.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeBoolean(RESPONSE_FIELDS[1], isEligible)
            writer.writeBoolean(RESPONSE_FIELDS[2], isLinked)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BnplEligibility) return false
            if (this.__typename != other.__typename) return false
            if (this.isEligible != other.isEligible) return false
            if (this.isLinked != other.isLinked) return false
            return true
        }

        override fun hashCode(): Int {
            // Example: with isEligible true and isLinked false, the result is (h * 31 + 1) * 31 +
            // 0, where h is the hash of __typename.
            var result = __typename.hashCode()
            result = 31 * result + (if (isEligible) 1 else 0)
            result = 31 * result + (if (isLinked) 1 else 0)
            return result
        }

        override fun toString(): String = "BnplEligibility(__typename=$__typename, isEligible=$isEligible, isLinked=$isLinked)"

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forBoolean("isEligible", "isEligible", null, false, null), ResponseField.forBoolean("isLinked", "isLinked", null, false, null))

            /**
             * Reads the three fields in index order, and each !! throws if its non-null field is
             * missing from the response.
             */
            operator fun invoke(reader: ResponseReader): BnplEligibility = BnplEligibility(reader.readString(RESPONSE_FIELDS[0])!!, reader.readBoolean(RESPONSE_FIELDS[1])!!, reader.readBoolean(RESPONSE_FIELDS[2])!!)
        }
    }

    companion object {
        /**
         * Returned by operationId() to identify this operation separately from the query text.
         */
        const val OPERATION_ID: String = "73fb0c4736c0e7c5b6c63fbbc73454678ff85a3a265e1891376f1cffc2072efc"

        /**
         * Minified once when the companion is initialized. The \$ escapes keep Kotlin from
         * treating the GraphQL variable names as string templates.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query bnplEligibility(\$merchantKey: String!, \$accountKey: String!, \$customer: Customer!, \$bnplName: BNPL!, \$amount: Float!, \$base64Request: String!, \$checksum: String!) {\n  bnplEligibility(merchantKey: \$merchantKey, accountKey: \$accountKey, customer: \$customer, bnplName: \$bnplName, checksum: \$checksum, base64Request: \$base64Request, amount: \$amount) {\n    __typename\n    isEligible\n    isLinked\n  }\n}")

        val OPERATION_NAME: OperationName = object : OperationName {
            // Matches the operation name declared in QUERY_DOCUMENT.
            override fun name(): String = "bnplEligibility"
        }
    }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // customer is written as a nested object through its own marshaller, and bnplName as its
        // rawValue string rather than the enum itself.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
            writer.writeString("merchantKey", merchantKey)
            writer.writeString("accountKey", accountKey)
            writer.writeObject("customer", customer.marshaller())
            writer.writeString("bnplName", bnplName.rawValue)
            writer.writeDouble("amount", amount)
            writer.writeString("base64Request", base64Request)
            writer.writeString("checksum", checksum)
        }

        // Unlike the marshaller, this map holds the raw customer and bnplName objects without
        // converting them.
        override fun valueMap(): Map<String, Any?> = mapOf(Pair("merchantKey", merchantKey), Pair("accountKey", accountKey), Pair("customer", customer), Pair("bnplName", bnplName), Pair("amount", amount), Pair("base64Request", base64Request), Pair("checksum", checksum))
    }
}
