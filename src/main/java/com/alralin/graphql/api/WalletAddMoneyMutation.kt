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
import com.alralin.graphql.type.Wallet
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * walletVersionCode and orderNumber default to absent, so callers that never set them send neither
 * key.
 */
data class WalletAddMoneyMutation(
        val merchantKey: kotlin.String, 
        val accountKey: kotlin.String, 
        val customer: Customer, 
        val checksum: kotlin.String, 
        val base64Request: kotlin.String, 
        val walletName: Wallet, 
        val amount: kotlin.Double, 
        val redirectUrl: kotlin.String, 
        val walletVersionCode: Input<Int> = Input.absent(), 
        val orderNumber: Input<kotlin.String> = Input.absent()
        ) : Mutation<WalletAddMoneyMutation.Data, WalletAddMoneyMutation.Data, Operation.Variables> {
    /**
     * Transient keeps this object out of Java serialization. As a body property it is also left
     * out of the data-class equals, hashCode and toString, which compare only the constructor
     * values.
     */
    @Transient
    private val variables: Operation.Variables = object: Operation.Variables() {
            override fun marshaller() = object: InputFieldMarshaller {
                override fun marshal(writer: InputFieldWriter) {
                    writer.writeString("merchantKey", merchantKey)
                    writer.writeString("accountKey", accountKey)
                    writer.writeObject("customer", customer.marshaller())
                    writer.writeString("checksum", checksum)
                    writer.writeString("base64Request", base64Request)
                    // The enum goes over the wire as its rawValue, not as the Kotlin constant
                    // name.
                    writer.writeString("walletName", walletName.rawValue)
                    // amount is declared Float! in the document. GraphQL Float is double
                    // precision, which matches Double here.
                    writer.writeDouble("amount", amount)
                    writer.writeString("redirectUrl", redirectUrl)
                    // An optional input is written only when it is defined. Input.absent() leaves
                    // the key out of the request, while a defined null value is written as an
                    // explicit null.
                    if (walletVersionCode.defined) {
                            writer.writeInt("walletVersionCode", walletVersionCode.value)
                    }
                    
                    // Same rule as walletVersionCode: an absent orderNumber is omitted, not sent
                    // as null.
                    if (orderNumber.defined) {
                            writer.writeString("orderNumber", orderNumber.value)
                    }
                    
                }
            }.let {
                it
            }

            override fun valueMap() = mutableMapOf<kotlin.String, Any?>().let {
                it.put("merchantKey", merchantKey)
                it.put("accountKey", accountKey)
                it.put("customer", customer)
                it.put("checksum", checksum)
                it.put("base64Request", base64Request)
                it.put("walletName", walletName)
                it.put("amount", amount)
                it.put("redirectUrl", redirectUrl)
                // valueMap follows the same defined-only rule as the marshaller, so both views of
                // the variables hold the same keys.
                if (walletVersionCode.defined) {
                        it.put("walletVersionCode", walletVersionCode.value)
                }
                
                if (orderNumber.defined) {
                        it.put("orderNumber", orderNumber.value)
                }
                
                it
            }

    }
    override fun variables(): Operation.Variables = variables
    override fun queryDocument(): String = QUERY_DOCUMENT
    override fun name(): OperationName = OPERATION_NAME
    override fun operationId(): String = OPERATION_ID
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = object: ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader) = Data.invoke(responseReader)
    }
    /**
     * Data is both the response type and the wrapped type, so no conversion is needed.
     */
    override fun wrapData(data: Data?): Data? = data
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)
    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
    /**
     * The defaults are autoPersist false and withQueryDocument true, so the full document is
     * always sent with the variables.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    override fun composeRequestBody(autoPersist: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersist, withQueryDocument, scalarTypeAdapters)
    
    data class Data(
            val walletAddMoney: WalletAddMoney
            ) : Operation.Data {
        override fun marshaller() = ResponseFieldMarshaller {
            it.writeObject(RESPONSE_FIELDS[0], walletAddMoney.marshaller())
            
        }
        companion object {
            /**
             * Each argument points to the variable of the same name. The one exception is version,
             * a fixed enum literal V2 that no caller can change. These entries must stay in step
             * with the walletAddMoney arguments in QUERY_DOCUMENT.
             */
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forObject("walletAddMoney", "walletAddMoney", mapOf<kotlin.String, Any>(
                    "merchantKey" to mapOf<kotlin.String, Any>(
                    "kind" to "Variable", 
                    "variableName" to "merchantKey"
                    )
                    , 
                    "accountKey" to mapOf<kotlin.String, Any>(
                    "kind" to "Variable", 
                    "variableName" to "accountKey"
                    )
                    , 
                    "customer" to mapOf<kotlin.String, Any>(
                    "kind" to "Variable", 
                    "variableName" to "customer"
                    )
                    , 
                    "checksum" to mapOf<kotlin.String, Any>(
                    "kind" to "Variable", 
                    "variableName" to "checksum"
                    )
                    , 
                    "amount" to mapOf<kotlin.String, Any>(
                    "kind" to "Variable", 
                    "variableName" to "amount"
                    )
                    , 
                    "base64Request" to mapOf<kotlin.String, Any>(
                    "kind" to "Variable", 
                    "variableName" to "base64Request"
                    )
                    , 
                    "walletName" to mapOf<kotlin.String, Any>(
                    "kind" to "Variable", 
                    "variableName" to "walletName"
                    )
                    , 
                    "walletVersionCode" to mapOf<kotlin.String, Any>(
                    "kind" to "Variable", 
                    "variableName" to "walletVersionCode"
                    )
                    , 
                    "redirectUrl" to mapOf<kotlin.String, Any>(
                    "kind" to "Variable", 
                    "variableName" to "redirectUrl"
                    )
                    , 
                    "orderNumber" to mapOf<kotlin.String, Any>(
                    "kind" to "Variable", 
                    "variableName" to "orderNumber"
                    )
                    , 
                    "version" to "V2"
                    ), false, null)
                    ) 
            operator fun invoke(reader: ResponseReader): Data {
                // walletAddMoney is declared non-null, so a response missing it makes the !! throw
                // instead of returning a Data.
                return Data(walletAddMoney = reader.readObject<WalletAddMoney>(RESPONSE_FIELDS[0]) { reader ->
                    WalletAddMoney.invoke(reader) }!!)
            }
        }
    }
    
    data class WalletAddMoney(
            val __typename: kotlin.String, 
            val redirectUrl: kotlin.String, 
            val params: kotlin.String
            ) {
        fun marshaller() = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeString(RESPONSE_FIELDS[1], redirectUrl)
            it.writeString(RESPONSE_FIELDS[2], params)
            
        }
        companion object {
            /**
             * The marshaller and invoke both reach these fields by index, so reordering this array
             * means updating both.
             */
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null), 
                    ResponseField.forString("redirectUrl", "redirectUrl", null, false, null), 
                    ResponseField.forString("params", "params", null, false, null)
                    )
            operator fun invoke(reader: ResponseReader): WalletAddMoney {
                // All three strings are required. If any one is null in the response, the !!
                // throws.
                return WalletAddMoney(__typename = reader.readString(RESPONSE_FIELDS[0])!!, 
                        redirectUrl = reader.readString(RESPONSE_FIELDS[1])!!, 
                        params = reader.readString(RESPONSE_FIELDS[2])!!)
            }
        }
    }
    
    companion object {
        const val OPERATION_ID: String = "3db4489e3c41c23d0e68ca64c598b0bff9ef1bf820cd13441388f280124930dd"
        /**
         * ${'$'} puts a literal dollar sign in the raw string so Kotlin does not treat
         * $merchantKey as a template. trimMargin strips everything up to each '|', and minify then
         * collapses the whitespace.
         */
        private val QUERY_DOCUMENT = QueryDocumentMinifier.minify("""mutation WalletAddMoney(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customer: Customer!, ${'$'}checksum: String!, ${'$'}base64Request: String!, ${'$'}walletName: Wallet!, ${'$'}amount: Float!, ${'$'}redirectUrl: String!, ${'$'}walletVersionCode: Int, ${'$'}orderNumber: String) {
          |  walletAddMoney(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customer: ${'$'}customer, checksum: ${'$'}checksum, amount: ${'$'}amount, base64Request: ${'$'}base64Request, walletName: ${'$'}walletName, walletVersionCode: ${'$'}walletVersionCode, redirectUrl: ${'$'}redirectUrl, orderNumber: ${'$'}orderNumber, version: V2) {
          |    __typename
          |    redirectUrl
          |    params
          |  }
          |}
          """.trimMargin()
        )
        private val OPERATION_NAME: OperationName = object: OperationName {
            override fun name() = "WalletAddMoney"
        }
        
    }
}
