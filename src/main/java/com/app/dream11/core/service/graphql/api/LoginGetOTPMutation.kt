/*
 * Describes one GraphQL mutation that asks the server for a one-time password for a mobile number
 * and site, and turns the reply into typed Kotlin objects. The constructor values flow into the
 * variables object, which OperationRequestBodyComposer writes into the request body next to the
 * minified query document. On the way back, every parse overload ends in
 * SimpleOperationResponseParser, which calls responseFieldMapper, so Data and then LoginGetOTP
 * read their fields in the order their RESPONSE_FIELDS arrays list them. Each marshaller does the
 * reverse, writing those same fields out again.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Input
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
import com.app.dream11.core.service.graphql.api.type.AppInfoRequest
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

/**
 * With the default Input.absent(), appInfo is left out of the variables entirely; any defined
 * Input is sent, even one whose value is null.
 */
data class LoginGetOTPMutation(
    val mobile: String,
    val site: String,
    val appInfo: Input<AppInfoRequest> = Input.absent(),
) : Mutation<LoginGetOTPMutation.Data, LoginGetOTPMutation.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a fresh map on each call, so with appInfo absent it holds just two entries,
        // mobile and site, and with appInfo defined it holds three.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            put("mobile", mobile)
            put("site", site)
            if (appInfo.defined) {
                put("appInfo", appInfo.value)
            }
        }

        // Writes the same keys as valueMap; a defined appInfo whose value is null is written as an
        // explicit null object rather than being skipped.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
            writer.writeString("mobile", mobile)
            writer.writeString("site", site)
            if (appInfo.defined) {
                writer.writeObject("appInfo", appInfo.value?.marshaller())
            }
        }
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * The parser hands this mapper a reader positioned on the response's data object.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { responseReader ->
        Data.invoke(responseReader)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in an okio Buffer so the byte form reuses the stream parser above.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * The overloads without adapters fall back to ScalarTypeAdapters.DEFAULT.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Both shorter overloads pass autoPersistQueries false and withQueryDocument true, so the full
     * query text goes into the body.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Returns the data unchanged, which is why Data fills both the raw and the wrapped type
     * parameters of Mutation.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun operationId(): String = OPERATION_ID

    data class Data(
        val loginGetOTP: LoginGetOTP,
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], loginGetOTP.marshaller())
        }

        companion object {
            /**
             * The argument map ties each server argument to a variable: the server's mobileNumber
             * takes variable mobile, so renaming either side means changing this map and
             * QUERY_DOCUMENT together. The false marks the field as non-nullable.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject(
                    "loginGetOTP",
                    "loginGetOTP",
                    mapOf(
                        "mobileNumber" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "mobile"
                        ),
                        "site" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "site"
                        ),
                        "appInfo" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "appInfo"
                        )
                    ),
                    false,
                    null
                )
            )

            operator fun invoke(reader: ResponseReader): Data {
                // The !! makes a missing or null loginGetOTP object throw during parsing instead
                // of yielding a Data with a null field.
                val loginGetOTP = reader.readObject<LoginGetOTP>(RESPONSE_FIELDS[0]) { reader: ResponseReader ->
                    LoginGetOTP.invoke(reader)
                }!!
                return Data(
                    loginGetOTP = loginGetOTP
                )
            }

            /**
             * Mapper gives the same reading as invoke, in ResponseFieldMapper form for callers
             * that need a mapper object.
             */
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { responseReader ->
                invoke(responseReader)
            }
        }
    }

    /**
     * successful is typed as String here, matching the forString entry below, so callers compare
     * text rather than a boolean.
     */
    data class LoginGetOTP(
        val __typename: String = "LoginGetOTPResponse",
        val message: String,
        val successful: String,
        val otpAttemptCount: Int,
        val retryAfter: Int,
        val resendButtonActive: Int,
        val remainingResendCount: Int,
    ) {
        /**
         * Each write uses the RESPONSE_FIELDS entry at the same index as the read in invoke, so
         * the two must be reordered together.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], message)
            writer.writeString(RESPONSE_FIELDS[2], successful)
            writer.writeInt(RESPONSE_FIELDS[3], otpAttemptCount)
            writer.writeInt(RESPONSE_FIELDS[4], retryAfter)
            writer.writeInt(RESPONSE_FIELDS[5], resendButtonActive)
            writer.writeInt(RESPONSE_FIELDS[6], remainingResendCount)
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("message", "message", null, false, null),
                ResponseField.forString("successful", "successful", null, false, null),
                ResponseField.forInt("otpAttemptCount", "otpAttemptCount", null, false, null),
                ResponseField.forInt("retryAfter", "retryAfter", null, false, null),
                ResponseField.forInt("resendButtonActive", "resendButtonActive", null, false, null),
                ResponseField.forInt("remainingResendCount", "remainingResendCount", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): LoginGetOTP {
                // Every one of the seven reads uses !!, so a single absent or null field makes the
                // whole response fail to parse.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val message = reader.readString(RESPONSE_FIELDS[1])!!
                val successful = reader.readString(RESPONSE_FIELDS[2])!!
                val otpAttemptCount = reader.readInt(RESPONSE_FIELDS[3])!!
                val retryAfter = reader.readInt(RESPONSE_FIELDS[4])!!
                val resendButtonActive = reader.readInt(RESPONSE_FIELDS[5])!!
                val remainingResendCount = reader.readInt(RESPONSE_FIELDS[6])!!
                return LoginGetOTP(
                    __typename = __typename,
                    message = message,
                    successful = successful,
                    otpAttemptCount = otpAttemptCount,
                    retryAfter = retryAfter,
                    resendButtonActive = resendButtonActive,
                    remainingResendCount = remainingResendCount
                )
            }
            fun Mapper(): ResponseFieldMapper<LoginGetOTP> = ResponseFieldMapper.invoke { responseReader ->
                invoke(responseReader)
            }
        }
    }

    companion object {
        /**
         * operationId() returns this identifier, and OperationRequestBodyComposer can send it with
         * the request.
         */
        const val OPERATION_ID = "c3654dd7644ec5cb63dd08fd6829c2f4f51590e376dc8359a012e18e14c83359"
        /**
         * Minified once, when the companion object is initialised; ${'$'} puts a literal dollar
         * sign into the raw string so Kotlin does not treat $mobile as a template.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
        mutation loginGetOTP(${'$'}mobile: String!, ${'$'}site: String!, ${'$'}appInfo: AppInfoRequest) {
          loginGetOTP(mobileNumber: ${'$'}mobile, site: ${'$'}site, appInfo: ${'$'}appInfo) {
            __typename
            message
            successful
            otpAttemptCount
            retryAfter
            resendButtonActive
            remainingResendCount
          }
        }
        """.trimIndent()
        )
        /**
         * This name must stay equal to the operation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "loginGetOTP"
        }
    }
}
