/*
 * Defines one GraphQL mutation for the Apollo client. It carries four arguments, supplies the
 * query text and variables for the request, and turns the response into a Data, then a
 * VerifyAndUpdateTxn, then an optional PaymentResult. On the way out, composeRequestBody passes
 * this object to OperationRequestBodyComposer, which reads queryDocument and variables. On the way
 * back, parse hands the bytes to SimpleOperationResponseParser, which calls responseFieldMapper,
 * and each nested companion invoke reads its own fields and calls the next level down. In every
 * nested class, the index order of RESPONSE_FIELDS must match the order used by both invoke and
 * marshaller.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import java.io.IOException
import com.apollographql.apollo.api.Input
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
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * pspResponse defaults to Input.absent(), so by default it is left out of the variables entirely.
 * A defined Input whose value is null is still sent, as an explicit null entry. The class
 * overrides equals, hashCode and toString itself, so those methods cover only the four constructor
 * arguments.
 */
data class VerifyAndUpdateTxnMutation(val accountKey: String, val merchantKey: String,
        val transactionRefNumber: String, val pspResponse: Input<String> = Input.absent()) :
        Mutation<VerifyAndUpdateTxnMutation.Data, VerifyAndUpdateTxnMutation.Data, Operation.Variables>
        {
    /**
     * Wraps the single root field of the mutation result.
     */
    class Data(val verifyAndUpdateTxn: VerifyAndUpdateTxn) : Operation.Data {
        /**
         * Writes the root object back in the same shape that invoke reads it.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], verifyAndUpdateTxn.marshaller())
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data)
                return false
            return verifyAndUpdateTxn == other.verifyAndUpdateTxn
        }

        override fun hashCode(): Int = verifyAndUpdateTxn.hashCode()

        override fun toString(): String = "Data(verifyAndUpdateTxn=$verifyAndUpdateTxn)"

        companion object {
            /**
             * Each argument maps to a Variable reference, not a literal, so the field's arguments
             * are taken from the operation's variables by name. The false flag marks the root
             * field as non-nullable.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject("verifyAndUpdateTxn", "verifyAndUpdateTxn",
                    mapOf("merchantKey" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "merchantKey"
                    ),
                        "accountKey" to
                                mapOf(
                                    "kind" to "Variable",
                                    "variableName" to
                                            "accountKey"
                                ),
                        "transactionRefNumber" to mapOf("kind" to "Variable", "variableName" to
                                "transactionRefNumber"),
                        "pspResponse" to mapOf("kind" to "Variable", "variableName" to
                                "pspResponse")),
                    false, null)
            )

            /**
             * The !! throws a NullPointerException when the response has null or no
             * verifyAndUpdateTxn object, which the non-null schema type rules out.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(reader.readObject<VerifyAndUpdateTxn>(RESPONSE_FIELDS[0], { reader ->
                    return@readObject VerifyAndUpdateTxn.invoke(reader)
                })!!)
            }
        }
    }

    /**
     * The first four fields are required in the response; only paymentResult may be null.
     */
    class VerifyAndUpdateTxn(val __typename: String, val status: Boolean, val amount: Double,
            val merchantOrderNumber: String, val paymentResult: PaymentResult?) {
        /**
         * Writes follow the RESPONSE_FIELDS indices 0 to 4. A null paymentResult makes writeObject
         * receive a null marshaller.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeBoolean(RESPONSE_FIELDS[1], status)
            writer.writeDouble(RESPONSE_FIELDS[2], amount)
            writer.writeString(RESPONSE_FIELDS[3], merchantOrderNumber)
            writer.writeObject(RESPONSE_FIELDS[4], paymentResult?.marshaller())
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is VerifyAndUpdateTxn)
                return false
            if (__typename != other.__typename) return false
            if (status != other.status) return false
            // boxed comparison: NaN equals NaN, 0.0 differs from -0.0
            if (amount as Any != other.amount) return false
            if (merchantOrderNumber != other.merchantOrderNumber) return false
            if (paymentResult != other.paymentResult) return false
            return true
        }

        /**
         * Standard 31-based combination in field order; status adds 1 for true and 0 for false.
         * For example, a typename hash of 10 with status true gives 10*31+1 = 311 before amount is
         * mixed in.
         */
        override fun hashCode(): Int {
            var hash = __typename.hashCode()
            hash = hash * 31 + (if (status) 1 else 0)
            // Double.hashCode agrees with the boxed comparison in equals, so NaN amounts hash
            // alike and 0.0 and -0.0 may hash differently.
            hash = hash * 31 + amount.hashCode()
            hash = hash * 31 + merchantOrderNumber.hashCode()
            hash = hash * 31 + (paymentResult?.hashCode() ?: 0)
            return hash
        }

        override fun toString(): String =
                "VerifyAndUpdateTxn(__typename=$__typename, status=$status, amount=$amount, merchantOrderNumber=$merchantOrderNumber, paymentResult=$paymentResult)"

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forBoolean("status", "status", null, false, null),
                ResponseField.forDouble("amount", "amount", null, false, null),
                ResponseField.forString("merchantOrderNumber", "merchantOrderNumber", null, false,
                    null),
                ResponseField.forObject("paymentResult", "paymentResult", null, true, null)
            )

            /**
             * Arguments are read in constructor order. The four !! calls throw if a required field
             * is missing, while paymentResult passes through as null when absent.
             */
            operator fun invoke(reader: ResponseReader): VerifyAndUpdateTxn {
                return VerifyAndUpdateTxn(reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readBoolean(RESPONSE_FIELDS[1])!!,
                    reader.readDouble(RESPONSE_FIELDS[2])!!,
                    reader.readString(RESPONSE_FIELDS[3])!!,
                    reader.readObject<PaymentResult>(RESPONSE_FIELDS[4], { reader ->
                        return@readObject PaymentResult.invoke(reader)
                    }))
            }
        }
    }

    /**
     * Apart from __typename, every field is nullable, matching the true nullable flag given to
     * each of the other entries in RESPONSE_FIELDS.
     */
    class PaymentResult(val __typename: String, val status: Int?, val statusName: String?,
            val orderId: String?, val amount: Double?, val transactionId: String?, val subStatus:
            Int?, val subStatusName: String?, val paymentMode: String?, val currency: String?) {
        /**
         * Null values are handed to the writer as they are; writeInt, writeString and writeDouble
         * all accept nullable arguments here.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], status)
            writer.writeString(RESPONSE_FIELDS[2], statusName)
            writer.writeString(RESPONSE_FIELDS[3], orderId)
            writer.writeDouble(RESPONSE_FIELDS[4], amount)
            writer.writeString(RESPONSE_FIELDS[5], transactionId)
            writer.writeInt(RESPONSE_FIELDS[6], subStatus)
            writer.writeString(RESPONSE_FIELDS[7], subStatusName)
            writer.writeString(RESPONSE_FIELDS[8], paymentMode)
            writer.writeString(RESPONSE_FIELDS[9], currency)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PaymentResult)
                return false
            if (__typename != other.__typename) return false
            if (status != other.status) return false
            if (statusName != other.statusName) return false
            if (orderId != other.orderId) return false
            // boxed comparison: NaN equals NaN, 0.0 differs from -0.0
            if (amount as Any? != other.amount) return false
            if (transactionId != other.transactionId) return false
            if (subStatus != other.subStatus) return false
            if (subStatusName != other.subStatusName) return false
            if (paymentMode != other.paymentMode) return false
            if (currency != other.currency) return false
            return true
        }

        /**
         * Each null field contributes 0, so an instance with every optional field null hashes to
         * the typename hash multiplied by 31 nine times.
         */
        override fun hashCode(): Int {
            var hash = __typename.hashCode()
            hash = hash * 31 + (status?.hashCode() ?: 0)
            hash = hash * 31 + (statusName?.hashCode() ?: 0)
            hash = hash * 31 + (orderId?.hashCode() ?: 0)
            hash = hash * 31 + (amount?.hashCode() ?: 0)
            hash = hash * 31 + (transactionId?.hashCode() ?: 0)
            hash = hash * 31 + (subStatus?.hashCode() ?: 0)
            hash = hash * 31 + (subStatusName?.hashCode() ?: 0)
            hash = hash * 31 + (paymentMode?.hashCode() ?: 0)
            hash = hash * 31 + (currency?.hashCode() ?: 0)
            return hash
        }

        override fun toString(): String =
                "PaymentResult(__typename=$__typename, status=$status, statusName=$statusName, orderId=$orderId, amount=$amount, transactionId=$transactionId, subStatus=$subStatus, subStatusName=$subStatusName, paymentMode=$paymentMode, currency=$currency)"

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("status", "status", null, true, null),
                ResponseField.forString("statusName", "statusName", null, true, null),
                ResponseField.forString("orderId", "orderId", null, true, null),
                ResponseField.forDouble("amount", "amount", null, true, null),
                ResponseField.forString("transactionId", "transactionId", null, true, null),
                ResponseField.forInt("subStatus", "subStatus", null, true, null),
                ResponseField.forString("subStatusName", "subStatusName", null, true, null),
                ResponseField.forString("paymentMode", "paymentMode", null, true, null),
                ResponseField.forString("currency", "currency", null, true, null)
            )

            /**
             * Only __typename is forced non-null; every other read may return null and is stored
             * as it is.
             */
            operator fun invoke(reader: ResponseReader): PaymentResult {
                return PaymentResult(reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readInt(RESPONSE_FIELDS[1]), reader.readString(RESPONSE_FIELDS[2]),
                    reader.readString(RESPONSE_FIELDS[3]), reader.readDouble(RESPONSE_FIELDS[4]),
                    reader.readString(RESPONSE_FIELDS[5]), reader.readInt(RESPONSE_FIELDS[6]),
                    reader.readString(RESPONSE_FIELDS[7]), reader.readString(RESPONSE_FIELDS[8]),
                    reader.readString(RESPONSE_FIELDS[9]))
            }
        }
    }

    /**
     * Returns the fixed identifier kept in the companion object.
     */
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * The mutation's data type and its wrapped type are the same Data class, so no conversion
     * takes place.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    /**
     * Entry point that the response parser uses to build Data from the top-level reader.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
        return@ResponseFieldMapper Data.invoke(reader)
    }

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Uses the default scalar adapters, since this operation declares no custom scalars.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * Both the ByteString overload and the default-adapter overload end up here.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Copies the bytes into an okio Buffer so that the BufferedSource path can be reused.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        val buffer = Buffer().write(byteString)
        return parse(buffer, scalarTypeAdapters)
    }

    override fun composeRequestBody():
            ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters):
            ByteString {
        // Composes a compact body: prettify is false and minify is true.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    /**
     * Lets the caller choose formatting; the other composeRequestBody overloads fix these flags.
     */
    override fun composeRequestBody(prettify: Boolean, minify: Boolean, scalarTypeAdapters:
            ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, prettify, minify, scalarTypeAdapters)
    }

    /**
     * Two mutations are equal when all four arguments match. The derived variables object is not
     * compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VerifyAndUpdateTxnMutation)
            return false
        if (accountKey != other.accountKey) return false
        if (merchantKey != other.merchantKey) return false
        if (transactionRefNumber != other.transactionRefNumber) return false
        if (pspResponse != other.pspResponse) return false
        return true
    }

    /**
     * Combines the four arguments in the same order that equals checks them.
     */
    override fun hashCode(): Int {
        var hash = accountKey.hashCode()
        hash = hash * 31 + merchantKey.hashCode()
        hash = hash * 31 + transactionRefNumber.hashCode()
        hash = hash * 31 + pspResponse.hashCode()
        return hash
    }

    override fun toString(): String =
            "VerifyAndUpdateTxnMutation(accountKey=$accountKey, merchantKey=$merchantKey, transactionRefNumber=$transactionRefNumber, pspResponse=$pspResponse)"

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a new mutable map on each call. The three required keys are always present, and
        // their names must match the $-variables in QUERY_DOCUMENT.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>("accountKey" to accountKey,
            "merchantKey" to merchantKey,
            "transactionRefNumber" to transactionRefNumber
        ).apply {
            // Checks defined rather than null, so an explicit null is sent while an absent input
            // leaves the key out. For example, Input.absent() yields three keys, and a defined
            // null value yields four, with pspResponse mapped to null.
            if (pspResponse.defined) {
                put("pspResponse", pspResponse.value)
            }
        }

        // Writes the same keys as valueMap; the two must stay in sync or the request body will
        // differ from the variable map.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            writer.writeString("accountKey", accountKey)
            writer.writeString("merchantKey", merchantKey)
            writer.writeString("transactionRefNumber", transactionRefNumber)
            // The same defined check as valueMap: an absent pspResponse writes nothing for that
            // key.
            if (pspResponse.defined) {
                writer.writeString("pspResponse", pspResponse.value)
            }
        }
    }

    companion object {
        const val OPERATION_ID = "6ec6fb3ccd872d12359de1102dfc24a826f685248c2db7ec3e53945b2d09ed6c"

        /**
         * The query text is minified once, when the class is initialized. Its argument and
         * variable names must match the keys in Data.RESPONSE_FIELDS and in the variables object,
         * and its selection order mirrors the RESPONSE_FIELDS arrays.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "mutation verifyAndUpdateTxn(\$accountKey: String!, \$merchantKey: String!, \$transactionRefNumber: String!, \$pspResponse: String) {\n" +
                    "  verifyAndUpdateTxn(merchantKey: \$merchantKey, accountKey: \$accountKey, transactionRefNumber: \$transactionRefNumber, pspResponse: \$pspResponse) {\n" +
                    "    __typename\n" +
                    "    status\n" +
                    "    amount\n" +
                    "    merchantOrderNumber\n" +
                    "    paymentResult {\n" +
                    "      __typename\n" +
                    "      status\n" +
                    "      statusName\n" +
                    "      orderId\n" +
                    "      amount\n" +
                    "      transactionId\n" +
                    "      subStatus\n" +
                    "      subStatusName\n" +
                    "      paymentMode\n" +
                    "      currency\n" +
                    "    }\n" +
                    "  }\n" +
                    "}"
        )

        /**
         * Returns the same operation name that appears in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "verifyAndUpdateTxn"
        }
    }
}
