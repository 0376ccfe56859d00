/*
 * Defines a GraphQL mutation that sends a channel URL and a guid to the declineMessageRequestV2
 * field and reads back a nullable Boolean. The two constructor values reach the request through
 * the variables object, both as a name-to-value map and through a marshaller that writes each as a
 * string. Every parse overload ends in SimpleOperationResponseParser, which calls
 * responseFieldMapper to build Data from the response reader. Data reads and writes its single
 * field through the same RESPONSE_FIELDS entry, so both directions use one name and argument
 * mapping.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

data class DeclineMessageRequestMutation(
    val channelUrl: String,
    val guid: String
) : Mutation<DeclineMessageRequestMutation.Data, DeclineMessageRequestMutation.Data, Operation.Variables> {
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Passes autoPersistQueries=false and withQueryDocument=true, so the request body carries the
     * full query text; the no-argument overload below does the same with the default scalar
     * adapters.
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
     * Data is both the raw and the wrapped result type, so it is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
        Data.invoke(it)
    }

    /**
     * Declared outside the primary constructor, so the data class's equals, hashCode and copy
     * ignore it; it reads channelUrl and guid from this instance when called.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any> = mapOf(
                "channelUrl" to channelUrl,
                "guid" to guid
        )

        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke(fun(writer: InputFieldWriter) {
            // These names must match the $channelUrl and $guid variables declared in
            // QUERY_DOCUMENT.
            writer.writeString("channelUrl", channelUrl)
            writer.writeString("guid", guid)
        })
    }

    override fun variables(): Operation.Variables = variables

    /**
     * Wraps the bytes in an okio Buffer so that decoding goes through the BufferedSource overload.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Both single-argument overloads fall back to ScalarTypeAdapters.DEFAULT.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    data class Data(
        val declineMessageRequestV2: Boolean?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke(fun(writer: ResponseWriter) {
            // Index 0 is the only entry in RESPONSE_FIELDS.
            writer.writeBoolean(RESPONSE_FIELDS[0], declineMessageRequestV2)
        })

        companion object {
            // The argument map ties the field's userGuid argument to the guid variable; the true
            // flag marks the field as optional, which matches the nullable Boolean.
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forBoolean("declineMessageRequestV2", "declineMessageRequestV2", mapOf(
                            "channelUrl" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "channelUrl"
                            ),
                            "userGuid" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "guid"
                            )
                    ), true, null)
            )

            // The value is read as a nullable Boolean, so a null in the response gives
            // declineMessageRequestV2 = null.
            operator fun invoke(reader: ResponseReader): Data = Data(
                    declineMessageRequestV2 = reader.readBoolean(RESPONSE_FIELDS[0])
            )

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
                invoke(it)
            }
        }
    }

    companion object {
        const val OPERATION_ID: String =
                "b9a56c0d42f7ee2974a35a3c49daa135c166841f884d40efaedfd4c9159d2e36"

        /**
         * Each "$" is split from the following name so that Kotlin keeps $channelUrl and $guid as
         * literal text instead of string templates.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "mutation DeclineMessageRequestMutation($"+"channelUrl:String!, $"+"guid:String!) " +
                "{\n"+
                "  declineMessageRequestV2(channelUrl:$"+"channelUrl, userGuid: $"+"guid)\n"+
                "}"
        )

        val OPERATION_NAME: OperationName = object : OperationName {
            // This returns the same name that the mutation declares in QUERY_DOCUMENT.
            override fun name(): String = "DeclineMessageRequestMutation"
        }
    }
}
