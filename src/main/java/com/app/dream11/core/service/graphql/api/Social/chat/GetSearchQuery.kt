/*
 * Defines a GraphQL query that fetches the search tags for one SearchTag value and turns the JSON
 * reply into typed Kotlin objects. To build a request, composeRequestBody reads the query
 * document, the operation id and the variables object, which writes the enum under
 * "searchTagType". To read a reply, every parse overload ends in SimpleOperationResponseParser,
 * which calls responseFieldMapper, then Data.invoke, then GetSearchTags.invoke. The marshallers
 * write the objects back out using the same RESPONSE_FIELDS arrays as the readers, so the order of
 * fields and their indices must stay in step across reading and writing.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.SearchTag
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.ByteString

data class GetSearchQuery(val searchTagType: SearchTag) : Query<GetSearchQuery.Data, GetSearchQuery.Data, Operation.Variables> {
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // valueMap holds the enum object itself, while the marshaller below writes its rawValue
        // string, so the two views of the variables differ in type.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            put("searchTagType", searchTagType)
        }

        override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                // The enum is sent as its raw GraphQL value
                writer.writeString("searchTagType", searchTagType.rawValue)
            }
        }
    }

    override fun variables(): Operation.Variables = variables

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
    }

    /**
     * The raw data and the wrapped data share the type Data, so no conversion is needed here.
     */
    override fun wrapData(data: Data?): Data? = data

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * The bytes are copied into a fresh okio Buffer and handed to the BufferedSource overload, so
     * both input forms parse the same way.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * The overloads without an adapter argument fall back to ScalarTypeAdapters.DEFAULT; this
     * query reads only strings, a boolean and a list.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * With autoPersistQueries false and withQueryDocument true, the body carries the full query
     * text rather than relying on the id alone.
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
     * getSearchTags is nullable because its ResponseField is declared optional, so a null field in
     * the reply yields Data(null) instead of an exception.
     */
    data class Data(val getSearchTags: GetSearchTags?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                // When getSearchTags is null, a null marshaller is passed, and the field is
                // written as null.
                writer.writeObject(RESPONSE_FIELDS[0], getSearchTags?.marshaller())
            }
        }

        companion object {
            /**
             * The argument map binds getSearchTags' searchTagType argument to the operation
             * variable of that name, so it must match the key used in valueMap and in the
             * marshaller.
             */
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forObject("getSearchTags",
                "getSearchTags",
                mapOf("searchTagType" to mapOf("kind" to "Variable", "variableName" to "searchTagType")),
                true,
                null))

            operator fun invoke(reader: ResponseReader): Data {
                return Data(getSearchTags = reader.readObject<GetSearchTags>(RESPONSE_FIELDS[0]) { GetSearchTags.invoke(it) })
            }

            fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
                override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
            }
        }
    }

    data class GetSearchTags(
        val __typename: String = "searchTagResponse",
        val success: Boolean,
        val values: List<String>
    ) {

        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeBoolean(RESPONSE_FIELDS[1], success)
                // The list is written item by item as strings; a null list passed to the lambda
                // writes no items.
                writer.writeList(RESPONSE_FIELDS[2], values) { value, listItemWriter ->
                    value?.forEach {
                        listItemWriter.writeString(it)
                    }
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forBoolean("success", "success", null, false, null),
                ResponseField.forList("values", "values", null, false, null))

            /**
             * Each field is read by its index into RESPONSE_FIELDS, and !! throws
             * NullPointerException if the reply lacks __typename or success, lacks the values
             * list, or contains a null entry in that list; for example, ["a", null] fails at the
             * map step.
             */
            operator fun invoke(reader: ResponseReader): GetSearchTags {
                return GetSearchTags(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    success = reader.readBoolean(RESPONSE_FIELDS[1])!!,
                    values = reader.readList(RESPONSE_FIELDS[2]) { item -> item.readString() }!!.map { it!! })
            }

            fun Mapper(): ResponseFieldMapper<GetSearchTags> = object : ResponseFieldMapper<GetSearchTags> {
                override fun map(responseReader: ResponseReader): GetSearchTags = GetSearchTags.invoke(responseReader)
            }
        }
    }

    companion object {
        /**
         * Returned by operationId() and sent as this operation's identifier alongside or instead
         * of the document.
         */
        const val OPERATION_ID: String = "2fe71cc5e7f1b420371f71d4b0f848142b0411c39d3dbf5443549f4e7229a854"

        /**
         * The dollar signs are escaped so the Kotlin template does not consume the GraphQL
         * variable syntax, and minify compacts the text once, when the companion object is
         * initialized.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query GetSearchQuery(\$searchTagType: SearchTag!) {\n  getSearchTags(searchTagType:\$searchTagType) {\n    __typename\n    success\n    values\n  }\n}")

        /**
         * Returned by name(); the string matches the operation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "GetSearchQuery"
        }
    }
}
