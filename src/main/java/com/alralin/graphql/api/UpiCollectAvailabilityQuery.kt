package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.Customer
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString

data class UpiCollectAvailabilityQuery(
    val merchantKey: String,
    val accountKey: String,
    val customer: Customer,
    val base64Request: String,
    val checksum: String
) : Query<UpiCollectAvailabilityQuery.Data, UpiCollectAvailabilityQuery.Data, Operation.Variables> {

    /**
     * This object is not a constructor property, so it stays out of the data class's equals,
     * hashCode and copy. Two queries with the same five values compare equal.
     */
    @Transient
    private val variables = object : Operation.Variables() {
        // The map is rebuilt on each call from the current properties, so callers may modify it
        // without affecting later calls.
        override fun valueMap(): MutableMap<String, Any?> {
            val map = mutableMapOf<String, Any?>()
            map["merchantKey"] = merchantKey
            map["accountKey"] = accountKey
            map["customer"] = customer
            map["base64Request"] = base64Request
            map["checksum"] = checksum
            return map
        }

        // The written names and order mirror valueMap. The customer object is serialized by its
        // own marshaller, not as a string.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                writer.writeString("merchantKey", merchantKey)
                writer.writeString("accountKey", accountKey)
                writer.writeObject("customer", customer.marshaller())
                writer.writeString("base64Request", base64Request)
                writer.writeString("checksum", checksum)
            }
        }
    }

    /**
     * Keep this paired with QUERY_DOCUMENT. The two identify the same operation.
     */
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Data serves as both the parsed type and the wrapped type, so wrapping returns the same
     * instance.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { responseReader -> Data.invoke(responseReader) }
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // The ByteString is copied into a fresh Buffer so it can be read as a BufferedSource.
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        // This uses ScalarTypeAdapters.DEFAULT. If other adapters are required, use the
        // two-argument overload.
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // The flags are autoPersist = false and withQueryDocument = true, so the full document
        // text is always sent.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(
        autoPersist: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(
            this,
            autoPersist,
            withQueryDocument,
            scalarTypeAdapters
        )
    }

    /**
     * upiCollectAvailability is nullable to match the forObject optional flag (true). Callers must
     * handle a null result.
     */
    class Data(
        val upiCollectAvailability: UpiCollectAvailability?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], upiCollectAvailability?.marshaller())
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (upiCollectAvailability != other.upiCollectAvailability) return false

            return true
        }

        override fun hashCode(): Int {
            return upiCollectAvailability?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Data(upiCollectAvailability=$upiCollectAvailability)"
        }

        companion object {
            /**
             * Each argument is a Variable reference by name, filled from variables() at request
             * time. These names must match the keys in valueMap and the $ names in QUERY_DOCUMENT.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "upiCollectAvailability",
                    "upiCollectAvailability",
                    mapOf(
                        "merchantKey" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "merchantKey"
                        ),
                        "accountKey" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "accountKey"
                        ),
                        "customer" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "customer"
                        ),
                        "base64Request" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "base64Request"
                        ),
                        "checksum" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "checksum"
                        )
                    ),
                    true,
                    null
                )
            )

            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    upiCollectAvailability = reader.readObject(RESPONSE_FIELDS[0]) { reader ->
                        UpiCollectAvailability.invoke(reader)
                    }
                )
            }
        }
    }

    class UpiCollectAvailability(
        val __typename: String,
        val isDisabled: Boolean,
        val health: Health?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeBoolean(RESPONSE_FIELDS[1], isDisabled)
                writer.writeObject(RESPONSE_FIELDS[2], health?.marshaller())
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UpiCollectAvailability) return false

            if (__typename != other.__typename) return false
            if (isDisabled != other.isDisabled) return false
            if (health != other.health) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            // The Boolean contributes 1 or 0. For example, with __typename hash h, isDisabled =
            // true and health = null, the result is (31 * h + 1) * 31.
            result = 31 * result + (if (isDisabled) 1 else 0)
            result = 31 * result + (health?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "UpiCollectAvailability(__typename=$__typename, isDisabled=$isDisabled, health=$health)"
        }

        companion object {
            /**
             * The positions are fixed: marshaller and invoke address fields by index 0, 1 and 2.
             * Reordering this array without updating both silently swaps fields.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forBoolean("isDisabled", "isDisabled", null, false, null),
                ResponseField.forObject("health", "health", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): UpiCollectAvailability {
                // The !! on __typename and isDisabled throws NullPointerException if the response
                // omits them. Both are declared non-nullable in RESPONSE_FIELDS, so absence means
                // the response broke the schema.
                return UpiCollectAvailability(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    isDisabled = reader.readBoolean(RESPONSE_FIELDS[1])!!,
                    health = reader.readObject(RESPONSE_FIELDS[2]) { reader ->
                        Health.invoke(reader)
                    }
                )
            }
        }
    }

    /**
     * message, textColor and backgroundColor are required strings, so each read uses !!. icon may
     * be absent.
     */
    class Health(
        val __typename: String,
        val disablePayment: Boolean?,
        val message: String,
        val textColor: String,
        val backgroundColor: String,
        val icon: Icon?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // writeBoolean accepts null here, so a null disablePayment is written as null
                // rather than false.
                writer.writeBoolean(RESPONSE_FIELDS[1], disablePayment)
                writer.writeString(RESPONSE_FIELDS[2], message)
                writer.writeString(RESPONSE_FIELDS[3], textColor)
                writer.writeString(RESPONSE_FIELDS[4], backgroundColor)
                writer.writeObject(RESPONSE_FIELDS[5], icon?.marshaller())
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Health) return false

            if (__typename != other.__typename) return false
            if (disablePayment != other.disablePayment) return false
            if (message != other.message) return false
            if (textColor != other.textColor) return false
            if (backgroundColor != other.backgroundColor) return false
            if (icon != other.icon) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (disablePayment?.hashCode() ?: 0)
            result = 31 * result + message.hashCode()
            result = 31 * result + textColor.hashCode()
            result = 31 * result + backgroundColor.hashCode()
            result = 31 * result + (icon?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Health(__typename=$__typename, disablePayment=$disablePayment, message=$message, textColor=$textColor, backgroundColor=$backgroundColor, icon=$icon)"
        }

        companion object {
            /**
             * The indexes 0 to 5 are shared with the marshaller and invoke below. Adding a field
             * means appending it here and extending both.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forBoolean("disablePayment", "disablePayment", null, true, null),
                ResponseField.forString("message", "message", null, false, null),
                ResponseField.forString("textColor", "textColor", null, false, null),
                ResponseField.forString("backgroundColor", "backgroundColor", null, false, null),
                ResponseField.forObject("icon", "icon", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Health {
                return Health(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    disablePayment = reader.readBoolean(RESPONSE_FIELDS[1]),
                    message = reader.readString(RESPONSE_FIELDS[2])!!,
                    textColor = reader.readString(RESPONSE_FIELDS[3])!!,
                    backgroundColor = reader.readString(RESPONSE_FIELDS[4])!!,
                    icon = reader.readObject(RESPONSE_FIELDS[5]) { reader -> Icon.invoke(reader) }
                )
            }
        }
    }

    class Icon(
        val __typename: String,
        val src: String
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], src)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Icon) return false

            if (__typename != other.__typename) return false
            if (src != other.src) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + src.hashCode()
            return result
        }

        override fun toString(): String {
            return "Icon(__typename=$__typename, src=$src)"
        }

        companion object {
            /**
             * Both fields are non-nullable, so any missing value fails in invoke.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("src", "src", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Icon {
                return Icon(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    src = reader.readString(RESPONSE_FIELDS[1])!!
                )
            }
        }
    }

    companion object {
        const val OPERATION_ID: String =
            "f5b008a436e2aec7a1772290ea9f3bf5cd76c1b29fbcecfd74568a7cc869b5b1"

        /**
         * The ${'$'} sequences produce literal dollar signs, because a bare $ in a Kotlin raw
         * string starts a template. The selection set here must list the same fields as each
         * class's RESPONSE_FIELDS, or reads will find fields the server never sent.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
        query upiCollectAvailability(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customer: Customer!, ${'$'}base64Request: String!, ${'$'}checksum: String!) {
          upiCollectAvailability(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customer: ${'$'}customer, base64Request: ${'$'}base64Request, checksum: ${'$'}checksum) {
            __typename
            isDisabled
            health {
              __typename
              disablePayment
              message
              textColor
              backgroundColor
              icon {
                __typename
                src
              }
            }
          }
        }
        """.trimIndent()
        )

        /**
         * This must equal the operation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "upiCollectAvailability"
            }
        }
    }
}
