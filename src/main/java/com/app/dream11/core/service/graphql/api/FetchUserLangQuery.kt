/*
 * Defines a parameterless Apollo GraphQL query that fetches the current user's language preference
 * and turns the JSON reply into typed Kotlin objects. The request body is built from the minified
 * query document. Replies are parsed by SimpleOperationResponseParser, which calls
 * responseFieldMapper, so Data.invoke reads the userLangPref object and hands it to
 * UserLangPref.invoke. The marshallers do the reverse, writing the same fields back in the order
 * of each RESPONSE_FIELDS array. The GraphQL selection and both RESPONSE_FIELDS arrays list the
 * same fields, so a change to one must be made in the others.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import okio.Buffer
import okio.BufferedSource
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

class FetchUserLangQuery :
    Query<FetchUserLangQuery.Data, FetchUserLangQuery.Data, Operation.Variables> {
    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

    override fun name(): OperationName = OPERATION_NAME

    /**
     * This is the entry point for parsing: the library calls it to build Data, and Data in turn
     * builds the nested UserLangPref.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
        ResponseFieldMapper { responseReader ->  Data.invoke(responseReader) }

    /**
     * Every other parse overload ends up here. A ByteString is first wrapped in an okio Buffer,
     * and the overloads without adapters use ScalarTypeAdapters.DEFAULT.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * The flags false and true mean automatic persisted queries are off and the full query
     * document is always included in the body.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters):
        ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    override fun operationId(): String = OPERATION_ID

    /**
     * Data is also the wrapped type declared for Query, so the parsed value is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    data class Data(
        val userLangPref: UserLangPref?
    ) : Operation.Data {
        /**
         * When userLangPref is null, a null object is written instead of calling a nested
         * marshaller.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], userLangPref?.marshaller())
        }

        companion object {
            /**
             * The fourth argument, true, marks the field as optional, so a null userLangPref in
             * the reply is accepted.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("userLangPref", "userLangPref", null, true, null)
            )

            /**
             * readObject runs the lambda only for a non-null object; otherwise userLangPref stays
             * null.
             */
            operator fun invoke(reader: ResponseReader): FetchUserLangQuery.Data {
                return FetchUserLangQuery.Data(
                    userLangPref = reader.readObject(RESPONSE_FIELDS[0]) { reader ->
                        FetchUserLangQuery.UserLangPref.invoke(reader)
                    }
                )
            }

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader -> invoke(responseReader) }
        }
    }

    /**
     * The __typename default applies only when an instance is built in code; parsing always passes
     * the value read from the reply.
     */
    data class UserLangPref(
        val __typename: String = "UserLangResponse",
        val preferredLang: String?,
        val success: Boolean
    ) {
        /**
         * The write order must match the RESPONSE_FIELDS indices: index 0 is __typename, 1 is
         * preferredLang and 2 is success.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], preferredLang)
            writer.writeBoolean(RESPONSE_FIELDS[2], success)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("preferredLang", "preferredLang", null, true, null),
                ResponseField.forBoolean("success", "success", null, false, null)
            )

            /**
             * Because of the non-null assertions, a reply with a missing or null __typename or
             * success throws a NullPointerException, while preferredLang may be null.
             */
            operator fun invoke(reader: ResponseReader): FetchUserLangQuery.UserLangPref {
                return FetchUserLangQuery.UserLangPref(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    preferredLang = reader.readString(RESPONSE_FIELDS[1]),
                    success = reader.readBoolean(RESPONSE_FIELDS[2])!!
                )
            }

            fun Mapper(): ResponseFieldMapper<UserLangPref> = ResponseFieldMapper { responseReader -> invoke(responseReader) }
        }
    }

    companion object {
        /**
         * operationId() returns this fixed identifier string unchanged.
         */
        const val OPERATION_ID: String = "7f419b48c25a9f348de00ab3173295d8463402822284347fc828df8214cafb38"

        /**
         * The document is minified once, when the companion object is initialised, and
         * queryDocument() returns the same string each time.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
            query FetchUserLang {
              userLangPref {
                __typename
                preferredLang
                success
              }
            }
            """.trimIndent()
        )

        /**
         * name() returns this object, whose name is "FetchUserLang", the same as the operation
         * name in the document.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "FetchUserLang"
        }
    }
}
