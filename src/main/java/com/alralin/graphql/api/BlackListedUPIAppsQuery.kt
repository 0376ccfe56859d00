/*
 * Defines one GraphQL query operation for an Apollo client. The constructor's five strings become
 * the request variables, and the minified query text and name identify the operation. The
 * response's single nullable list of strings is read into Data. Requests are built by
 * OperationRequestBodyComposer; every parse overload funnels into SimpleOperationResponseParser,
 * which builds Data through responseFieldMapper. RESPONSE_FIELDS, QUERY_DOCUMENT and the variables
 * object must agree on field and variable names.
 */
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
 * Each instance carries one fixed set of arguments; as a data class, equals and hashCode cover
 * only these five strings, since variables is not a constructor property.
 */
data class BlackListedUPIAppsQuery(
    val merchantKey: String, 
    val accountKey: String, 
    val customerId: String, 
    val checksum: String, 
    val base64Request: String
) : Query<BlackListedUPIAppsQuery.Data, BlackListedUPIAppsQuery.Data, Operation.Variables> {
    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Apollo calls this with a reader positioned on the response data, and it delegates to
     * Data.invoke.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data(it) }

    @Throws(IOException::class) override fun parse(source: BufferedSource, scalarTypeAdapters:
    ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in a new okio Buffer so the BufferedSource overload does the parsing; the
     * one-argument overloads below add ScalarTypeAdapters.DEFAULT, so all four end in the same
     * parser.
     */
    @Throws(IOException::class) override fun parse(byteString: ByteString,
                                                                          scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class) override fun parse(source: BufferedSource): Response<Data> = parse(source,
            ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class) override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
            ScalarTypeAdapters.DEFAULT)

    /**
     * Both short forms hard-code false then true for the two flags; the three-argument form passes
     * the caller's flags through in that same order.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)    

    override fun composeRequestBody(sendQueryDocument: Boolean, autoPersistQuery: Boolean,
            scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, sendQueryDocument, autoPersistQuery, scalarTypeAdapters)

    override fun operationId(): String = OPERATION_ID

    /**
     * Data is already the result type, so no wrapping is needed and null passes straight through.
     */
    override fun wrapData(data: Data?): Data? = data    

    data class Data(val blackListedUPIApps: List<String>?) : Operation.Data {
        /**
         * When the list is null, the callback gets null and writes no items; otherwise each string
         * is written in order.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeList(RESPONSE_FIELDS[0], blackListedUPIApps) { list, listItemWriter ->
                list?.forEach { listItem ->
                    listItemWriter.writeString(listItem)
                }
            }
        }

        companion object {
            operator fun invoke(reader: ResponseReader): Data {
                // A missing or null list gives Data(null), but the !! makes any null item inside a
                // present list throw NullPointerException.
                return Data(reader.readList<String>(RESPONSE_FIELDS[0]) {
                    it.readString()
                }?.map { it!! })
            }

            
            /**
             * Each argument refers to an operation variable by name, except version, which is the
             * literal V2; true marks the field as optional.
             */
            private val RESPONSE_FIELDS = arrayOf<ResponseField>(
                    ResponseField.forList("blackListedUPIApps", "blackListedUPIApps", mapOf("merchantKey" to mapOf("kind" to "Variable", "variableName" to "merchantKey"), "accountKey" to mapOf("kind" to "Variable", "variableName" to "accountKey"), "customerId" to mapOf("kind" to "Variable", "variableName" to "customerId"), "checksum" to mapOf("kind" to "Variable", "variableName" to "checksum"), "base64Request" to mapOf("kind" to "Variable", "variableName" to "base64Request"), "version" to "V2"), true, null)
            )
        }
    }

    companion object {
        const val OPERATION_ID: String = "17c70f8d213593b12b2e4cec0a917df2624542f02fd9d6d2b61c617dd4dcd5e5"

        /**
         * ${'$'} emits a literal dollar sign, because a bare $ would start a Kotlin string
         * template; minify runs once, when the companion is initialized.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query blackListedUPIApps(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customerId: String!, ${'$'}checksum: String!, ${'$'}base64Request: String!) {\n  blackListedUPIApps(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customerId: ${'$'}customerId, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request, version: V2)\n}")

        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name() = "blackListedUPIApps"
        }
    }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any> = mapOf("merchantKey" to merchantKey, "accountKey" to accountKey, "customerId" to customerId, "checksum" to checksum, "base64Request" to base64Request)

        // These names must match the variables declared in QUERY_DOCUMENT for GraphQL to bind
        // them.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
            writer.writeString("merchantKey", merchantKey)
            writer.writeString("accountKey", accountKey)
            writer.writeString("customerId", customerId)
            writer.writeString("checksum", checksum)
            writer.writeString("base64Request", base64Request)
        }
    }
}
