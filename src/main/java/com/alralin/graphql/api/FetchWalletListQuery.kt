/*
 * Builds the fetchWalletList GraphQL query for the Apollo client and turns the JSON response back
 * into typed objects. The five constructor strings become the query variables, both as a plain map
 * and through a marshaller that writes them into the request body. On the response path, parse
 * passes the bytes to SimpleOperationResponseParser, which calls responseFieldMapper. Data then
 * reads the walletList items as WalletList, WalletList reads its nested Artwork and Health, and
 * Health reads Icon. Each nested type keeps a private RESPONSE_FIELDS array whose indexes tie its
 * reader and its marshaller to the same fields, so both must follow the selection order in
 * QUERY_DOCUMENT.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import okio.ByteString
import java.io.IOException

/**
 * Each constructor value is sent as a non-null String variable; because variables is declared in
 * the class body, equals, hashCode, copy and toString cover only these five properties.
 */
data class FetchWalletListQuery(
        val merchantKey: String,
        val accountKey: String,
        val customerId: String,
        val base64Request: String,
        val checksum: String
) : Query<FetchWalletListQuery.Data, FetchWalletListQuery.Data, Operation.Variables> {

    /**
     * Kept out of Java serialization of the query object.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a fresh map on each call; inside apply, this is the map, so the query's own
        // properties must be reached through the labeled this@FetchWalletListQuery.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            // Keys must match the $-names in QUERY_DOCUMENT exactly, or the server sees that
            // variable as missing.
            this["merchantKey"] = this@FetchWalletListQuery.merchantKey
            this["accountKey"] = this@FetchWalletListQuery.accountKey
            this["customerId"] = this@FetchWalletListQuery.customerId
            this["base64Request"] = this@FetchWalletListQuery.base64Request
            this["checksum"] = this@FetchWalletListQuery.checksum
        }

        // Writes the same five values as valueMap, in the same order; unqualified names resolve to
        // the query's properties because the anonymous object declares none of its own. Adding a
        // variable means editing valueMap, this writer, QUERY_DOCUMENT and the walletList
        // arguments together.
        override fun marshaller() = InputFieldMarshaller { writer ->
            writer.writeString("merchantKey", merchantKey)
            writer.writeString("accountKey", accountKey)
            writer.writeString("customerId", customerId)
            writer.writeString("base64Request", base64Request)
            writer.writeString("checksum", checksum)
        }
    }

    /**
     * One entry of walletList: __typename, name and code are required, while every other field may
     * be absent and is then null.
     */
    data class WalletList(
        val __typename: String,
        val name: String,
        val code: String,
        val artwork: Artwork?,
        val isLinkable: Boolean?,
        val isRechargeable: Boolean?,
        val errorMessage: String?,
        val isAvailable: Boolean?,
        val promotionText: String?,
        val health: Health?
    ) {
        /**
         * Turns the object back into response fields, for example when Apollo writes a result to
         * its cache; index i here must name the same field as index i in the reader below.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                writer.writeString(RESPONSE_FIELDS[1], this.name)
                writer.writeString(RESPONSE_FIELDS[2], this.code)
                // A null artwork writes an explicit null object rather than leaving the field out.
                writer.writeObject(RESPONSE_FIELDS[3], this.artwork?.marshaller())
                writer.writeBoolean(RESPONSE_FIELDS[4], this.isLinkable)
                writer.writeBoolean(RESPONSE_FIELDS[5], this.isRechargeable)
                writer.writeString(RESPONSE_FIELDS[6], this.errorMessage)
                writer.writeBoolean(RESPONSE_FIELDS[7], this.isAvailable)
                writer.writeString(RESPONSE_FIELDS[8], this.promotionText)
                writer.writeObject(RESPONSE_FIELDS[9], this.health?.marshaller())
            }
        }

        companion object {

            /**
             * Order follows the selection set in QUERY_DOCUMENT; the fourth argument marks whether
             * the field may be null, and it is false exactly for the three fields read with !!
             * below.
             */
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("name", "name", null, false, null), ResponseField.forString("code", "code", null, false, null), ResponseField.forObject("artwork", "artwork", null, true, null), ResponseField.forBoolean("isLinkable", "isLinkable", null, true, null), ResponseField.forBoolean("isRechargeable", "isRechargeable", null, true, null), ResponseField.forString("errorMessage", "errorMessage", null, true, null), ResponseField.forBoolean("isAvailable", "isAvailable", null, true, null), ResponseField.forString("promotionText", "promotionText", null, true, null), ResponseField.forObject("health", "health", null, true, null))

            /**
             * If the response holds null for __typename, name or code, the !! throws a
             * NullPointerException and the whole parse fails instead of yielding a partial item.
             */
            operator fun invoke(reader: ResponseReader) = WalletList(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    name = reader.readString(RESPONSE_FIELDS[1])!!,
                    code = reader.readString(RESPONSE_FIELDS[2])!!,
                    artwork = reader.readObject(RESPONSE_FIELDS[3]) { reader ->
                        Artwork(reader)
                    },
                    isLinkable = reader.readBoolean(RESPONSE_FIELDS[4]),
                    isRechargeable = reader.readBoolean(RESPONSE_FIELDS[5]),
                    errorMessage = reader.readString(RESPONSE_FIELDS[6]),
                    isAvailable = reader.readBoolean(RESPONSE_FIELDS[7]),
                    promotionText = reader.readString(RESPONSE_FIELDS[8]),
                    health = reader.readObject(RESPONSE_FIELDS[9]) { reader ->
                        Health(reader)
                    }
            )
        }
    }

    /**
     * Image reference under artwork; both fields are required, so a null src fails the parse.
     */
    data class Artwork(
        val __typename: String,
        val src: String
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                writer.writeString(RESPONSE_FIELDS[1], this.src)
            }
        }

        companion object {

            private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("src", "src", null, false, null))

            operator fun invoke(reader: ResponseReader) = Artwork(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    src = reader.readString(RESPONSE_FIELDS[1])!!
            )
        }
    }

    /**
     * Status shown for a wallet: message, textColor and backgroundColor are required, while
     * disablePayment and icon may be null.
     */
    data class Health(
        val __typename: String,
        val message: String,
        val disablePayment: Boolean?,
        val icon: Icon?,
        val textColor: String,
        val backgroundColor: String
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                writer.writeString(RESPONSE_FIELDS[1], this.message)
                writer.writeBoolean(RESPONSE_FIELDS[2], this.disablePayment)
                writer.writeObject(RESPONSE_FIELDS[3], this.icon?.marshaller())
                writer.writeString(RESPONSE_FIELDS[4], this.textColor)
                writer.writeString(RESPONSE_FIELDS[5], this.backgroundColor)
            }
        }

        companion object {

            /**
             * Indexes 0 to 5 follow the order of the health selection in QUERY_DOCUMENT, with icon
             * at index 3 read as a nested object.
             */
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("message", "message", null, false, null), ResponseField.forBoolean("disablePayment", "disablePayment", null, true, null), ResponseField.forObject("icon", "icon", null, true, null), ResponseField.forString("textColor", "textColor", null, false, null), ResponseField.forString("backgroundColor", "backgroundColor", null, false, null))

            /**
             * A missing icon object gives icon = null, and Icon's reader is not called.
             */
            operator fun invoke(reader: ResponseReader) = Health(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    message = reader.readString(RESPONSE_FIELDS[1])!!,
                    disablePayment = reader.readBoolean(RESPONSE_FIELDS[2]),
                    icon = reader.readObject(RESPONSE_FIELDS[3]) { reader ->
                        Icon(reader)
                    },
                    textColor = reader.readString(RESPONSE_FIELDS[4])!!,
                    backgroundColor = reader.readString(RESPONSE_FIELDS[5])!!
            )
        }
    }

    /**
     * Same shape as Artwork, but a separate class because it belongs to the icon selection under
     * health.
     */
    data class Icon(
        val __typename: String,
        val src: String
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                writer.writeString(RESPONSE_FIELDS[1], this.src)
            }
        }

        companion object {

            private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("src", "src", null, false, null))

            operator fun invoke(reader: ResponseReader) = Icon(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    src = reader.readString(RESPONSE_FIELDS[1])!!
            )
        }
    }

    /**
     * Root of the result; walletList is null when the server returns null for the field, and an
     * empty list stays empty.
     */
    data class Data(
        val walletList: List<WalletList>?
    ) : Operation.Data {
        /**
         * A null walletList is passed to writeList as null; each item is written through its own
         * marshaller, so the nested types are written recursively.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeList(RESPONSE_FIELDS[0], walletList) { walletList, listItemWriter ->
                    walletList?.forEach { walletList ->
                        listItemWriter.writeObject(walletList.marshaller())
                    }
                }
            }
        }

        companion object {

            /**
             * Besides the field name, this entry carries the call's arguments. Five of them point
             * to variables by name, and paymentFlow is the literal "normal", matching the argument
             * list in QUERY_DOCUMENT, so the two must be changed together.
             */
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forList("walletList", "walletList", mapOf(Pair("merchantKey", mapOf(Pair("kind", "Variable"), Pair("variableName", "merchantKey"))), Pair("accountKey", mapOf(Pair("kind", "Variable"), Pair("variableName", "accountKey"))), Pair("customerId", mapOf(Pair("kind", "Variable"), Pair("variableName", "customerId"))), Pair("base64Request", mapOf(Pair("kind", "Variable"), Pair("variableName", "base64Request"))), Pair("checksum", mapOf(Pair("kind", "Variable"), Pair("variableName", "checksum"))), Pair("paymentFlow", "normal")), true, null))

            // Each list item is read as an object and must not be null
            operator fun invoke(reader: ResponseReader) = Data(
                    walletList = reader.readList(RESPONSE_FIELDS[0]) { reader ->
                        reader.readObject { reader ->
                            WalletList(reader)
                        }
                    }?.map { it!! }
            )
        }
    }

    /**
     * Sent as the query text whenever the request body includes the document.
     */
    override fun queryDocument() = QUERY_DOCUMENT

    /**
     * Returns the same Variables instance each time, though its valueMap builds a new map on every
     * call.
     */
    override fun variables() = variables

    override fun name() = OPERATION_NAME

    /**
     * The hook SimpleOperationResponseParser uses to build Data from the response's data object.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
        Data(reader)
    }

    /**
     * Data is both the raw and the wrapped type, so the parsed value is returned unchanged, null
     * included.
     */
    override fun wrapData(data: Data?) = data

    /**
     * Parses a full response, data and errors, for this operation; an IOException from reading the
     * source propagates to the caller.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Copies the bytes into an okio Buffer, which is a BufferedSource, then delegates to the
        // overload above.
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        // Uses ScalarTypeAdapters.DEFAULT as the default scalar adapters. The
        // ByteString overload below does the same.
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * Passes false and then true as the two flags, the same as calling the three-argument overload
     * with those values.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    /**
     * Same as the overload above, with ScalarTypeAdapters.DEFAULT supplied.
     */
    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * Hands both flags to the composer in the order they are received.
     */
    override fun composeRequestBody(sendQueryDocument: Boolean, sendPersistedQueryInfo: Boolean, scalarTypeAdapters: ScalarTypeAdapters) = OperationRequestBodyComposer.compose(this, sendQueryDocument, sendPersistedQueryInfo, scalarTypeAdapters)

    /**
     * Fixed identifier for this operation, available to the composer when persisted-query
     * information is included.
     */
    override fun operationId(): String = OPERATION_ID

    companion object {
        const val OPERATION_ID = "5336c320be7d5c76d836988813ebce1516327f152c72b0f2cef04af0539ad88f"

        /**
         * Minified once, when the companion object loads; QueryDocumentMinifier collapses the line
         * breaks and indentation so the text sent is compact.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "query fetchWalletList(\$merchantKey: String!, \$accountKey: String!, \$customerId: String!, \$base64Request: String!, \$checksum: String!) {\n" +
                "  walletList(merchantKey: \$merchantKey, accountKey: \$accountKey, customerId: \$customerId, base64Request: \$base64Request, checksum: \$checksum, paymentFlow: normal) {\n" +
                "    __typename\n" +
                "    name\n" +
                "    code\n" +
                "    artwork {\n" +
                "      __typename\n" +
                "      src\n" +
                "    }\n" +
                "    isLinkable\n" +
                "    isRechargeable\n" +
                "    errorMessage\n" +
                "    isAvailable\n" +
                "    promotionText\n" +
                "    health {\n" +
                "      __typename\n" +
                "      message\n" +
                "      disablePayment\n" +
                "      icon {\n" +
                "        __typename\n" +
                "        src\n" +
                "      }\n" +
                "      textColor\n" +
                "      backgroundColor\n" +
                "    }\n" +
                "  }\n" +
                "}"
        )

        /**
         * The name must match the one after the query keyword in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name() = "fetchWalletList"
        }
    }
}
