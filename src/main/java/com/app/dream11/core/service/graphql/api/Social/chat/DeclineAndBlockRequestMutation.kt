/*
 * Defines an Apollo GraphQL mutation that sends a channel URL and a user guid and reads back the
 * server's `declineAndBlockV2` reply as typed objects. The outer class supplies the variables,
 * query document, operation id and name, and `OperationRequestBodyComposer` turns them into the
 * request body. On the way back, `SimpleOperationResponseParser` calls `responseFieldMapper`,
 * which builds `Data`, which in turn builds `DeclineAndBlockV2`. Each nested class reads and
 * writes its fields by index into its own `RESPONSE_FIELDS` array, so the readers and marshallers
 * depend on that array's order.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString

data class DeclineAndBlockRequestMutation(
    val channelUrl: String,
    val guid: String
) : Mutation<DeclineAndBlockRequestMutation.Data, DeclineAndBlockRequestMutation.Data, Operation.Variables> {

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {

        // The keys are the GraphQL variable names, not the server argument names: the query binds
        // argument `userGuid` to `$guid`, so this key must stay `"guid"`.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["channelUrl"] = channelUrl
            result["guid"] = guid
            return result
        }

        // Both variables are non-null `String`s, matching the `String!` declarations in the query,
        // so both are always written.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
            writer.writeString("channelUrl", channelUrl)
            writer.writeString("guid", guid)
        }
    }

    override fun operationId(): String =
        OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
        ResponseFieldMapper.invoke<Data> { responseReader ->
            Data.invoke(responseReader)
        }

    /**
     * The mutation's data type and its wrapped type are the same class, so the parsed value is
     * returned as is.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * The overloads without adapters pass `ScalarTypeAdapters.DEFAULT`, which is enough here
     * because every field is a string or an enum.
     */
    override fun parse(source: BufferedSource): Response<Data> =
        parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> =
        parse(byteString, ScalarTypeAdapters.DEFAULT)

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * The bytes are copied into a fresh okio `Buffer` so that both input forms go through the same
     * `BufferedSource` parser.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        composeRequestBody(ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * The default body turns off auto-persisted queries (`false`) and always includes the full
     * query text (`true`).
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    data class Data(
        val declineAndBlockV2: DeclineAndBlockV2?
    ) : Operation.Data {

        // A null `declineAndBlockV2` passes a null marshaller, so the object is written as null.
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], declineAndBlockV2?.marshaller())
        }

        companion object {

            /**
             * The argument map refers to the operation variables rather than literal values;
             * `userGuid` is taken from variable `guid`. The `true` flag marks the field as
             * nullable, which matches the nullable property.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject(
                    "declineAndBlockV2",
                    "declineAndBlockV2",
                    mapOf<String, Any?>(
                        "channelUrl" to mapOf<String, Any?>(
                            "kind" to "Variable", "variableName" to "channelUrl"
                        ),
                        "userGuid" to mapOf<String, Any?>(
                            "kind" to "Variable", "variableName" to "guid"
                        )
                    ),
                    true,
                    null
                )
            )

            /**
             * The field is declared nullable, so a null in the response produces `Data` with a
             * null `declineAndBlockV2` instead of failing.
             */
            operator fun invoke(`reader`: ResponseReader): Data = Data(
                declineAndBlockV2 = reader.readObject<DeclineAndBlockV2>(RESPONSE_FIELDS[0]) { reader ->
                    DeclineAndBlockV2.invoke(reader)
                }
            )

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke<Data> { responseReader ->
                Data.invoke(responseReader)
            }
        }
    }

    /**
     * `__typename` defaults to `"GeneralResponse"` only when the class is built directly; the
     * reader always passes the value found in the response.
     */
    data class DeclineAndBlockV2(
        val __typename: String = "GeneralResponse",
        val message: String,
        val status: MyConnectionStatus
    ) {

        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], message)
            // `status` is written as its raw string, which is the same form the reader passes to
            // `safeValueOf`.
            writer.writeString(RESPONSE_FIELDS[2], status.rawValue)
        }

        companion object {

            /**
             * The indices 0, 1 and 2 are shared by `invoke` and `marshaller`. All three fields are
             * declared non-null (`false`).
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "message",
                    "message",
                    null,
                    false,
                    null
                ),
                ResponseField.forEnum(
                    "status", "status",
                    null,
                    false,
                    null
                )
            )

            /**
             * Each `!!` throws `NullPointerException` if the response lacks that field or it is
             * null, so a partial payload fails the whole parse.
             */
            operator fun invoke(`reader`: ResponseReader): DeclineAndBlockV2 = DeclineAndBlockV2(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                message = reader.readString(RESPONSE_FIELDS[1])!!,
                status = MyConnectionStatus.safeValueOf(reader.readString(RESPONSE_FIELDS[2])!!)
            )

            fun Mapper(): ResponseFieldMapper<DeclineAndBlockV2> =
                ResponseFieldMapper.invoke<DeclineAndBlockV2> { responseReader ->
                    invoke(responseReader)
                }
        }
    }

    companion object {

        const val OPERATION_ID: String =
            "066d931a1659efab6fa0173d694490974a070072758b355a1bc25f43df52efd6"

        /**
         * The query is minified once, when the companion object is initialized, and the same
         * string is returned on every call.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "mutation DeclineAndBlockRequest(\$channelUrl:String!, \$guid:String!) {\n  declineAndBlockV2(channelUrl: \$channelUrl, userGuid: \$guid) {\n    __typename\n    message\n    status\n  }\n}"
        )

        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "DeclineAndBlockRequest"
        }
    }
}
