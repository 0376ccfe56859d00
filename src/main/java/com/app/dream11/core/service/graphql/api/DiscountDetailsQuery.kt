/*
 * Defines a GraphQL query that fetches discount details for one integer discount id and maps the
 * response into typed Kotlin objects. The query supplies its minified document, a fixed operation
 * id and a single `discountId` variable. `OperationRequestBodyComposer` builds request bodies from
 * these values. `SimpleOperationResponseParser` reads responses and calls `responseFieldMapper`,
 * which builds `Data` and each `DiscountDetail` from their `RESPONSE_FIELDS` arrays. The
 * marshallers walk those same arrays to write the objects back out.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import okio.ByteString
import okio.BufferedSource
import okio.Buffer
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters

data class DiscountDetailsQuery(
    val discountId: Int
) : Query<DiscountDetailsQuery.Data, DiscountDetailsQuery.Data, Operation.Variables> {
    /**
     * Transient keeps the variables object out of Java serialization of the query. Both of its
     * methods read `discountId` from the enclosing query.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // A LinkedHashMap keeps entries in insertion order, although only one entry is ever put
        // here.
        override fun valueMap(): Map<String, Any> = LinkedHashMap<String, Any>().apply {
            put("discountId", discountId)
        }

        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
            // Written as an Int to match the `Int!` type declared for `$discountId` in the query
            // document.
            it.writeInt("discountId", discountId)
        }
    }

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Every `parse` overload ends up here, so building `Data` through its `invoke` operator is the
     * single entry point for reading responses.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

    /**
     * `Data` serves as both the raw and the wrapped data type, so it is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
        Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
        Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * This overload sends the full query text and never asks for a persisted-query lookup.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = scalarTypeAdapters
    )

    override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

    /**
     * Lets callers choose persisted-query mode or omit the document, for example sending only the
     * operation id.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    data class Data(
        val discountDetails: List<DiscountDetail>
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeList(RESPONSE_FIELDS[0], this.discountDetails) { value, listItemWriter ->
                value?.forEach {
                    listItemWriter.writeObject(it.marshaller())
                }
            }
        }

        companion object {
            /**
             * Readers and marshallers look fields up by index, so the order of this array must
             * stay in step with them.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                // The field's discountId argument is bound to the query variable of the same name.
                ResponseField.forList("discountDetails", "discountDetails", mapOf<String, Any>(
                    "discountId" to mapOf<String, Any>(
                        "kind" to "Variable",
                        "variableName" to "discountId"
                    )
                ), false, null)
            )

            /**
             * The list field is declared non-optional, and both the list and each item are
             * asserted non-null. A response such as `[{...}, null]` therefore throws instead of
             * dropping the null.
             */
            operator fun invoke(reader: ResponseReader): Data = Data(
                reader.readList(RESPONSE_FIELDS[0]) { listItemReader ->
                    listItemReader.readObject<DiscountDetail> { DiscountDetail(it) }
                }!!.map {
                    it!!
                }
            )

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
        }
    }

    data class DiscountDetail(
        val __typename: String = "DiscountDetails",
        val globalAmountLimit: Int,
        val discountPercent: Int,
        val endTime: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], this.__typename)
            it.writeInt(RESPONSE_FIELDS[1], this.globalAmountLimit)
            it.writeInt(RESPONSE_FIELDS[2], this.discountPercent)
            it.writeString(RESPONSE_FIELDS[3], this.endTime)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("globalAmountLimit", "globalAmountLimit", null, false, null),
                ResponseField.forInt("discountPercent", "discountPercent", null, false, null),
                ResponseField.forString("endTime", "endTime", null, false, null)
            )

            /**
             * Constructor arguments follow the `RESPONSE_FIELDS` indices 0 to 3. Any of these
             * fields arriving null throws a NullPointerException.
             */
            operator fun invoke(reader: ResponseReader): DiscountDetail = DiscountDetail(
                reader.readString(RESPONSE_FIELDS[0])!!,
                reader.readInt(RESPONSE_FIELDS[1])!!.toInt(),
                reader.readInt(RESPONSE_FIELDS[2])!!.toInt(),
                reader.readString(RESPONSE_FIELDS[3])!!
            )

            fun Mapper(): ResponseFieldMapper<DiscountDetail> = ResponseFieldMapper { invoke(it) }
        }
    }

    companion object {
        /**
         * Sent as the operation identifier. It must correspond to `QUERY_DOCUMENT` when the
         * document is left out of a request.
         */
        const val OPERATION_ID: String =
            "ba99f2f3225bc928f3bc9ed96c308dcdf76bb6b2ae98b99b1b2af0220b41a1f1"

        /**
         * Minified once at class initialization. `${"$"}` produces a literal dollar sign inside
         * the raw string, so the text reads `$discountId`.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
            |query DiscountDetailsQuery(${"$"}discountId:Int!) {
            |  discountDetails(discountId: ${"$"}discountId) {
            |    __typename
            |    globalAmountLimit
            |    discountPercent
            |    endTime
            |  }
            |}
            """.trimMargin()
        )

        val OPERATION_NAME: OperationName = object : OperationName {
            // Matches the operation name declared in the query document.
            override fun name(): String = "DiscountDetailsQuery"
        }
    }
}
