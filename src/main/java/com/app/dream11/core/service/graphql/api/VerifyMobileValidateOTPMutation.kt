/*
 * Builds the verifyMobileValidateOTP GraphQL mutation for the Apollo client from a mobile number,
 * an OTP and optional app info, and reads its reply. The outer class supplies the document, the
 * operation id and name, and the variables, written both as a map and through a marshaller.
 * Response bytes go through the parse overloads to SimpleOperationResponseParser, which uses the
 * response mapper to build Data, which in turn builds the nested VerifyMobileValidateOTP result.
 * The nested types read their RESPONSE_FIELDS arrays by index, so the array order ties each reader
 * to its marshaller.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.AppInfoRequest
import okio.BufferedSource
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.Buffer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import okio.ByteString

data class VerifyMobileValidateOTPMutation(
    val mobileNumber: String,
    val otp: String,
    val appInfo: Input<AppInfoRequest> = Input.absent()
) : Mutation<VerifyMobileValidateOTPMutation.Data, VerifyMobileValidateOTPMutation.Data, Operation.Variables> {

    /**
     * Marked transient so this anonymous object is left out of Java serialization of the data
     * class; it reads the outer properties each time it is called, so it holds no copy of them.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Example: with appInfo left at Input.absent(), the map holds only mobileNumber and otp;
        // an appInfo that is defined with a null value still adds the key with null.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()

            result["mobileNumber"] = this@VerifyMobileValidateOTPMutation.mobileNumber
            result["otp"] = this@VerifyMobileValidateOTPMutation.otp
            // appInfo is only sent when the caller supplied it
            if (this@VerifyMobileValidateOTPMutation.appInfo.defined) {
                result["appInfo"] = this@VerifyMobileValidateOTPMutation.appInfo.value
            }

            return result
        }

        // Writes the same fields as valueMap, in the same order; a defined but null appInfo writes
        // a null object instead of skipping the field.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                writer.writeString("mobileNumber", mobileNumber)
                writer.writeString("otp", otp)
                if (appInfo.defined) {
                    writer.writeObject("appInfo", appInfo.value?.marshaller())
                }
            }
        }
    }

    override fun queryDocument() = QUERY_DOCUMENT

    override fun variables() = variables

    override fun name() = OPERATION_NAME

    companion object {
        /**
         * Returned by operationId(), which the request-body composer reads through this operation.
         */
        const val OPERATION_ID = "ae8f6f00be41b07d707d7cddbd7e2c27114da91e84dbeb041fb2f00abd3939db"
        /**
         * Minified once when the companion initializes; the variable names in this text must match
         * the keys written by valueMap and the marshaller.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "mutation verifyMobileValidateOTP(\$mobileNumber: String!, \$otp: String!, \$appInfo: AppInfoRequest) {\n" +
                "  verifyMobileValidateOTP(mobileNumber: \$mobileNumber, otp: \$otp, appInfo: \$appInfo) {\n" +
                "    __typename\n" +
                "    successful\n" +
                "  }\n" +
                "}"
        )
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name() = "verifyMobileValidateOTP"
        }
    }

    override fun operationId() = OPERATION_ID

    override fun responseFieldMapper() = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader) = Data.invoke(responseReader)
    }

    override fun wrapData(data: Data?) = data

    /**
     * The other parse overloads all end here: a ByteString is wrapped in a Buffer, and the
     * one-argument forms supply ScalarTypeAdapters.DEFAULT.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters) = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters) = parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: BufferedSource) = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString) = parse(byteString, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters) = OperationRequestBodyComposer.compose(
        this, false, true, scalarTypeAdapters
    )

    /**
     * The no-argument overload and the adapter-only overload pass the fixed flags false and true;
     * the three-argument overload forwards the caller's two flags in those same positions.
     */
    override fun composeRequestBody() = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(sendQueryDocument: Boolean, autoPersistQueries: Boolean, scalarTypeAdapters: ScalarTypeAdapters) = OperationRequestBodyComposer.compose(
        this, sendQueryDocument, autoPersistQueries, scalarTypeAdapters
    )

    data class Data(val verifyMobileValidateOTP: VerifyMobileValidateOTP?) : Operation.Data {

        override fun marshaller() = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], verifyMobileValidateOTP?.marshaller())
        }

        companion object {
            /**
             * Each argument is bound to the operation variable of the same name; the true flag
             * marks the field nullable, so readObject can return null and Data then holds null.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "verifyMobileValidateOTP",
                    "verifyMobileValidateOTP",
                    mapOf(
                        "mobileNumber" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "mobileNumber"
                        ),
                        "otp" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "otp"
                        ),
                        "appInfo" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "appInfo"
                        )
                    ),
                    true,
                    null
                )
            )

            operator fun invoke(reader: ResponseReader): Data {
                val verifyMobileValidateOTP = reader.readObject<VerifyMobileValidateOTP>(RESPONSE_FIELDS[0]) { reader ->
                    VerifyMobileValidateOTP.invoke(reader)
                }
                return Data(verifyMobileValidateOTP)
            }

            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper { reader -> invoke(reader) }
            }
        }
    }

    /**
     * The default __typename applies only when this class is built directly; invoke always passes
     * the value read from the response.
     */
    data class VerifyMobileValidateOTP(
        val __typename: String = "MobileVerifyOTPResponse",
        val successful: String
    ) {

        fun marshaller() = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@VerifyMobileValidateOTP.__typename)
            writer.writeString(RESPONSE_FIELDS[1], this@VerifyMobileValidateOTP.successful)
        }

        companion object {
            /**
             * invoke and marshaller both use indexes 0 and 1, so reordering this array would swap
             * the two fields.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("successful", "successful", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): VerifyMobileValidateOTP {
                // Both fields are declared non-null, and the !! makes a missing value throw a
                // NullPointerException during parsing instead of building a partial object.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val successful = reader.readString(RESPONSE_FIELDS[1])!!
                return VerifyMobileValidateOTP(__typename, successful)
            }

            /**
             * Wraps invoke as a ResponseFieldMapper for callers that need a mapper object instead
             * of calling invoke directly.
             */
            fun Mapper(): ResponseFieldMapper<VerifyMobileValidateOTP> {
                return ResponseFieldMapper { reader -> invoke(reader) }
            }
        }
    }
}
