package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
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
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.ByteString

/**
 * Only these five values vary per request; paymentFlow and version are fixed inside QUERY_DOCUMENT
 * as normal and V2.
 */
data class PaymentSectionsQuery(val merchantKey: String, val accountKey: String, val customerId: String, val checksum: String, val base64Request: String) : Query<PaymentSectionsQuery.Data, PaymentSectionsQuery.Data, Operation.Variables> {

    /**
     * Kept out of Java serialization. Because it is declared in the body, it also takes no part in
     * the data class equals, hashCode or copy.
     */
    @Transient
    private val variables: Operation.Variables = object: Operation.Variables() {

        // Keys must match the $-prefixed variable names in QUERY_DOCUMENT exactly, or the server
        // sees the argument as missing.
        override fun valueMap() = mapOf("merchantKey" to merchantKey,
                "accountKey" to accountKey,
                "customerId" to customerId,
                "checksum" to checksum,
                "base64Request" to base64Request)

        // Writes the five operation variables into the request
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
            writer.writeString("merchantKey", this@PaymentSectionsQuery.merchantKey)
            writer.writeString("accountKey", this@PaymentSectionsQuery.accountKey)
            writer.writeString("customerId", this@PaymentSectionsQuery.customerId)
            writer.writeString("checksum", this@PaymentSectionsQuery.checksum)
            writer.writeString("base64Request", this@PaymentSectionsQuery.base64Request)
        }
    }

    override fun queryDocument() = QUERY_DOCUMENT

    override fun variables() = variables

    override fun name() = OPERATION_NAME

    /**
     * Data serves as both the response type and the wrapped type, so it passes through unchanged.
     */
    override fun wrapData(data: Data?) = data

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
        // Each response is parsed into Data through the generated reader-based constructor.
        Data(it)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Copies the bytes into a Buffer so that the BufferedSource overload does all the parsing.
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        // Uses the default adapters, so no custom scalar mappings apply.
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // Always sends the full query text (withQueryDocument true) and never uses automatic
        // persisted queries.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * Unlike the overloads above, this leaves both the persisted-query and document flags to the
     * caller.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    override fun operationId(): String {
        return OPERATION_ID
    }

    companion object {

        const val OPERATION_ID: String = "c98b53fc6f20c18106522bcaceef743d1f3f4b3b624727da2e577c6702d8629c"

        // Query text, minified before it is sent
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query PaymentSections(\$merchantKey: String!, \$accountKey: String!, \$customerId: String!, \$checksum: String!, \$base64Request: String!) {\n  paymentSections(merchantKey: \$merchantKey, accountKey: \$accountKey, customerId: \$customerId, checksum: \$checksum, base64Request: \$base64Request, paymentFlow: normal, version: V2) {\n    __typename\n    title\n    paymentTypes {\n      __typename\n      type\n      displayName\n      description\n      icon {\n        __typename\n        src\n        height\n        width\n        type\n      }\n      isAvailable\n      errorMessage\n      promotionText\n      options {\n        __typename\n        ... on CardDetails {\n          cardNumber\n          category\n          token\n          expiry {\n            __typename\n            year\n            month\n            isExpired\n          }\n          issuer\n          type {\n            __typename\n            name\n            pattern\n            validLength\n            cvvLength\n            artwork {\n              __typename\n              src\n              height\n              width\n              type\n            }\n          }\n          nickname\n          nameOnCard\n          isAvailable\n          errorMessage\n          promotionText\n          health {\n            __typename\n            disablePayment\n            message\n            icon {\n              __typename\n              src\n            }\n            textColor\n            backgroundColor\n          }\n        }\n        ... on NetbankingBanks {\n          name\n          code\n          bankType\n          artwork {\n            __typename\n            src\n            height\n            width\n            type\n          }\n          errorMessage\n          isAvailable\n          promotionText\n        }\n        ... on WalletDetails {\n          name\n          code\n          artwork {\n            __typename\n            src\n          }\n          isLinkable\n          isRechargeable\n          errorMessage\n          isAvailable\n          promotionText\n          health {\n            __typename\n            disablePayment\n            message\n            icon {\n              __typename\n              src\n            }\n            textColor\n            backgroundColor\n          }\n        }\n        ... on UPIDetails {\n          name\n          code\n          artwork {\n            __typename\n            src\n          }\n          appName\n          vpa\n          errorMessage\n          isAvailable\n          promotionText\n          health {\n            __typename\n            disablePayment\n            message\n            icon {\n              __typename\n              src\n            }\n            textColor\n            backgroundColor\n          }\n        }\n      }\n      actions {\n        __typename\n        type\n        displayName\n        icon {\n          __typename\n          src\n        }\n        isAvailable\n        errorMessage\n        promotionText\n      }\n      health {\n        __typename\n        disablePayment\n        message\n        icon {\n          __typename\n          src\n        }\n        textColor\n        backgroundColor\n      }\n      viewType\n      numberOfOptionsToDisplay\n    }\n  }\n}")

        val OPERATION_NAME: OperationName = object : OperationName {
            // Matches the operation name declared in QUERY_DOCUMENT.
            override fun name(): String = "PaymentSections"
        }
    }

    data class Action(val __typename: String, val type: String, val displayName: String?, val icon: Icon4?, val isAvailable: Boolean?, val errorMessage: String?, val promotionText: String?) {

        fun marshaller() = ResponseFieldMarshaller {
            with (it) {
                writeString(RESPONSE_FIELDS[0], __typename)
                writeString(RESPONSE_FIELDS[1], type)
                writeString(RESPONSE_FIELDS[2], displayName)
                // A null icon writes a null object instead of skipping the field.
                writeObject(RESPONSE_FIELDS[3], icon?.marshaller())
                writeBoolean(RESPONSE_FIELDS[4], isAvailable)
                writeString(RESPONSE_FIELDS[5], errorMessage)
                writeString(RESPONSE_FIELDS[6], promotionText)
            }
        }

        companion object {

            /**
             * Order is load-bearing: marshaller and invoke address fields by index, so inserting
             * or reordering an entry shifts every later field. Only __typename and type are
             * declared non-optional.
             */
            private val RESPONSE_FIELDS =  arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                                                   ResponseField.forString("type", "type", null, false, null),
                                                   ResponseField.forString("displayName", "displayName", null, true, null),
                                                   ResponseField.forObject("icon", "icon", null, true, null),
                                                   ResponseField.forBoolean("isAvailable", "isAvailable", null, true, null),
                                                   ResponseField.forString("errorMessage", "errorMessage", null, true, null),
                                                   ResponseField.forString("promotionText", "promotionText", null, true, null))

            /**
             * The !! on __typename and type throws NullPointerException if the response omits
             * either. The other five fields may come back null.
             */
            operator fun invoke(reader: ResponseReader) =
                Action(reader.readString(RESPONSE_FIELDS[0])!!,
                       reader.readString(RESPONSE_FIELDS[1])!!,
                       reader.readString(RESPONSE_FIELDS[2]),
                       reader.readObject<Icon4>(RESPONSE_FIELDS[3]) { iconReader -> Icon4(iconReader) },
                       reader.readBoolean(RESPONSE_FIELDS[4]),
                       reader.readString(RESPONSE_FIELDS[5]),
                       reader.readString(RESPONSE_FIELDS[6]))
        }
    }

}
