/*
 * Describes the getTheme GraphQL operation for the Apollo library. The five constructor values
 * become request variables, and the query text and identifier go into the request body. The JSON
 * reply is then turned into nested Data, Theme and Logo objects. A caller builds a GetThemeQuery
 * and hands it to Apollo, which calls variables(), queryDocument() or composeRequestBody() to send
 * it, and then parse() or responseFieldMapper() to read the answer. Each response type reads and
 * writes through its own RESPONSE_FIELDS array, so the index used in invoke and in marshaller must
 * point at the same field.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.Input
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

/**
 * Holds the values of one request. Only base64Request may be left out, and it defaults to absent,
 * so a caller that passes nothing for it sends no such variable.
 */
data class GetThemeQuery(
    val merchantKey: String,
    val accountKey: String,
    val customerId: String,
    val base64Request: Input<String> = Input.absent(),
    val checksum: String
) : Query<GetThemeQuery.Data, GetThemeQuery.Data, Operation.Variables> {
    @Throws(exceptionClasses = [])
    override fun queryDocument(): String = QUERY_DOCUMENT

    @Throws(exceptionClasses = [])
    override fun variables(): Operation.Variables = variables

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a fresh map on each call. Its keys must match the $-names declared in
        // QUERY_DOCUMENT, since the server looks the variables up by those names.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            this["merchantKey"] = merchantKey
            this["accountKey"] = accountKey
            this["customerId"] = customerId
            // an absent input is left out of the variables entirely
            if (base64Request.defined) {
                // A defined input may still hold null. In that case the key is present with a null
                // value, unlike the absent case.
                this["base64Request"] = base64Request.value
            }
            this["checksum"] = checksum
        }

        // Writes the same variables as valueMap, in the same order and with the same base64Request
        // check, so the two must be changed together.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                writer.writeString("merchantKey", merchantKey)
                writer.writeString("accountKey", accountKey)
                writer.writeString("customerId", customerId)
                if (base64Request.defined) {
                    writer.writeString("base64Request", base64Request.value)
                }

                writer.writeString("checksum", checksum)
            }
        }
    }

    @Throws(exceptionClasses = [])
    override fun name(): OperationName = OPERATION_NAME

    /**
     * Each reader for the top-level object goes to Data.invoke, which walks down into Theme and
     * Logo.
     */
    @Throws(exceptionClasses = [])
    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
        ResponseFieldMapper { Data.invoke(it) }

    /**
     * Data and wrapped data are the same type here, so the parsed data is passed through
     * unchanged.
     */
    @Throws(exceptionClasses = [])
    override fun wrapData(data: Data?): Data? = data

    /**
     * Returns the fixed identifier kept in the companion object rather than anything derived from
     * the instance's variables.
     */
    override fun operationId(): String = OPERATION_ID

    /**
     * Every other parse overload ends here, reading the reply through responseFieldMapper with the
     * given scalar adapters.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a new Okio buffer so the source-based overload can read them.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> =
        parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * Without adapters, both parse overloads fall back to
     * ScalarTypeAdapters.DEFAULT, like composeRequestBody().
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> =
        parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Both short forms pass false for autoPersistQueries and true for withQueryDocument, so their
     * body always carries the full query text.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * Passes the caller's choice of automatic persisted queries, and of including the document
     * text, straight to the composer.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Root of the reply. theme is nullable because its response field is declared optional, so a
     * null theme is a normal result and not a parse failure.
     */
    data class Data(

        val theme: Theme?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            // When theme is null, a null nested marshaller is passed for its field.
            return ResponseFieldMarshaller { _writer ->
                _writer.writeObject(
                    RESPONSE_FIELDS[0],
                    theme?.marshaller()
                )
            }
        }

        companion object {
            /**
             * The argument map ties each theme argument to the operation variable of the same
             * name. version is a fixed literal that matches version: V2 in QUERY_DOCUMENT, so
             * changing one without the other makes this field description disagree with the query
             * sent.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject(
                    "theme",
                    "theme",
                    mapOf(
                        "merchantKey" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "merchantKey"
                        ),
                        "accountKey" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "accountKey"
                        ),
                        "customerId" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "customerId"
                        ),
                        "base64Request" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "base64Request"
                        ),
                        "checksum" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "checksum"
                        ),
                        "version" to "V2"
                    ),
                    true, null
                )
            )

            @Throws(exceptionClasses = [])
            operator fun invoke(reader: ResponseReader): Data {
                // Reads the theme object, and builds it through Theme.invoke from a nested reader
                // when it is present.
                return Data(
                    theme = reader.readObject<Theme>(RESPONSE_FIELDS[0]) { reader ->
                        Theme.invoke(
                            reader
                        )
                    }
                )
            }
        }
    }

    /**
     * Both logo fields are declared non-optional, matching the non-null Kotlin types.
     */
    data class Logo(

        val __typename: String,
        val src: String
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { _writer ->
                _writer.writeString(RESPONSE_FIELDS[0], __typename)
                _writer.writeString(RESPONSE_FIELDS[1], src)
            }
        }

        companion object {
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("src", "src", null, false, null)
            )

            @Throws(exceptionClasses = [])
            operator fun invoke(reader: ResponseReader): Logo {
                // The !! turns a missing __typename or src into a NullPointerException. That fails
                // the whole parse instead of yielding a Logo with missing values.
                return Logo(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    src = reader.readString(RESPONSE_FIELDS[1])!!
                )
            }
        }
    }

    /**
     * Only __typename is required here. The logo and every colour and name field may be null.
     */
    data class Theme(

        val __typename: String,
        val logo: Logo?,
        val headerColor: String?,
        val headerTextColor: String?,
        val brandName: String?,
        val buttonPrimaryColor: String?,
        val buttonPrimaryTextColor: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { _writer ->
                _writer.writeString(RESPONSE_FIELDS[0], __typename)
                // A null logo passes a null nested marshaller, mirroring the nullable logo read in
                // invoke.
                _writer.writeObject(
                    RESPONSE_FIELDS[1],
                    logo?.marshaller()
                )
                _writer.writeString(RESPONSE_FIELDS[2], headerColor)
                _writer.writeString(RESPONSE_FIELDS[3], headerTextColor)
                _writer.writeString(RESPONSE_FIELDS[4], brandName)
                _writer.writeString(RESPONSE_FIELDS[5], buttonPrimaryColor)
                _writer.writeString(RESPONSE_FIELDS[6], buttonPrimaryTextColor)
            }
        }

        companion object {
            /**
             * The order here fixes the indices: 0 is __typename, 1 is logo, and 2 to 6 are the
             * nullable strings. Both marshaller and invoke address fields by these numbers, so
             * inserting an entry shifts every later one.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("logo", "logo", null, true, null),
                ResponseField.forString("headerColor", "headerColor", null, true, null),
                ResponseField.forString("headerTextColor", "headerTextColor", null, true, null),
                ResponseField.forString("brandName", "brandName", null, true, null),
                ResponseField.forString(
                    "buttonPrimaryColor",
                    "buttonPrimaryColor",
                    null,
                    true,
                    null
                ),
                ResponseField.forString(
                    "buttonPrimaryTextColor",
                    "buttonPrimaryTextColor",
                    null,
                    true,
                    null
                )
            )

            @Throws(exceptionClasses = [])
            operator fun invoke(reader: ResponseReader): Theme {
                return Theme(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    logo = reader.readObject<Logo>(RESPONSE_FIELDS[1]) { reader -> Logo(reader) },
                    headerColor = reader.readString(RESPONSE_FIELDS[2]),
                    headerTextColor = reader.readString(RESPONSE_FIELDS[3]),
                    brandName = reader.readString(RESPONSE_FIELDS[4]),
                    buttonPrimaryColor = reader.readString(RESPONSE_FIELDS[5]),
                    buttonPrimaryTextColor = reader.readString(RESPONSE_FIELDS[6])
                )

            }
        }

    }


    /**
     * Lists the same five values that equals and hashCode use, with base64Request shown through
     * its Input wrapper rather than as a bare string.
     */
    override fun toString(): String = "GetThemeQuery(merchantKey=$merchantKey, accountKey=$accountKey, customerId=$customerId, base64Request=$base64Request, checksum=$checksum)"

    /**
     * Combines the five hash codes with the usual multiply-by-31 scheme, wrapping silently on Int
     * overflow. If every part hashed to 1, the steps would give 1, 32, 993, 30784 and 954305.
     */
    override fun hashCode(): Int {
        var result = merchantKey.hashCode()
        result = 31 * result + accountKey.hashCode()
        result = 31 * result + customerId.hashCode()
        result = 31 * result + base64Request.hashCode()
        result = 31 * result + checksum.hashCode()
        return result
    }

    /**
     * Two queries are equal only when all five values match, with base64Request compared as its
     * Input wrapper.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetThemeQuery) return false
        return (merchantKey == other.merchantKey)
                && (accountKey == other.accountKey)
                && (customerId == other.customerId)
                && (base64Request == other.base64Request)
                && (checksum == other.checksum)
    }

    companion object {
        /**
         * Returned by operationId(). Whether the request body relies on it or on the full text
         * depends on the flags given to composeRequestBody.
         */
        const val OPERATION_ID: String =
            "f1f9858c90b585b565e1df8aba3835bfb39c43245a4695844a1aeefe7214733e"

        /**
         * The ${'$'} escapes put literal dollar signs into the text, trimIndent strips the shared
         * indent, and the minifier then squeezes the whitespace. base64Request is the only
         * variable declared without !, matching its optional Input in the constructor.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
         query getTheme(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customerId: String!, ${'$'}base64Request: String, ${'$'}checksum: String!) {
           theme(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customerId: ${'$'}customerId, base64Request: ${'$'}base64Request, checksum: ${'$'}checksum, version: V2) {
             __typename
             logo {
               __typename
               src
             }
             headerColor
             headerTextColor
             brandName
             buttonPrimaryColor
             buttonPrimaryTextColor
           }
         }
         """.trimIndent()
        )

        /**
         * Must match the operation name getTheme declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "getTheme"
        }

    }

}
