/*
 * Defines a GraphQL mutation that sends a mobile number, with an optional site and app info, and
 * reads back a typed result holding a type name and a "successful" string. A caller builds the
 * mutation, then the Apollo runtime asks it for the minified query document, operation id, name
 * and variables, and the variables object writes the inputs through an InputFieldMarshaller.
 * Responses go through SimpleOperationResponseParser, which uses responseFieldMapper to build
 * Data, which in turn reads the nested VerifyMobileSendOTP object. Each result class also has a
 * marshaller that writes its fields back in the order of its RESPONSE_FIELDS array.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.AppInfoRequest
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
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
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import okio.ByteString

data class VerifyMobileSendOTPMutation(
    val mobileNumber: String,
    val site: Input<String> = Input.absent(),
    val appInfo: Input<AppInfoRequest> = Input.absent()
) : Mutation<VerifyMobileSendOTPMutation.Data, VerifyMobileSendOTPMutation.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            // A defined Input whose value is null still adds its key, with a null value, so the
            // server can tell it apart from an input that was left out.
            val result: MutableMap<String, Any?> = mutableMapOf()
            result["mobileNumber"] = mobileNumber
            // Optional inputs are only sent when they were explicitly set
            if (site.defined) {
                result["site"] = site.value
            }
            if (appInfo.defined) {
                result["appInfo"] = appInfo.value
            }
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                override fun marshal(writer: InputFieldWriter) {
                    // Writes fields in the same order and under the same conditions as valueMap;
                    // mobileNumber is always written because the query declares it String!.
                    writer.writeString("mobileNumber", mobileNumber)
                    if (site.defined) {
                        writer.writeString("site", site.value)
                    }
                    if (appInfo.defined) {
                        // appInfo is written as a nested object through AppInfoRequest's own
                        // marshaller; a defined but null appInfo writes null.
                        writer.writeObject("appInfo", appInfo.value?.marshaller())
                    }
                }
            }
        }
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
            /**
             * Delegates to Data.invoke, so this mapping and Data.Mapper() always produce the same
             * result.
             */
            override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
        }
    }

    /**
     * Data serves as both the raw and the wrapped type, so no conversion is needed.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * The other parse overloads all end here: ByteStrings are wrapped in a Buffer, and
     * ScalarTypeAdapters.DEFAULT is used when no adapters are given.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    override fun operationId(): String = OPERATION_ID

    data class Data(val verifyMobileSendOTP: VerifyMobileSendOTP?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // The safe call writes null for the field when verifyMobileSendOTP is null.
                    writer.writeObject(RESPONSE_FIELDS[0], verifyMobileSendOTP?.marshaller())
                }
            }
        }

        companion object {
            /**
             * The argument map binds each field argument to the query variable of the same name,
             * and the true flag marks the field as optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("verifyMobileSendOTP", "verifyMobileSendOTP",
                        mapOf("mobileNumber" to mapOf("kind" to "Variable", "variableName" to "mobileNumber"),
                        "site" to mapOf("kind" to "Variable", "variableName" to "site"),
                        "appInfo" to mapOf("kind" to "Variable", "variableName" to "appInfo")),
                        true, null)
            )

            operator fun invoke(reader: ResponseReader): Data {
                // Data holds null when the response has no verifyMobileSendOTP object, because the
                // lambda only runs for an object that is present.
                return Data(reader.readObject(RESPONSE_FIELDS[0]) { reader -> VerifyMobileSendOTP.invoke(reader) }
                )
            }

            fun Mapper(): ResponseFieldMapper<Data> {
                return object : ResponseFieldMapper<Data> {
                    override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
                }
            }
        }
    }

    /**
     * The __typename default applies only to direct construction; invoke always passes the value
     * read from the response.
     */
    data class VerifyMobileSendOTP(val __typename: String = "LoginVerifyMobileResponse", val successful: String) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeString(RESPONSE_FIELDS[1], successful)
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("successful", "successful", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): VerifyMobileSendOTP {
                // Both fields are declared non-optional, so !! throws if the server omits either
                // one, and the indexes 0 and 1 must match the RESPONSE_FIELDS order.
                return VerifyMobileSendOTP(reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readString(RESPONSE_FIELDS[1])!!
                )
            }

            fun Mapper(): ResponseFieldMapper<VerifyMobileSendOTP> {
                return object : ResponseFieldMapper<VerifyMobileSendOTP> {
                    override fun map(responseReader: ResponseReader): VerifyMobileSendOTP =
                        VerifyMobileSendOTP.invoke(responseReader)
                }
            }
        }
    }

    companion object {
        const val OPERATION_ID: String = "ce155a144b8765af74ef8803307a1ca3fdf95ab70a0d2392922e524b42b78a60"

        /**
         * Minified once when the companion is initialised; ${'$'} yields a literal dollar sign for
         * the GraphQL variables, and trimMargin strips the leading bars.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
            |mutation verifyMobileSendOTP(${'$'}mobileNumber: String!, ${'$'}site: String, ${'$'}appInfo: AppInfoRequest) {
            |  verifyMobileSendOTP(mobileNumber: ${'$'}mobileNumber, site: ${'$'}site, appInfo: ${'$'}appInfo) {
            |    __typename
            |    successful
            |  }
            |}
            """.trimMargin()
        )

        val OPERATION_NAME: OperationName = object : OperationName {
            // Must match the operation name declared in QUERY_DOCUMENT.
            override fun name(): String = "verifyMobileSendOTP"
        }
    }
}
