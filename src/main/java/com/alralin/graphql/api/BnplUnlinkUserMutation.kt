/*
 * Sends a GraphQL mutation that unlinks a customer from a BNPL provider, taking merchant and
 * account keys, the customer, the provider, a base64 request and a checksum, and reads back
 * whether the unlinking happened. The variables object turns the six constructor values into
 * request variables. The composeRequestBody overloads pass this operation to
 * OperationRequestBodyComposer. Every parse overload ends in SimpleOperationResponseParser, which
 * reads the reply through responseFieldMapper, then Data.invoke, then BnplUnlinkUser.invoke. An
 * instance holds only its constructor values and objects built once from them, so it can be reused
 * for repeated requests.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.alralin.graphql.type.BNPL
import com.alralin.graphql.type.Customer
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException
import kotlin.jvm.Transient

data class BnplUnlinkUserMutation(
    val merchantKey: String,
    val accountKey: String,
    val customer: Customer,
    val bnplName: BNPL,
    val base64Request: String,
    val checksum: String
) : Mutation<BnplUnlinkUserMutation.Data, BnplUnlinkUserMutation.Data, Operation.Variables> {
    /**
     * Kotlin's Transient marks the backing field transient on the JVM. Because it is not a
     * constructor property, the data class's equals, hashCode and copy ignore it.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // The keys must match the variable names declared in QUERY_DOCUMENT, since the document
        // refers to each value only by that name. Customer is written as a nested object through
        // its own marshaller, and the BNPL enum is written as its rawValue string.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            writer.writeString("merchantKey", this@BnplUnlinkUserMutation.merchantKey)
            writer.writeString("accountKey", this@BnplUnlinkUserMutation.accountKey)
            writer.writeObject("customer", this@BnplUnlinkUserMutation.customer.marshaller())
            writer.writeString("bnplName", this@BnplUnlinkUserMutation.bnplName.rawValue)
            writer.writeString("base64Request", this@BnplUnlinkUserMutation.base64Request)
            writer.writeString("checksum", this@BnplUnlinkUserMutation.checksum)
        }

        // Unlike the marshaller, this map holds the typed customer and bnplName objects as they
        // are, not their marshalled or raw string forms.
        override fun valueMap(): Map<String, Any> = mapOf("merchantKey" to this@BnplUnlinkUserMutation.merchantKey, "accountKey" to this@BnplUnlinkUserMutation.accountKey, "customer" to this@BnplUnlinkUserMutation.customer, "bnplName" to this@BnplUnlinkUserMutation.bnplName, "base64Request" to this@BnplUnlinkUserMutation.base64Request, "checksum" to this@BnplUnlinkUserMutation.checksum)
    }

    override fun operationId(): String = OPERATION_ID
    
    override fun queryDocument(): String = QUERY_DOCUMENT
    
    override fun variables(): Operation.Variables = variables
    
    override fun name(): OperationName = OPERATION_NAME
    
    /**
     * The response data and the wrapped data are the same type, so the value is returned
     * unchanged, including null.
     */
    override fun wrapData(data: BnplUnlinkUserMutation.Data?): BnplUnlinkUserMutation.Data? = data
    
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader -> Data(responseReader) }
    
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    
    /**
     * The bytes are written into a new Buffer so they can go through the BufferedSource overload
     * and the same parser.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)
    
    /**
     * The default scalar adapters are used when the caller gives none.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)
    
    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    
    /**
     * Same as calling the three-argument overload with false, true and ScalarTypeAdapters.DEFAULT:
     * no automatic persisted queries, and the query document is included.
     */
    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)


    data class Data(
        val bnplUnlinkUser: BnplUnlinkUser
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer -> writer.writeObject(RESPONSE_FIELDS[0], this@Data.bnplUnlinkUser.marshaller()) }

        companion object {
            /**
             * Each argument of the bnplUnlinkUser field is bound to the variable of the same name.
             * The false flag marks the field as non-nullable.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("bnplUnlinkUser", "bnplUnlinkUser", mapOf("merchantKey" to mapOf("kind" to "Variable", "variableName" to "merchantKey"), "accountKey" to mapOf("kind" to "Variable", "variableName" to "accountKey"), "customer" to mapOf("kind" to "Variable", "variableName" to "customer"), "bnplName" to mapOf("kind" to "Variable", "variableName" to "bnplName"), "checksum" to mapOf("kind" to "Variable", "variableName" to "checksum"), "base64Request" to mapOf("kind" to "Variable", "variableName" to "base64Request")), false, null))

            /**
             * The !! throws NullPointerException when the reply has no bnplUnlinkUser object,
             * which enforces the non-null property.
             */
            operator fun invoke(reader: ResponseReader): BnplUnlinkUserMutation.Data = Data(reader.readObject(RESPONSE_FIELDS[0]) { reader -> BnplUnlinkUser(reader) }!!)
        }
    }


    data class BnplUnlinkUser(
        val __typename: String,
        val isDelinked: Boolean?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@BnplUnlinkUser.__typename)
            writer.writeBoolean(RESPONSE_FIELDS[1], this@BnplUnlinkUser.isDelinked)
        }

        companion object {
            /**
             * Index 0 (__typename) is required, and index 1 (isDelinked) is nullable because of
             * its true flag. The marshaller and invoke both rely on this index order.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forBoolean("isDelinked", "isDelinked", null, true, null))

            /**
             * readBoolean may return null, for example when the server sends isDelinked as null.
             * In that case the value is kept as null and not treated as false.
             */
            operator fun invoke(reader: ResponseReader): BnplUnlinkUserMutation.BnplUnlinkUser = BnplUnlinkUser(reader.readString(RESPONSE_FIELDS[0])!!, reader.readBoolean(RESPONSE_FIELDS[1]))
        }
    }


    companion object {
        const val OPERATION_ID: String = "4434e93cb759d15a1cbb07b656de5c788105248e8952652e96901978bf1dc9cb"

        /**
         * The ${'$'} templates put literal dollar signs into the string. Minify shortens the
         * whitespace before the document is returned by queryDocument().
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation bnplUnlinkUser(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customer: Customer!, ${'$'}bnplName: BNPL!, ${'$'}base64Request: String!, ${'$'}checksum: String!) {\n  bnplUnlinkUser(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customer: ${'$'}customer, bnplName: ${'$'}bnplName, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request) {\n    __typename\n    isDelinked\n  }\n}")

        /**
         * The name matches the operation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "bnplUnlinkUser"
        }
    }
}
